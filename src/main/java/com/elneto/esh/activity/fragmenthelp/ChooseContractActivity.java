/*
 * Lets the user pick one contract of a customer from a paged, searchable list and returns it to
 * the caller. loadContracts builds a request from preferences, customerId, searchKey and
 * pageIndex, and its success callback fills contracts and the adapter. Refresh, load-more, search
 * and clearing the query all work by changing searchKey or pageIndex and calling it. Tapping a row
 * puts that contract in the result under "Data" and finishes with RESULT_OK.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.fragmenthelp.CustomerContractAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CustomerContractBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseContractActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{
    XListView list_view;
    TextView tv_goSearch;
    ImageView img_choose;
    SimpleSearchView mySimpleSearchView;
    private List<CustomerContractBean.ResultValueBean> contracts=new ArrayList<>();
    private CustomerContractAdapter contractAdapter;
    /**
     * Empty means no filter; it is sent URL-encoded as the searchKey parameter.
     */
    private String searchKey="";
    private String customerId="";
    /**
     * One-based page number: page 1 replaces the list when its response arrives, higher pages
     * append to it.
     */
    private int pageIndex=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_relation_contract;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // position 0 is the list header
                intent.putExtra("Data",(Serializable) contracts.get(position-1));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey=query;
                searchContracts();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query resets to page 1 of the unfiltered list and empties contracts
                // first so old search hits are dropped before reloading.
                searchKey="";
                pageIndex = 1;
                contracts.clear();
                showLoadingDialog();
                loadContracts();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field reloads; other text waits for a submit or the search
                // button.
                if(s!=null&&s.length()==0){
                    searchKey="";
                    pageIndex = 1;
                    contracts.clear();
                    showLoadingDialog();
                    loadContracts();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void initData() {
        customerId=getIntent().getStringExtra("customerId");
        // customerId must be read before the first load because it is part of every request URL.
        loadContracts();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts enabled; loadContracts turns it off when the list ends up empty or a
        // request fails.
        list_view.setPullLoadEnable(true);
        contractAdapter = new CustomerContractAdapter(this);
        list_view.setAdapter(contractAdapter);
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting: from pageIndex 1 the next call asks for pageIndex=2 with
        // pageSize=20, and the results are appended.
        pageIndex++;
        loadContracts();
    }

    @Override
    public void onRefresh() {
        // contracts is not cleared here; the page 1 success callback clears it, so the old rows
        // stay until the new ones arrive.
        pageIndex=1;
        loadContracts();
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_goSearch:
                // The search button reads the current text straight from the search view rather
                // than waiting for a submit.
                searchKey=mySimpleSearchView.getQueryText();
                searchContracts();
                break;
        }
    }
    private void loadContracts() {
        // Pages hold 20 items. searchKey is URL-encoded; the other values go into the URL as they are.
        String staffUrl = ConstantValue.getCustomerContractBySearchKeyUrl + getPreferences().getServiceSpaceId()+"&serviceNetworkId="+ getPreferences().getServiceNetworkId()+
                "&serviceNetworkType="+getPreferences().getServiceNetworkType()+ "&customerId=" + customerId + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(staffUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // A failed request shows the empty view and stops load-more even if rows from
                // earlier pages are still in contracts.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both stop calls run on every completion, so whichever pull gesture started the
                // request ends its indicator.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (pageIndex == 1) {
                    contracts.clear();
                }
                CustomerContractBean contractBean = new Gson().fromJson(result, CustomerContractBean.class);
                // ResultCode -1 on a later page shows the no-more-data toast; the result value is
                // still appended below.
                if (pageIndex != 1 && contractBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                contracts.addAll(contractBean.getResultValue());
                // The check runs on the merged list: empty shows the empty view and disables
                // load-more, otherwise load-more is re-enabled.
                if (contracts == null || contracts.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter is handed the whole accumulated list each time, not just the new
                // page.
                contractAdapter.setItems(contracts);
            }
        });
    }
    private void searchContracts() {
        // An empty key shows the hint and loads nothing; otherwise the search restarts at page 1
        // with an empty list and the loading dialog.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            contracts.clear();
            showLoadingDialog();
            loadContracts();
        }
    }
}
