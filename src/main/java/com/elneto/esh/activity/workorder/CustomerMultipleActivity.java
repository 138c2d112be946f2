/*
 * Multi-select picker for customer projects: it loads pages of projects for one customer from a
 * JSON endpoint, optionally filtered by a search key, and returns the chosen ones under "Data"
 * with RESULT_OK. customers holds what the list shows, and selectedCustomers holds the choice,
 * which survives reloads and searches. Row taps toggle membership in the selection by ID, and
 * after every successful load markCheckedCustomers copies the checked state onto the fresh rows.
 * pageIndex records the last page that loaded successfully, and load-more asks for the page after
 * it.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.CustomerMultipleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.workorder.CustomerProject;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * As the XListView listener, the activity receives pull-to-refresh and load-more calls through
 * onRefresh and onLoadMore.
 */
public class CustomerMultipleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    SimpleSearchView cpSimpleSearchView;
    TextView tvGoSearch;
    XListView listView;

    private CustomerMultipleAdapter adapter;
    /**
     * Holds the last page that loaded successfully; it is assigned only in the success branch of
     * loadCustomers.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String searchKey = "";
    public static String customerIdExtra = "customerIdFlag";
    private String customerId;
    private List<CustomerProject> customers = new ArrayList<>();
    private Preferences preferences;
    /**
     * Projects the caller had already chosen; the intent value replaces this list and may be null.
     */
    private List<CustomerProject> checkedCustomers = new ArrayList<>();
    /**
     * Declared as ArrayList because putParcelableArrayListExtra requires one when the selection is
     * returned.
     */
    private ArrayList<CustomerProject> selectedCustomers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_customer_multiple;
    }

    @Override
    public void initView() {
        preferences = new Preferences(this);
        adapter = new CustomerMultipleAdapter(this);
        listView.setAdapter(adapter);
        //是否可以下拉刷新
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        //Sets the listener to refresh actions.
        listView.setXListViewListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        customerId = intent.getStringExtra(customerIdExtra);
        // getParcelableArrayListExtra returns null when the extra is absent, which the check below
        // handles.
        checkedCustomers = intent.getParcelableArrayListExtra("checkedAccessoryFlag");
        if (checkedCustomers != null) {
            for (CustomerProject item : checkedCustomers) {
                // Preselected entries are flagged and copied into the selection so confirming at
                // once returns them unchanged.
                item.setChecked(true);
            }
            selectedCustomers.addAll(checkedCustomers);
        }

        loadCustomers(customerId, searchKey, pageIndex, pageSize);
    }

    @Override
    public void addListneer() {

        cpSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchCustomers();
                return false;
            }
        });

        cpSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            loadCustomers(customerId, searchKey, pageIndex, pageSize);
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of customers indices, so the tapped row is
                // customers.get(position - 1).
                if (selectedCustomers.size() == 0) {
                    customers.get(position - 1).setChecked(true);
                    selectedCustomers.add(customers.get(position - 1));
                    adapter.setItems(customers);
                } else {
                    for (int i = 0; i < selectedCustomers.size(); i++) {
                        // Matching is by ID rather than by reference because selection entries,
                        // such as those from the intent, are separate objects from the loaded
                        // rows. For example, with selection [A, B], tapping B removes index 1 and
                        // unchecks it, while tapping C appends it.
                        if (customers.get(position - 1).getID().equals(selectedCustomers.get(i).getID())) {
                            customers.get(position - 1).setChecked(false);
                            selectedCustomers.remove(i);
                            adapter.setItems(customers);
                            // Returning here keeps the code below from adding back the entry that
                            // was just removed.
                            return;
                        }
                    }
                    customers.get(position - 1).setChecked(true);
                    selectedCustomers.add(customers.get(position - 1));
                    adapter.setItems(customers);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The field is not raised here; it moves only when the page loads, so a failed load-more
        // asks for the same page again.
        loadCustomers(customerId, searchKey, pageIndex + 1, pageSize);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCustomers(customerId, searchKey, pageIndex, pageSize);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvGoSearch:
                searchKey = cpSimpleSearchView.getQueryText();
                searchCustomers();
                break;
            case R.id.tvConfirm:
                // Confirm needs at least one selected project and otherwise only shows a toast.
                if (selectedCustomers.size() == 0) {
                    Toast.makeText(CustomerMultipleActivity.this, "请选择客户项目",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("Data", selectedCustomers);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    /**
     * Only searchKey is percent-encoded; for example, page 2 at size 20 ends the URL with
     * "&pageSize=20&pageIndex=2".
     */
    private String buildCustomerUrl(String customerId, String searchKey, int pageIndex, int pageSize) {
        return "http://app.service.example/newapi/Customer/GetCustomerProjectsBySearchKey" + "?serviceSpaceId=" +
                preferences.getServiceSpaceId() + "&customerId=" +
                customerId + "&serviceNetworkType=" + preferences.getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex;
    }

    private void searchCustomers() {
        // An empty key only shows a toast and sends no request; otherwise the loading dialog shows
        // and page 1 is requested.
        if (!TextUtils.isEmpty(searchKey)) {
            showLoadingDialog();
            pageIndex = 1;
            loadCustomers(customerId, searchKey, pageIndex, pageSize);
        } else {
            Toast.makeText(mContext, getString(R.string.input_customer_keyword),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Newly parsed rows are distinct objects from the selection entries, so flags are copied onto
     * them by ID; this only sets flags and never clears them, which the click handler does.
     */
    private void markCheckedCustomers() {
        for (CustomerProject customer : customers) {
            for (CustomerProject selectedCustomer : selectedCustomers) {
                if (customer.getID().equals(selectedCustomer.getID())) {
                    customer.setChecked(true);
                }
            }
        }
        adapter.setItems(customers);
    }

    private void loadCustomers(String customerId, String searchKey, int pageIndex, int pageSize) {
        String customerProjectUrl = buildCustomerUrl(customerId, searchKey, pageIndex, pageSize);
        LogUtils.log("TAG", "customerProjectUrl:" + customerProjectUrl);
        HttpRequestUtils.httpGet(customerProjectUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Both list indicators and the dialog are closed whatever kind of request finished
                // and whether it succeeded.
                listView.stopRefresh();
                listView.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // pageIndex here is the requested page, so a page 1 response clears the list
                // before parsing, even when the server then reports failure.
                if (pageIndex == 1) {
                    customers.clear();
                    adapter.setItems(customers);
                }
                BaseResponse<List<CustomerProject>> br = gson.fromJson(result,
                        new TypeToken<BaseResponse<List<CustomerProject>>>() {
                        }.getType());
                if (br != null) {
                    if (br.isSuccess() == true) {
                        // The requested page is committed only on success.
                        CustomerMultipleActivity.this.pageIndex = pageIndex;
                        customers.addAll(br.getResultValue());
                        // Emptiness is checked after appending, so an empty page 2 still leaves
                        // page 1's rows, takes the else branch and keeps load-more on.
                        if (customers == null || customers.size() <= 0) { //数据为空
                            if (pageIndex == 1) {
                                showEmptyView();
                                listView.setPullLoadEnable(false);
                            }
                        } else {
                            markCheckedCustomers();
                            hideEmptyView();
                            listView.setPullLoadEnable(true);
                        }
                    } else {
                        // A failed page 1 shows the empty view, while a failed later page leaves
                        // the list as it was.
                        if (pageIndex == 1) {
                            showEmptyView();
                            listView.setPullLoadEnable(false);
                        }
                    }
                }
            }
        });
    }

}
