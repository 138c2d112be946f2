/*
 * Shows a paged, searchable list of customer settlement items and opens a detail or payment screen
 * for a tapped row. Every load goes through loadList, which builds the URL from user and network
 * preferences plus searchKey, condition and pageIndex. Each caller sets those fields first and
 * then calls loadList, so that order matters. Page 1 replaces items and higher pages append to
 * them. The hosting CustomerSettlementNewActivity is cast to and refreshed when the clear button
 * is pressed.
 */
package com.elneto.esh.fragment.fragmenthelp;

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
import com.elneto.esh.activity.customersettlement.CustomerSettlementNewActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementPayMainActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementPaySureMainActivity;
import com.elneto.esh.adapter.application.settlement.customersettlement.CustomerSettlementAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CustomerSettlementOneFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Package-private so the view binder in this package can assign these fields.
     */
    XListView list_view;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;

    private CustomerSettlementAdapter adapter;
    /**
     * Both start empty, so the first load sends empty searchKey and condition parameters.
     */
    private String condition = "";
    private String searchKey = "";
    /**
     * One-based page number. Every search, clear, refresh, delete and filter path resets it to 1;
     * only onLoadMore raises it.
     */
    private int pageIndex = 1;
    /**
     * Accumulates rows across pages and is handed to the adapter through setItems after each
     * successful response.
     */
    private List<CustomerSettlementBean.ResultValueBean> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_customersettlement_fragment;
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only after a response leaves items non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementAdapter(mContext);
        list_view.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //根据操作类型跳转
                if (items.get(position - 1).getAction() == 12) {
                    Intent intent = new Intent(mContext, CustomerSettlementDetailActivity.class);
                    intent.putExtra("id", items.get(position - 1).getID());
                    startActivity(intent);
                } else if (items.get(position - 1).getAction() == 47) {

                    Intent intent = new Intent();
                    intent.putExtra("workOrderId", items.get(position - 1).getID());
                    intent.setClass(mContext, CustomerSettlementPayMainActivity.class);
                    startActivity(intent);
                } else if (items.get(position - 1).getAction() == 49) {
                    Intent intent = new Intent();
                    intent.putExtra("workOrderId", items.get(position - 1).getID());
                    intent.setClass(mContext, CustomerSettlementPaySureMainActivity.class);
                    startActivity(intent);
                }

            }
        });
        //搜索
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query goes through search(), so an empty query only shows a toast.
                searchKey = query;
                search();
                return false;
            }
        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query returns to the first unfiltered page; condition is kept.
                searchKey = "";
                pageIndex = 1;
                showLoadDialog();
                loadList();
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
                // Emptying the box by typing has the same effect as delete, reloading page 1 with
                // no search key; a null Editable is ignored.
                if (s != null && 0 == s.length()) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadDialog();
                    loadList();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 has loaded, a pull-up requests pageIndex=2 with the same
        // searchKey and condition.
        pageIndex = pageIndex + 1;
        loadList();
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current searchKey and condition and reloads from page 1.
        pageIndex = 1;
        loadList();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // The button reads the live text of the search box rather than the last submitted
                // query.
                searchKey = view_search.getQueryText();
                search();
                break;
            case R.id.clearButton:
                // Clears only the condition, not searchKey, and hides the tip bar. The cast
                // requires the host activity to be CustomerSettlementNewActivity, otherwise a
                // ClassCastException is thrown.
                showLoadDialog();
                condition = "";
                pageIndex = 1;
                loadList();
                ll_show.setVisibility(View.GONE);
                ((CustomerSettlementNewActivity) getActivity()).refresh();
                break;
        }
    }

    private void loadList() {
        // searchKey and condition are URL-encoded. The page size of 20 is fixed here.
        String url = ConstantValue.getCustomerStatementBySearchKeyByUserUrl + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(condition)
                + "&pageSize=20" + "&pageIndex=" + pageIndex;

        // For example, searchKey "a b" is sent as a%20b by Uri.encode; the preference values are
        // appended without encoding.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onError(Throwable t, boolean inCallback) {
                super.onError(t, inCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing before parsing makes a page-1 response replace the list, while later
                // pages append.
                if (pageIndex == 1) {
                    items.clear();
                }
                CustomerSettlementBean customerSettlementBean = new Gson().fromJson(result, CustomerSettlementBean.class);
                // When a later page comes back with result code -1, the "load done" toast is
                // shown; any rows in that response are still appended.
                if (pageIndex != 1 && customerSettlementBean.getResultCode() == -1) {
                    showToast(R.string.toast_items_load_done);

                }
                items.addAll(customerSettlementBean.getResultValue());
                // An empty accumulated list shows the empty view and disables load-more. Otherwise
                // load-more is enabled so the next pull requests pageIndex+1.
                if (items == null || items.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setItems(items);
            }
        });
    }

    private void search() {
        // An empty key is refused, so returning to the unfiltered list happens only through
        // delete, emptying the box, or clear.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.searchIsNotEmpty);
        } else {
            pageIndex = 1;
            showLoadDialog();
            loadList();
        }
    }

    public void showTip(String tip) {
        // A null or empty tip hides the whole tip bar rather than showing blank text.
        if (TextUtils.isEmpty(tip)) {
            ll_show.setVisibility(View.GONE);
        } else {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(tip);
        }
    }

    public void filterByCondition(String condition) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        // Items are cleared before the request, and a page-1 response clears them again, so the
        // filtered rows never mix with old ones.
        items.clear();
        loadList();
    }
}
