/*
 * Lists the process steps of an after-sales accessory exchange order and opens a detail screen for
 * some of the steps. The step list arrives serialized in the Intent extra "bean", and the order id
 * arrives in "id". initData hands the list to the adapter that initView created and shows or hides
 * the empty view. Tapping a row checks the step's action code and starts the receive-goods,
 * in-storage or logistics activity with the order id.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.adapter.application.accessory.sellexchange.SellExchangeProcessItemAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeDetailBean;
import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后配件换货单单类型流转流程
 */
public class SaledExchangeProcessActivity extends BaseAnnotationActivity
        implements XListView.IXListViewListener {

    private SellExchangeProcessItemAdapter processAdapter;
    private List<SaledExchangeDetailBean.ResultValueBean.ProcessesBean> processes = new ArrayList<>();
    private String orderId;

    XListView xlist_view;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_process;
    }

    @Override
    public void addListneer() {

        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Row positions are one higher than indices in processes, so position 1 reads
                // processes.get(0). Action 5 opens the receive-goods view and action 6 the
                // in-storage view, both with the id under "id". Action 4 passes the same id under
                // "allocationId", and any other action does nothing.
                if (processes.get(position - 1).getAction() == 5) {
                    intent = new Intent();
                    intent.putExtra("id", orderId);
                    intent.setClass(mContext, SaledExchangeLookReceviceGoodsActivity.class);
                    startActivity(intent);
                } else if (processes.get(position - 1).getAction() == 6) {
                    intent = new Intent();
                    intent.putExtra("id", orderId);
                    intent.setClass(mContext, SaledExchangeLookInStorageActivity.class);
                    startActivity(intent);
                } else if (processes.get(position - 1).getAction() == 4) {//物流
                    intent = new Intent();
                    intent.putExtra("allocationId", orderId);
                    intent.setClass(mContext, SaledExchangeLookLogisticsActivity.class);
                    startActivity(intent);
                }


            }
        });
    }

    @Override
    public void initData() {
        // The cast is unchecked, so the extra must hold a list of ProcessesBean.
        processes = (List<SaledExchangeDetailBean.ResultValueBean.ProcessesBean>) getIntent().getSerializableExtra("bean");
        orderId = getIntent().getStringExtra("id");
        // processAdapter is created in initView, so initView must already have run when this line
        // executes.
        processAdapter.setData(processes);
        if (processes.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void initView() {
        // This screen makes no request, so the loading dialog is hidden straight away.
        hideLoadingDialog();
        processAdapter = new SellExchangeProcessItemAdapter(mContext);
        xlist_view.setXListViewListener(this);
        // Both pull-to-refresh and load-more are disabled, so onRefresh and onLoadMore below do
        // nothing.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(processAdapter);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
