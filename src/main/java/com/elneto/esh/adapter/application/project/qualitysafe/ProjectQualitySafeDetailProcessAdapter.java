/*
 * Draws a vertical timeline of processing steps, one DealProcessItem per row of
 * item_project_quality_safe_detail_process. The first row is styled apart from the rest: it shows
 * only the lower connector, hides circText and uses black text. Later rows show the upper
 * connector with the step circle drawable, a grey circText and grey text. Each row also shows a
 * timeout marker when the item is timed out, hides the triangle, and gets an action label from
 * bindActionLabel.
 */
package com.elneto.esh.adapter.application.project.qualitysafe;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.DealProcess;
import com.elneto.esh.R;

/**
 * 描述       质量安全整改监察处理流程适配器
 */
public class ProjectQualitySafeDetailProcessAdapter extends BaseCommonAdapter<DealProcess.DealProcessItem> {
    public ProjectQualitySafeDetailProcessAdapter(Context context) {
        super(context);


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_project_quality_safe_detail_process, position);
        View upline = holder.findView(R.id.circle_process);//上线
        View downline = holder.findView(R.id.circle_process2);
        TextView timeText = (TextView) holder.findView(R.id.tv_dealwithTime);
        TextView desText = (TextView) holder.findView(R.id.tv_dealWithInfo);
        TextView circText = (TextView) holder.findView(R.id.tv_leftTopLine);
        TextView actionTypeText = (TextView) holder.findView(R.id.tv_noteName);
        TextView testTime = (TextView) holder.findView(R.id.tv_dealStatus);
        TextView orgNameText = (TextView) holder.findView(R.id.tv_organization);
        TextView stateText = (TextView) holder.findView(R.id.tv_detail);
        View triangle = holder.findView(R.id.line_dealWithbotton);

        // Both branches set visibility, so a reused row loses the marker of the item it showed
        // before.
        if (list.get(position).getIsTimeOut()){
            testTime.setVisibility(View.VISIBLE);
        } else {
            testTime.setVisibility(View.GONE);
        }
        triangle.setVisibility(View.GONE);

        bindActionLabel(list.get(position).getAction(), stateText);

        // INVISIBLE, not GONE, hides circText on the first row while it still takes up its space
        // in the layout.
        if (position == 0) {
            downline.setVisibility(View.VISIBLE);
            upline.setVisibility(View.GONE);
            circText.setVisibility(View.INVISIBLE);
        } else {
            downline.setVisibility(View.GONE);
            upline.setVisibility(View.VISIBLE);
            circText.setVisibility(View.VISIBLE);
            // The background color and circle drawable are set again on each bind, not only once.
            circText.setBackgroundColor(Color.parseColor("#cccccc"));
            upline.setBackgroundResource(R.drawable.bg_course_step_circle);
        }

        // Each branch sets all four colors, which a reused row needs: black for position 0 and
        // #999999 for any other position.
        if (position == 0) {
            timeText.setTextColor(Color.parseColor("#000000"));
            desText.setTextColor(Color.parseColor("#000000"));
            actionTypeText.setTextColor(Color.parseColor("#000000"));
            orgNameText.setTextColor(Color.parseColor("#000000"));
        } else {
            timeText.setTextColor(Color.parseColor("#999999"));
            desText.setTextColor(Color.parseColor("#999999"));
            actionTypeText.setTextColor(Color.parseColor("#999999"));
            orgNameText.setTextColor(Color.parseColor("#999999"));
        }

        timeText.setText(list.get(position).getHandedTime());
        actionTypeText.setText(list.get(position).getActionName());
        desText.setText(list.get(position).getDescription());
        orgNameText.setText(list.get(position).getServiceNetworkName());

        return holder.getRootView();
    }

    /**
     * 绑定标签
     */
    private void bindActionLabel(int labelType, TextView labelText) {
        // Action 2 shows the "view rectification result" label and 3 shows "view review result".
        // Any other value, such as 0, hides the label.
        if (labelType == 2){
            labelText.setText("查看整改结果");
            labelText.setVisibility(View.VISIBLE);
        } else if (labelType == 3){
            labelText.setText("查看复核结果");
            labelText.setVisibility(View.VISIBLE);
        }else {
            labelText.setVisibility(View.GONE);
        }
    }

}
