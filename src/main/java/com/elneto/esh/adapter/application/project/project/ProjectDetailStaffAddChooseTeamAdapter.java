/*
 * Renders selectable rows of key-value pairs, each showing the value text and a radio button that
 * mirrors the bean's checked flag. The adapter only displays that state; changing isChecked and
 * refreshing is left to the code that owns the list.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseKeyValueBean;

public class ProjectDetailStaffAddChooseTeamAdapter extends BaseCommonAdapter<BaseKeyValueBean> {

    public ProjectDetailStaffAddChooseTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.listitem_checkbox, position);
        RadioButton rbSelect = (RadioButton) holder.findView(R.id.item_rb);
        TextView tvName = (TextView) holder.findView(R.id.item_tv);
        View v=holder.findView(R.id.view);

        // Hides the divider under the last row only: with 3 items, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE. Both branches set the visibility because a passed-in
        // convertView may carry the other state.
        if(position==list.size()-1){
            v.setVisibility(View.GONE);
        }else{
            v.setVisibility(View.VISIBLE);
        }
        tvName.setText(list.get(position).getValue());
        rbSelect.setChecked(list.get(position).isChecked());
        return holder.getRootView();
    }

}
