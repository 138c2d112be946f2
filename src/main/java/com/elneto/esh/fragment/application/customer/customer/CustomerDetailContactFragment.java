/*
 * Shows a paged list of one customer's contacts, fetched over HTTP for the ID of the stored
 * customer message and appended to a list that the adapter shares. Refresh and onJustDoIt(true)
 * clear that list, reset to page 1 and load again. Load-more asks for the current pageIndex, which
 * the success handler moves forward only after a page that returned rows. No request is sent until
 * setCustomerMessage has supplied a customer. The onFinished callback hides the progress bar,
 * stops both list animations and redraws.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailContactAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contact.ConstractInfo;
import com.elneto.esh.domain.application.customer.customer.ContractsResult;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户联系人
 */

public class CustomerDetailContactFragment extends BaseFragment implements XListView.IXListViewListener{
    private XListView listView;
    private ImageView emptyView;
    private ProgressBar progressBar;

    /**
     * The same list instance is handed to the adapter in inflateView, so it is changed in place
     * and followed by notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<ConstractInfo> contracts = new ArrayList<>();
    private int pageSize = 10;
    /**
     * One-based number of the next page to request; onSuccess moves it forward, and refresh paths
     * set it back to 1.
     */
    private int pageIndex = 1;

    private CustomerInfo.CustomerMessage customerMessage;
    private String customerId = "";
    /**
     * True only while a load-more request is running; on a non-zero ResultCode it chooses a toast,
     * which keeps the shown rows, over the empty image.
     */
    private boolean loadingMore;

    private CustomerDetailContactAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container);
    }

    /**
     * With state true this clears the rows and reloads page 1; it uses adapter, so it relies on
     * onCreateView having already run.
     */
    @Override
    public void onJustDoIt(boolean state) {
        super.onJustDoIt(state);
        if (state) {
            contracts.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            if (customerMessage != null) loadContacts(customerMessage.getID());
        }
    }

    /**
     * pageIndex is not changed here; the value left by the last success is reused. After page 1
     * returns 10 rows pageIndex is 2, so page 2 is fetched; if a page came back empty, pageIndex
     * stays put and that same page is requested again.
     */
    @Override
    public void onLoadMore() {
        if (customerMessage != null) {
            loadingMore = true;
            loadContacts(customerMessage.getID());
        }
    }

    /**
     * Same reset as onJustDoIt(true), but without the state check.
     */
    @Override
    public void onRefresh() {
        contracts.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        if (customerMessage != null) loadContacts(customerMessage.getID());
    }

    private void loadContacts(String id) {
        // The base URL is joined directly to id, so it must already end with that query
        // key. With pageSize 10 and pageIndex 2, this asks for the second block of ten.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContactsUrl + id + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // loadingMore is cleared here, after the success handler has read it.
                progressBar.setVisibility(View.GONE);
                listView.stopLoadMore();
                listView.stopRefresh();
                adapter.notifyDataSetChanged();
                loadingMore = false;
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 means success; the empty image is hidden even when the
                    // returned page holds no rows.
                    if (resultCode == 0) {
                        emptyView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        ContractsResult contractsResult = new Gson().fromJson(result, ContractsResult.class);
                        List<ConstractInfo> list = contractsResult.getResultValue();
                        contracts.addAll(list);
                        // Only a non-empty page advances the counter: with 10 rows back, pageIndex
                        // goes from 1 to 2; with 0 rows, it stays at 1.
                        if (list.size() > 0) pageIndex++;
                    } else {
                        if (loadingMore) {
                            Toast.makeText(getActivity(), R.string.request_data_failed, Toast.LENGTH_SHORT).show();
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                    // Pull-to-load is offered whenever at least one row is held, including after a
                    // failed load-more.
                    if (contracts.size() == 0) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must be called before any load. The adapter receives the customer only once, in inflateView,
     * so setting it after the view exists does not update the adapter.
     */
    public void setCustomerMessage(CustomerInfo.CustomerMessage customerMessage) {
        this.customerMessage = customerMessage;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Pull-to-refresh starts on and load-more starts off; load-more is turned on by onSuccess once
     * there are rows.
     */
    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_customer_detail_contact, container, false);
        listView = (XListView) view.findViewById(R.id.list_view_contacts);
        listView.setPullRefreshEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        emptyView = (ImageView) view.findViewById(R.id.image_empty_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        adapter = new CustomerDetailContactAdapter(getActivity(), contracts);
        listView.setAdapter(adapter);
        adapter.setCustomer(customerMessage);
        return view;
    }
}
