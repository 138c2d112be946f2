/*
 * Lists CeShiBean entries as single text rows from arrange_item, showing each entry's NAME value.
 */
package com.elneto.esh.adapter.allocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.CeShiBean;

import java.util.List;

public class AllocationOtherAdapter extends BaseCommonAdapter<CeShiBean> {
    /**
     * getView reads from this reference to the constructor's list, not from the items field, so
     * the list passed in must be the one that gets updated.
     */
    private List<CeShiBean> list;
    public AllocationOtherAdapter(Context context, List<CeShiBean> list) {
        super(context,list);
        this.context=context;
        this.list=list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //得到ViewHolder
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.arrange_item, position);
        //得到ViewHolder中的View
        TextView textItem = (TextView) viewHolder.findView(R.id.tv_text);
        //设置实体类中的值到View上
        textItem.setText(list.get(position).getNAME());

        return viewHolder.getItemView();
    }
}
