/*
 * Lists a work order's service records, one CeShiBean per row, each with its own nested list of
 * process nodes. updateRecords swaps in the rows, the per-row node lists and the expand flag
 * together, then redraws. getView shows each row's time, name, phone and avatar, and gives that
 * row's nodes to a WorkOrderServiceRecordChildAdapter.
 */
package com.elneto.esh.adapter.workorder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.ServiceRecordBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderServiceRecordAdapter extends BaseCommonAdapter<CeShiBean> {

    /**
     * Indexed like list: entry i holds the process nodes for row i, so it must have at least as
     * many entries as list has rows.
     */
    private List<List<ServiceRecordBean.ResultValueBean.NodesBean>> nodesByRow = new ArrayList<>();
    private List<CallCenterOrderBean.ResultValueBean.DetailsBean> details = new ArrayList<>();

    //默认不展开过程记录情况
    private boolean expanded = false;


    public WorkOrderServiceRecordAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    /**
     * All three inputs are replaced in one call, so list and nodesByRow stay aligned by index
     * before the redraw.
     */
    public void updateRecords(List<CeShiBean> data
            , List<List<ServiceRecordBean.ResultValueBean.NodesBean>> eachRows
            , boolean isExpand) {
        list = data;
        nodesByRow = eachRows;
        expanded = isExpand;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.listitem_workorder_service_record, i);

        TextView txtTime = (TextView) holder.findView(R.id.txtTime);
        RoundedImageView imgHead = (RoundedImageView) holder.findView(R.id.imgHead);
        TextView txtName = (TextView) holder.findView(R.id.txtName);
        TextView txtPhone = (TextView) holder.findView(R.id.txtPhone);


        // The time shows only when it differs from the previous row's, which groups consecutive
        // records: times A, A, B show it at rows 0 and 2 only.
        if (i != 0) {
            if (list.get(i).getTime().equals(list.get(i - 1).getTime())) {
                txtTime.setVisibility(View.GONE);
            } else {
                txtTime.setVisibility(View.VISIBLE);
            }
        } else {
            txtTime.setVisibility(View.VISIBLE);
        }

        txtTime.setText(list.get(i).getTime());

        txtName.setText(list.get(i).getName());
        txtPhone.setText(list.get(i).getPhone());

        //加载图片
        HttpRequestUtils.bindImageDefault(imgHead, list.get(i).getHeadImg());

        ExpendListView elvRecord = (ExpendListView) holder.findView(R.id.elvRecord);
        // Every row's node list is shown or hidden together, following the flag passed to
        // updateRecords.
        elvRecord.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // A new child adapter is built per call; setNodes runs after setAdapter and triggers the
        // child's own refresh.
        WorkOrderServiceRecordChildAdapter nodesrecordAdapter = new WorkOrderServiceRecordChildAdapter(context);
        elvRecord.setAdapter(nodesrecordAdapter);
        nodesrecordAdapter.setNodes(nodesByRow.get(i));


        return holder.getRootView();
    }


}
