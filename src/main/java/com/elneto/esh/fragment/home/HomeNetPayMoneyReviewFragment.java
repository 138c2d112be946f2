/*
 * Shows a paged list of network settlement forms from the server, with pull-to-refresh, load-more,
 * keyword search and a filter condition set from outside. Resume, refresh, search, clearing the
 * search and applying a filter each set pageIndex and call loadData. loadData builds a GET URL
 * from the stored user and network ids and from searchKey, condition and pageIndex. The response
 * handler fills resultList, passes the list to the adapter and switches the empty view and
 * load-more on or off.
 */
package com.elneto.esh.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.settlement.netsettlementform.NetSettlementFormDetailActivity;
import com.elneto.esh.activity.home.HomeNetPayMoneyActivity;
import com.elneto.esh.adapter.application.settlement.netsettlementform.NetSettlementFormAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormBean;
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

public class HomeNetPayMoneyReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TextView tv_show;
    LinearLayout ll;
    /**
     * This is the one-based page number sent to the server. onLoadMore raises it, and the response
     * and error handlers can lower it again.
     */
    private int pageIndex = 1;
    private String searchKey = "";                                                                //搜索关键字
    private NetSettlementFormAdapter netSettlementAdapter;                                   //列表适配器
    private String condition = "";                                                                //筛选条件
    private List<NetSettlementFormBean.ResultValueBean> resultList = new ArrayList<>();        //列表数据集合

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_settlement_do;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, NetSettlementFormDetailActivity.class);
                // The click position is reduced by one before it indexes resultList, so position 1
                // opens row 0. That row's ID goes to the detail screen as the id extra.
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchData();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search empties the rows and returns to page one before it reloads,
                // so the list without a key starts again from the top.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadData();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A reload starts only when the field becomes empty. Typing text sends no request
                // until a search is submitted.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadDialog();
                    loadData();
                }
            }
        });

    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入结算单编号");
        /**
         * 下拉刷新上拉加载
         * */
        list_view.setXListViewListener(this);
        // Load-more starts switched off. A response that leaves rows in resultList switches it on.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        /**
         * 设置适配器
         * */
        netSettlementAdapter = new NetSettlementFormAdapter(mContext);
        list_view.setAdapter(netSettlementAdapter);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent. A non-zero result code for this later
        // page lowers it again.
        pageIndex++;
        loadData();
    }


    /**
     * eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh keeps the old rows until the reply arrives. The page-one reply then clears them
        // before it adds the new ones.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page one with the loading dialog shown. The old rows stay on screen
        // until that reply replaces them.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                searchData();
                break;
            case R.id.img_first_data:
                ((HomeNetPayMoneyActivity) mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 搜索数据
     */
    private void searchData() {
        // An empty key only shows a hint toast and sends no request. The delete and text-change
        // listeners handle a cleared search.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadData();
        }
    }


    /**
     * 网络请求,获取列表数据
     */
    private void loadData() {
        // The search key is encoded and the condition is appended as it stands. Pages hold
        // 20 rows, so page 3 asks for rows 41 to 60.
        String url = ConstantValue.getNetWorkStatementOrderBySearchKeyUrl
                + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition
                + "&searchKey=" + Uri.encode(searchKey) + "&state=2" + "&pageSize=20&pageIndex=" + pageIndex;
        // Holds the page this request asks for, so onError can tell a first-page failure from a
        // later one even if pageIndex changes before the reply arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // This tests the current pageIndex, not requestPage. A reply that arrives while
                // pageIndex is 1 replaces the rows, and any other reply adds to them.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                NetSettlementFormBean NetSettlementFormBean = new Gson().fromJson(result, NetSettlementFormBean.class);
                // On result code 0 the returned rows are appended. For example, with 20 rows shown
                // and a page-2 reply of 5 rows, resultList holds 25 rows.
                if (NetSettlementFormBean.getResultCode() == 0) {
                    resultList.addAll(NetSettlementFormBean.getResultValue());
                    // Emptiness is checked on the whole list, so a later page that brings no rows
                    // still leaves load-more on when earlier rows exist.
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.no_more_data);
                        // Any other code on a later page means there is no more data. The page
                        // steps back, for example from 3 to 2, so the next load-more asks for page
                        // 3 again.
                        pageIndex--;
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                netSettlementAdapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A later page's error keeps the rows shown; only a first page's shows the empty
                // view and turns off load-more.
                if (requestPage > 1) {
                    // The page steps back only if no other call has moved it since. For example, a
                    // failed page 3 returns it to 2, but a refresh that has already set it to 1 is
                    // left alone.
                    if (pageIndex == requestPage) {
                        pageIndex = requestPage - 1;
                    }
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog and stops both list indicators once the request is
                // finished.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    /**
     * 应用筛选条件
     */
    public void applyCondition(String condition, String searchConditionTextString) {
        // The new condition replaces the old one and the list restarts from page one. The request
        // goes out before the label below is updated.
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        // A non-empty description shows the filter label with that text, and an empty one hides
        // the label.
        if (!TextUtils.isEmpty(searchConditionTextString)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(searchConditionTextString);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
