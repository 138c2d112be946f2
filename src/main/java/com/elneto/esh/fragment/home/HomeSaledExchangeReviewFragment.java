/*
 * Lists sell-exchange records in a pull-to-refresh list, fetched 20 per page from a search
 * endpoint. The request URL is built from stored service-space and network ids, a filter condition
 * and a search key. Submitting a search, clearing the search box, resuming, pulling to refresh and
 * applyFilter all set pageIndex to 1 and call requestData, while load-more advances it.
 * requestData captures the page it asked for, so its callbacks can decide whether to replace or
 * append to resultList. After each successful response the adapter gets the whole list, and
 * tapping a row opens the detail screen with that row's id.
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
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeDetailActivity;
import com.elneto.esh.activity.home.HomeSaledExchangeActivity;
import com.elneto.esh.adapter.application.accessory.sellexchange.SellExchangeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.sellexchange.SellExchangeBean;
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

public class HomeSaledExchangeReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;
    /**
     * Page number the next request asks for; 1 means the response replaces the list, and higher
     * values append to it.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * Set only through applyFilter and sent unchanged in every request until applyFilter replaces
     * it.
     */
    private String condition = "";
    private SellExchangeAdapter sellExchangeAdapter;
    private List<SellExchangeBean.ResultValueBean> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_saled_exchange_review;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("输入单据编号/退换编号/联系人/联系电话/物流单号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response returns rows, so an empty screen cannot
        // page.
        list_view.setPullLoadEnable(false);
    //构建Adapter
        sellExchangeAdapter = new SellExchangeAdapter(mContext);
        list_view.setAdapter(sellExchangeAdapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SaledExchangeDetailActivity.class);
                // The clicked position is one above its resultList index, so position 1 opens
                // resultList.get(0).
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });


        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchList();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search drops only the key; the filter condition stays, and page 1
                // is fetched again.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                requestData();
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
            public void afterTextChanged(Editable s) {
                // Reacts only when the box becomes empty, repeating the reset done by onDelete;
                // typed text does not search until it is submitted.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadDialog();
                        requestData();
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1; older rows are discarded when that response arrives, not
        // here.
        pageIndex = 1;
        showLoadDialog();
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("dismiss")) {
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ((HomeSaledExchangeActivity) mContext).resetFilter();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                searchList();
                break;
        }
    }

    private void searchList() {
        // An empty key only shows a toast; the current list and page stay as they are.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.enter_order);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            requestData();
        }
    }

    private void requestData() {
        // A snapshot of the page being asked for, because pageIndex may change, for example
        // through a refresh, before the response arrives.
        final int requestPage = pageIndex;
        // searchKey is URL-encoded so spaces and symbols typed by the user reach the server
        // intact; the state value and the page size of 20 are fixed.
        HttpRequestUtils.httpGet(ConstantValue.getSaledDistBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=2" + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A later page's error keeps the rows shown; only a first page's shows the empty view.
                if (requestPage > 1) {
                    // Steps back only if no refresh or newer load has moved pageIndex since. For
                    // example, a failed page 3 leaves pageIndex at 2, so the next load-more asks
                    // for page 3 again.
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

                // Clears the dialog shown by the caller and both the refresh and load-more
                // indicators, whichever one started this request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Page 1 replaces the list, so a refresh after several loaded pages keeps no stale
                // rows.
                if (requestPage == 1) {
                    resultList.clear();
                }
                Gson gson = new Gson();
                SellExchangeBean orderSearchBean = gson.fromJson(response, SellExchangeBean.class);
                // A result code of 0 is success. Any other code on page 1 shows the empty view,
                // and on a later page is treated as the end of the data.
                if (orderSearchBean.getResultCode() == 0) {
                    resultList.addAll(orderSearchBean.getResultValue());
                    // Checks the accumulated list, not this page, so an empty later page keeps
                    // earlier rows visible and leaves load-more on.
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    if (requestPage == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.no_more_data);
                        list_view.setPullLoadEnable(false);
                        hideEmptyView();
                    }
                }
                // Runs for every result code, so after any successful response the adapter
                // reflects resultList.
                sellExchangeAdapter.setData(resultList);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Unlike searchList, this does not clear resultList first; rows stay visible until the
        // page 1 response replaces them.
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after pages 1 and 2 this asks for page 3. It is
        // stepped back when that page's request errors.
        pageIndex++;
        requestData();
    }


    /**
     * filterKey is only the banner label, and condition is what the request sends. An empty
     * filterKey hides the banner, but the new condition still applies.
     */
    public void applyFilter(String condition, String filterKey) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        requestData();
        if (!TextUtils.isEmpty(filterKey)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(filterKey);
        } else {
            ll_show.setVisibility(View.GONE);
        }

    }

}
