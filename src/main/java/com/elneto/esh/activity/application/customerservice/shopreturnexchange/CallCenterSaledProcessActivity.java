/*
 * Shows a read-only list of after-sales process steps that arrive through the launching Intent,
 * and opens the shop order detail screen for steps whose action is 7. initView builds the adapter
 * and turns off both pull-to-refresh and load-more. initData fills the adapter from the "bean"
 * extra and shows or hides the empty view. addListneer wires the item clicks. Nothing is loaded
 * from the network, so onRefresh and onLoadMore have nothing to do.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.elneto.esh.adapter.application.customerservice.shopreturnexchange.CallCenterSaledProcessItemAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledDetailBean;
import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CallCenterSaledProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView xlist_view;
    private CallCenterSaledProcessItemAdapter adapter;
    private List<CallCenterSaledDetailBean.ResultValueBean.ProcessesBean> processes=new ArrayList<>();
    /**
     * Comes from the "ExchangeOrderID" extra and is forwarded as the "id" extra when a step with
     * action 7 is tapped.
     */
    private String exchangeOrderId="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_saled_process;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        adapter=new CallCenterSaledProcessItemAdapter(mContext);
        xlist_view.setXListViewListener(this);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The click handler indexes into this field, so it must hold the same steps that the
        // adapter is given on the next line.
        processes=(List<CallCenterSaledDetailBean.ResultValueBean.ProcessesBean>)getIntent().getSerializableExtra("bean");
        exchangeOrderId=getIntent().getStringExtra("ExchangeOrderID");
        adapter.setData(processes);
        if (processes.isEmpty()) showEmptyView();
        else hideEmptyView();
    }

    @Override
    public void addListneer() {
        //跳转商城订单详情
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               //仅 action 为 7 的节点可以跳转
                if (processes.get(position - 1).getAction() == 7) {
                    Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                    intent.putExtra("id", exchangeOrderId);
                    startActivity(intent);
                }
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
