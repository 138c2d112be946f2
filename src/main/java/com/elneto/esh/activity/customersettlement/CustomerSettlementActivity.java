/*
 * Shows a paged list of customer settlement records that can be narrowed by a keyword and by a
 * filter chosen in a popup. Every reload goes through requestList, which sends searchKey, the JSON
 * filter string condition and pageIndex to the server, then replaces or extends resultList and
 * hands it to the adapter. Search-view callbacks, the filter popup, pull gestures, onResume and
 * onViewClicked differ only in which of these three fields they reset before calling it.
 * requestFilterConfig loads the filter options into filterValue for the popup, and showFilterTags
 * turns a submitted filter into the summary text under the list.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.customersettlement.CustomerSettlementAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.CustomerSettlementBean;
import com.elneto.esh.domain.customersettlement.CustomerSettlementFilterBean;
import com.elneto.esh.domain.customersettlement.CustomerSettlementFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.customersettlement.CustomerSettlementFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own XListView listener, so pull-to-refresh and pull-to-load call onRefresh
 * and onLoadMore below.
 */
public class CustomerSettlementActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * These views are assigned by the generated binder from the layout and become null again after
     * it unbinds.
     */
    XListView list_view;
    TextView tv_search;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;

    /**
     * Holds rows from every page loaded so far; this same instance is passed to the adapter, and
     * item clicks index into it.
     */
    private List<CustomerSettlementBean.ResultValueBean> resultList = new ArrayList<>();
    private CustomerSettlementAdapter adapter;
    /**
     * Pages are numbered from 1, and a response for page 1 replaces the rows instead of appending
     * to them.
     */
    private int pageIndex = 1;
    /**
     * An empty key sends an empty searchKey parameter, so no keyword is applied.
     */
    private String searchKey = "";
    //搜索的参数
    private CustomerSettlementFilterPostBean filterPost;
    private CustomerSettlementFilterPop filterPop;
    /**
     * Stays null until a filter-config response with ResultCode 0 arrives; the popup receives it
     * as it is, even when still null.
     */
    private CustomerSettlementFilterBean.ResultValueBean filterValue;
    private List<String> selectedConditions = new ArrayList<>();
    /**
     * Holds the JSON of the last submitted filter and is reset to an empty string when the filter
     * is reset.
     */
    private String condition = "";

    @Override
    protected int getLayoutId() {
        return R.layout.online_assess_main;
    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is read one lower, so position 1 maps to resultList index 0.
                // Action 12 opens the detail screen with extra "id", while 47 and 49 open the two
                // pay screens with "workOrderId"; any other action ignores the click.
                if (resultList.get(i - 1).getAction() == 12) {
                    Intent intent = new Intent(mContext, CustomerSettlementDetailActivity.class);
                    intent.putExtra("id", resultList.get(i - 1).getID());
                    startActivity(intent);
                } else if (resultList.get(i - 1).getAction() == 47) {
                    Intent intent = new Intent();
                    intent.putExtra("workOrderId", resultList.get(i - 1).getID());
                    intent.setClass(mContext, CustomerSettlementPayMainActivity.class);
                    startActivity(intent);
                } else if (resultList.get(i - 1).getAction() == 49) {
                    Intent intent = new Intent();
                    intent.putExtra("workOrderId", resultList.get(i - 1).getID());
                    intent.setClass(mContext, CustomerSettlementPaySureMainActivity.class);
                    startActivity(intent);
                }
            }
        });

        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });

        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops only the keyword; condition is kept, so the reloaded
                // first page still applies the current filter.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                requestList();
            }
        });

        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty text triggers a reload; typed text takes effect only when it is
                // submitted.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    requestList();
                }
            }
        });

        filterPop.setOnSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean filterbean, CustomerSettlementFilterPostBean beanStr) {
                // The request uses filterbean, while the tag text under the list is built from
                // beanStr.
                filterPost = filterbean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                if (filterPost != null) {
                    resultList.clear();
                    // Gson serializes the whole filter bean to one JSON string, which requestList
                    // URL-encodes into the condition parameter.
                    condition = new Gson().toJson(filterbean);
                    pageIndex = 1;
                    showLoadingDialog();
                    requestList();
                }
                // The tags are refreshed even when filterbean is null and no reload happens.
                showFilterTags(beanStr);
            }
        });
    }

    @Override
    public void initData() {
        requestFilterConfig();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Pull-to-load stays off until a response leaves resultList non-empty.
        list_view.setPullLoadEnable(false);

        adapter = new CustomerSettlementAdapter(this);
        list_view.setAdapter(adapter);

        // addListneer registers a submit listener on filterPop, so it depends on this line having
        // run first.
        filterPop = new CustomerSettlementFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is not rolled back on failure; for example,
        // a failed load of page 3 leaves pageIndex at 3.
        pageIndex++;
        requestList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // No loading dialog is shown here, and old rows stay visible until the page-1 response
        // clears them.
        requestList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 with the current keyword and filter.
        showLoadingDialog();
        pageIndex = 1;
        requestList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_reset:
                // Both requests run asynchronously and both hide the same loading dialog, so
                // whichever finishes first closes it.
                showLoadingDialog();
                resultList.clear();
                condition = "";
                pageIndex = 1;
                requestList();
                requestFilterConfig();
                // The popup is reset with the filterValue held now, because the new config
                // response has not arrived yet.
                filterPop.resetFilterData(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.layout_more:
                startActivity(new Intent(mContext, CustomerSettlementMoreActivity.class));
                break;
            case R.id.img_choose:
                // If the config has not loaded, the popup receives a null filterValue.
                filterPop.setFilterData(filterValue);
                filterPop.showPop(img_choose);
                break;
            case R.id.tv_search:
                // The keyword is read from the search view at click time instead of coming from a
                // submit callback.
                searchKey = view_search.getQueryText();
                search();
                break;
        }
    }

    /**
     * 获取列表
     */
    private void requestList() {
        // Every request carries searchKey and condition with pageSize 20. Both strings are
        // URL-encoded before being appended to the URL.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerStatementBySearchKeyUrl + getPreferences().getUserId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&condition=" +
                Uri.encode(condition) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing here, when the response arrives, rather than when the request is sent
                // means a refresh keeps the old rows on screen until new ones arrive.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                CustomerSettlementBean bean = new Gson().fromJson(result, CustomerSettlementBean.class);
                if (pageIndex != 1) {
                    // On later pages, ResultCode -1 shows a no-more-data toast, and whatever rows
                    // the bean holds are still appended below.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                resultList.addAll(bean.getResultValue());
                // Pull-to-load is enabled only when there are rows; for example, an empty first
                // page shows the empty view and disables it.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter gets the same list instance each time, now holding all pages loaded
                // so far.
                adapter.setItems(resultList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both pull indicators are stopped whether the request succeeded or failed.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // An error shows the empty view and disables pull-to-load but does not clear
                // resultList or the adapter.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }

    /**
     * 加载过滤条件
     */
    private void requestFilterConfig() {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerStatementFilterUrl + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only ResultCode 0 updates filterValue and makes img_choose clickable;
                        // any other code leaves both as they were.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            CustomerSettlementFilterBean bean = new Gson().fromJson(result, CustomerSettlementFilterBean.class);
                            filterValue = bean.getResultValue();
                            img_choose.setClickable(true);
                        }
                    } catch (JSONException e) {
                        // A response that cannot be parsed is only logged, so filterValue keeps
                        // its earlier value.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This hides the dialog shown for the list request as well, since both requests
                // share it.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 关键字搜索
     */
    private void search() {
        // An empty key shows a hint and sends no request, so pageIndex and the rows stay as they
        // are.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            requestList();
        }
    }

    /**
     * 显示过滤条件的标签
     */
    private void showFilterTags(CustomerSettlementFilterPostBean bean) {
        // The list is rebuilt on each submit in a fixed order: the customer, then products, then
        // categories, then the date range.
        selectedConditions.clear();
        //客户
        if (bean.getCustomerlist() != null && bean.getCustomerlist().size() != 0) {
            // Only the first customer in the list becomes a tag.
            selectedConditions.add(bean.getCustomerlist().get(0));
        }
        //产品
        if (bean.getProlist() != null) {
            for (int i = 0; i < bean.getProlist().size(); i++) {
                selectedConditions.add(bean.getProlist().get(i));
            }
        }
        //分类
        if (!bean.getCategorylist().isEmpty()) {
            for (int i = 0; i < bean.getCategorylist().size(); i++) {
                selectedConditions.add(bean.getCategorylist().get(i));
            }
        }
        //是否显示创建日期
        if (!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            // With both dates the tag reads "创建日期：start至end"; with only one date present, that
            // date appears alone after the label.
            selectedConditions.add("创建日期：" + bean.getStartdate() + "至" + bean.getEnddate());
        } else if (!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())) {
            selectedConditions.add("创建日期：" + bean.getStartdate());
        } else if (TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            selectedConditions.add("创建日期：" + bean.getEnddate());
        }
        if (selectedConditions.size() != 0) {
            //如果有值才显示
            ll_show.setVisibility(View.VISIBLE);
            String showContent = "";
            for (int i = 0; i < selectedConditions.size(); i++) {
                showContent += selectedConditions.get(i) + ",";
            }
            // Each tag is followed by a comma and the last one is removed, so the tags A and B
            // become "A,B".
            if (showContent.endsWith(",")) {
                showContent = showContent.substring(0, showContent.length() - 1);
            }
            tv_show.setText(showContent);
        } else {
            // With no tags at all, the summary row is hidden.
            ll_show.setVisibility(View.GONE);
        }
    }
}
