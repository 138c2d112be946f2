/*
 * Shows one order's goods as a fixed list, taken whole from the launching intent, and opens a
 * removal screen for that order when the button is pressed. initView builds the adapter and turns
 * off both pull gestures, initData fills the adapter from the "bean" extra and stores "orderId",
 * and the click listener passes that id on.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderGoodsRemoveAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

import java.util.List;

/**
 *售后单商品明细
 */

public class CallCenterShopOrderDetailGoodsActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Created in initView and filled in initData, so initView has to run before initData.
     */
    private CallCenterOrderGoodsRemoveAdapter adapter;

    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_order_detail_goods;
    }

    @Override
    public void onLoadMore() {
        //不需要实现
    }
    @Override
    public void onRefresh() {
        //不需要实现

    }

    @Override
    public void addListneer() {
        // orderId is read when the click happens, so the next screen gets whatever initData
        // stored, or null if the click comes before initData.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,CallCenterShopOrderDetailRemoveGoodsActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The "bean" extra must be a non-null List; an empty list shows the empty view, and any
        // other list hides it.
        List bean= (List) getIntent().getSerializableExtra("bean");
        orderId=getIntent().getStringExtra("orderId");
        adapter.setData(bean);
        if (bean.isEmpty()){
            showEmptyView();
        }else{
            hideEmptyView();
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        adapter = new CallCenterOrderGoodsRemoveAdapter(mContext);
        // The listener is registered even though both pulls are turned off and both callbacks are
        // empty.
        xlist_view.setXListViewListener(this);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    XListView xlist_view;
    Button btn;

}
