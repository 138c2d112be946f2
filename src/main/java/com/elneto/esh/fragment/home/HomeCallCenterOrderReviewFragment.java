/*
 * Lists call-center orders requested with state=2, with search, a filter condition, paging and a
 * tap that opens the order's detail screen. The keyword, condition and pageIndex are fields that
 * each trigger (resume, pull-to-refresh, load-more, search, clearing the query, showCondition)
 * sets before calling loadData. loadData sends a GET built from those fields and stored
 * preferences. Its callbacks then merge the reply into orders, the list shared with the adapter,
 * and set the empty view and load-more state. The view fields come from the companion view binder.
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
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.elneto.esh.activity.home.HomeCallCenterOrderActivity;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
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

public class HomeCallCenterOrderReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;
    /**
     * The 1-based page for the next request. Refreshes and searches reset it to 1, and load-more
     * raises it.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * Changed only by showCondition and kept for all later loads.
     */
    private String condition = "";
    private CallCenterOrderAdapter adapter;
    /**
     * The adapter is built on this same list, and setData passes it again after each reply.
     */
    private List<CallCenterOrderBean.ResultValueBean> orders = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_xlistview;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                // the list has a header row, so positions are shifted by one
                intent.putExtra("id", orders.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query goes through the same empty-check as a tap on the search view.
                searchKey = query;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Removing the query clears the keyword and reloads page 1 with just the condition
                // applied.
                searchKey = "";
                pageIndex = 1;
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
            public void afterTextChanged(Editable s) {
                // Reloads only when the box becomes empty. Keywords take effect only on submit or
                // tap.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadDialog();
                    loadData();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("输入编号/客户名称/联系人/联系电话/服务区域/地址");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful reply leaves rows in the list.
        list_view.setPullLoadEnable(false);
        adapter = new CallCenterOrderAdapter(mContext, orders);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, and stepped back by the callbacks if this page fails. For
        // example, 2 becomes 3; if page 3 fails, pageIndex is 2 again.
        pageIndex++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {

        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current keyword and condition.
        pageIndex = 1;
        loadData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Triggers the hosting activity's refresh and hides the condition banner. The cast
            // requires mContext to be a HomeCallCenterOrderActivity.
            case R.id.back:
                ((HomeCallCenterOrderActivity) mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                // Takes the text straight from the box rather than the last submitted query.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }

    private void search() {
        // An empty key only shows a toast, and nothing else changes.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_search_content);
            return;
        }
        pageIndex = 1;
        // The old rows stay visible until page 1 succeeds, because onSuccess clears the list only
        // then.
        loadData();
    }

    private void loadData() {
        // Values are appended as held, except the keyword, which is URL-encoded. state=2 is the
        // only part that differs from the no-review fragment's request.
        String url = ConstantValue.getCustomerOrderBySearchKeyUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&condition=" + condition
                + "&searchKey=" + Uri.encode(searchKey)
                + "&state=2"
                + "&pageSize=20"
                + "&pageIndex=" + pageIndex;
        // The page this request was for. Callbacks compare it with pageIndex so that a failure
        // does not undo a newer refresh. For example, if pageIndex was reset to 1 while page 3 was
        // loading, a failure of page 3 leaves pageIndex at 1.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The step back happens before the page-1 check, but the two conditions never hold
                // together, so their order does not matter.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
                // Only a failed first page shows the empty view and turns load-more off. After a
                // later page fails, the rows already shown stay and keep it enabled.
                if (requestPage == 1 && list_view != null) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Clears the loading dialog and both pull indicators when the request finishes.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A page-1 reply replaces the rows and later pages append. Because clearing comes
                // before parsing, a page-1 reply with a non-zero code also ends up empty.
                if (requestPage == 1) {
                    orders.clear();
                }
                CallCenterOrderBean bean = new Gson().fromJson(result, CallCenterOrderBean.class);
                if (bean.getResultCode() == 0) {
                    orders.addAll(bean.getResultValue());
                    // The whole merged list is tested. An empty later page after earlier rows
                    // keeps load-more on.
                    if (orders.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A non-zero result code on page 1 shows the empty view. On a later page, the
                    // rows already shown stay, a toast appears and pageIndex steps back.
                    if (requestPage == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        if (pageIndex == requestPage) {
                            pageIndex--;
                        }
                        showToast(R.string.loading_error);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // The adapter receives the current orders list after every parsed reply.
                adapter.setData(orders);
            }
        });
    }

    public void showCondition(String searchText, String showText) {
        // The condition now applies to every later load until it is replaced.
        condition = searchText;
        showLoadDialog();
        pageIndex = 1;
        // Rows are blanked at once so that stale results disappear while the filtered page loads.
        orders.clear();
        adapter.setData(orders);
        loadData();
        // A non-empty showText is shown in the banner; an empty one hides it.
        if (!TextUtils.isEmpty(showText)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(showText);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
