/*
 * Shows the approval sheets the current user has submitted as a paged, pull-to-refresh list, with
 * a search popup and a filter popup above it. Every fetch goes through loadApprovals, which builds
 * a GET request from the stored user, space and network ids plus the current filter, search key
 * and page. Its callbacks append results and then reset the loading flags and view visibility. The
 * first load runs on the first onResume, after onCreate has bound views, created preferences and
 * popups and attached listeners. Paging state and the refreshing, loadingMore, searching and
 * filtering flags are shared by the list callbacks, the popup listeners and the request callback.
 */
package com.elneto.esh.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.approval.AppliedApprovalPorjectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.approval.ApprovalInfo;
import com.elneto.esh.domain.approval.ApprovalInfoResult;
import com.elneto.esh.domain.approval.ApprovalTemplate;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.ApproalFiltratePopupWindow;
import com.elneto.esh.view.SearchApproalPopupWindow;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审批类Activity：已申请审批的单子
 */

public class AppliedApproalActivity extends BaseActivity implements XListView.IXListViewListener {

    ImageView ivAppliedApproalBacks;
    TextView tvAppliedApproalTitle;
    RelativeLayout rlAppliedApproal;
    View lineAppliedApproal;
    TextView tvSearchApproval;
    TextView tvFiltrateApproval;
    XListView listAppliedApproal;
    ImageView ivAppliedApproalNoData;
    ProgressBar progressBarAppliedApprial;

    /**
     * pageIndex is the next page to request; it starts at 1 and rises only when a page returns
     * rows, while mainPageIndex saves it whenever a search borrows pageIndex.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private int mainPageIndex = 1;
    private boolean isDataLoaded;
    private String searchKey = "";
    private List<ApprovalInfo> approvals = new ArrayList<>();

    private List<ApprovalTemplate> templates = new ArrayList<>();
    private SearchApproalPopupWindow searchPopup;
    private ApproalFiltratePopupWindow filtratePopup;
    private AppliedApprovalPorjectAdapter adapter;
    private String filterCondition = "";
    private Preferences preferences;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean searching;
    /**
     * Search hits are collected here for the search popup, not in approvals, so a search leaves
     * the main list's rows as they were.
     */
    private List<ApprovalInfo> searchResults = new ArrayList<>();
    /**
     * Set once a filter is submitted; while it is set, onRefresh keeps the chosen filter instead
     * of clearing it.
     */
    private boolean filtering;

    private void initData() {
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(),
                preferences.getServiceNetworkId(), filterCondition, searchKey, pageIndex);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        listAppliedApproal.setPullLoadEnable(true);
        // 下拉刷新事件
        listAppliedApproal.setPullRefreshEnable(true);
        // 设置监听事件
        listAppliedApproal.setXListViewListener(this);
        // Preferences and both popups must exist before setupListeners and any load, since those
        // dereference them.
        preferences = new Preferences(this);
        searchPopup = new SearchApproalPopupWindow(this);
        filtratePopup = new ApproalFiltratePopupWindow(this);
        // The adapter is given approvals; the code updates the list by changing approvals and then
        // calling notifyDataSetChanged.
        adapter = new AppliedApprovalPorjectAdapter(this, approvals);
        listAppliedApproal.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applied_approal);
        // Views must be bound before initView, which configures listAppliedApproal.
        ButterKnife.bind(this);
        initView();
        setupListeners();
    }

    @Override
    public void onLoadMore() {
        // Requests pageIndex as left by the last non-empty page; for example, after page 1 returns
        // 10 rows pageIndex is 2, so this fetches rows 11 to 20.
        loadingMore = true;
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(),
                preferences.getServiceNetworkId(), filterCondition, searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // Refresh restarts at page 1 with no search key, and the old rows are cleared and shown
        // empty before the new page arrives.
        pageIndex = 1;
        searchKey = "";
        if (!filtering) {
            filterCondition = "";
        }
        approvals.clear();
        adapter.notifyDataSetChanged();
        loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(),
                preferences.getServiceNetworkId(), filterCondition, searchKey, pageIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag limits the initial load to the first resume, so returning from the detail
        // screen does not append the same page again.
        if (!isDataLoaded) {
            isDataLoaded = true;
            initData();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_applied_approal_back:
                finish();
                break;
            case R.id.tv_search_approval:
                // The null checks cover a click arriving before initView has run, and isShowing
                // keeps an open popup from being shown a second time.
                if (searchPopup != null && !searchPopup.isShowing()) {
                    searchPopup.showAsDropDown(rlAppliedApproal, 0, 0);
                }
                break;
            case R.id.tv_filtrate_approval:
                if (filtratePopup != null && !filtratePopup.isShowing()) {
                    filtratePopup.showAsDropDown(rlAppliedApproal, 0, 0);
                }
                break;
            case R.id.iv_home:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity in the task and closes the
                // activities above it, instead of stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        filtratePopup.setOnFiltrateConditionSubmitListener(new ApproalFiltratePopupWindow.OnFiltrateConditionSubmitListener() {
            @Override
            public void onFiltrateConditionSubmit(String selectConditions) {
                LogUtils.log("AppliedApproalActivity", "onFiltrateConditionSubmit-condition:" + selectConditions);
                // A new filter restarts paging from page 1 against an emptied list, and the search
                // key currently in effect is sent along with it.
                pageIndex = 1;
                approvals.clear();
                filterCondition = selectConditions;
                filtering = true;
                loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(),
                        preferences.getServiceNetworkId(), filterCondition, searchKey, pageIndex);
            }
        });
        searchPopup.setOnSearchClickListener(new SearchApproalPopupWindow.OnSearchClickListener() {
            @Override
            public void onSearchClick(String searchKey) {
                AppliedApproalActivity.this.searchKey = searchKey;
                searching = true;
                // Saves the main list's next page so the search can page from 1; onFinished
                // restores it afterwards.
                mainPageIndex = pageIndex;
                pageIndex = 1;
                searchResults.clear();
                loadApprovals(preferences.getUserId(), preferences.getServiceSpaceId(),
                        preferences.getServiceNetworkId(), filterCondition, searchKey, pageIndex);
            }
        });
        adapter.setOnAppliedItemClickListener(new AppliedApprovalPorjectAdapter.OnAppliedItemClickListener() {
            @Override
            public void onAppliedItemClick(int position) {
                Intent intent = new Intent(AppliedApproalActivity.this, ApprotalDetailedInfoActivity.class);
                // position indexes approvals, the same list the adapter was built with.
                intent.putExtra("approvalItemFlag", (Parcelable) approvals.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 调用网络接口分页获取已申请的审批单数据
     */
    private void loadApprovals(String applyTo, String serviceSpaceID,
                               String serviceNetworkID, String filter, String searchKey, int pageIndex) {
        String encodeFilter = "";
        String encodeSearchKey = "";
        try {
            // Filter and search text go into the query string, so they are URL-encoded, while the
            // ids and page numbers are appended as they are.
            encodeFilter = URLEncoder.encode(filter, "UTF-8");
            encodeSearchKey = URLEncoder.encode(searchKey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //根据申请人查询审批单
        String url = "http://api.example/newapi/Approval/GetApprovalSheetsByOriginatorID?userId=" + applyTo
                + "&serviceSpaceId=" + serviceSpaceID
                + "&serviceNetworkId=" + serviceNetworkID
                + "&filter=" + encodeFilter
                + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex
                + "&searchKey=" + encodeSearchKey;
        LogUtils.log("AppliedApproalActivity", "ApprovalSheetsByOriginatorIDUrl:" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                // Settles the UI from the current contents of approvals and the state flags.
                super.onFinished();
                loadingMore = false;
                progressBarAppliedApprial.setVisibility(View.GONE);
                // An empty approvals list swaps the list for the no-data image; a search does not
                // change this, because its rows go to searchResults.
                if (approvals.size() == 0) {
                    ivAppliedApproalNoData.setVisibility(View.VISIBLE);
                    listAppliedApproal.setVisibility(View.GONE);
                } else {
                    ivAppliedApproalNoData.setVisibility(View.GONE);
                    listAppliedApproal.setVisibility(View.VISIBLE);
                }
                // Only a refresh needs stopRefresh; every other kind of request ends the load-more
                // footer instead.
                if (refreshing) {
                    refreshing = false;
                    listAppliedApproal.stopRefresh();
                } else {
                    listAppliedApproal.stopLoadMore();
                }
                // Ending a search clears the key and restores the saved page index, so later
                // load-more and refresh requests use the main list's state, and the hits are then
                // handed to the popup.
                if (searching) {
                    searching = false;
                    AppliedApproalActivity.this.searchKey = "";
                    AppliedApproalActivity.this.pageIndex = mainPageIndex;
                    searchPopup.setSearchResults(searchResults);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("AppliedApproalActivity", "ApprovalSheetsByOriginatorID-result:" + result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 marks success; any other code is treated as an error response
                    // that carries ErrorMsg.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ApprovalInfoResult approvalInfoResult =  gson.fromJson(result, ApprovalInfoResult.class);
                        List<ApprovalInfo> perApproals = approvalInfoResult.getResultValue();
                        LogUtils.log("AppliedApproalActivity", "ApprovalTemplates--:" + gson.toJson(approvalInfoResult));
                        // pageIndex advances only on a non-empty page, so after an empty page the
                        // next load-more requests that same page again.
                        if (perApproals.size() > 0) {
                            AppliedApproalActivity.this.pageIndex++;
                        }
                        if (searching) {
                            searchResults.addAll(perApproals);
                        } else {
                            approvals.addAll(perApproals);
                        }
                    } else {
                        // The server's message is shown only for load-more requests; other failed
                        // loads show no message.
                        if (loadingMore) {
                            Toast.makeText(AppliedApproalActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON or a missing ResultCode lands here, and any rows already in
                    // approvals are kept.
                    Toast.makeText(AppliedApproalActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
