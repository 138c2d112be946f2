/*
 * Supplies grid cells that each show the name of one extra work-order action, reusing cells
 * through ViewHolder.obtain. The list passed in is kept both by the base adapter and in
 * otherAction, and getView reads names by position from otherAction.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;

import java.util.List;

public class OtherOperationAdapter extends BaseCommonAdapter<WorkOrderItemDetail.OtherActionBean> {
    private List<WorkOrderItemDetail.OtherActionBean> otherAction;
    private Context context;
    public OtherOperationAdapter(Context context, List<WorkOrderItemDetail.OtherActionBean> otherAction) {
        super(context, otherAction);
        this.context=context;
        this.otherAction=otherAction;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_other_operation_gridview, position);
        TextView tv = holder.findView(R.id.item_other_operation_gridview_tv_title);
        // Only the title is bound; this adapter sets no click handling on the cell.
        tv.setText(otherAction.get(position).getName());



        return holder.getRootView();

    }

}
