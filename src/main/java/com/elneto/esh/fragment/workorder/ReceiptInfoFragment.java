/*
 * Shows the receipt list for one work order. initData reads the work order id from the fragment
 * arguments, and initView sets up the XListView (pull-to-refresh on, load-more off) and an adapter
 * over the shared receiptValues list. Both onResume and a pull-to-refresh call loadReceipts, which
 * fetches the receipts by HTTP GET, replaces the list contents when ResultCode is 0, and switches
 * between the list and the no-data image. The finish callback hides the dialog, stops the refresh
 * header and notifies the adapter. Taps on images inside rows are passed on to whatever listener
 * was set through setOnImageClickListener.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.ReceiptOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.OrderDetailReceiptResult;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小票信息
 */

public class ReceiptInfoFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Callback for the host when an image inside a receipt row is tapped. It passes no row or
     * image details.
     */
    public interface OnImageOnClickListener {
        void onImageClick();
    }

    private OnImageOnClickListener imageClickListener;

    ImageView iv_noData;
    XListView mListReceiptOrder;
    /**
     * The adapter is given this same list instance, so loadReceipts changes it in place with clear
     * and addAll instead of assigning a new list.
     */
    private List<SelectValue> receiptValues = new ArrayList<>();
    private ReceiptOrderAdapter receiptAdapter;
    private String workOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receipt_info;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // Requires the fragment to have been created with an arguments bundle; the id read here is
        // appended to the receipt URL on every load.
        workOrderId = getArguments().getString("workOrderId");
    }

    @Override
    public void initView() {
        mListReceiptOrder.setPullLoadEnable(false);
        mListReceiptOrder.setPullRefreshEnable(true);
        mListReceiptOrder.setXListViewListener(this);
        // The adapter is created here, so anything that calls notifyDataSetChanged, such as
        // loadReceipts, must run after initView.
        receiptAdapter = new ReceiptOrderAdapter(getActivity(),receiptValues);
        receiptAdapter.setOnImageItemClickListener(new ReceiptOrderAdapter.OnImageItemClickListener() {
            @Override
            public void onImageItemClick() {
                // The host listener is optional; image taps before setOnImageClickListener, or
                // without it, are ignored.
                if (imageClickListener!=null){
                    imageClickListener.onImageClick();
                }
            }
        });
        mListReceiptOrder.setAdapter(receiptAdapter);
    }

    @Override
    public void onRefresh() {
        loadReceipts();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Every resume shows the loading dialog and reloads, so the list is fetched again each time
     * the fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoadDialog();
        loadReceipts();
    }

    public void setOnImageClickListener(OnImageOnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    private void loadReceipts() {
        // The request URL is the receipt base URL with the raw work order id appended directly.
        HttpRequestUtils.httpGet(ConstantValue.getReceptUrl+workOrderId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);
                if (res != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        int resultCode = jsonObject.getInt("ResultCode");

                        // Only ResultCode 0 changes the list or the visibility; any other code
                        // leaves the previous items and views as they were.
                        if (resultCode == 0){

                            OrderDetailReceiptResult result = new Gson().fromJson(res,OrderDetailReceiptResult.class);
                            List<SelectValue> data = result.getResultValue();
                            // A null ResultValue keeps the old items, while an empty list clears
                            // them. For example, if 3 items are shown and the server returns [],
                            // the size becomes 0 and the no-data image replaces the list.
                            if (data!=null){
                                receiptValues.clear();
                                receiptValues.addAll(data);
                            }

                            if (receiptValues.size()==0){
                                iv_noData.setVisibility(View.VISIBLE);
                                mListReceiptOrder.setVisibility(View.GONE);
                            }else {
                                iv_noData.setVisibility(View.GONE);
                                mListReceiptOrder.setVisibility(View.VISIBLE);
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
                hideLoadingDialog();
                mListReceiptOrder.stopRefresh();
                receiptAdapter.notifyDataSetChanged();
            }
        });
    }
}
