/*
 * Lists sort options by label and marks the selected one with a checkbox whose state gives the
 * direction. Options not selected hide the checkbox, and rows are read from the list passed to the
 * constructor, kept in a field that getView reads.
 */
package com.elneto.esh.adapter.application.office.knowledgeshare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSelectSortAdapter extends BaseCommonAdapter<BaseFilter> {
    private List<String> keys = new ArrayList<>();
    private List<String> values = new ArrayList<>();
    private List<BaseFilter> list;

    public KnowledgeSelectSortAdapter(Context c, List<BaseFilter> list) {
        super(c, list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_category_sort_choose, 0);
        TextView tvValue = viewHolder.findView(R.id.tv_name);
        CheckBox checkBox = viewHolder.findView(R.id.cb_category_sort_checked);
        tvValue.setText(list.get(position).getValue());
        if (list.get(position).isChecked()) {//判断是否选中，显示隐藏checkbox并根据升序降序处理选中状态
            checkBox.setVisibility(View.VISIBLE);
            // For example, a selected option with sortUp true shows an unchecked box, and with
            // sortUp false a checked one.
            if (list.get(position).isSortUp()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
        } else {
            // GONE hides the box for unselected options, so a reused row drops the mark of its
            // previous option.
            checkBox.setVisibility(View.GONE);
        }
        return viewHolder.getRootView();
    }
}
