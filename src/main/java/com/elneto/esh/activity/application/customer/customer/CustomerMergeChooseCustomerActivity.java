/*
 * Lists customers in pages of 20, optionally filtered by a search key, and lets the user toggle
 * any number of them for a merge. Selections live in checkedCustomers, apart from the displayed
 * rows, and are matched by ID, so they survive refreshes, new searches and extra pages. onResume,
 * pull-to-refresh, a search submit and the delete button all reload from page 1, while load-more
 * asks for the next page. After each request, onFinished rolls back a failed page number and
 * re-marks selected rows. The button forwards the selection to CustomerMergeActivity once at least
 * two customers are chosen.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerMergeChooseCustomerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerMergeChooseCustomerActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    SimpleSearchView search_iew;
    XListView xlist_view;

    private List<CustomerInfo.CustomerMessage> customers = new ArrayList<>();
    private String searchKey = "";
    private CustomerMergeChooseCustomerAdapter adapter;
    TitleLayout tl;
    Button btn;
    /**
     * Keeps the chosen customers across reloads, because reloading page 1 clears customers but
     * leaves this list untouched.
     */
    private ArrayList<CustomerInfo.CustomerMessage> checkedCustomers = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //设置头部
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        //设置适配器
        adapter = new CustomerMergeChooseCustomerAdapter(this, customers);
        xlist_view.setAdapter(adapter);
        //设置下拉刷新
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A merge needs a survivor and at least one other customer, so fewer than two
                // selections are refused.
                if (checkedCustomers.size() < 2) {
                    showToast("请至少选择两个客户进行合并");
                } else {
                    Intent intent = new Intent(getApplication(), CustomerMergeActivity.class);
                    // The ArrayList goes as a Serializable extra, and CustomerMergeActivity reads
                    // it back under the same key.
                    intent.putExtra("checked_list", checkedCustomers);
                    startActivity(intent);
                }
            }
        });
        search_iew.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });
        search_iew.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        // 根据用户输入的内容进行搜索并且展示
        search_iew.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The key is read from the view's own text instead of the query argument, and
                // search() then refuses it if it is empty.
                searchKey = search_iew.getQueryText();
                search();
                return false;
            }
        });
        // 删除按钮的点击监听
        search_iew.setOnQueryDeleteListener(() -> {
            // Clearing the search reloads page 1 with an empty key directly, skipping search() and
            // its empty-key toast.
            searchKey = "";
            customers.clear();
            pageIndex = 1;
            loadCustomers();
        });
        /**
         * listview的点击事件,先判断是否选中
         */
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the customer by ID. If the row's ID is already in
                // checkedCustomers, that entry is removed and the row unchecked; otherwise the row
                // is checked and added. IDs are compared rather than objects because every reload
                // parses fresh objects for the same customers.
                if (checkedCustomers.size() == 0) { // 如果一个客户都没选择
                    customers.get(position - 1).setChecked(true);
                    checkedCustomers.add(customers.get(position - 1));
                    adapter.setData(customers);
                } else {
                    for (int i = 0; i < checkedCustomers.size(); i++) {
                        // The tapped position is shifted by one to index customers, the same
                        // offset used for checkedCustomers on the merge screen.
                        if (customers.get(position - 1).getID().equals(checkedCustomers.get(i).getID())) {     // ID相同，取消选择
                            customers.get(position - 1).setChecked(false);
                            checkedCustomers.remove(i);
                            adapter.setData(customers);
                            // Returning here keeps the fall-through code below from adding back
                            // the customer that was just deselected.
                            return;
                        }
                    }
                    customers.get(position - 1).setChecked(true);
                    checkedCustomers.add(customers.get(position - 1));
                    adapter.setData(customers);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, and onFinished steps it back if the page
        // fails. For example, a failed load of page 3 leaves pageIndex at 2, so the next load-more
        // asks for page 3 again.
        pageIndex++;
        loadCustomers();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCustomers();
    }

    private int pageIndex = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, including coming back from the merge screen, refetches
        // from page 1, and that clears and refills customers.
        pageIndex = 1;
        loadCustomers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_merge_choose_customer;
    }

    private void loadCustomers() {
        // pageSize is fixed at 20, and searchKey is URL-encoded so that spaces or non-ASCII text
        // stay inside one query parameter.
        String url = ConstantValue.getCustomersBySearchKeyUrl +
                "serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkID=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&pageSize=20" +
                "&pageIndex=" + pageIndex +
                "&isTopExact=1" +
                "&searchKey=" + Uri.encode(searchKey);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            // A new listener is created for each request, so this flag only reports whether this
            // particular request returned ResultCode 0.
            private boolean loaded;

            @Override
            public void onFinished() {
                super.onFinished();
                // Page 1 is never rolled back, so pageIndex stays at 1 or above.
                if (!loaded && pageIndex > 1) {
                    pageIndex--;
                }
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
                adapter.notifyDataSetChanged();
                // Selection flags are reapplied after every request, whether it succeeded or
                // failed, so rows fetched again still show as checked.
                refreshCheckedState();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared before the response is checked, so on page 1 a reply with a
                // non-zero ResultCode leaves the list empty and the empty view shown.
                if (pageIndex == 1) {
                    customers.clear();
                }
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int resultCode = json.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            CustomerInfo customerInfo = gson.fromJson(result, CustomerInfo.class);
                            List<CustomerInfo.CustomerMessage> customer = customerInfo.getResultValue();
                            customers.addAll(customer);
                            loaded = true;
                            hideEmptyView();
                            // Load-more is enabled after each successful page.
                            xlist_view.setPullLoadEnable(true);
                        } else {
                            // A non-zero ResultCode on page 1 shows the empty view and disables
                            // load-more; on later pages the rows already loaded stay and load-more
                            // remains available.
                            if (pageIndex == 1) {
                                showEmptyView();
                                xlist_view.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                xlist_view.setPullLoadEnable(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //获取搜索数据
    private void search() {
        // 搜索框中的内容为空
        if (TextUtils.isEmpty(searchKey)) {
            // An empty key only shows a toast, so no request is made and the current list stays as
            // it is.
            Toast.makeText(mContext, mContext.getString(R.string.query_empty), Toast.LENGTH_SHORT).show();
        } else {
            // 有内容，同时执行搜索结果的处理
            hideKeyboard5();
            // A new search starts again at page 1, which makes onSuccess replace the list instead
            // of appending to it.
            pageIndex = 1;
            loadCustomers();
        }
    }

    // 搜索完成后，关闭键盘
    private void hideKeyboard5() {
        if (mContext != null) {
            InputMethodManager imm =
                    (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(search_iew.getEdit_searchInput().getWindowToken(), 0);
        }
    }

    // 对于一些全局维护的状态，在listview刷新后，需要重新设置。比如查询到新的数据集后，需要重置选择状态
    private void refreshCheckedState() {
        // Flags on freshly parsed rows come from the response, not from the local selection. Any
        // row whose ID matches a checked customer is therefore set checked here. Rows are only
        // ever set to checked in this loop, never cleared.
        for (CustomerInfo.CustomerMessage remote : customers) {
            for (CustomerInfo.CustomerMessage local : checkedCustomers) {
                if (remote.getID().equals(local.getID())) {
                    remote.setChecked(true);
                }
            }
        }
        adapter.setData(customers);
    }

}
