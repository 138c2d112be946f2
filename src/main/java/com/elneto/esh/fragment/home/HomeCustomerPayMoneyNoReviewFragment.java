/*
 * Lists customer settlement statements in an XListView, fetched page by page (20 rows per page,
 * state=1) from a URL built from stored preferences, the current search key and a filter
 * condition. settlementList collects every page loaded. The search view callbacks,
 * pull-to-refresh, load-more, onResume and filterByCondition all share pageIndex, searchKey and
 * condition, and each resets or steps pageIndex before calling loadList. Tapping a row fetches
 * that statement and opens one of two detail activities depending on its state. The filter banner
 * ll_show is shown by filterByCondition and hidden by the hide image, which also asks the hosting
 * HomeCustomerPayMoneyActivity to refresh.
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

public class HomeCustomerPayMoneyNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;
    private CustomerSettlementAdapter settlementAdapter;
    /**
     * Starts at 1. A response for page 1 replaces the list; a response for any higher page is
     * appended to it.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * Empty until filterByCondition sets it, and it then stays in place for later searches and
     * refreshes. It goes into the URL as is, while searchKey is passed through Uri.encode.
     */
    private String condition = "";
    private List<CustomerSettlementBean.ResultValueBean> settlementList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_settlement_do;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item positions are one ahead of the list index, so position 1 maps to
                // settlementList index 0.
                int positions = position - 1;
                openDetail(settlementList.get(positions).getID());
            }
        });
        //搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query reloads page 1 without a search key; any condition set by
                // filterByCondition is kept.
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
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers a reload. Any other text waits for a submit or a
                // tap on tv_goSearch.
                if (s != null) {
                    if (s.length() == 0) {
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
    public void initData() {
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入工单编号/客户名称");

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves settlementList non-empty, at which point
        // loadList turns it on.
        list_view.setPullLoadEnable(false);
        settlementAdapter = new CustomerSettlementAdapter(mContext);
        list_view.setAdapter(settlementAdapter);
        // The banner shows the hide image this fragment listens on, not the clear image the others do.
        ll_show.findViewById(R.id.iv_hide).setVisibility(View.VISIBLE);
        ll_show.findViewById(R.id.img_first_data).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the request; the failure paths in loadList step it back.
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
        // Each resume reloads page 1. The old rows stay until the response arrives, because
        // loadList clears the list only on success.
        pageIndex = 1;
        showLoadDialog();
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hide://隐藏筛选条件
                ((HomeCustomerPayMoneyActivity) mContext).refreshData();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch://搜索
                // Reads the current text directly, so a tap searches without needing a submit from
                // the keyboard.
                searchKey = mySimpleSearchView.getQueryText();
                submitSearch();
                break;
        }
    }

    private void loadList() {
        // For example, load-more from page 2 ends the URL with "&state=1&pageSize=20&pageIndex=3".
        String url = ConstantValue.getCustomerStatementBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=1&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The clear is needed here because onRefresh and onResume do not empty the list
                // before requesting page 1.
                if (pageIndex == 1) {
                    settlementList.clear();
                }
                CustomerSettlementBean settlementBean = new Gson().fromJson(result, CustomerSettlementBean.class);
                if (settlementBean.getResultCode() == 0) {
                    settlementList.addAll(settlementBean.getResultValue());
                    // The check covers the whole accumulated list. A page 2 that returns zero rows
                    // after 20 already loaded still hides the empty view and leaves load-more on.
                    if (settlementList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A failed first page shows the empty view. A failed later page keeps the rows
                    // already loaded, shows a toast and steps pageIndex back.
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
                // The adapter is handed the same list instance after every response.
                settlementAdapter.setData(settlementList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped because this one callback serves refresh, load-more
                // and plain reloads.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A later page's error keeps the rows held in settlementList shown; only a first
                // page's shows the empty view.
                if (pageIndex > 1) {
                    // Because the index steps back, the next load-more asks for the same page
                    // again. A failed page 3 leaves pageIndex at 2.
                    pageIndex--;
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }
        });
    }

    private void submitSearch() {
        // An empty key shows the hint toast and leaves the current list and pageIndex unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            settlementList.clear();
            showLoadDialog();
            loadList();
        }
    }

    //判断结单还是没结单
    private void openDetail(final String id) {
        // The id comes from the tapped row; the user, network and space values come from stored
        // preferences.
        final String url = ConstantValue.getStatementUrl + id + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jObject = new JSONObject(result);
                        // ResultCode is read from the raw JSON first, so that a failure can show
                        // ErrorMsg without mapping the response to a bean.
                        int resultCode = jObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            OrderStatementBean statementBean = new Gson().fromJson(result, OrderStatementBean.class);

                            // StatementState 1 opens CustomerSettlementDetailActivity and any
                            // other value opens CustomerSettlementOverDetailActivity; both receive
                            // the row id under the extra "id".
                            if (statementBean.getResultValue().getStatementState() == 1) {
                                Intent intent = new Intent(mContext, CustomerSettlementDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, CustomerSettlementOverDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }
                        } else {
                            showToast(jObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        // A malformed response is only logged; no activity opens and no toast is
                        // shown.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    //按筛选条件重新加载列表
    public void filterByCondition(String condition, String conditionValue) {
        // The new condition applies to this reload and to every later load until it is called
        // again.
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        settlementList.clear();
        loadList();
        // The banner shows conditionValue as its text; an empty or null value hides it, even when
        // the condition itself is non-empty.
        if (!TextUtils.isEmpty(conditionValue)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(conditionValue);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
