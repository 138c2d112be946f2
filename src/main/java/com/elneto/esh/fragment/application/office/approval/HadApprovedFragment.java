/*
 * Shows the approvals the current user has already handled, loading them page by page from a
 * server and narrowing them through filter and search drop-down popups. Resume, pull-to-refresh
 * and a submitted filter all clear approvalList and reload from page 1, while load-more appends
 * the next page. Every request goes through loadApprovals, whose callback grows approvalList, or
 * searchResults during a search. pageIndex, filterKey, searchKey and the isRefreshing,
 * isLoadingMore and isSearching flags are shared between these entry points and the callback,
 * which reads the flags to decide which indicator to stop and where results go. The adapter, the
 * popups and their listeners are built in onViewCreated, so onResume and the refresh handlers rely
 * on it having run first.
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
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已审批页面
 */
public class HadApprovedFragment extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Assigned by the view binder from the inflated layout; null again after unbinding.
     */
    TextView tvSearchApproval;
    TextView tvFiltrateApproval;
    View viewAnchor;
    LinearLayout llApprovalMenu;
    XListView listHadApporal;
    ImageView ivHadApproalNoData;
    ProgressBar progressBarHadApprial;
    /**
     * Set by onLoadMore and cleared in onFinished; while it is set, a non-zero ResultCode is shown
     * to the user as a toast with the server's ErrorMsg.
     */
    private boolean isLoadingMore;
    /**
     * Decides in onFinished whether the list stops its refresh indicator or its load-more
     * indicator.
     */
    private boolean isRefreshing;

    private ApprovalPorjectAdapter adapter;
    private SearchApproalPopupWindow searchPopup;//搜索Popup
    private ApproalFiltratePopupWindow filtratePopup;//筛选Popup
    /**
     * The adapter shares this list, so it is cleared and appended in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<ApprovalInfo> approvalList = new ArrayList<>();
    private View rootView;
    /**
     * Sent as approvalTab; nothing in this class changes it from 1.
     */
    private int pageNum = 1;
    private String searchKey = "";
    /**
     * Next page to request, counting from 1; it advances only when a non-search response holds at
     * least one item.
     */
    private int pageIndex = 1;
    private String filterKey = "";
    private Preferences preferences;
    private List<ApprovalInfo> searchResults = new ArrayList<>();
    /**
     * Marks a request started from the search popup, which routes its rows into searchResults and
     * leaves pageIndex unchanged.
     */
    private boolean isSearching;
    /**
     * Once a filter is submitted, onRefresh keeps filterKey instead of clearing it.
     */
    boolean isFilterApplied;

    /**
     * 已审批数量回调
     */
    public interface OnHadApprovedRequestListener {
        void onCountChanged(int count);
    }

    /**
     * Told the main list size after each request, when set.
     */
    private OnHadApprovedRequestListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Source of the user, service space and service network ids sent with every request.
        preferences = new Preferences(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is recreated the same layout is
        // reused and bound only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_had_approved, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onLoadMore() {
        // Requests pageIndex with the current filter and search keys; the callback appends, so
        // earlier pages stay in the list.
        isLoadingMore = true;
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(),
                preferences.getServiceNetworkId(), pageNum, filterKey, searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        // The list is emptied before the request so the new page 1 replaces the old rows instead
        // of landing after them.
        approvalList.clear();
        adapter.notifyDataSetChanged();
        // Refresh drops any search keyword; the filter survives only if one was submitted.
        searchKey = "";
        if (!isFilterApplied) {
            filterKey = "";
        }
        pageIndex = 1;
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(),
                preferences.getServiceNetworkId(), pageNum, filterKey, searchKey, pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume with whatever filter and search keys are current; the
        // adapter is already built because onViewCreated runs before onResume.
        pageIndex = 1;
        approvalList.clear();
        adapter.notifyDataSetChanged();
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(),
                preferences.getServiceNetworkId(), pageNum, filterKey, searchKey, pageIndex);
    }

    public void onViewClicked(View view) {
        // Each header button opens its popup below viewAnchor; a popup that is already showing is
        // left alone.
        switch (view.getId()) {
            case R.id.tv_searchApproval:
                if (searchPopup != null) {
                    if (!searchPopup.isShowing()) {
                        searchPopup.showAsDropDown(viewAnchor, 0, 0);
                    }
                }
                break;
            case R.id.tv_filtrateApproval:
                if (filtratePopup != null) {
                    if (!filtratePopup.isShowing()) {
                        filtratePopup.showAsDropDown(viewAnchor, 0, 0);
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listHadApporal.setPullRefreshEnable(true);
        listHadApporal.setPullLoadEnable(true);
        listHadApporal.setXListViewListener(this);
        // The adapter is handed approvalList itself, so later clear and addAll calls on that list
        // are what the adapter displays.
        adapter = new ApprovalPorjectAdapter(getActivity(), approvalList);
        LogUtils.log("HadApprovedFragment", "mForApproalList-size:" + approvalList.size());
        listHadApporal.setAdapter(adapter);
        //搜索Popup
        searchPopup = new SearchApproalPopupWindow(getActivity());
        //筛选Popup
        filtratePopup = new ApproalFiltratePopupWindow(getActivity());
        // Submitting a filter restarts paging: the list is emptied, pageIndex returns to 1, and
        // isFilterApplied makes later refreshes keep this condition.
        filtratePopup.setOnFiltrateConditionSubmitListener(new ApproalFiltratePopupWindow.OnFiltrateConditionSubmitListener() {
            @Override
            public void onSubmit(String condition) {
                LogUtils.log("HadApprovedFragment", "onFiltrateConditionSubmit-Had-condition:" + condition);
                filterKey = condition;
                pageIndex = 1;
                approvalList.clear();
                adapter.notifyDataSetChanged();
                isFilterApplied = true;
                loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(),
                        preferences.getServiceNetworkId(), pageNum, filterKey, searchKey, pageIndex);
            }
        });
        //搜索Popup
        searchPopup.setOnSearchClickListener(new SearchApproalPopupWindow.OnSearchClickListener() {
            @Override
            public void onSearch(String keyword) {
                // A search always asks for page 1 with the popup's keyword, and it leaves the
                // searchKey and pageIndex of the main list as they were.
                isSearching = true;
                searchResults.clear();
                loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(),
                        preferences.getServiceNetworkId(), pageNum, filterKey, keyword, 1);
                // Here the popup is given the main list; searchResults reach it only in
                // onFinished, while isSearching is still set.
                searchPopup.setApprovalInfos(approvalList);
            }
        });
        adapter.setOnItemClickListener(new ApprovalPorjectAdapter.OnMyApprovalItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes approvalList, the list the adapter shows, and supplies the
                // template name as the title and the approval ID for the detail screen.
                Intent intent = new Intent(getActivity(), ApprotalDetailedInfoActivity.class);
                intent.putExtra("title", approvalList.get(position).getTemplateName());
                intent.putExtra("id", approvalList.get(position).getID());
                startActivity(intent);
            }
        });
    }

    /**
     * 已审批列表API
     */
    private void loadApprovals(String uid, String spaceId, String netId,
                               int pageNum, String filterKey, String searchKey, int pageIndex) {
        // Both keys are URL-encoded as UTF-8 so spaces and non-ASCII text survive in the query,
        // e.g. the keyword a b is sent as a+b. If encoding fails, the filter is sent empty and the
        // keyword is sent unencoded.
        String encodedFilterKey = "";
        String encodedSearchKey = searchKey;
        try {
            encodedFilterKey = URLEncoder.encode(filterKey, "UTF-8");
            encodedSearchKey = URLEncoder.encode(String.valueOf(searchKey), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The page size is fixed at 20, and pageNum fills approvalTab.
        String putApprovedByMeURL = ConstantValue.getApprovalSheetsByApproverIdUrl + uid + "&serviceSpaceId=" + spaceId + "&serviceNetworkId="
                + netId + "&approvalTab=" + pageNum + "&filter=" + encodedFilterKey + "&pageSize=20&pageIndex=" + pageIndex +
                "&searchKey=" + encodedSearchKey;
        LogUtils.log("HadApprovedFragment", "HadApprovalSheetsByApproverUrl:" + putApprovedByMeURL);
        HttpRequestUtils.httpGet(putApprovedByMeURL, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The empty view is decided by approvalList alone, so a search that only fills
                // searchResults does not change whether the main list is shown.
                isLoadingMore = false;
                progressBarHadApprial.setVisibility(View.GONE);
                if (approvalList.size() == 0) {
                    ivHadApproalNoData.setVisibility(View.VISIBLE);
                    listHadApporal.setVisibility(View.GONE);
                } else {
                    ivHadApproalNoData.setVisibility(View.GONE);
                    listHadApporal.setVisibility(View.VISIBLE);
                }
                // Only pull-to-refresh sets isRefreshing, so every other request, including
                // resume, filter and search, ends by stopping load-more.
                if (isRefreshing) {
                    isRefreshing = false;
                    listHadApporal.stopRefresh();
                } else {
                    listHadApporal.stopLoadMore();
                }
                if (listener != null) {
                    listener.onCountChanged(approvalList.size());//count传0，说明已审批列表无数据
                }
                // isSearching is cleared here rather than in onSuccess, because onSuccess reads it
                // to route the rows.
                if (isSearching) {
                    isSearching = false;
                    searchPopup.setApprovalInfos(searchResults);
                }
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtils.log("HadApprovedFragment", "HadApprovedTemplates:" + t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // ResultCode 0 means success; the same body is then parsed a second time with
                    // Gson into ApprovalInfoResult.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ApprovalInfoResult approvalInfoTemplates = new Gson().fromJson(t, ApprovalInfoResult.class);
                        List<ApprovalInfo> resultValue = approvalInfoTemplates.getResultValue();
                        LogUtils.log("HadApprovedFragment", "ApprovalTemplates--:" + new Gson().toJson(approvalInfoTemplates));
                        // Example: page 1 returns 20 rows, so pageIndex becomes 2 and the next
                        // load-more asks for page 2. An empty page leaves pageIndex as it is, so
                        // the next load-more asks for the same page again.
                        if (resultValue.size() > 0 && !isSearching) {
                            HadApprovedFragment.this.pageIndex++;
                        }
                        if (isSearching) {
                            searchResults.addAll(resultValue);
                        } else {
                            approvalList.addAll(resultValue);
                        }
                    } else if (jsonObject.getInt("ResultCode") != 0 && isLoadingMore) {
                        Toast.makeText(getActivity(), jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    } else {
                        ivHadApproalNoData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
