/*
 * Shows a paged, pull-to-refresh list of approval sheets copied to the current user, with search
 * and filter popups. Every load goes through loadApprovals. It builds a GET URL from the stored
 * user, service space and network ids plus readTab, filter, search key and page. The parsed rows
 * are appended to approvalList, or to searchResults while searching is set. The flags loadingMore,
 * refreshing, filtered and searching, together with pageIndex, are shared state: the entry points
 * set them before a request and the response callbacks read and reset them. Tapping a row opens
 * the detail screen and posts a read mark for that sheet.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.approval.ApprotalDetailedInfoActivity;
import com.elneto.esh.activity.application.office.approval.CopiedApproalActivity;
import com.elneto.esh.adapter.application.office.approval.CopyApprovalPorjectAdapter;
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
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllCopiedApprovedFragment extends BaseFragment implements XListView.IXListViewListener {

    View lineBelowView;

    ImageView ivAllCopyApproalNoData;
    XListView listAllCopyApporal;
    TextView tvSearchApproval;
    TextView tvFiltrateApproval;
    View viewAnchor;
    ProgressBar progressBarAllCopyApprial;

    LinearLayout llApprovalMenu;
    private View rootView;

    private CopyApprovalPorjectAdapter adapter;
    /**
     * Backs the list adapter; cleared in place and refilled, so the adapter keeps the same list
     * object.
     */
    private List<ApprovalInfo> approvalList = new ArrayList<>();
    private boolean loadingMore;
    private boolean refreshing;
    private boolean filtered;
    private SearchApproalPopupWindow searchPopup;
    private ApproalFiltratePopupWindow filtratePopup;
    private boolean searching;
    /**
     * Rows from search responses, handed to the search popup instead of the main list.
     */
    private List<ApprovalInfo> searchResults = new ArrayList<ApprovalInfo>();
    private OnAllCopiedRequestListener requestListener;
    private Preferences preferences;

    /**
     * Sent as the readTab query value; nothing here changes it from 0.
     */
    private int readTab = 0;
    private String searchKey = "";
    /**
     * Next page to request, starting at 1; advanced only by non-search responses that return rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String filterCondition = "";
    private CopiedApproalActivity activity;

    public AllCopiedApprovedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Preferences(getActivity());
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        activity = (CopiedApproalActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns it without inflating or
        // binding again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_copied_approved, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }


    @Override
    public void onJustDoIt(boolean first) {
        super.onJustDoIt(first);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page with the current filter and key; loadingMore also enables the
        // error toast in the response handler.
        loadingMore = true;
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), readTab, filterCondition, searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // The list is emptied before the request so stale rows don't mix with page 1.
        approvalList.clear();
        adapter.notifyDataSetChanged();
        searchKey = "";
        // A filter picked from the popup survives a pull-to-refresh; the search key does not.
        if (!filtered) {
            filterCondition = "";
        }
        pageIndex = 1;
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), readTab, filterCondition, searchKey, pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 with the current filter and key, so returning from the
        // detail screen shows fresh data.
        pageIndex = 1;
        approvalList.clear();
        adapter.notifyDataSetChanged();
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), readTab, filterCondition, searchKey, pageIndex);
    }

    @Override
    public void onSearchApproval(String searchKey) {
        super.onSearchApproval(searchKey);
        LogUtils.log("AllCopiedApprovedFragme", "allCopy-onSearchApproval-searchKey:" + searchKey);
        // Unlike onRefresh, the main list is not cleared; the results go to searchResults because
        // searching is set.
        this.searchKey = searchKey;
        searching = true;
        searchResults.clear();
        pageIndex = 1;
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), readTab, filterCondition, this.searchKey, pageIndex);
    }

    /**
     * Opens the matching popup below viewAnchor, only if it exists and is not already showing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_approval:
                if (searchPopup != null && !searchPopup.isShowing()) {
                    searchPopup.showAsDropDown(viewAnchor, 0, 0);
                }
                break;
            case R.id.tv_filtrate_approval:
                if (filtratePopup != null && !filtratePopup.isShowing()) {
                    filtratePopup.showAsDropDown(viewAnchor, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must be set up before onResume, which calls adapter.notifyDataSetChanged.
        listAllCopyApporal.setPullRefreshEnable(true);
        listAllCopyApporal.setPullLoadEnable(true);
        listAllCopyApporal.setXListViewListener(this);
        adapter = new CopyApprovalPorjectAdapter(getActivity(), approvalList);
        listAllCopyApporal.setAdapter(adapter);

        searchPopup = new SearchApproalPopupWindow(getActivity());
        filtratePopup = new ApproalFiltratePopupWindow(getActivity());
        // A submitted condition resets paging and the list, and sets filtered so later refreshes
        // keep the condition.
        filtratePopup.setOnFiltrateConditionSubmitListener(new ApproalFiltratePopupWindow.OnFiltrateConditionSubmitListener() {
            @Override
            public void onSubmit(String condition) {
                LogUtils.log("AllCopiedApprovedFragme", "onFiltrateConditionSubmit11-condition:" + condition);
                filterCondition = condition;
                pageIndex = 1;
                approvalList.clear();
                adapter.notifyDataSetChanged();
                filtered = true;
                loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), readTab, condition, searchKey, pageIndex);
            }
        });
        searchPopup.setOnSearchClickListener(new SearchApproalPopupWindow.OnSearchClickListener() {
            @Override
            public void onSearch(String searchKey) {
                // Uses the popup's key and page 1 directly, leaving the searchKey and pageIndex
                // fields unchanged.
                searchResults.clear();
                searching = true;
                loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), readTab, filterCondition, searchKey, 1);
            }
        });
        adapter.setOnItemClickListener(new CopyApprovalPorjectAdapter.OnCopyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes approvalList, the adapter's backing list.
                Intent intent = new Intent(getActivity(), ApprotalDetailedInfoActivity.class);
                intent.putExtra("title", approvalList.get(position).getTemplateName());
                intent.putExtra("id", approvalList.get(position).getID());
                startActivity(intent);
                setReadApproval(approvalList.get(position).getID(), preferences.getUserId());
            }
        });

    }

    private void setReadApproval(String ID, String staffId) {
        // The progress bar shown here is hidden again in onFinished.
        progressBarAllCopyApprial.setVisibility(View.VISIBLE);
        String readApprovalUrl = ConstantValue.setApprovalSheetReadedUrl;
        LogUtils.log("AllCopiedApprovedFragme", "setReadApproval-readApprovalUrl:" + readApprovalUrl);
        LogUtils.log("AllCopiedApprovedFragme", "setReadApproval-ApprovalID:" + ID);
        Map<String, String> params = new HashMap<>();
        params.put("ApprovalID", ID);
        params.put("StaffID", staffId);
        // The body is the JSON object {"ApprovalID": id, "StaffID": staffId}.
        HttpRequestUtils.httpPostJson(readApprovalUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBarAllCopyApprial.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("AllCopiedApprovedFragme", "setReadApproval-result:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A body that is not JSON or lacks ResultCode raises JSONException, which is
                    // printed and not passed on.
                    jsonObject.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The parameters shadow the fields of the same names, so encoding below changes only the
     * request, and pageIndex here is the requested page.
     */
    private void loadApprovals(String userId, String serviceSpaceId, String serviceNetworkId, int readTab, String filterCondition, String searchKey, int pageIndex) {
        String AllCopiedApprovalSheetsByApproverUrl;

        try {
            // Only the local copies are encoded, so the fields keep the raw text.
            // UTF-8 is always supported by Java, so the fallback to an empty filter is not
            // expected to run.
            filterCondition = URLEncoder.encode(filterCondition, "UTF-8");
            searchKey = URLEncoder.encode(searchKey, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            filterCondition = "";
        }
        // Example: space s1, network n1, readTab 0, empty filter and key, page 1 gives
        // "&serviceSpaceId=s1&serviceNetworkId=n1&readTab=0&filter=&pageSize=10&pageIndex=1&searchKey=".
        String abecedarianUrl = "&serviceSpaceId=" + serviceSpaceId + "&serviceNetworkId=" + serviceNetworkId + "&readTab=" + readTab + "&filter=" + filterCondition + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&searchKey=" + searchKey;
        // userId is appended directly after the base URL, and the query pieces follow it.
        AllCopiedApprovalSheetsByApproverUrl = ConstantValue.getApprovalSheetsByCcIdUrl + userId + abecedarianUrl;
        LogUtils.log("AllCopiedApprovedFragme", "AllCopiedApprovalSheetsByApproverUrl:" + AllCopiedApprovalSheetsByApproverUrl);
        HttpRequestUtils.httpGet(AllCopiedApprovalSheetsByApproverUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadingMore = false;
                progressBarAllCopyApprial.setVisibility(View.GONE);
                // The empty-state image depends only on approvalList, so a search response never
                // changes it.
                if (approvalList.size() == 0) {
                    ivAllCopyApproalNoData.setVisibility(View.VISIBLE);
                    listAllCopyApporal.setVisibility(View.GONE);
                } else {
                    ivAllCopyApproalNoData.setVisibility(View.GONE);
                    listAllCopyApporal.setVisibility(View.VISIBLE);
                }
                // A refresh ends the pull-to-refresh header; any other load, including resume and
                // filter, ends the load-more footer.
                if (refreshing) {
                    refreshing = false;
                    listAllCopyApporal.stopRefresh();
                } else {
                    listAllCopyApporal.stopLoadMore();
                }

                // The popup receives the same searchResults list object on each search.
                if (searching) {
                    searching = false;
                    searchPopup.setApprovalInfos(searchResults);
                }
                // The listener gets the current main-list size, not the search count.
                if (requestListener != null)
                    requestListener.onCountChanged(approvalList.size());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("AllCopiedApprovedFragme", "AllCopiedApprovedTemplates:" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 means success; the whole body is then parsed again with Gson
                    // into ApprovalInfoResult.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ApprovalInfoResult approvalTemplateResult = new Gson().fromJson(result, ApprovalInfoResult.class);
                        List<ApprovalInfo> resultValue = approvalTemplateResult.getResultValue();
                        LogUtils.log("AllCopiedApprovedFragme", "ApprovalTemplates--:" + new Gson().toJson(approvalTemplateResult));
                        // Uses the field, because the pageIndex parameter shadows it. Example:
                        // page 1 returns 10 rows, so the next load asks for page 2. Search
                        // responses leave the counter as it is.
                        if (!searching && resultValue.size() > 0) {
                            AllCopiedApprovedFragment.this.pageIndex++;
                        }
                        LogUtils.log("AllCopiedApprovedFragme", "ApprovalTemplates-isSearch:" + searching);
                        if (searching) {
                            searchResults.addAll(resultValue);
                        } else {
                            approvalList.addAll(resultValue);
                        }
                    } else {
                        if (jsonObject.getInt("ResultCode") != 0) {
                            // The server's ErrorMsg is toasted only during a load-more; failed
                            // refresh, resume, filter or search loads show nothing.
                            if (loadingMore)
                                Toast.makeText(getActivity(), jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Callback for the number of rows in the main list after each load.
     */
    public interface OnAllCopiedRequestListener {
        void onCountChanged(int count);
    }

}
