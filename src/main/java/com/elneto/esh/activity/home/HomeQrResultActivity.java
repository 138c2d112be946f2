/*
 * Shows a list of QR search results passed in through the intent, and opens a detail screen for
 * the tapped row. initView sets up the list with pull refresh and load more turned off and
 * attaches an empty adapter. initData then reads the "data" extra and hands that same list to the
 * adapter, so it relies on the adapter that initView created. A row tap turns the list position
 * into an index into searchResults and picks a screen by the result's type.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.customer.contract.CustomerContractDetailActivity;
import com.elneto.esh.activity.application.customer.project.AppCustomerProjectDetailActivity;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.adapter.home.HomeQrResultAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.home.HomeQrBean;
import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class HomeQrResultActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    TitleLayout tl;
    XListView list_view;
    /**
     * Replaced as a whole in initData by the list from the intent, and read by openResultDetail.
     */
    private List<HomeQrBean.ResultValueBean.QRCodeSearchBean> searchResults = new ArrayList<>();
    private HomeQrResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_qr_result;
    }

    /**
     * Left empty: initView turns off both pull gestures for this list.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // 减去列表头
                openResultDetail(position - 1);
            }
        });
    }

    /**
     * 打开结果详情
     */
    private void openResultDetail(int i) {
        // The item type picks the detail screen. Type 1 opens a work order, type 3 a customer
        // project and type 4 a contract. Each screen gets the item's ID and isFragmentIndexOrder
        // set to true.
        if (searchResults.get(i).getType() == 1) {
            Intent intent = new Intent(mContext, WorkOrderDetailActivity.class);
            // Only the work order screen also receives fragment_type 1. The customer project and
            // contract screens get just the ID and the flag.
            intent.putExtra("fragment_type", 1);
            intent.putExtra("isFragmentIndexOrder", true);
            intent.putExtra("workOrderId", searchResults.get(i).getID());
            startActivity(intent);
        } else if (searchResults.get(i).getType() == 2) {
        } else if (searchResults.get(i).getType() == 3) {
            Intent intent = new Intent(mContext, AppCustomerProjectDetailActivity.class);
            intent.putExtra("isFragmentIndexOrder", true);
            intent.putExtra("projectId", searchResults.get(i).getID());
            startActivity(intent);
        } else if (searchResults.get(i).getType() == 4) {
            Intent intent = new Intent(mContext, CustomerContractDetailActivity.class);
            intent.putExtra("contractId", searchResults.get(i).getID());
            intent.putExtra("isFragmentIndexOrder", true);
            startActivity(intent);
        }
    }

    @Override
    public void initData() {
        // The same list object is passed to the adapter, so row order and searchResults indexes
        // stay aligned for openResultDetail.
        searchResults = (List<HomeQrBean.ResultValueBean.QRCodeSearchBean>) getIntent().getSerializableExtra("data");
        adapter.setData(searchResults);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setRightTextVisible(false);
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        // Created here with no data; initData fills it once the intent list has been read.
        adapter = new HomeQrResultAdapter(this);
        list_view.setAdapter(adapter);
    }


}
