/*
 * Lists the receipt entries of one work order, fetched over HTTP, with pull-to-refresh and an
 * empty placeholder. onCreate reads the work order id from the arguments. onCreateView builds the
 * views, starts the first load, and attaches an adapter backed by receiptItems. Each load refills
 * that list in place, and onFinished notifies the adapter and ends the refresh. Image taps inside
 * the adapter are passed on to an optional OnImageOnClickListener set by the host.
 */
package com.elneto.esh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elneto.esh.R;
import com.elneto.esh.adapter.receipt.ReceiptOrderAdapter;
import com.elneto.esh.domain.hd.OrderDetailReceiptResult;
import com.elneto.esh.domain.hd.SelectValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.XScrollView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回单信息界面
 */

public class ReceiptInfoFragment extends Fragment implements XScrollView.IXScrollViewListener, XListView.IXListViewListener {

    private ProgressBar progressBar;

    /**
     * May stay null, in which case image taps are dropped.
     */
    private OnImageOnClickListener clickListener;

    private String workOrderId;
    private ImageView emptyIcon;
    private ImageView emptyView;
    private XListView listView;
    private ReceiptOrderAdapter adapter;
    private List<SelectValue> receiptItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The fragment must have arguments, otherwise getArguments returns null and this line
        // throws.
        workOrderId = bundle.getString("workOrderId");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        loadReceipts(workOrderId);
        // Shares receiptItems by reference, so a load only needs notifyDataSetChanged for the list
        // to update.
        adapter = new ReceiptOrderAdapter(getActivity(), receiptItems);
        adapter.setOnImageItemClickListener(new ReceiptOrderAdapter.OnImageItemClickListener() {
            @Override
            public void onImageItemClick() {
                // Checked because the host may never call setOnImageClickListener.
                if (clickListener != null) {
                    clickListener.onImageClick();
                }
            }
        });
        listView.setAdapter(adapter);
        return view;
    }


    @Override
    public void onRefresh() {
        loadReceipts(workOrderId);
    }

    /**
     * Left empty since createView disables pull-to-load.
     */
    @Override
    public void onLoadMore() {

    }

    public interface OnImageOnClickListener {
        void onImageClick();
    }

    public void setOnImageClickListener(OnImageOnClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    private View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_receipt_order, container, false);
        listView = (XListView) view.findViewById(R.id.xscroll_receipt);
        progressBar = (ProgressBar) view.findViewById(R.id.pd_loading);
        emptyIcon = (ImageView) view.findViewById(R.id.img_loading_wrong);
        emptyView = (ImageView) view.findViewById(R.id.img_default);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        // Only shows the network error icon. onCreateView still makes the request afterwards.
        if (!CommonUtil.isNetworkAvailable(getActivity())) {
            emptyIcon.setVisibility(View.VISIBLE);
        }
        return view;
    }


    private void loadReceipts(String workOrderId) {
        // workOrderId is appended as it is. A null id becomes the text "null" in the query.
        HttpRequestUtils.httpGet("http://app.example/api/WorkOrder/GetDynamicReport?workOrderId=" + workOrderId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            OrderDetailReceiptResult detailReceiptResult = new Gson().fromJson(result, OrderDetailReceiptResult.class);
                            List<SelectValue> resultValues = detailReceiptResult.getResultValue();
                            // A null ResultValue keeps the previous items instead of clearing
                            // them.
                            if (resultValues != null) {
                                receiptItems.clear();
                                receiptItems.addAll(resultValues);
                            }

                            // The placeholder follows the list after the update, so an empty list
                            // shows emptyView. A nonzero ResultCode leaves both the list and the
                            // placeholder as they were.
                            if (receiptItems.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure. So the spinner and pull header are always reset,
                // and any list change reaches the adapter.
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }
}
