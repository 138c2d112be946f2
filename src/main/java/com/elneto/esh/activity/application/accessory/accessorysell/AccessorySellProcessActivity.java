/*
 * Shows the processing steps of an accessory sale, received through the launching intent, in a
 * list with paging and refresh turned off. initView builds the adapter, initData fills it from the
 * intent extras, and the item click handler opens a detail screen chosen by the step's action
 * code. Both steps share the processes list and the adapter.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.accessorysell.AccessorySellProcessItemAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellDetailBean;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件销售的处理过程
 */

public class AccessorySellProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{
    XListView xlist_view;
    /**
     * Replaced by the list passed in the intent, so this empty list only holds until initData
     * runs.
     */
    private List<AccessorySellDetailBean.ResultValueBean.ProcessesBean> processes=new ArrayList<>();
    private AccessorySellProcessItemAdapter adapter;
    private String recordId;//调拨单id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_sell_process;
    }

    @Override
    public void initView() {
        // Data comes from the intent instead of a request, so no loading dialog is needed.
        hideLoadingDialog();
        adapter=new AccessorySellProcessItemAdapter(mContext);
        xlist_view.setXListViewListener(this);
        // With both pull gestures disabled, the empty onRefresh and onLoadMore are never expected
        // to do any work.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // initData uses the adapter created in initView, so initView must run first.
        processes=(List<AccessorySellDetailBean.ResultValueBean.ProcessesBean>)getIntent().getSerializableExtra("bean");
        recordId=getIntent().getStringExtra("id");
        adapter.setData(processes);
        // An empty list shows the empty view instead of a blank list.
        if (processes.isEmpty()){
            showEmptyView();
        }else {
            hideEmptyView();
        }
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is shifted down by one, so position 1 maps to processes[0].
                // Action 4 opens the logistics screen with the record id passed as allocationId.
                if (processes.get(position-1).getAction()==4){
                    Intent intent=new Intent();
                    intent.putExtra("allocationId",recordId);
                    intent.setClass(mContext,AccessorySellLookLogisticsActivity.class);
                    startActivity(intent);
                }else if (processes.get(position-1).getAction()==3){
                    Intent intent=new Intent();
                    intent.putExtra("id",recordId);
                    intent.setClass(mContext,AccessorySellLookOutStorageActivity.class);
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
