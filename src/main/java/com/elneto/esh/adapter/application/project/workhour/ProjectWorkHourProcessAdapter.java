/*
 * Renders a work-hour approval history as a vertical timeline, one item_project_workhour_process
 * row per step. Position 0 gets its own top connector, an invisible schedule marker and black
 * text. Every later row gets the regular connector drawable, a grey marker and grey text. The
 * bottom line is hidden for every row, and showActionLabel decides per row whether an extra action
 * label appears.
 */
package com.elneto.esh.adapter.application.project.workhour;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourProcessBean;

public class ProjectWorkHourProcessAdapter extends BaseCommonAdapter<ProjectWorkHourProcessBean.ResultValueBean> {

    public ProjectWorkHourProcessAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_project_workhour_process, position);
        View topLineView = holder.findView(R.id.top_line_v);
        View topLineFirstView = holder.findView(R.id.top_line_first_v);
        TextView handedTimeTextView = holder.findView(R.id.handed_time_tv);
        TextView descriptionTextView = holder.findView(R.id.description_tv);
        TextView scheduleTextView = holder.findView(R.id.schedule_iv);
        TextView actionNameTextView = holder.findView(R.id.action_name_tv);
        TextView bottomView = holder.findView(R.id.bottom_line_height);
        TextView staffNameTextView = holder.findView(R.id.staff_name_tv);
        TextView actionTypeTextView = holder.findView(R.id.action_info_tv);

        // Hidden unconditionally, so no row in this adapter ever shows the bottom line.
        bottomView.setVisibility(View.GONE);
        // Touches only actionTypeTextView, so its place relative to the timeline styling below
        // does not matter.
        showActionLabel(list.get(position).getAction(), false, actionTypeTextView);

        // Both branches set all three views explicitly because rows are recycled: a view first
        // bound at position 0 and reused at position 3 must switch back from the first-row
        // connector to the normal one.
        if (position == 0) {
            topLineFirstView.setVisibility(View.VISIBLE);
            topLineView.setVisibility(View.GONE);
            // INVISIBLE still reserves the marker's space, unlike the GONE used for the unused
            // connector line.
            scheduleTextView.setVisibility(View.INVISIBLE);
        } else {
            topLineFirstView.setVisibility(View.GONE);
            topLineView.setVisibility(View.VISIBLE);
            scheduleTextView.setVisibility(View.VISIBLE);
            scheduleTextView.setBackgroundColor(Color.parseColor("#cccccc"));
            topLineView.setBackgroundResource(R.drawable.shape_workflow_line);

        }

        // The first entry is drawn in black and all others in grey #999999. The else branch must
        // reset the color, or a recycled first row would stay black at a later position.
        if (position == 0) {
            handedTimeTextView.setTextColor(Color.BLACK);
            descriptionTextView.setTextColor(Color.BLACK);
            actionNameTextView.setTextColor(Color.BLACK);
            staffNameTextView.setTextColor(Color.BLACK);
        } else {
            handedTimeTextView.setTextColor(Color.parseColor("#999999"));
            descriptionTextView.setTextColor(Color.parseColor("#999999"));
            actionNameTextView.setTextColor(Color.parseColor("#999999"));
            staffNameTextView.setTextColor(Color.parseColor("#999999"));
        }


        // These four texts are set on every call regardless of position, so recycling never leaves
        // stale values in them.
        handedTimeTextView.setText(list.get(position).getHandedTime());
        actionNameTextView.setText(list.get(position).getActionName());
        descriptionTextView.setText(list.get(position).getDescription());
        staffNameTextView.setText(list.get(position).getStaffName());
        return holder.getRootView();
    }

    /**
     * Shows tv with a fixed label only when action is 4 or 3, each with its own text. Any other
     * value hides it, which also clears a label left on a recycled row.
     */
    private void showActionLabel(int action, boolean isRefusal, TextView tv) {
        if (action == 4){
            tv.setText("查看发货单");
            tv.setVisibility(View.VISIBLE);
        }
        else if (action == 3){
            tv.setText("查看出库单");
            tv.setVisibility(View.VISIBLE);
        }
        else {
            tv.setVisibility(View.GONE);
        }
    }
}
