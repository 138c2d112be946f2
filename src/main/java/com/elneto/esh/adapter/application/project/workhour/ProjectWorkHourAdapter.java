/*
 * Binds each project work-hour record from the inherited list into an item_project_workhour row.
 * getView overwrites six text fields on every call, prefixing most with a fixed Chinese label, so
 * a recycled row never keeps another record's text. It then sets the state badge's text and tints
 * its background with a color string taken from the same record. The list and context come from
 * BaseCommonAdapter; this class only reads the list by position.
 */
package com.elneto.esh.adapter.application.project.workhour;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourBean;

public class ProjectWorkHourAdapter extends BaseCommonAdapter<ProjectWorkHourBean.ResultValueBean> {

    public ProjectWorkHourAdapter(Activity context) {
        super(context);
        // Sets the inherited context field directly, in addition to passing it to the base
        // constructor.
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_project_workhour, position);
        TextView captionTextView = holder.findView(R.id.caption_tv);
        TextView staffNameTextView = holder.findView(R.id.project_staff_name_tv);
        TextView stateTextView = holder.findView(R.id.state_tv);
        TextView projectNameTextView = holder.findView(R.id.project_name_tv);
        TextView workHourTypeTextView = holder.findView(R.id.work_hour_type_tv);
        TextView workHourTextView = holder.findView(R.id.work_hour_tv);
        TextView createTimeTextView = holder.findView(R.id.creat_time_tv);

        captionTextView.setText(list.get(position).getCaption());
        staffNameTextView.setText("项目人员：" + list.get(position).getStaffName());
        workHourTypeTextView.setText("工时类型：" + list.get(position).getWorkHourTypeName());
        projectNameTextView.setText("项目名称：" + list.get(position).getProjectName());
        // Hours and unit name are joined with no space, e.g. 8 and "小时" give "工作时长：8小时".
        workHourTextView.setText("工作时长：" + list.get(position).getWorkingHours() + list.get(position).getTimeTypeName());
        createTimeTextView.setText("创建时间：" + list.get(position).getCreateTime());

        // mutate() gives this view its own drawable state before recoloring; drawables loaded from
        // one resource otherwise share state, so one row's color would spread to every badge. The
        // cast requires the state view's background to be a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) stateTextView.getBackground().mutate();
        stateTextView.setText(list.get(position).getStateName());
        try {
            // Color.parseColor throws on a malformed string and on null, which is why the whole
            // call sits in the try; the state text is already set above, so it shows either way.
            myGrad.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
            // an invalid state color keeps the default background
        }
        return holder.getRootView();
    }
}
