/*
 * Shows the current user's submitted approval sheets in a paged XListView with pull-to-refresh and
 * load-more, plus a search popup and a filter popup. Every load goes through requestApprovals,
 * which builds a GET URL from the stored user and space ids, the filter, the search key and the
 * page index. It appends parsed rows either to the main list or to a separate search list. Flags
 * and pageIndex carry state from the action that starts a request to its async callbacks.
 * onFinished updates the empty view, stops the list animation and, after a search, restores main
 * paging and gives the results to the search popup.
 */
package com.elneto.esh.activity.application.office.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.office.approval.AppliedApprovalPorjectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.approval.ApprovalInfo;
import com.elneto.esh.domain.application.office.approval.ApprovalInfoResult;
import com.elneto.esh.domain.application.office.approval.ApprovalTemplate;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.popanddialog.application.office.approval.ApproalFiltratePopupWindow;
import com.elneto.esh.view.popanddialog.application.office.approval.SearchApproalPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppliedApproalActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * These fields are package-private because the generated binder assigns them directly from
     * outside the class.
     */
    View lineAppliedApproal;
    TextView tvSearchApproval;
    TextView tvFiltrateApproval;
    XListView listAppliedApproal;
    ImageView ivAppliedApproalNoData;
    ProgressBar progressBarAppliedApprial;
    /**
     * Rows asked for per request; sent with every call as pageSize.
     */
    private int pageSize = 10;
    /**
     * One-based number of the next page to fetch; onSuccess advances it only when a page returns
     * rows.
     */
    private int pageIndex = 1;
    /**
     * Holds the main list's pageIndex while a search reuses pageIndex from 1; onFinished puts it
     * back.
     */
    private int mainPageIndex = 1;
    private boolean isDataLoaded;
    private String searchKey = "";
    private boolean isSearching;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private Preferences preferences;
    private List<ApprovalInfo> approvalInfos = new ArrayList<>();
    private List<ApprovalTemplate> approvalTemplates = new ArrayList<>();
    private ApproalFiltratePopupWindow filtratePopupWindow;
    private AppliedApprovalPorjectAdapter adapter;
    /**
     * Empty means no filter; a refresh keeps it only after a filter has been submitted, tracked by
     * isFiltering.
     */
    private String filterCondition = "";
    private boolean isFiltering;
    private TitleLayout titleLayout;
    private SearchApproalPopupWindow searchPopupWindow;
    /**
     * Kept apart from approvalInfos so search results never mix into the main list.
     */
    private List<ApprovalInfo> searchResults = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applied_approal);
        // Must run after setContentView and before initView, which calls methods on the bound
        // listAppliedApproal.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the popups and adapter it attaches listeners to are created
        // there.
        initListeners();
    }

    private void initData() {


        requestApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), filterCondition, searchKey, pageIndex);
    }

    private void initView() {
        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(AppliedApproalActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Both pull gestures call back into this activity, through onRefresh and onLoadMore.
        listAppliedApproal.setPullLoadEnable(true);
        listAppliedApproal.setPullRefreshEnable(true);
        listAppliedApproal.setXListViewListener(this);

        // Created here, before onResume triggers the first request that reads the ids from it.
        preferences = new Preferences(this);

        searchPopupWindow = new SearchApproalPopupWindow(this);
        filtratePopupWindow = new ApproalFiltratePopupWindow(this);

        // The adapter is given approvalInfos itself, so adding to or clearing that list followed
        // by notifyDataSetChanged changes what is shown.
        adapter = new AppliedApprovalPorjectAdapter(this, approvalInfos);
        listAppliedApproal.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoadMore() {
        // No reset is needed: pageIndex already points at the next page because onSuccess
        // increments it after each non-empty page.
        isLoadingMore = true;
        requestApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), filterCondition, searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        pageIndex = 1;
        // A refresh drops any search key and starts again from page 1.
        searchKey = "";
        if (!isFiltering) {
            filterCondition = "";
        }
        // Cleared and redrawn at once so old rows are not visible while the new first page loads.
        approvalInfos.clear();
        adapter.notifyDataSetChanged();
        requestApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), filterCondition, searchKey, pageIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag makes only the first resume load data; later returns to this screen do not
        // reload.
        if (!isDataLoaded) {
            isDataLoaded = true;
            initData();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_approval:
                if (searchPopupWindow != null && !searchPopupWindow.isShowing()) {
                    // The popup opens below the divider line, offset down by 10dp converted to
                    // pixels for this screen.
                    searchPopupWindow.showAsDropDown(lineAppliedApproal, 0, DensityUtil.dip2px(this, 10.0F));
                }
                break;
            case R.id.tv_filtrate_approval:
                if (filtratePopupWindow != null && !filtratePopupWindow.isShowing()) {
                    filtratePopupWindow.showAsDropDown(lineAppliedApproal, 0, DensityUtil.dip2px(this, 10.0F));
                }
                break;
        }
    }

    private void initListeners() {
        filtratePopupWindow.setOnFiltrateConditionSubmitListener(new ApproalFiltratePopupWindow.OnFiltrateConditionSubmitListener() {
            @Override
            public void onSubmit(String condition) {
                LogUtils.log("AppliedApproalActivity", "onFiltrateConditionSubmit-condition:" + condition);
                // A new filter starts over from page 1; the cleared list is redrawn by
                // notifyDataSetChanged in onFinished.
                pageIndex = 1;
                approvalInfos.clear();
                filterCondition = condition;
                // Stays true afterwards, so later refreshes keep using this condition.
                isFiltering = true;
                requestApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), filterCondition, searchKey, pageIndex);

            }
        });

        searchPopupWindow.setOnSearchClickListener(new SearchApproalPopupWindow.OnSearchClickListener() {
            @Override
            public void onSearch(String key) {
                searchKey = key;
                isSearching = true;
                // Example: after pages 1 and 2 of the main list pageIndex is 3; the search saves
                // 3, asks for page 1 with the key, and onFinished sets pageIndex back to 3.
                mainPageIndex = pageIndex;
                pageIndex = 1;
                searchResults.clear();
                requestApprovals(preferences.getUserId(), preferences.getServiceSpaceId(), preferences.getServiceNetworkId(), filterCondition, searchKey, pageIndex);
            }
        });

        adapter.setOnItemClickListener(new AppliedApprovalPorjectAdapter.OnAppliedItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(AppliedApproalActivity.this, ApprotalDetailedInfoActivity.class);
                // position indexes approvalInfos, the same list the adapter displays.
                intent.putExtra("title", approvalInfos.get(position).getTemplateName());
                intent.putExtra("id", approvalInfos.get(position).getID());
                startActivity(intent);
            }
        });
    }

    private void requestApprovals(String userID, String serviceSpaceId, String serviceNetworkId, String filter, String searchKey, int pageIndex) {

        try {
            // Encoded so spaces and reserved characters in the user's text cannot break the query
            // string.
            filter = URLEncoder.encode(filter, "UTF-8");
            searchKey = URLEncoder.encode(searchKey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            filter = "";
        }
        // userID is appended straight after the base URL constant; the remaining parameters follow
        // in a fixed order.
        String ApprovalSheetsByOriginatorIDUrl = ConstantValue.getApprovalSheetsByOriginatorIdUrl + userID + "&serviceSpaceId=" + serviceSpaceId + "&serviceNetworkId=" + serviceNetworkId + "&filter=" +
                filter + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&searchKey=" + searchKey;
        LogUtils.log("AppliedApproalActivity", "ApprovalSheetsByOriginatorIDUrl:" + ApprovalSheetsByOriginatorIDUrl);

        HttpRequestUtils.httpGet(ApprovalSheetsByOriginatorIDUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                isLoadingMore = false;
                progressBarAppliedApprial.setVisibility(View.GONE);
                // The empty view depends only on the main list, so search results do not affect
                // it.
                if (approvalInfos.size() == 0) {
                    ivAppliedApproalNoData.setVisibility(View.VISIBLE);
                    listAppliedApproal.setVisibility(View.GONE);
                } else {
                    ivAppliedApproalNoData.setVisibility(View.GONE);
                    listAppliedApproal.setVisibility(View.VISIBLE);
                }
                // Exactly one of the two list animations is stopped; every load that is not a
                // refresh, including the first load and filter loads, goes to stopLoadMore.
                if (isRefreshing) {
                    isRefreshing = false;
                    listAppliedApproal.stopRefresh();
                } else {
                    listAppliedApproal.stopLoadMore();
                }
                // Ends the search: the key is cleared so later main-list requests are unfiltered
                // by it, and paging returns to the saved main page.
                if (isSearching) {
                    isSearching = false;
                    AppliedApproalActivity.this.searchKey = "";
                    AppliedApproalActivity.this.pageIndex = mainPageIndex;
                    searchPopupWindow.setApprovalInfos(searchResults);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("AppliedApproalActivity", "ApprovalSheetsByOriginatorID-result:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 is the only value treated as success.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        ApprovalInfoResult approvalInfoResult = new Gson().fromJson(result, ApprovalInfoResult.class);
                        List<ApprovalInfo> resultValue = approvalInfoResult.getResultValue();
                        LogUtils.log("AppliedApproalActivity", "ApprovalTemplates--:" + new Gson().toJson(approvalInfoResult));
                        // An empty page leaves pageIndex unchanged, so the next load-more asks for
                        // the same page again.
                        if (resultValue.size() > 0) {
                            AppliedApproalActivity.this.pageIndex++;
                        }
                        // isSearching decides whether the rows go to the popup's list or to the
                        // main list.
                        if (isSearching) {
                            searchResults.addAll(resultValue);
                        } else {
                            approvalInfos.addAll(resultValue);
                        }
                    } else {
                        // Server errors show a toast only during load-more; other failed loads
                        // stay silent.
                        if (isLoadingMore) {
                            Toast.makeText(AppliedApproalActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response or missing ResultCode lands here and shows a fixed
                    // parse-failure message.
                    Toast.makeText(AppliedApproalActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
