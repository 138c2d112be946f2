/*
 * Renders each key/value entry of a category's sub-menu as a text row showing only its value;
 * KnowledgeChooseCategoryAdapter creates one per category row and fills it through setData.
 */
package com.elneto.esh.adapter.application.office.knowledgeshare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseKeyValueBean;

public class KnowledgeChooseCategorySecondAdapter extends BaseCommonAdapter<BaseKeyValueBean> {

    public KnowledgeChooseCategorySecondAdapter(Context c) {
        super(c);
        this.context = c;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_knowledge_category_second_list, position);
        TextView tvName = viewHolder.findView(R.id.tv_name);
        // The key is not shown; the parent's click handler reads it by index.
        tvName.setText(list.get(position).getValue());

        return viewHolder.getRootView();
    }
}
