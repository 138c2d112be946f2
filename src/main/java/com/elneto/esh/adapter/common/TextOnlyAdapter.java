/*
 * Plain list adapter that shows each element's name in a single text view, with rows reused
 * through ViewHolder.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;

import java.util.List;

import top.zibin.luban.R;

public class TextOnlyAdapter extends BaseCommonAdapter<CeShiBean> {

    private Context context;
    private List<CeShiBean> list;

    public TextOnlyAdapter(List<CeShiBean> list, Context context) {
        super(context, list);
        // Holds the same list object handed to the base class; getView reads from this field.
        this.list = list;
        this.context = context;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, com.elneto.esh.R.layout.get_item_text_only, i);
        TextView textView = viewHolder.findView(R.id.text);

        textView.setText(list.get(i).getName());

        return viewHolder.getRootView();
    }
}
