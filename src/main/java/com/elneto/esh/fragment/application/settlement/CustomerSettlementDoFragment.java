/*
 * Shows a paged, pull-to-refresh list of customer settlements fetched over HTTP with a fixed state
 * of 2 and 20 rows per page. The list is filtered by a search key from the search view and by a
 * condition passed in through applyFilter. Resume, refresh, search, clearing the search and the
 * filter each reset pageIndex to 1 and call loadSettlements, while load-more increments it.
 * pageIndex, searchKey, condition and settlementList are the shared state these paths change.
 * Tapping a row fetches that settlement and opens one of two detail activities depending on its
 * state.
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

import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementDetailActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementOverDetailActivity;
import com.elneto.esh.adapter.application.settlement.customersettlement.CustomerSettlementAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementBean;
import com.elneto.esh.domain.common.OrderStatementBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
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

public class CustomerSettlementDoFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Filled in by the view binder and set to null again by its unbinder, so these views are
     * usable only between bind and unbind.
     */
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;
    private CustomerSettlementAdapter settlementAdapter;
    /**
     * 1-based number of the page last requested. Load-more raises it, and a failing page after the
     * first lowers it back.
     */
    private int pageIndex = 1;
    /**
     * Both this and condition are URL-encoded into every list request; an empty string adds no
     * filtering value.
     */
    private String searchKey = "";
    private String condition = "";
    /**
     * Rows accumulated across pages. The adapter is given this same list after every successful
     * current-page response.
     */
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
                // The clicked position is shifted down by one to index the list, so position 1
                // opens the first settlement.
                openSettlementDetail(settlementList.get(position - 1).getID());
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchSettlements();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                // Performs the same reset as a search but with an empty key, bypassing
                // searchSettlements, which would reject the empty key with a toast.
                pageIndex = 1;
                settlementList.clear();
                showLoadDialog();
                loadSettlements();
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
                // Only a box that has become empty triggers a reload; any other typing waits for
                // submit or a tap on tv_goSearch.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    settlementList.clear();
                    showLoadDialog();
                    loadSettlements();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("\u8bf7\u8f93\u5165\u5de5\u5355\u7f16\u53f7/\u5ba2\u6237\u540d\u79f0");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a page comes back with rows.
        list_view.setPullLoadEnable(false);

        settlementAdapter = new CustomerSettlementAdapter(mContext);
        list_view.setAdapter(settlementAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent, and loadSettlements' callbacks undo it if
        // that page fails or returns a non-zero result code.
        pageIndex++;
        loadSettlements();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        event.getMessage().equals("dismiss");
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadSettlements();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from the first page. The list is not cleared here,
        // so the old rows stay visible until onSuccess clears them for page 1.
        pageIndex = 1;
        showLoadDialog();
        loadSettlements();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch: // tv_goSearch
                searchKey = mySimpleSearchView.getQueryText();
                searchSettlements();
                break;
            case R.id.img_first_data: //重置筛选
                ((CustomerSettlementActivity) mContext).resetFilter();
                // Hides the banner that applyFilter shows for a non-empty key. The cast above
                // requires mContext to be a CustomerSettlementActivity.
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    //分页请求结算数据
    private void loadSettlements() {
        // Only condition and searchKey go through Uri.encode; the preference values are appended
        // as they are. For page 3 the URL ends with "&state=2&pageSize=20&pageIndex=3".
        String url = ConstantValue.getCustomerStatementBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey)
                +"&state="+2+ "&pageSize=" + 20 + "&pageIndex=" + pageIndex;
        // The captured page lets each callback tell whether pageIndex has moved since this request
        // was sent, for example when a refresh resets it to 1 while page 3 is still loading.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failing first page shows the empty view. A failing later page rolls pageIndex
                // back only if no other load has changed it in the meantime.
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
                hideLoadingDialog();
                // Stops both pull indicators together, whichever of refresh or load-more started
                // this request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response for a page that is no longer current is dropped without touching the
                // list or the adapter.
                if (requestPage != pageIndex) {
                    return;
                }
                // The clear is deferred to this point for page 1, so a refresh replaces the rows
                // instead of appending to them.
                if (pageIndex == 1) {
                    settlementList.clear();
                }
                CustomerSettlementBean bean = new Gson().fromJson(result, CustomerSettlementBean.class);
                // Result code 0 appends the page. Load-more is enabled only while the combined
                // list is non-empty.
                if (bean.getResultCode() == 0) {
                    settlementList.addAll(bean.getResultValue());
                    if (settlementList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A non-zero code after page 1 is treated as the end of the data. The page is
                    // rolled back, so a failing page 4 leaves pageIndex at 3 and the next pull
                    // asks for page 4 again.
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
                settlementAdapter.setData(settlementList);
            }
        });
    }

    private void searchSettlements() {
        // An empty key only shows a toast; clearing the search goes through the delete and text
        // listeners instead.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            settlementList.clear();
            showLoadDialog();
            loadSettlements();
        }
    }

    private void openSettlementDetail(final String id) {
        // The id is appended right after the base URL, followed by the user id and the network and
        // space ids from preferences.
        String url = ConstantValue.getStatementUrl + id + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId();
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
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // The result code is read through JSONObject first, so that ErrorMsg can
                        // be shown without mapping a failed response through Gson.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            //得到结算数据的信息
                            OrderStatementBean orderStatementBean = new Gson().fromJson(result, OrderStatementBean.class);
                            // StatementState 1 opens CustomerSettlementDetailActivity, and any
                            // other value opens CustomerSettlementOverDetailActivity. Both receive
                            // the settlement id as the extra "id".
                            if (orderStatementBean.getResultValue().getStatementState() == 1) {
                                Intent intent = new Intent(mContext, CustomerSettlementDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, CustomerSettlementOverDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; no activity opens and no message is
                        // shown.
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Replaces the condition and reloads from page 1, keeping the current search key. The key
     * argument is only displayed in the ll_show banner, shown when it is non-empty, and is never
     * sent in the request.
     */
    public void applyFilter(String condition, String key) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        settlementList.clear();
        loadSettlements();
        if (!TextUtils.isEmpty(key)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(key);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
