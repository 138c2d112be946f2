/*
 * Shows a paged, searchable and filterable list of staff settlement entries fetched over HTTP. The
 * search key, the filter condition and pageIndex are shared fields that each trigger (search,
 * clear, reset, filter submit, pull refresh, load more, resume) sets before calling loadList,
 * which builds the query and replaces or appends rows in results. loadSeq tags each list request
 * so a reply to an older one is ignored. Filter options come from a separate request whose result,
 * filterValue, seeds the popup when it opens and on reset.
 */
package com.elneto.esh.activity.application.settlement.staffsettlementform;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.staffsettlementform.StaffSettlementFormOverAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterBean;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterPostBean;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormOverBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.staffsettlemtnform.StaffSettlementFormFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffSettlementFormOverActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Rows accumulated across pages; the same list object is handed to the adapter on every
     * applied reply.
     */
    private List<StaffSettlementFormOverBean.ResultValueBean> results = new ArrayList<>();
    private StaffSettlementFormOverAdapter adapter;
    /**
     * One-based page number: a reply while it is 1 replaces results, and larger values append.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private List<String> filterLabels = new ArrayList<>();//显示筛选的工程师条件
    /**
     * Last filter submitted from the popup; only checked for null here, while the request itself
     * sends filterCondition.
     */
    private StaffSettlementFormFilterPostBean postFilter;

    XListView list_view;

    TextView tv_show;

    SimpleSearchView view_search;

    LinearLayout ll_show;

    TitleLayout tl;
    private StaffSettlementFormFilterPop filterPop;
    /**
     * Filter options from loadFilterData; null until that reply succeeds with ResultCode 0, and
     * passed to the popup as is.
     */
    private StaffSettlementFormFilterBean.ResultValueBean filterValue;
    /**
     * JSON of the submitted filter, sent URL-encoded as the condition parameter; empty means no
     * filter.
     */
    private String filterCondition = "";
    /** Incremented for every list request; only the reply to the latest request is applied. */
    private int loadSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settlement_form_over;
    }

    @Override
    public void initView() {
        // The right3 button opens the filter popup, and close starts MainActivity with
        // fragment_type 3.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.filter).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(filterValue);
                filterPop.showAt(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a reply brings rows, and loadList then turns it on or off.
        list_view.setPullLoadEnable(false);
        adapter = new StaffSettlementFormOverAdapter(this);
        list_view.setAdapter(adapter);

        // filterPop is created here and used by addListneer, so this method must run before that
        // one.
        filterPop = new StaffSettlementFormFilterPop(this);
    }

    @Override
    public void addListneer() {
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                startSearch();
                return false;
            }
        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query drops the search key and reloads page 1 with the current
                // filter condition.
                searchKey = "";
                pageIndex = 1;
                results.clear();
                //创建对话框
                showLoadingDialog();
                loadList();
            }
        });

        //监听文本修改事件
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only text that becomes empty triggers a reload; typing non-empty text does nothing
            // until a submit.
            @Override
            public void afterTextChanged(Editable s) {
                if (null != s) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        results.clear();
                        //创建对话框
                        showLoadingDialog();
                        loadList();
                    }
                }
            }
        });

        filterPop.setOnSubmitClickListener(new StaffSettlementFormFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(StaffSettlementFormFilterPostBean postBean, StaffSettlementFormFilterPostBean tempBean) {
                //赋值给上级
                postFilter = postBean;
                //关掉筛选框
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (postFilter != null) {
                    results.clear();
                    // The popup yields two beans: postBean is serialized into the request
                    // condition, while tempBean only drives the summary text below.
                    filterCondition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    //创建对话框
                    showLoadingDialog();
                    loadList();
                }

                // Runs even when postBean is null, and calls getters on tempBean directly, so
                // tempBean must not be null.
                showFilterSummary(tempBean);
            }
        });
    }

    @Override
    public void initData() {
        loadFilterData();
    }

    @Override
    public void onRefresh() {
        // Old rows stay on screen until the reply, which clears them because pageIndex is 1.
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        // Reloads page 1 every time the activity comes to the front, first start included, so
        // initData only fetches filter options.
        super.onResume();
        //获取数据
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The next page is appended if its reply is the latest request.
        pageIndex++;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                searchKey = view_search.getQueryText();
                startSearch();
                break;
            case R.id.reset_button:
                showLoadingDialog();
                // Reset clears the filter condition and its summary and refetches options, but
                // keeps searchKey, so an active search still applies. filterPop.reset gets the
                // filterValue held at this moment, since the refetch finishes later.
                results.clear();
                filterCondition = "";
                pageIndex = 1;
                loadList();
                loadFilterData();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //筛选条件加载
    private void loadFilterData() {
        // Query parameters are appended to a base URL constant; a reply without ResultCode 0, or
        // one that fails to parse, leaves filterValue as it was.
        HttpRequestUtils.httpGet(ConstantValue.getStaffStatementDetailedFilterUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            StaffSettlementFormFilterBean filterBean = gson.fromJson(result, StaffSettlementFormFilterBean.class);
                            filterValue = filterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void startSearch() {
        // Empty search text only shows a toast and does not reload; clearing is handled by the
        // delete and text listeners.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.no_search_text);
        } else {
            //创建对话框
            showLoadingDialog();
            pageIndex = 1;
            results.clear();
            loadList();
        }
    }

    //加载列表
    private void loadList() {
        // searchKey and filterCondition are URL-encoded, and pageSize is fixed at 20.
        final int seq = ++loadSeq;
        HttpRequestUtils.httpGet(ConstantValue.getStaffStatementDetailedBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(filterCondition) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success or failure and ends the dialog and both pull
                // indicators.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A reply whose seq is older than loadSeq belongs to a superseded request, for
                // example a page 2 reply arriving after a refresh started, and is dropped.
                if (seq != loadSeq) {
                    return;
                }
                // pageIndex here is the value set before the latest loadList, because an older
                // reply returned above.
                if (pageIndex == 1) {
                    results.clear();
                }
                StaffSettlementFormOverBean bean = new Gson().fromJson(result, StaffSettlementFormOverBean.class);

                //仅提示当前页面已经为最后一页
                if (pageIndex != 1) {
                    // On later pages, ResultCode -1 only adds a toast; the reply's rows are still
                    // appended below.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.last_page);
                    }
                }

                results.addAll(bean.getResultValue());
                // Load-more is enabled only while the list holds rows and this page brought
                // some, so an empty result stops further paging.
                if (results == null || results.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(!bean.getResultValue().isEmpty());
                }
                // The adapter always receives the whole accumulated list, not just the new page.
                adapter.setData(results);
            }
        });
    }

    //显示筛选的内容
    private void showFilterSummary(StaffSettlementFormFilterPostBean tempBean) {
        // Labels are rebuilt on every submit: staff names first, then at most one settlement-time
        // label from the dates.
        filterLabels.clear();
        if (tempBean.getStafflist() != null) {
            for (int i = 0; i < tempBean.getStafflist().size(); i++) {
                filterLabels.add(tempBean.getStafflist().get(i));
            }
        }
        // Both dates give "start至end"; a single date is shown alone, and neither date adds no
        // label.
        if (!TextUtils.isEmpty(tempBean.getStartdate()) && !TextUtils.isEmpty(tempBean.getEnddate())) {
            filterLabels.add("结算时间：" + tempBean.getStartdate() + "至" + tempBean.getEnddate());
        } else if (!TextUtils.isEmpty(tempBean.getStartdate()) && TextUtils.isEmpty(tempBean.getEnddate())) {
            filterLabels.add("结算时间：" + tempBean.getStartdate());
        } else if (TextUtils.isEmpty(tempBean.getStartdate()) && !TextUtils.isEmpty(tempBean.getEnddate())) {
            filterLabels.add("结算时间：" + tempBean.getEnddate());
        }

        if (filterLabels.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String sum = "";
            // Example: staff A and B with only end date E give "A,B,结算时间：E" once the trailing
            // comma is cut.
            for (int i = 0; i < filterLabels.size(); i++) {
                sum = sum + filterLabels.get(i) + ",";
            }
            if (sum.endsWith(",")) {
                sum = sum.substring(0, sum.length() - 1);
            }
            tv_show.setText(sum);
        } else {
            // No staff and no dates hide the summary row.
            ll_show.setVisibility(View.GONE);
        }
    }

}
