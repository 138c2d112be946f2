/*
 * Shows labelled entries as rows of key, value and a colour swatch. The one-argument constructor
 * passes no list, so rows come from data given to the base adapter after construction.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseKeyValueBean;

public class ProjectReviewTaskLabelAdapter extends BaseCommonAdapter<BaseKeyValueBean> {

    private Context context;

    public ProjectReviewTaskLabelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = ViewHolder.obtain(convertView, parent, R.layout.project_review_task_label_item, position);
        TextView key_textView = (TextView) vh.findView(R.id.key_textView);
        TextView value_textView = (TextView) vh.findView(R.id.tv_value);
        // The view with id layout_camera_imageView is cast to TextView and used only as a swatch.
        // getColor() is passed to setBackgroundColor, so it must be a packed ARGB colour int, not
        // a resource id.
        TextView color_textView = (TextView) vh.findView(R.id.layout_camera_imageView);
        key_textView.setText(list.get(position).getKey());
        value_textView.setText(list.get(position).getValue());
        color_textView.setBackgroundColor(list.get(position).getColor());
        return vh.getRootView();
    }

}
