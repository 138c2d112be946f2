/*
 * Shows a paged list of customer settlement statements fetched from the server, 20 per page with
 * state fixed at 2, narrowed by a search key and a filter condition. Paging and search state is
 * held in pageIndex, searchKey, condition and settlementList. Resume, pull refresh, load more,
 * search submit, clearing the query and setFilter each adjust that state and then call loadList.
 * The callback of loadList merges the returned rows into settlementList and passes the list to the
 * adapter. Tapping a row requests that statement's state and opens one of two detail activities,
 * and clicks come in through onViewClicked, which is wired by the generated binder.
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
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementDetailActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementOverDetailActivity;
import com.elneto.esh.activity.home.HomeCustomerPayMoneyActivity;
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

public class HomeCustomerPayMoneyReviewFragment extends BaseAnnotationFragment implements
        XListView.IXListViewListener {

    /**
     * These view fields are package-private and filled by the generated binder, so they are null
     * until binding has run.
     */
    XListView list_view;

    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;

    /**
     * Page numbers start at 1. Load more increments this value before the request, and the
     * callbacks decrement it on failure so the next attempt asks for the same page again.
     */
    private int pageIndex = 1;
    private CustomerSettlementAdapter adapter;
    private String searchKey = "";
    /**
     * Added to the request URL as it is, without encoding, unlike searchKey.
     */
    private String condition = "";
    /**
     * Holds rows from every page loaded since the last reset, and the adapter receives this same
     * list after each successful response.
     */
    private List<CustomerSettlementBean.ResultValueBean> settlementList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_settlement_do;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入工单编号/客户名称");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load more stays off until a response leaves the list non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list reports positions one ahead of the data rows, so position 1 maps to
                // settlementList index 0.
                openDetail(settlementList.get(position - 1).getID());
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query returns the list to its unsearched first page. The filter
                // condition is kept.
                searchKey = "";
                pageIndex = 1;
                settlementList.clear();
                showLoadDialog();
                loadList();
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
                if (editable != null) {
                    // Only an emptied field triggers a reload. Typing non-empty text sends no
                    // request until the user submits or taps the search button.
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
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {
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
        // Each return to the foreground reloads from page 1, keeping the current search key and
        // condition.
        pageIndex = 1;
        showLoadDialog();
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            // The cast needs the fragment to be hosted by HomeCustomerPayMoneyActivity, or it
            // throws ClassCastException.
            case R.id.img_first_data:
                ((HomeCustomerPayMoneyActivity) mContext).refreshData();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadList() {
        // With pageIndex 3, this asks for rows 41 to 60 of the matching statements. Only searchKey
        // is encoded with Uri.encode.
        String url = ConstantValue.getCustomerStatementBySearchKeyUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition +
                "&searchKey=" + Uri.encode(searchKey) + "&state=2&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page is rolled back so the rows already shown stay. A failed
                // first page shows the empty view.
                if (pageIndex > 1) {
                    pageIndex--;
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped on every outcome, because the request may have come
                // from either a refresh or a load more.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list, while later pages are appended to it.
                if (pageIndex == 1) {
                    settlementList.clear();
                }
                Gson gson = new Gson();
                CustomerSettlementBean bean = gson.fromJson(result, CustomerSettlementBean.class);
                if (bean.getResultCode() == 0) {
                    settlementList.addAll(bean.getResultValue());
                    // The empty check runs after the append, so an empty later page leaves earlier
                    // rows on screen.
                    if (settlementList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A non-zero result on a later page counts as no more data. The page is rolled
                    // back, a toast is shown, and load more stays enabled so the user can try
                    // again.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        showToast(R.string.no_more_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // Runs on every success branch, including when the list is empty.
                adapter.setData(settlementList);
            }
        });
    }

    private void search() {
        // An empty key shows a hint toast and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            settlementList.clear();
            showLoadDialog();
            loadList();
        }
    }

    private void openDetail(final String id) {
        String url = ConstantValue.getWorkOrderStatementUrl + id + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId();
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
                        JSONObject object = new JSONObject(result);
                        // The response is read as raw JSON first so that ErrorMsg can be shown
                        // when ResultCode is non-zero. A missing key throws JSONException, which
                        // is caught below.
                        if (object.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            OrderStatementBean bean = gson.fromJson(result, OrderStatementBean.class);
                            // A statement state of 1 opens one detail activity, and any other
                            // value opens the other. Both receive the row id as the extra "id".
                            if (bean.getResultValue().getStatementState() == 1) {//工单客户结算单
                                Intent intent = new Intent(mContext, CustomerSettlementDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else {//已结算的客户结算单
                                Intent intent = new Intent(mContext, CustomerSettlementOverDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * condition is kept for all later loads until replaced. A non-empty bannerText shows the filter
     * banner with that text; an empty or null bannerText hides it.
     */
    public void setFilter(String condition, String bannerText) {
        this.condition = condition;
        showLoadDialog();
        // The page is reset and the list cleared so the filtered results replace the old rows. The
        // request runs asynchronously, so the banner below is updated before any response arrives.
        pageIndex = 1;
        settlementList.clear();
        loadList();
        if (!TextUtils.isEmpty(bannerText)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(bannerText);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
