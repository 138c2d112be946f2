/*
 * Lets the user pick several customer projects from a paged, searchable list and returns them to
 * the caller. initData reads a customer ID and any earlier picks from the intent, seeds
 * selectedList with them and loads page 1. Every load goes through loadCustomers, which builds the
 * URL and, on success, appends the page to customerList and re-marks items whose ID is in
 * selectedList. Taps toggle an item's membership in selectedList, and the title bar's right text
 * returns selectedList. Because selection is matched by ID, it carries over across searches and
 * pages.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.CustomerMultipleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.CustomerProject;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CustomerMultipleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Set in initView and read by buildCustomerUrl, so any load needs initView to have run first.
     */
    private Preferences preferences;
    //项目或客户id
    private String customerId;
    /**
     * 当前页
     */
    private int pageIndex = 1;
    /**
     * 每页数量
     */
    private int pageSize = 20;
    /**
     * 关键字
     */
    private String searchKey = "";
    private CustomerMultipleAdapter customerAdapter;
    private List<CustomerProject> customerList = new ArrayList<>();
    /**
     * Earlier picks passed in by the caller; this is null when the extra is absent.
     */
    private List<CustomerProject> checkedList = new ArrayList<>();
    /**
     * The running selection, returned under "Data". Entries are compared by getID, not by
     * identity.
     */
    private ArrayList<CustomerProject> selectedList = new ArrayList<>();
    /**
     * The intent extra key under which callers pass the customer ID.
     */
    public static String customerIdExtraKey="customerIdFlag";

    // bound in CustomerMultipleActivity$$ViewBinder
    SimpleSearchView cpSimpleSearchView;
    TextView tvGoSearch;
    XListView listView;
    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_customer_multiple;

    }

    @Override
    public void addListneer() {
        //搜索键盘点击监听
        cpSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                startSearch();
                return false;
            }
        });

        //删除编辑框内容
        cpSimpleSearchView.setOnQueryDeleteListener(() -> {
            // Reloads the unfiltered first page without a loading dialog; customerList is not
            // cleared here, because the page 1 response clears it.
            searchKey = "";
            pageIndex = 1;
            loadCustomers(customerId, searchKey, pageIndex, pageSize);
        });

        //项目选择
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 maps to customerList index 0. With an empty selection the item is
                // simply added. Otherwise a match by ID removes it and returns early, and no match
                // falls through to add it. Example: with selection [A, B], tapping B unchecks and
                // removes B, while tapping C adds C.
                if (selectedList.size() == 0) {
                    customerList.get(position - 1).setChecked(true);
                    selectedList.add(customerList.get(position - 1));
                    customerAdapter.setData(customerList);
                } else {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (customerList.get(position - 1).getID().equals(selectedList.get(i).getID())) {
                            customerList.get(position - 1).setChecked(false);
                            // Returning right after the removal keeps the loop from running on
                            // with shifted indices.
                            selectedList.remove(i);
                            customerAdapter.setData(customerList);
                            return;
                        }
                    }
                    customerList.get(position - 1).setChecked(true);
                    selectedList.add(customerList.get(position - 1));
                    customerAdapter.setData(customerList);
                }
            }
        });

    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra(customerIdExtraKey);
        // Each earlier pick is marked checked and copied into selectedList, so it counts as
        // selected even before it appears on a loaded page.
        checkedList = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");

        if (checkedList != null) {
            for (CustomerProject customerProject : checkedList) {
                customerProject.setChecked(true);
            }
            selectedList.addAll(checkedList);
        }

        loadCustomers(customerId, searchKey, pageIndex, pageSize);
    }

    @Override
    public void initView() {
        tl
                .setRightTextVisible(true)
                .setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Opens MainActivity without setting a result or finishing this screen.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // At least one pick is required; otherwise a toast asks for a selection
                        // and the screen stays open.
                        if (selectedList.size() == 0) {
                            showToast("请选择客户项目");
                        } else {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("Data", selectedList);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });


        preferences = new Preferences(this);
        customerAdapter = new CustomerMultipleAdapter(this);
        listView.setAdapter(customerAdapter);
        listView.setPullRefreshEnable(true);
        // Load-more starts enabled; loadCustomers turns it off only when page 1 is empty or fails.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
    }


    @Override
    public void onLoadMore() {
        // The field is not advanced here. Because loadCustomers stores the new page only on
        // success, a failed load-more asks for the same page next time.
        loadCustomers(customerId, searchKey, pageIndex + 1, pageSize);
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCustomers(customerId, searchKey, pageIndex, pageSize);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = cpSimpleSearchView.getQueryText();
                startSearch();
                break;
        }
    }

    private void startSearch() {
        // An empty key shows a toast and sends no request; otherwise the search restarts at page 1
        // with the loading dialog shown.
        if (!TextUtils.isEmpty(searchKey)) {
            showLoadingDialog();
            pageIndex = 1;
            loadCustomers(customerId, searchKey, pageIndex, pageSize);
        } else {
            Toast.makeText(mContext, getString(R.string.input_customer_keyword), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For each loaded item, sets checked when any selected entry has the same ID, then pushes the
     * whole list to the adapter. It only ever sets the flag to true; unchecking is done in the
     * item click handler.
     */
    private void markCheckedItems() {
        for (CustomerProject customerProject : customerList) {
            for (CustomerProject selectedItem : selectedList) {
                if (customerProject.getID().equals(selectedItem.getID())) {
                    customerProject.setChecked(true);
                }
            }
        }
        customerAdapter.setData(customerList);
    }


    private void loadCustomers(String accountId, String searchKey, int pageIndex, int pageSize) {
        String url = buildCustomerUrl(accountId, searchKey, pageIndex, pageSize);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // These checks use the pageIndex parameter captured for this request, not the
                // field, so each response handles the page it asked for.
                if (pageIndex == 1) {
                    customerList.clear();
                    customerAdapter.setData(customerList);
                }

                // A TypeToken is used so Gson keeps the generic element type CustomerProject when
                // parsing the list.
                BaseResponse<List<CustomerProject>> response = new Gson().fromJson(result, new TypeToken<BaseResponse<List<CustomerProject>>>() {
                }.getType());

                if (response != null) {
                    if (response.isSuccess()) {
                        CustomerMultipleActivity.this.pageIndex = pageIndex;
                        customerList.addAll(response.getResultValue());
                        // After a successful page, any non-empty list keeps load-more on, even
                        // after a short last page. An empty page 1 shows the empty view and
                        // disables load-more, while an empty later page changes neither.
                        if (customerList != null && customerList.size() > 0) {
                            markCheckedItems();
                            hideEmptyView();
                            listView.setPullLoadEnable(true);
                        } else {
                            if (pageIndex == 1) {
                                showEmptyView();
                                listView.setPullLoadEnable(false);
                            }
                        }

                    } else {
                        // A failed page 1 shows the empty view; a failed later page leaves the
                        // list and load-more as they were. A null response changes nothing.
                        if (pageIndex == 1) {
                            showEmptyView();
                            listView.setPullLoadEnable(false);
                        }
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both pull animations and hides the dialog, including for loads started
                // without showing it.
                listView.stopRefresh();
                listView.stopLoadMore();
                hideLoadingDialog();
            }
        });
    }

    /**
     * enabledState is always 1. searchKey is URL-encoded before concatenation.
     */
    private String buildCustomerUrl(String customerId, String searchKey, int pageIndex, int pageSize) {
        return ConstantValue.getCustomerProjectsBySearchKeyUrl + preferences.getServiceSpaceId() +
                "&customerId=" + customerId +
                "&serviceNetworkType=" + preferences.getServiceNetworkType() +
                "&searchKey=" + Uri.encode(searchKey) +
                "&enabledState=1" +
                "&pageSize=" + pageSize +
                "&pageIndex=" + pageIndex;
    }
}
