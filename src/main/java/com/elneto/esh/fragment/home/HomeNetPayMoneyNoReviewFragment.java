/*
 * Shows a paged, searchable list of records parsed as NetSettlementFormBean, and opens a detail
 * screen by row id. onResume, pull-to-refresh, search, clearing the search text and applyCondition
 * reset pageIndex to 1 and call loadData, and onLoadMore advances it by one. loadData builds a GET
 * URL from stored preferences, condition, searchKey and pageIndex. After each success it hands
 * resultList to the adapter through setData. Of the callbacks, only onError checks which page a
 * request was sent for.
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

/**
 * 首页 网点待结算待审核 页面
 */

public class HomeNetPayMoneyNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    // 以下控件由 HomeNetPayMoneyNoReviewFragment$$ViewBinder 绑定
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;
    /**
     * 1-based page sent to the server; a later page's non-zero result or failure steps it back, so
     * load-more retries that page.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private String condition = ""; //增加高级查询,添加的传入参数

    /**
     * Built up across pages and handed to the adapter through setData after each reply; the
     * adapter is not constructed over it.
     */
    private List<NetSettlementFormBean.ResultValueBean> resultList = new ArrayList<>();
    private NetSettlementFormAdapter adapter;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contractchecklist;
    }


    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext,NetSettlementFormDetailActivity.class);
                // Positions run one ahead of resultList, so position 1 opens resultList.get(0);
                // only the id is passed on.
                intent.putExtra("id",resultList.get(position-1).getID());
                startActivity(intent);

            }
        });

        mySimpleSearchView.setOnQueryTextListener(new
                SimpleSearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        searchKey = query;
                        search(); //查询
                        return false;
                    }
                });


        //删除搜索文字
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Loads page 1 with an empty key, which search() would refuse, bringing back the
                // unfiltered list.
                searchKey = "";
                pageIndex = 1;
                resultList.clear(); //先清空之前的数据
                showLoadDialog();

                loadData(); //获取数据
            }
        });


        //文字改变监听
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied box reloads; partial edits do nothing.
                if (s != null && s.length() == 0) {//文字删除完之后执行初始化列表操作
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear(); //先清空之前的数据
                    showLoadDialog();

                    loadData(); //获取数据
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入结算单编号");
        list_view.setXListViewListener(this);
        // Load-more stays off until a successful reply leaves resultList non-empty.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementFormAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to onMessageEvent once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Page 2 becomes 3 before loadData reads it into the URL.
        pageIndex++;
        loadData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Requires the host to be a HomeNetPayMoneyActivity or the cast throws; the banner is
            // hidden while condition keeps its value.
            case R.id.img_first_data:
                ((HomeNetPayMoneyActivity)mContext).refresh(); //更新内容
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                // Takes the box's current text, so the button works without a submit.
                searchKey = mySimpleSearchView.getQueryText();
                search(); //查询
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        if (event.getMessage().equals("dismiss")) {
        }
    }

    @Override
    public void onRefresh() {
        // Rows are not cleared here; the page-1 reply replaces them.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current searchKey and condition.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    private void search() {
        //做下判断
        if (TextUtils.isEmpty(searchKey)) {
            // Shows a toast only; pageIndex and the rows stay as they were.
            showToast(R.string.search_key_null);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadData();
        }
    }

    /**
     * Requests one page of 20 rows for the current searchKey and condition. The condition is placed
     * into the URL as it is, the searchKey is encoded, and empty strings are sent as empty parameters.
     */
    private void loadData() {

        //获取网点结算列表 接口

        String url = ConstantValue.getNetWorkStatementOrderBySearchKeyUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + condition //高级查询的条件
                + "&searchKey=" + Uri.encode(searchKey)
                + "&state=1"
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex;
        // Captured after the URL is built, so it matches the page that URL asks for; only onError
        // reads it.
        final int requestPage = pageIndex;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Page 1 replaces the list even on paths such as onRefresh and onResume that did
                // not clear it first.
                if (pageIndex == 1) {
                    resultList.clear();
                }
               NetSettlementFormBean bean = new Gson().fromJson(response, NetSettlementFormBean.class);
                if (bean.getResultCode() == 0) { //请求成功，加载数据
                    resultList.addAll(bean.getResultValue());
                    // Load-more depends on the whole list having rows, so a later page of zero
                    // rows with code 0 leaves it on.
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else if (pageIndex == 1) { //第一次加载
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    // A non-zero result on a later page keeps the rows, steps pageIndex back and
                    // leaves load-more on.
                    showToast(R.string.contract_list_empty);
                    pageIndex--;
                    list_view.setPullLoadEnable(true);
                    hideEmptyView();
                }

                // Runs after every success, including a non-zero result code, so the adapter gets
                // the current list each time.
                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                //网络失败，显示缺省页
                // Only a first page's failure shows the empty view and turns load-more off; a later
                // page's keeps the rows shown.
                if (requestPage > 1) {
                    // Steps back only if no newer load changed pageIndex meanwhile; for example,
                    // if page 3 fails while still current, pageIndex returns to 2.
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
                // onFinished has no page check, so the dialog and both indicators stop for any
                // finished request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }


        });

    }

    //高级查询reload数据
    public void applyCondition(String condition, String customerName) {

        // searchKey is kept, so the new condition narrows any active search.
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear(); //清空所有数据
        loadData(); //重新获取数据

        //显示高级查询标题
        if (!TextUtils.isEmpty(customerName)) {
            // An empty customerName hides the banner even though the condition still applies.
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(customerName);
        } else {
            ll_show.setVisibility(View.GONE);
        }

    }
}
