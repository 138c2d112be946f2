/*
 * Shows a paged list of customer statements requested with state=1, filtered by a search key and
 * an optional condition. Every trigger (resume, pull-to-refresh, search submit, clearing the
 * search box, filterByCondition) resets pageIndex to 1 and calls loadList, while load-more
 * increments pageIndex. loadList captures the page it asked for, so responses for a page the user
 * has moved away from are dropped. Tapping a row fetches that statement first and opens one of two
 * detail activities depending on its state.
 */
package com.elneto.esh.fragment.application.settlement;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementDetailActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementOverDetailActivity;
import com.elneto.esh.adapter.application.settlement.customersettlement.CustomerSettlementAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementBean;
import com.elneto.esh.domain.common.OrderStatementBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户对账 未做
 */
public class CustomerSettlementNoFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    @BindView(R.id.list_view)//主列表
            XListView list_view;
    @BindView(R.id.tv_goSearch)//搜索
            TextView tv_goSearch;
    @BindView(R.id.tv_show)//筛选条件 1
            TextView tv_show;
    @BindView(R.id.mySimpleSearchView)//搜索框
            SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)//筛选条件显示
            LinearLayout ll_show;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * One-based page number sent to the server; it is rolled back by one when a later page fails
     * or reports no data.
     */
    private int pageIndex = 1;//页码
    /**
     * Sent URL-encoded on every load, so an empty string means no search filter; it keeps its
     * value across refreshes until changed or cleared.
     */
    private String searchKey = "";//搜索框搜索
    private String condition = "";//筛选条件 1
    /**
     * Accumulates all loaded pages; the adapter receives this same list after each successful
     * load.
     */
    private List<CustomerSettlementBean.ResultValueBean> settlementList = new ArrayList<>();//未做列表
    private CustomerSettlementAdapter adapter;//未做工单适配器

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_settlement;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is offset by one, so position 1 reads settlementList index 0;
                // row 0 is not treated as a data row.
                openDetail(settlementList.get(position - 1).getID());
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                // search ignores an empty submission, so submitting blank text shows a toast and
                // keeps the current list.
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                settlementList.clear();
                showLoadDialog();
                loadList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box triggers a full reload of page 1 with no search key, while any
                // other edit waits for an explicit submit.
                if (editable != null) {
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        settlementList.clear();
                        showLoadDialog();
                        loadList();
                    }
                }

            }
        });
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入工单编号/客户名称");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled and is enabled only after a successful load leaves the list
        // non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; if that page errors or returns a non-zero
        // ResultCode, loadList moves it back, for example 2 → 3 → 2.
        pageIndex++;
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("dismiss")) {
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning from a detail screen shows fresh data.
        pageIndex = 1;
        showLoadDialog();
        loadList();//加载工单列表
    }

    @OnClick({R.id.img_back, R.id.tv_goSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                ((CustomerSettlementActivity) mContext).resetFilter();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch://搜索
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }

    /**
     * 客户对账加载列表
     */
    private void loadList() {
        // Page size is fixed at 20. condition and searchKey are passed through Uri.encode so
        // spaces or other reserved characters do not break the query string.
        final String url = ConstantValue.getCustomerStatementBySearchKeyUrl + getPreferences().getServiceSpaceId()//服务空间id
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()//服务网点id
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()//网点类型
                + "&condition=" + Uri.encode(condition)//筛选条件
                + "&searchKey=" + Uri.encode(searchKey)//搜索框搜索
                + "&state=1"//对账状态
                + "&pageSize=20"//分布加载条数
                + "&pageIndex=" + pageIndex;//页码
        // Captures the requested page so the callbacks can tell whether pageIndex changed while
        // the request was in flight.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed first page shows the empty view. A failed later page is rolled back
                // only if no newer request moved pageIndex, for example when a refresh has not
                // already reset it to 1.
                if (requestPage == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else if (pageIndex == requestPage) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the dialog and both pull indicators are
                // always stopped.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Drops stale results: if page 3 was requested and a refresh then set pageIndex to
                // 1, the page-3 response is ignored instead of being appended to fresh data.
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 1) {
                    // Page 1 replaces the list instead of appending, so a refresh does not
                    // duplicate rows.
                    settlementList.clear();
                }
                CustomerSettlementBean settlementBean = new Gson().fromJson(result, CustomerSettlementBean.class);
                if (settlementBean.getResultCode() == 0) {
                    settlementList.addAll(settlementBean.getResultValue());
                    // Load-more stays enabled whenever the list has entries, even if this page
                    // returned fewer than 20. The end of data appears only as a non-zero
                    // ResultCode on a later page.
                    if (settlementList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A non-zero ResultCode on page 1 means nothing to show. On a later page it is
                    // treated as no more data, so the page number goes back and the existing rows
                    // stay visible.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.no_more_data);
                        pageIndex--;
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                adapter.setData(settlementList);
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // Rejects an empty key with a toast; otherwise it restarts from page 1 with a cleared
        // list.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_search_item);
        } else {
            pageIndex = 1;
            settlementList.clear();
            showLoadDialog();
            loadList();
        }
    }

    /**
     * 打开详情
     *
     * @param id
     */
    private void openDetail(final String id) {
        // Fetches the single statement first, because the target screen depends on its current
        // StatementState rather than on anything held in the list row.
        String url = ConstantValue.getStatementUrl + id//对账id
                + "&userId=" + getPreferences().getUserId()//用户ID
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()//服务网点id
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()//服务网点
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId();//服务空间id
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            OrderStatementBean bean = gson.fromJson(result, OrderStatementBean.class);
                            // StatementState 1 opens the editable detail screen and any other
                            // value opens the finished-statement screen; both receive the
                            // statement id as the "id" extra.
                            if (bean.getResultValue().getStatementState() == 1) {
                                Intent intent = new Intent(mContext, CustomerSettlementDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, CustomerSettlementOverDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }
                        } else {
                            // A non-zero ResultCode shows the server's ErrorMsg, and no activity
                            // is opened.
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 筛选条件过滤
     *
     * @param condition 筛选条件
     */
    public void filterByCondition(String condition, String filterName) {
        // The condition persists for all later loads, including searches and refreshes, until this
        // method is called again.
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        settlementList.clear();
        loadList();
        // The banner shows the readable filterName, while the raw condition goes to the server. An
        // empty name hides the banner even though a non-empty condition may still filter the list.
        if (!TextUtils.isEmpty(filterName)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(filterName);
        } else {
            ll_show.setVisibility(View.GONE);

        }
    }
}
