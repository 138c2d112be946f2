/*
 * Draws a vertical timeline of processing steps, one row per DealProcessItem. Each row shows time,
 * action name, description and staff name, plus a timeout tag when the item is flagged. An action
 * label is chosen by bindActionLabel from the item's action code. Position 0 is styled as the head
 * of the timeline with black text and only the top connector; every later row gets grey text, the
 * bottom connector and a visible separator line.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.DealProcess;

import java.util.List;

public class ProjectDetailProcessAdapter extends BaseCommonAdapter<DealProcess.DealProcessItem> {

    /**
     * Holds its own reference to the list passed in; getView reads entries through this field.
     */
    private List<DealProcess.DealProcessItem> list;

    public ProjectDetailProcessAdapter(Context context, List<DealProcess.DealProcessItem> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_work_order_detail, position);
        View line_bottom = holder.findView(R.id.line_bottom);
        View line_top = holder.findView(R.id.line_top);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        TextView DealContent = (TextView) holder.findView(R.id.tv_content);
        TextView line = (TextView) holder.findView(R.id.line);
        TextView tvAction = (TextView) holder.findView(R.id.tv_action);
        TextView tvIsTimeOut = (TextView) holder.findView(R.id.tv_is_time_out);
        TextView tvStaff = (TextView) holder.findView(R.id.tv_staffName);
        TextView txtActionLabel = (TextView) holder.findView(R.id.txt_action_label);

        // The timeout tag follows getIsTimeOut on every bind, so recycled rows don't keep a stale
        // tag.
        if(list.get(position).getIsTimeOut()){
            tvIsTimeOut.setVisibility(View.VISIBLE);
        }else{
            tvIsTimeOut.setVisibility(View.GONE);
        }

        bindActionLabel(list.get(position).getAction(),list.get(position).isShowBtn(),txtActionLabel);

        // Position 0 shows only the top connector and keeps the side line invisible but still
        // taking space, so the timeline starts at the first row. Rows from 1 on show the bottom
        // connector and a grey line.
        if (position == 0) {
            line_top.setVisibility(View.VISIBLE);
            line_bottom.setVisibility(View.GONE);
            line.setVisibility(View.INVISIBLE);
        } else {
            line_top.setVisibility(View.GONE);
            line_bottom.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            line.setBackgroundColor(Color.parseColor("#cccccc"));
            line_bottom.setBackgroundResource(R.drawable.v_accessory_selected);
        }
        if (position == 0) {
            tvTime.setTextColor(Color.BLACK);
            DealContent.setTextColor(Color.BLACK);
            tvAction.setTextColor(Color.BLACK);
            tvStaff.setTextColor(Color.BLACK);
        } else {
            tvTime.setTextColor(Color.parseColor("#999999"));
            DealContent.setTextColor(Color.parseColor("#999999"));
            tvAction.setTextColor(Color.parseColor("#999999"));
            tvStaff.setTextColor(Color.parseColor("#999999"));
        }
        tvTime.setText(list.get(position).getHandedTime());
        tvAction.setText(list.get(position).getActionName());
        DealContent.setText(list.get(position).getDescription());
        tvStaff.setText(list.get(position).getStaffName());

        return holder.getRootView();
    }

    /**
     * Maps action codes to a view-result label: 20 dispatch result, 30 start-work application, 50
     * start-work result, 60 completion result, 70 acceptance result, 80 review result. Any other
     * code, such as 40, hides the label, which also clears a label left on a recycled row.
     */
    private void bindActionLabel(int action,boolean isShowBtn,TextView labelView){
        if(action == 20){
            labelView.setText("查看派案结果");
            labelView.setVisibility(View.VISIBLE);
        }else if(action == 30){
            labelView.setText("查看开工申请");
            labelView.setVisibility(View.VISIBLE);
        }
        else if(action == 50){
            labelView.setText("查看开工结果");
            labelView.setVisibility(View.VISIBLE);
        }else if(action == 60){
            labelView.setText("查看完工结果");
            labelView.setVisibility(View.VISIBLE);
        }else if(action == 70){
            labelView.setText("查看验收结果");
            labelView.setVisibility(View.VISIBLE);
        } else if(action == 80){
            labelView.setText("查看复盘结果");
            labelView.setVisibility(View.VISIBLE);
        }else{
            labelView.setVisibility(View.GONE);
        }
    }
}
