/*
 * Shows a paged, searchable and filterable list of customer contracts. Every list change goes
 * through loadContracts, which builds a GET request from pageIndex, searchKey and filterCondition.
 * On success it either replaces (page 1) or extends the shared contracts list and hands that list
 * to the adapter. Search, pull-to-refresh, load-more, the filter popup and the reset image each
 * only adjust those fields and call loadContracts. loadFilterOptions fills the popup's choices and
 * reveals the filter icon, loadPermissions decides whether the create image shows, and onResume
 * reloads page 1 and permissions whenever the screen returns to the front.
 */
package com.elneto.esh.activity.application.customer.contract;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.application.customer.contract.CustomerContractAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.elneto.esh.domain.application.customer.contract.CustomerContractBean;
import com.elneto.esh.domain.application.customer.contract.CustomerContractFilterBean;
import com.elneto.esh.domain.application.customer.contract.CustomerContractFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customer.contract.CustomerContractFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户合同列表页
 */
public class CustomerContractActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Package-visible so the generated view binder can assign them from the layout.
     */
    XListView list_view;
    TextView tv_show;
    ImageView img_create;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;


    private CustomerContractAdapter adapter;

    /**
     * Rows shown so far across all loaded pages: page-1 responses replace them, later pages
     * append, and this same list is passed to the adapter.
     */
    private List<CustomerContractBean.ResultValueBean> contracts = new ArrayList<>();

    /**
     * Sent URL-encoded as searchKey; an empty value means no text search.
     */
    private String searchKey = "";

    /**
     * JSON of the last submitted filter, sent URL-encoded as condition; the reset image sets it
     * back to empty.
     */
    private String filterCondition = "";

    /**
     * The 1-based page that loadContracts requests next; the page size is fixed at 20 in the URL.
     */
    private int pageIndex = 1;

    /**
     * Filter choices from the server. This stays null until loadFilterOptions succeeds, and it is
     * handed to the popup when the popup opens or is reset.
     */
    private CustomerContractFilterBean.ResultValueBean filterValue;

    private CustomerContractFilterPop filterPop;

    private CustomerContractFilterPostBean filterPost;

    /**
     * Display texts for the active filter, rebuilt on every submit and joined into tv_show.
     */
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_contract;
    }

    @Override
    public void initData() {
        loadFilterOptions();
    }

    @Override
    public void initView() {


        // The filter icon starts hidden and is shown only by loadFilterOptions once filterValue
        // has loaded. The click handler reads filterPop at click time, after it has been created
        // below.
        tl.setBackVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterValue);
                filterPop.toggleAtAnchor(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response brings at least one row.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerContractAdapter(this);
        list_view.setAdapter(adapter);

        // Must exist before addListneer runs, because addListneer registers the submit listener on
        // it.
        filterPop = new CustomerContractFilterPop(this);

    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerContractDetailActivity.class);
                // XListView's header view occupies position 0
                intent.putExtra("contractId", contracts.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query only shows a hint toast; see searchContracts.
                searchKey = query;
                searchContracts();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query restarts from page 1 and keeps the current filter applied.
                searchKey = "";
                pageIndex = 1;
                contracts.clear();
                showLoadingDialog();
                loadContracts();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field triggers a reload; typing itself sends nothing until the
                // query is submitted.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    contracts.clear();
                    showLoadingDialog();
                    loadContracts();
                }
            }
        });

        filterPop.setOnSubmitClickListener(new CustomerContractFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContractFilterPostBean filterPost, CustomerContractFilterPostBean filterLabel) {
                // Stored even when null. A null post skips the reload, but the labels below are
                // still rebuilt from filterLabel.
                CustomerContractActivity.this.filterPost = filterPost;
                if (filterPop != null && filterPop.isShowing())
                    filterPop.dismiss();

                if (CustomerContractActivity.this.filterPost != null) {
                    contracts.clear();
                    Gson gson = new Gson();
                    // Gson serializes the whole post object, and loadContracts URL-encodes this
                    // string as the condition parameter.
                    filterCondition = gson.toJson(filterPost);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadContracts();
                }
                filterLabels.clear();
                // Status and type choices are added as they are. Each range below adds at most one
                // label: both ends give the prefix, the start, the range separator and the end;
                // one end gives the prefix and that value; no ends add nothing.
                if (filterLabel.getstatuslist() != null && filterLabel.getstatuslist().size() != 0) {
                    for (int i = 0; i < filterLabel.getstatuslist().size(); i++) {
                        filterLabels.add(filterLabel.getstatuslist().get(i));
                    }

                }
                if (filterLabel.gettypelist() != null && filterLabel.gettypelist().size() != 0) {
                    for (int i = 0; i < filterLabel.gettypelist().size(); i++) {
                        filterLabels.add(filterLabel.gettypelist().get(i));
                    }
                }
                // For example, amount1 "100" with an empty amount2 takes the second branch and
                // adds the amount prefix followed by 100.
                if (!TextUtils.isEmpty(filterLabel.getcontractamount1()) && !TextUtils.isEmpty(filterLabel.getcontractamount2())) {
                    filterLabels.add("合同金额：" + filterLabel.getcontractamount1() + "至" + filterLabel.getcontractamount2());
                } else if (!TextUtils.isEmpty(filterLabel.getcontractamount1()) && TextUtils.isEmpty(filterLabel.getcontractamount2())) {
                    filterLabels.add("合同金额：" + filterLabel.getcontractamount1());
                } else if (TextUtils.isEmpty(filterLabel.getcontractamount1()) && !TextUtils.isEmpty(filterLabel.getcontractamount2())) {
                    filterLabels.add("合同金额：" + filterLabel.getcontractamount2());
                }
                if (!TextUtils.isEmpty(filterLabel.getcontractdate1()) && !TextUtils.isEmpty(filterLabel.getcontractdate2())) {
                    filterLabels.add("到期日期：" + filterLabel.getcontractdate1() + "至" + filterLabel.getcontractdate2());
                } else if (!TextUtils.isEmpty(filterLabel.getcontractdate1()) && TextUtils.isEmpty(filterLabel.getcontractdate2())) {
                    filterLabels.add("到期日期：" + filterLabel.getcontractdate1());
                } else if (TextUtils.isEmpty(filterLabel.getcontractdate1()) && !TextUtils.isEmpty(filterLabel.getcontractdate2())) {
                    filterLabels.add("到期日期：" + filterLabel.getcontractdate2());
                }
                if (!TextUtils.isEmpty(filterLabel.getsigningdate1()) && !TextUtils.isEmpty(filterLabel.getsigningdate2())) {
                    filterLabels.add("签订日期：" + filterLabel.getsigningdate1() + "至" + filterLabel.getsigningdate2());
                } else if (!TextUtils.isEmpty(filterLabel.getsigningdate1()) && TextUtils.isEmpty(filterLabel.getsigningdate2())) {
                    filterLabels.add("签订日期：" + filterLabel.getsigningdate1());
                } else if (TextUtils.isEmpty(filterLabel.getsigningdate1()) && !TextUtils.isEmpty(filterLabel.getsigningdate2())) {
                    filterLabels.add("签订日期：" + filterLabel.getsigningdate2());
                }
                // Labels are joined with commas and the trailing comma is cut, so [X, Y] becomes
                // "X,Y," and then "X,Y". With no labels the bar is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String showLabel = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        showLabel = showLabel + filterLabels.get(i) + ",";
                    }
                    if (showLabel.endsWith(",")) {
                        showLabel = showLabel.substring(0, showLabel.length() - 1);
                    }
                    tv_show.setText(showLabel);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, such as after creating a contract, so the list
        // and the create permission stay current. The dialog is hidden by whichever request
        // finishes first.
        showLoadingDialog();
        pageIndex = 1;
        loadContracts();

        loadPermissions();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh skips the loading dialog; the page-1 response replaces the list.
        pageIndex = 1;
        loadContracts();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. If a refresh resets pageIndex in the meantime, this
        // page's response is dropped in loadContracts.
        pageIndex++;
        loadContracts();
    }

    public void onViewClicked(View view) {
        int ids = view.getId();
        if (ids == R.id.img_create) {
            startActivity(new Intent(mContext, CreateCustomerContractActivity.class));
        } else if (ids == R.id.img_first_data) {
            // Clears the filter and reloads page 1 but keeps searchKey. Filter options are fetched
            // again, while the popup is reset with the filterValue already held, because that
            // fetch completes later.
            showLoadingDialog();
            contracts.clear();
            filterCondition = "";
            pageIndex = 1;
            loadContracts();

            loadFilterOptions();

            filterPop.reset(filterValue);
            ll_show.setVisibility(View.GONE);
        }
    }

    private void loadFilterOptions() {
        // Fetched for the current service network. Only ResultCode 0 stores the options and shows
        // the filter icon; other codes and parse errors leave both unchanged.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContractFilterUrl + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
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
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            CustomerContractFilterBean filterBean = new Gson().fromJson(result, CustomerContractFilterBean.class);
                            filterValue = filterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadPermissions() {
        // Only ResultCode 0 changes the create image; with any other code it keeps its current
        // visibility.
        HttpRequestUtils.httpGet(ConstantValue.getContractPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ContractPermissionsBean permissions = new Gson().fromJson(result, ContractPermissionsBean.class);
                        if (permissions.getResultValue().isCanCreateContract()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void searchContracts() {
        // An empty submit only shows the hint and leaves the current list and state untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            contracts.clear();
            showLoadingDialog();
            loadContracts();
        }
    }

    private void loadContracts() {
        // Captures the page this request is for, so the response can be matched against pageIndex
        // when it arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContractBySearchKeyUrl +
                getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&customerId="
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(filterCondition)
                + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs on success and on error alike, ending the dialog and both pull animations.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            /**
             * 请求成功会调用此方法
             */
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Drops stale responses. For example, load-more sets pageIndex to 3 and then a
                // refresh sets it to 1; when page 3's reply arrives, 3 != 1, so it cannot append
                // to the new first page.
                if (requestPage != pageIndex)
                    return;
                // A first page replaces the list, which is how refresh avoids duplicates when the
                // list was not cleared beforehand.
                if (requestPage == 1)
                    contracts.clear();

                CustomerContractBean contractBean = new Gson().fromJson(result, CustomerContractBean.class);

                // On later pages, ResultCode -1 is read as the end of the data.
                if (requestPage != 1 && contractBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }

                contracts.addAll(contractBean.getResultValue());
                // Load-more is enabled only when the accumulated list has rows; an empty result
                // shows the empty view instead.
                if (contracts == null || contracts.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(contracts);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and disables load-more, while the rows
                // already in the adapter stay as they were.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

        });
    }
}
