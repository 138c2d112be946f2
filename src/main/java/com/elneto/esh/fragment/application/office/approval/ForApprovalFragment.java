/*
 * Shows a paged list of approval sheets for the current approver, loaded over HTTP, with
 * pull-to-refresh, load-more, a filter popup and a search popup. Each trigger first adjusts the
 * shared state (pageIndex, filterCondition, searchKey, the loading flags) and then calls
 * loadApprovals. That method builds the GET URL and parses the JSON reply into approvalList, or
 * into searchResults while a search is running. Its onFinished step resets the flags, switches
 * between the list and the no-data image, and stops the list's pull indicator. It also passes
 * search results to the search popup and reports the list size. The views must be bound in
 * onCreateView and the adapter and popups built in onViewCreated before onResume starts the first
 * load.
 */
package com.elneto.esh.fragment.application.office.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.approval.ApprotalDetailedInfoActivity;
import com.elneto.esh.adapter.application.office.approval.ApprovalPorjectAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.approval.ApprovalInfo;
import com.elneto.esh.domain.application.office.approval.ApprovalInfoResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.popanddialog.application.office.approval.ApproalFiltratePopupWindow;
import com.elneto.esh.view.popanddialog.application.office.approval.SearchApproalPopupWindow;
import com.elneto.esh.view.popanddialog.application.office.approval.SearchApprovalDialog;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ForApprovalFragment extends BaseFragment implements XListView.IXListViewListener{

    TextView tvSearchApproval;
    TextView tvFiltrateApproval;
    LinearLayout llTopView;
    View lineTopView;
    ImageView ivForApproalNoData;
    RelativeLayout llRootView;
    View viewAnchor;
    XListView listForApporal;
    ProgressBar progressBarForApprial;

    private View rootView;

    /**
     * Next page to request for the main list; it starts at 1 and is advanced only by a non-search
     * reply that contained at least one item.
     */
    private int pageIndex = 1;

    /**
     * refreshing decides whether onFinished calls stopRefresh or stopLoadMore; loadingMore decides
     * whether a failed reply shows a toast or the no-data image.
     */
    private boolean refreshing;
    private boolean loadingMore;

    /**
     * When not null, this listener is told the main list size after every finished request.
     */
    private OnForApprovalRequestListener countListener;

    private ApprovalPorjectAdapter approvalAdapter;
    private SearchApproalPopupWindow searchPopup;
    private SearchApprovalDialog searchDialog;

    private ApproalFiltratePopupWindow filtratePopup;

    /**
     * approvalList is the adapter's backing list; searchResults holds only the replies of the
     * current search.
     */
    private List<ApprovalInfo> approvalList = new ArrayList<>();
    private List<ApprovalInfo> searchResults = new ArrayList<>();

    private int approvalTab = 0;
    private String searchKey = "";
    private String filterCondition = "";
    boolean filtered;//是否是筛选后的结果集
    private boolean searching;

    private Preferences preferences;

    public interface OnForApprovalRequestListener {
        void onListCountChanged(int size);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = new Preferences(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The root view is kept across calls, so the layout is inflated and bound only once, and
        // later onCreateView calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_for_approval, container, false);
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listForApporal.setPullRefreshEnable(true);
        listForApporal.setPullLoadEnable(true);
        // With both gestures enabled and this fragment as the listener, pulling down calls
        // onRefresh and pulling up calls onLoadMore.
        listForApporal.setXListViewListener(this);

        // The adapter shares approvalList, so clearing or appending to that list and then calling
        // notifyDataSetChanged updates the screen.
        approvalAdapter = new ApprovalPorjectAdapter(getActivity(), approvalList);
        listForApporal.setAdapter(approvalAdapter);

        searchDialog = new SearchApprovalDialog(getActivity());
        searchPopup = new SearchApproalPopupWindow(getActivity());

        filtratePopup = new ApproalFiltratePopupWindow(getActivity());
        filtratePopup.hideStatusViews();

        // Must run after the popups and the adapter exist, because it registers callbacks on all
        // three.
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A popup still on screen is dismissed when the fragment is destroyed.
        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        }
        if (filtratePopup != null && filtratePopup.isShowing()) {
            filtratePopup.dismiss();
        }
    }

    @Override
    public void onLoadMore() {
        // The filter, keyword and pageIndex are left as they are, so this request fetches the page
        // after the last one that returned items.
        loadingMore = true;

        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), approvalTab, filterCondition, searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // The list is emptied before the request and the adapter is notified right away.
        approvalList.clear();
        approvalAdapter.notifyDataSetChanged();
        // A refresh drops any search keyword.
        searchKey = "";

        if (!filtered) {//避免筛选后去刷新，重置筛选条件
            filterCondition = "";
        }

        // Paging restarts at page 1 because the list was emptied above.
        pageIndex = 1;
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), approvalTab, filterCondition, searchKey, pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume, including a return from the detail screen, reloads page 1 with the current
        // filter and keyword; the list is cleared first so the reply does not append to stale
        // rows.
        pageIndex = 1;
        approvalList.clear();
        approvalAdapter.notifyDataSetChanged();
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), approvalTab, filterCondition, searchKey, pageIndex);
    }

    public void onViewClicked(View view) {
        // Both popups drop down under viewAnchor with no offset, and a popup already showing is
        // not shown again.
        switch (view.getId()) {
            case R.id.tv_SearchApproval:
                if (searchPopup != null && !searchPopup.isShowing()) {
                    searchPopup.showAsDropDown(viewAnchor, 0, 0);
                }
                break;
            case R.id.tv_FiltrateApproval:
                if (filtratePopup != null && !filtratePopup.isShowing()) {
                    filtratePopup.showAsDropDown(viewAnchor, 0, 0);
                }
                break;
        }
    }

    private void bindListeners() {
        filtratePopup.setOnFiltrateConditionSubmitListener(new ApproalFiltratePopupWindow.OnFiltrateConditionSubmitListener() {
            @Override
            public void onSubmit(String condition) {
                LogUtils.log("ForApprovalFragment", "onFiltrateConditionSubmitForApprocal-condition:" + condition);
                // A new filter restarts the main list at page 1; setting filtered makes a later
                // pull-to-refresh keep this condition.
                filterCondition = condition;
                pageIndex = 1;
                approvalList.clear();
                approvalAdapter.notifyDataSetChanged();
                filtered = true;
                loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), approvalTab, filterCondition, searchKey, pageIndex);
            }
        });

        searchPopup.setOnSearchClickListener(new SearchApproalPopupWindow.OnSearchClickListener() {
            @Override
            public void onSearch(String content) {
                LogUtils.log("ForApprovalFragment", "setOnSearchClickListener-Size:" + approvalList.size());
                // The keyword is sent only with this search request, so the main list keeps its
                // own keyword and paging.

                // While searching is set, the response goes into searchResults instead of the main
                // list, and onFinished clears the flag. The search always requests page 1 and
                // leaves the main list's pageIndex alone.
                searching = true;
                // Results from an earlier search are dropped so the popup receives only this
                // search's reply.
                searchResults.clear();
                loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), approvalTab, filterCondition, content, 1);
            }
        });
        // The position indexes approvalList, the adapter's data; the detail screen receives the
        // template name as its title and the sheet ID.
        approvalAdapter.setOnItemClickListener(new ApprovalPorjectAdapter.OnMyApprovalItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ApprotalDetailedInfoActivity.class);
                intent.putExtra("title", approvalList.get(position).getTemplateName());
                intent.putExtra("id", approvalList.get(position).getID());

                startActivity(intent);
            }
        });
    }

    private void loadApprovals(String userId, String spaceId, String networkId, int approvalTab, String filter, String searchKey, int currPage) {
        // Both values are URL-encoded as UTF-8 so spaces and non-ASCII text survive in the query.
        // If encoding throws, the filter is sent empty and the search key is sent as given.
        String encodedFilter = "";
        String encodedSearchKey = searchKey;
        try {
            encodedFilter = URLEncoder.encode(filter, "UTF-8");
            if (searchKey != null) {
                encodedSearchKey = URLEncoder.encode(searchKey, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //按审批人获取审批单
        String ApprovalSheetsByApproverUrl = ConstantValue.getApprovalSheetsByApproverIdUrl + userId + "&serviceSpaceId=" + spaceId + "&serviceNetworkId=" + networkId +
                "&approvalTab=" + approvalTab + "&filter=" + encodedFilter + "&pageSize=20&pageIndex=" + currPage + "&searchKey=" + encodedSearchKey;
        // Every request asks for 20 items per page; currPage becomes pageIndex and the keyword is
        // the last parameter.
        LogUtils.log("ForApprovalFragment", "ApprovalSheetsByApproverUrl:" + ApprovalSheetsByApproverUrl);

        HttpRequestUtils.httpGet(ApprovalSheetsByApproverUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ForApprovalFragment", "ForApprovalTemplates:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a ResultCode of 0 leads to the full reply being parsed with Gson into
                    // ApprovalInfoResult.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ApprovalInfoResult approvalInfoResult = gson.fromJson(result, ApprovalInfoResult.class);
                        List<ApprovalInfo> newApprovals = approvalInfoResult.getResultValue();
                        LogUtils.log("ForApprovalFragment","ForApprovalTemplates--:" + new Gson().toJson(approvalInfoResult));
                        // For example, page 1 returning 20 items sets pageIndex to 2 for the next
                        // load-more. An empty page leaves it unchanged, so the next load-more asks
                        // for the same page again.
                        if (!searching && newApprovals.size() > 0) {
                            pageIndex++;
                        }

                        if (searching) {
                            searchResults.addAll(newApprovals);
                        } else {
                            approvalList.addAll(newApprovals);
                        }
                    } else {
                        // For a failed reply, a load-more shows the server's ErrorMsg as a toast;
                        // any other load shows the no-data image.
                        if (resultCode == 0 || !loadingMore) {
                            ivForApproalNoData.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks ResultCode is only printed, and both
                    // lists stay unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingMore = false;
                progressBarForApprial.setVisibility(View.GONE);
                // Visibility depends only on approvalList, so a search reply does not change what
                // the main list area shows.
                if (approvalList.size() == 0) {
                    ivForApproalNoData.setVisibility(View.VISIBLE);
                    listForApporal.setVisibility(View.GONE);
                } else {
                    ivForApproalNoData.setVisibility(View.GONE);
                    listForApporal.setVisibility(View.VISIBLE);
                }

                // Only a pull-to-refresh takes the stopRefresh path; resume, filter, search and
                // load-more loads all reach stopLoadMore.
                if (refreshing) {
                    refreshing = false;
                    listForApporal.stopRefresh();
                } else {
                    listForApporal.stopLoadMore();
                }

                // Clearing searching here, after the reply is stored, makes the next load fill the
                // main list again; the popup receives the whole searchResults list.
                if (searching) {
                    searching = false;

                    searchPopup.setApprovalInfos(searchResults);
                }

                if (countListener != null) {
                    countListener.onListCountChanged(approvalList.size());
                }

                // A single notify at the end covers the items appended in onSuccess and the
                // cleared state set by the callers.
                approvalAdapter.notifyDataSetChanged();
            }
        });
    }
}
