/*
 * Lists the names of the extra work order actions, one text row per action, using the popup action
 * layout.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.WorkOrderItemDetail;
import com.elneto.esh.utils.LogUtils;

import java.util.List;

public class OtherOperationAdapter extends BaseCommonAdapter<WorkOrderItemDetail.OtherActionBean>
{

    /**
     * The same list is handed to the base adapter; rows index into it by position.
     */
    private List<WorkOrderItemDetail.OtherActionBean> actions;
    private Context context;

    public OtherOperationAdapter(Context context, List<WorkOrderItemDetail.OtherActionBean> actions)
    {
        super(context, actions);
        this.context = context;
        this.actions = actions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.popup_other_action_layout, position);
        //操作项的名字
        TextView popup_item = (TextView) viewHolder.findView(R.id.popup_item);

        // Logs each bound action through its string form before showing its name.
        LogUtils.log("TAG", "操作步骤：" + actions.get(position));
        popup_item.setText(actions.get(position).getName());

        return viewHolder.getItemView();
    }
}
