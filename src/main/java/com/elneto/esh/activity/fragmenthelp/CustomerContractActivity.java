/*
 * Shows a paged, searchable, filterable list of customer contracts, and opens the detail or create
 * screen for them. The search key, the filter condition, the page index and the contracts list are
 * shared by every path. Search, clear, filter submit, reset, refresh and onResume each set these
 * fields and call loadContracts, which builds its query from them. loadFilter fetches the filter
 * options that the popup shows when img_choose is clicked. Submitting the popup stores the filter
 * as JSON, reloads from page 1, and writes a summary of the chosen filters into tv_show.
 * loadPermissions shows or hides img_add.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.fragmenthelp.CustomerContractAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ContractPermissionsBean;
import com.elneto.esh.domain.CustomerContractBean;
import com.elneto.esh.domain.CustomerContractFilterBean;
import com.elneto.esh.domain.CustomerContractFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.CustomerContractFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户合同
 */

public class CustomerContractActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These view fields are package-private so the view binder can assign them in bind and null
     * them in unbind.
     */
    XListView list_view;
    ImageView img_add;
    TextView tv_goSearch;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    /**
     * Accumulates pages of results. It is cleared on each page-1 reload, and the same list object
     * is handed to the adapter.
     */
    private List<CustomerContractBean.ResultValueBean> contracts = new ArrayList<>();
    private CustomerContractAdapter adapter;
    private CustomerContractFilterPop filterPop;
    /**
     * The search text sent with each request, URI-encoded. An empty string means no search text.
     */
    private String searchKey = "";
    /**
     * The JSON of the last submitted filter, or empty after a reset. It is sent URI-encoded,
     * because JSON contains characters that are not allowed in a query string.
     */
    private String condition = "";
    /**
     * A 1-based page number. onLoadMore increments it, and every other reload path sets it back to
     * 1.
     */
    private int pageIndex = 1;
    private CustomerContractFilterPostBean filterPost;
    /**
     * Stays null until loadFilter gets a response with ResultCode 0.
     */
    private CustomerContractFilterBean.ResultValueBean filterValue;
    /**
     * Rebuilt from scratch on every filter submit.
     */
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_contract;
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        adapter = new CustomerContractAdapter(this);
        list_view.setAdapter(adapter);
        // The popup is created once and reused, so its selections persist between openings until
        // resetFilter is called.
        filterPop = new CustomerContractFilterPop(CustomerContractActivity.this);
    }

    @Override
    public void initData() {
        // Only the filter options load here. The first contract page comes from onResume.
        loadFilter();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, CustomerContractDetailActivity.class);
                // The clicked position is shifted down by one before indexing contracts, so list
                // position 1 opens the first contract.
                intent.putExtra("contractId",contracts.get(i-1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clears only the search text. condition is kept, so the active filter still
                // applies to the reload.
                searchKey = "";
                pageIndex = 1;
                contracts.clear();
                showLoadingDialog();
                loadContracts();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Only an emptied box triggers a reload. Typed text is not searched until it
                    // is submitted or tv_goSearch is clicked.
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        contracts.clear();
                        showLoadingDialog();
                        loadContracts();
                    }
                }
            }
        });
        filterPop.setOnSubmitClickListener(new CustomerContractFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContractFilterPostBean filterPostBean, CustomerContractFilterPostBean filterPostBean2) {
                filterPost = filterPostBean;
                if (filterPop != null) {
                    if (filterPop.isShowing()) {
                        filterPop.dismiss();
                    }
                }
                // When filterPost is null, no reload happens, but the labels below are still
                // rebuilt.
                if (filterPost != null) {
                    contracts.clear();
                    condition = new Gson().toJson(filterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadContracts();
                }
                filterLabels.clear();
                if (filterPostBean2.getstatuslist() != null) {
                    if (filterPostBean2.getstatuslist().size() != 0){
                        for (int i = 0;i<filterPostBean2.getstatuslist().size();i++){
                            filterLabels.add(filterPostBean2.getstatuslist().get(i));
                        }
                    }
                }
                if (filterPostBean2.gettypelist() != null) {
                    if (filterPostBean2.gettypelist().size() != 0){
                        for (int i = 0;i<filterPostBean2.gettypelist().size();i++){
                            filterLabels.add(filterPostBean2.gettypelist().get(i));
                        }
                    }
                }
                // Each range pair yields at most one label. If both ends are set, the label shows
                // both values joined by the range word; if only one end is set, the label shows
                // that value alone; if neither is set, no label is added. For example, amount1
                // "100" with an empty amount2 gives the amount prefix followed by "100".
                if (!TextUtils.isEmpty(filterPostBean2.getcontractamount1()) && !TextUtils.isEmpty(filterPostBean2.getcontractamount2())) {
                    filterLabels.add("合同金额：" + filterPostBean2.getcontractamount1() + "至" + filterPostBean2.getcontractamount2());
                }else if (!TextUtils.isEmpty(filterPostBean2.getcontractamount1()) && TextUtils.isEmpty(filterPostBean2.getcontractamount2())){
                    filterLabels.add("合同金额："+filterPostBean2.getcontractamount1());
                }else if (TextUtils.isEmpty(filterPostBean2.getcontractamount1()) && !TextUtils.isEmpty(filterPostBean2.getcontractamount2())){
                    filterLabels.add("合同金额："+filterPostBean2.getcontractamount2());
                }
                if (!TextUtils.isEmpty(filterPostBean2.getcontractdate1()) && !TextUtils.isEmpty(filterPostBean2.getcontractdate2())) {
                    filterLabels.add("到期日期：" + filterPostBean2.getcontractdate1() + "至" + filterPostBean2.getcontractdate2());
                }else if (!TextUtils.isEmpty(filterPostBean2.getcontractdate1()) && TextUtils.isEmpty(filterPostBean2.getcontractdate2())){
                    filterLabels.add("到期日期："+filterPostBean2.getcontractdate1());
                }else if (TextUtils.isEmpty(filterPostBean2.getcontractdate1()) && !TextUtils.isEmpty(filterPostBean2.getcontractdate2())){
                    filterLabels.add("到期日期："+filterPostBean2.getcontractdate2());
                }
                if (!TextUtils.isEmpty(filterPostBean2.getsigningdate1()) && !TextUtils.isEmpty(filterPostBean2.getsigningdate2())) {
                    filterLabels.add("签订日期：" + filterPostBean2.getsigningdate1() + "至" + filterPostBean2.getsigningdate2());
                }else if (!TextUtils.isEmpty(filterPostBean2.getsigningdate1()) && TextUtils.isEmpty(filterPostBean2.getsigningdate2())){
                    filterLabels.add("签订日期："+filterPostBean2.getsigningdate1());
                }else if (TextUtils.isEmpty(filterPostBean2.getsigningdate1()) && !TextUtils.isEmpty(filterPostBean2.getsigningdate2())){
                    filterLabels.add("签订日期："+filterPostBean2.getsigningdate2());
                }
                // The labels are joined with a comma after each one, and then the final comma is
                // cut. For example, labels A and B become "A,B," and then "A,B".
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String s = "";
                    for (int i = 0;i<filterLabels.size();i++){
                        s+=filterLabels.get(i)+",";
                    }
                    if (s.endsWith(",")) {
                        s = s.substring(0, s.length() - 1);
                    }
                    tv_show.setText(s);
                }else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadContracts();
    }

    @Override
    public void onRefresh() {
        // The old rows stay visible until the response arrives, because loadContracts clears
        // contracts only when a page-1 response is handled.
        pageIndex = 1;
        loadContracts();
    }

    /**
     * This runs on first show and on every return from the detail or create screens. It reloads
     * from page 1 using the current search and filter, and refreshes the add permission.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        // Reloads while keeping searchKey and condition, so the user's search and filter survive a
        // visit to another screen.
        loadContracts();
        loadPermissions();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_add: {
                startActivity(new Intent(mContext,CreateCustomerContractActivity.class));
                break;
            }
            case R.id.tv_goSearch:
                // Reads the text currently in the box, not the last submitted key, so unsubmitted
                // typing is searched.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            case R.id.img_choose:
                // The latest loaded options are passed in on every opening.
                filterPop.setFilterData(filterValue);
                filterPop.show(img_choose);
                break;
            case R.id.reset:{
                showLoadingDialog();
                contracts.clear();
                // Reset clears the filter but not searchKey. loadFilter runs asynchronously, so
                // resetFilter on the next line receives the filterValue held before the new
                // options arrive.
                condition = "";
                pageIndex = 1;
                loadContracts();
                loadFilter();
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
            }
        }
    }

    private void loadContracts() {
        // Captures the page number this request was sent for. In onSuccess, a response for a page
        // that is no longer current is ignored. For example, if a page-2 load is in flight and the
        // user refreshes, pageIndex becomes 1, the late page-2 reply has requestPage 2, and it is
        // dropped.
        final int requestPage = pageIndex;
        // The query combines the service space, network id and network type from preferences with
        // the search key, the filter condition, a fixed page size of 20 and the current page.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContractBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&" +
                "serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(condition) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                if (requestPage != pageIndex) {
                    return;
                }
                // A page-1 response replaces the list, and later pages append to it.
                if (pageIndex == 1) {
                    contracts.clear();
                }
                CustomerContractBean customerContractBean = new Gson().fromJson(string, CustomerContractBean.class);
                if (pageIndex != 1) {
                    // ResultCode -1 on a page after the first is shown to the user as a
                    // no-more-results toast.
                    if (customerContractBean.getResultCode() == -1) {
                        showToast(R.string.no_more_information);
                    }
                }
                contracts.addAll(customerContractBean.getResultValue());
                if (contracts != null) {
                    // Pull-to-load-more is enabled only while the list has rows, so an empty
                    // result cannot be paged further.
                    if (contracts.size() != 0) {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    } else {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setItems(contracts);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void loadFilter() {
        // The filter options depend only on the service network id.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContractFilterUrl + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                try {
                    if (string!=null){
                        JSONObject jsonObject = new JSONObject(string);
                        // The result code is read before the full parse. Any code other than 0
                        // leaves filterValue as it was.
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            CustomerContractFilterBean customerContractFilterBean = new Gson().fromJson(string,CustomerContractFilterBean.class);
                            filterValue = customerContractFilterBean.getResultValue();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The filter button is re-enabled when the options request ends, whether or not it
                // succeeded.
                img_choose.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    private void loadPermissions() {
        // Whether adding is allowed depends on the user as well as on the service space and
        // network.
        String requestUrl = ConstantValue.getContractPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        Gson gson = new Gson();
                        ContractPermissionsBean permissionsBean = gson.fromJson(string, ContractPermissionsBean.class);
                        // The add button is shown or hidden on every resume, so a permission
                        // change takes effect when the screen returns.
                        if (permissionsBean.getResultValue().isCanCreateContract()) {
                            img_add.setVisibility(View.VISIBLE);
                        }else {
                            img_add.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both onResume requests call hideLoadingDialog when they finish.
                hideLoadingDialog();
            }
        });
    }

    private void search() {
        // An empty key only shows a toast. The list and pageIndex are left unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_key_null);
        } else {
            pageIndex = 1;
            contracts.clear();
            showLoadingDialog();
            loadContracts();
        }
    }
}
