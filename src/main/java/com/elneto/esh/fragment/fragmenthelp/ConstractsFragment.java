/*
 * Lists a customer's contacts page by page in a pull-to-refresh list, with an empty image when the
 * server reports nothing. createView gives the customer to the adapter only once, so setCustomer
 * has to run before the view is built for the adapter to receive it; every load is skipped while
 * the customer is null. onJustDoIt with a true flag and onRefresh both clear the contracts list
 * and restart at page 1. onLoadMore requests the current pageIndex and appends to the list.
 * loadContracts sends the GET request; onSuccess appends rows and advances the page, and
 * onFinished stops the list's indicators and resets loadingMore.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.CustomerDetailConstractAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.application.customer.contact.ConstractInfo;
import com.elneto.esh.domain.application.customer.customer.ContractsResult;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//联系人
public class ConstractsFragment extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Passed to the adapter at construction; each load appends here, and the adapter is then
     * notified so the rows update.
     */
    private List<ConstractInfo> contracts = new ArrayList<>();
    private CustomerDetailConstractAdapter adapter;
    private XListView listView;
    private ImageView emptyImage;
    private ProgressBar progressBar;
    private int pageSize = 10; //每一页有多少个数据
    /**
     * Advanced only when a page returns at least one row; reset to 1 whenever the list restarts.
     */
    private int pageIndex = 1; //当前是第几页
    /**
     * Set by onLoadMore so that a failing result code shows a toast instead of swapping the list
     * for the empty image; onFinished clears it.
     */
    private boolean loadingMore;
    private CustomerInfo.CustomerMessage customer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean isJust) {
        super.onJustDoIt(isJust);
        // Only a true flag reloads: the list is emptied and paging restarts at 1 before the
        // request is sent.
        if (isJust) {
            LogUtils.log("ConstractsFragment", "onJustDoIt");
            contracts.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            if (customer != null) {
                loadContracts(customer.getID());
            }
        }
    }

    @Override
    public void onLoadMore() {
        LogUtils.log("TAG", "onLoadMore:");
        if (customer != null) {
            loadingMore = true;
            loadContracts(customer.getID());
        }

    }

    @Override
    public void onRefresh() {
        // Restarts from page 1.
        contracts.clear();
        // Notifying right after clearing empties the visible rows before the new reply arrives.
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        if (customer != null) {
            loadContracts(customer.getID());
        }
    }

    @NonNull
    private View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View viewContent = inflater.inflate(R.layout.layout_fragment_customer_constracts, container, false);
        listView = (XListView) viewContent.findViewById(R.id.list);
        listView.setPullRefreshEnable(true); //下拉刷新
        listView.setAutoLoadEnable(false); //滑到底部自动加载
        listView.setPullLoadEnable(true); //上拉加载更多

        listView.setXListViewListener(this);

        emptyImage = (ImageView) viewContent.findViewById(R.id.im_customer_detail_no_work_order);
        progressBar = (ProgressBar) viewContent.findViewById(R.id.progress);

        adapter = new CustomerDetailConstractAdapter(getActivity(), contracts);
        listView.setAdapter(adapter);
        // customer is still null here if setCustomer has not been called yet.
        adapter.setCustomer(customer);
        return viewContent;
    }


    //联系人
    private void loadContracts(String customerId) {
        // Example: pageSize 10 and pageIndex 3 ask for the third block of ten contacts.
        String url = "http://app.example/newapi/Customer/GetCustomerContacts?customerID=" + customerId +
                "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        LogUtils.log("TAG", "联系人url：" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the indicators and loadingMore are reset
                // either way; this notify is what shows rows appended in onSuccess.
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                listView.stopLoadMore();
                adapter.notifyDataSetChanged();
                loadingMore = false;

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ConstractsFragment", "getApiData联系人:" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // ResultCode 0 is the only success; any other code is handled as no data.
                    if (obj.getInt("ResultCode") == 0) {
                        emptyImage.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);

                        ContractsResult contractsResult = new Gson().fromJson(result, ContractsResult.class);
                        List<ConstractInfo> list = contractsResult.getResultValue();
                        contracts.addAll(list);
                        // An empty page leaves pageIndex unchanged, so the next load more asks for
                        // the same page again.
                        if (list.size() > 0) pageIndex++;
                    } else {
                        // During load more, the rows already shown stay visible and only a toast
                        // appears; on a first or refreshed load, the list is replaced by the empty
                        // image.
                        if (loadingMore) {
                            Toast.makeText(getActivity(), R.string.no_more_order, Toast.LENGTH_SHORT).show();
                        } else {
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; onFinished still resets the list state.
                    e.printStackTrace();
                }

            }
        });
    }

    public void setCustomer(CustomerInfo.CustomerMessage customer) {
        this.customer = customer;
    }
}
