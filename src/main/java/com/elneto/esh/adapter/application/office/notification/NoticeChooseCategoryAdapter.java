/*
 * Renders key/value entries as single-choice rows, each showing the entry's value text beside a
 * radio button whose checked state mirrors the entry's own flag. The adapter keeps no selection of
 * its own: it reads the flags from the inherited list on every bind, so a changed flag shows on
 * the next redraw.
 */
package com.elneto.esh.adapter.application.office.notification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseKeyValueBean;

/**
 * Description : 选择公告分类Adapter
 */

public class NoticeChooseCategoryAdapter extends BaseCommonAdapter<BaseKeyValueBean> {

    public NoticeChooseCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder  = ViewHolder.obtain(convertView, parent, R.layout.choose_category_item, position);
        RadioButton radioButton = (RadioButton) holder.findView(R.id.radiobutton);
        TextView textView = (TextView) holder.findView(R.id.tv_category);
        View mainDivider = holder.findView(R.id.view_main_divider);
        // Only the last row hides its divider. The else branch turns it back on because a recycled
        // view may have had it hidden while it showed the last row.
        if (position==list.size()-1){
            mainDivider.setVisibility(View.GONE);
        }else {
            mainDivider.setVisibility(View.VISIBLE);
        }
        textView.setText(list.get(position).getValue());
        radioButton.setChecked(list.get(position).isChecked());
        return holder.getRootView();
    }

}
