/*
 * Shows a paged, pull-to-refresh list of settlement statements fetched over HTTP, narrowed by a
 * search keyword and a filter popup. searchKey, filterJson and pageIndex are shared by all the
 * callbacks and together form the query. A path that changes the keyword or filter resets
 * pageIndex to 1 before calling loadData. onSuccess replaces resultList on page 1 and appends to
 * it on later pages. addListneer uses filterPop, which only initView creates, so initView has to
 * run first. Tapping a row opens the detail screen, and submitted filter dates are summarised in a
 * label bar.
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
import com.elneto.esh.adapter.customersettlement.NetSettlementAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CustomerContactFilterPostBean;
import com.elneto.esh.domain.customersettlement.NetSettlementBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.customersettlement.NetSettlementFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 网点结算单列表
 */
public class NetSettlementActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    ImageView img_add;
    ImageView img_choose; //筛选
    TextView tv_show;
    LinearLayout ll_show;

    SimpleSearchView view_search;

    private NetSettlementAdapter adapter;

    /**
     * This is the one list backing the adapter; setItems receives this same reference on every
     * load.
     */
    private List<NetSettlementBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Pages are numbered from 1, and loadData always requests 20 rows per page.
     */
    private int pageIndex = 1;
    /**
     * An empty string means no keyword. The value is URL-encoded into every request.
     */
    private String searchKey = "";
    private NetSettlementFilterPop filterPop;


    private CustomerContactFilterPostBean filterBean; //筛选实体
    private List<String> filterLabels = new ArrayList<>();
    /**
     * An empty string sends an empty condition. Otherwise the field holds the Gson JSON of the
     * last non-null filter submitted.
     */
    private String filterJson = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, NetSettlementDetailActivity.class);
                // List position i maps to resultList index i - 1; for example, tapping position 1
                // opens the first item.
                intent.putExtra("id", resultList.get(i - 1).getID());
                // The whole row bean is passed under "data", so ResultValueBean must be
                // Serializable or this cast fails.
                intent.putExtra("data", (Serializable) resultList.get(i - 1));
                startActivity(intent);
            }
        });

        //键盘搜索回调（键盘搜索键）
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                search();
                return false;
            }
        });

        //点击清除按钮后回调
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the search box drops the keyword and reloads page 1. Any active filter
                // is kept.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadData();
            }
        });

        //改变搜索关键字
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable paramEditable) {
                // Only emptying the box triggers a reload. Typing non-empty text does not query
                // until it is submitted.
                if (paramEditable != null && paramEditable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadData();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

            }
        });

        //筛选
        filterPop.setOnSubmitClickListener(new NetSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(CustomerContactFilterPostBean filterPost, CustomerContactFilterPostBean allFilterPost) {
                //筛选字段取整个对象
                filterBean = filterPost;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }


                //筛选字段刷新或加载
                if (filterBean != null) {
                    resultList.clear();
                    filterJson = new Gson().toJson(filterPost);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadData();

                }
                showFilterLabel(allFilterPost);
            }
        });

    }


    /**
     * 搜索
     */
    private void search() {
        // An empty keyword only shows a toast, with no request and no reset of the current list.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_search_key);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadData();
        }
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful load returns at least one row.
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementAdapter(this);
        list_view.setAdapter(adapter);
        //筛选
        filterPop = new NetSettlementFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // The next page reuses the current searchKey and filterJson.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display and on every return from another screen, reloading page 1.
        // onSuccess clears the old rows because pageIndex is 1.
        pageIndex = 1;
        loadData();
    }

    /**
     * 网络请求
     */
    private void loadData() {
        // The keyword and the filter JSON are passed through Uri.encode because they can contain
        // spaces, non-ASCII text or JSON punctuation.
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(filterJson) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // On error the list contents are kept, but the empty view is shown and load-more
                // is turned off.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped whichever gesture started the request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                //清除数据  为了全部刷新而不是上拉布局
                if (pageIndex == 1) {
                    resultList.clear();
                }
                NetSettlementBean bean = new Gson().fromJson(s, NetSettlementBean.class);

                if (pageIndex != 1) {
                    // On a later page, a result code of -1 shows the last-page toast, and whatever
                    // rows came back are still appended.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.already_to_last_page);
                    }
                }
                resultList.addAll(bean.getResultValue());

                // An empty result, for example page 1 returning no rows, shows the empty view and
                // disables load-more.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setItems(resultList);

            }
        });
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll: //返回
                finish();
                break;
            case R.id.iv_search: //搜索
                // The keyword is read from the search view at click time rather than kept in sync
                // as the user types.
                searchKey = view_search.getQueryText();
                search();
                break;
            case R.id.iv_search_del: //清除搜索  刷新数据
                // This resets the filter and page and reloads, while searchKey is left as it was.
                // filterJson is cleared before loadData, so the request already carries no
                // condition.
                showLoadingDialog();
                resultList.clear();
                filterJson = "";
                pageIndex = 1;
                loadData();
                //清除所有筛选条件
                filterPop.clearFilter();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.img_add: //新增
                startActivity(new Intent(mContext, NetSettlementCreateActivity.class));
                break;
            case R.id.img_choose://筛选
                // The popup is refreshed before it is shown, anchored to the filter icon.
                filterPop.refreshView();
                filterPop.showPop(img_choose);
                break;
        }
    }



    /**
     * 组装筛选条件显示
     */
    private void showFilterLabel(CustomerContactFilterPostBean allFilterPost) {

        // The labels are rebuilt from scratch on every submit, so earlier labels never linger.
        filterLabels.clear();
        //结算时间
        if (!TextUtils.isEmpty(allFilterPost.getStartdate()) && !TextUtils.isEmpty(allFilterPost.getEnddate())) {
            filterLabels.add("结算时间：" + allFilterPost.getStartdate() + "至" + allFilterPost.getEnddate());
        } else if (!TextUtils.isEmpty(allFilterPost.getStartdate()) && TextUtils.isEmpty(allFilterPost.getEnddate())) {
            filterLabels.add("结算时间：" + allFilterPost.getStartdate());
        } else if (TextUtils.isEmpty(allFilterPost.getStartdate()) && !TextUtils.isEmpty(allFilterPost.getEnddate())) {
            filterLabels.add("结算时间：" + allFilterPost.getEnddate());
        }


        if (filterLabels.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String s = "";
            // Each label is followed by a comma, and the trailing comma is then removed; labels x
            // and y become "x,y,", then "x,y".
            for (int i = 0; i < filterLabels.size(); i++) {
                s += filterLabels.get(i) + ",";
            }

            if (s.endsWith(",")) {
                s = s.substring(0, s.length() - 1);
            }
            tv_show.setText(s);
        } else {
            // With no labels, the summary bar is hidden.
            ll_show.setVisibility(View.GONE);
        }
    }
}
