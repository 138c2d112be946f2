/*
 * Lists the invoice titles of one customer and hands the tapped title back to the caller. initData
 * reads customerId and type from the launching intent and starts loadData. loadData sends a GET
 * query built from those two values and three preference values, and its onSuccess puts the parsed
 * ResultValue list into dataList and passes it to the adapter. initView turns off pull refresh and
 * load more, so onRefresh and onLoadMore are left empty. A tap puts the chosen ResultValueBean in
 * the "data" extra, sets RESULT_OK and closes the screen.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderChooseTitleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderChooseTitleBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 呼叫中心--开票申请选择抬头
 */
public class CallCenterInvoiceChooseTitleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Assigned by the view binder from R.id.list_view and set back to null when the binder
     * unbinds.
     */
    XListView list_view;

    private String customerId;
    private String type;

    /**
     * Shared by the network callback, which refills it, and the click listener, which reads it by
     * position; this same list object is what the adapter receives.
     */
    private List<CallCenterOrderChooseTitleBean.ResultValueBean> dataList = new ArrayList<>();
    private CallCenterOrderChooseTitleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_invoice_choose_title;
    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("customerId");
        type = getIntent().getStringExtra("type");

        loadData();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);

        adapter = new CallCenterOrderChooseTitleAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // the list has a header row, so positions are shifted by one
                intent.putExtra("data", (Serializable) dataList.get(position-1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        // The service space id follows ConstantValue.getInvoiceTitleUrl directly, so that constant
        // must end with its parameter name and '='. customerId and type are appended unencoded,
        // and a missing extra is appended as the text null.
        String url = ConstantValue.getInvoiceTitleUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + customerId + "&type=" + type;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();

                // The loading dialog is hidden and the list's refresh and load-more states are
                // stopped here, not in onError or onSuccess.
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Clearing first makes each response replace the list rather than add to it.
                dataList.clear();
                CallCenterOrderChooseTitleBean callCenterOrderChooseTitleBean = new Gson().fromJson(result, CallCenterOrderChooseTitleBean.class);
                // A ResultCode of -1 only shows a toast: any ResultValue is still added, and the
                // list size alone decides the empty view.
                if (callCenterOrderChooseTitleBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (callCenterOrderChooseTitleBean.getResultValue() != null) {
                    dataList.addAll(callCenterOrderChooseTitleBean.getResultValue());
                }

                if (dataList == null || dataList.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                adapter.setData(dataList);

            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
