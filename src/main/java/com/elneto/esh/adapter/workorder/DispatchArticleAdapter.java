/*
 * Shows goods types as selectable text tags, using each item's key as the label. A checked item
 * gets primary-colour text on a chosen background; an unchecked one gets grey text on an unchosen
 * background. The list starts empty, so getCount is 0 until setItems supplies one. Rows are
 * recycled with a private holder stored in each view's tag.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elneto.esh.domain.workorder.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.R;

public class DispatchArticleAdapter extends BaseAdapter {
    private Context ctx;
    private LayoutInflater inflater;
    private List<LogisticsBean.ResultValueBean.GoodsTypeListBean> items = new ArrayList<>();

    public DispatchArticleAdapter(Context ctx) {
        this.ctx = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * Replaces the list reference and redraws; a checked flag toggled later in that list's beans
     * shows on the next redraw.
     */
    public void setItems(List<LogisticsBean.ResultValueBean.GoodsTypeListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when nothing is recycled; otherwise the holder saved in the tag
        // supplies the text view without another lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(com.elneto.esh.R.layout.item_dispatch_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = items.get(position).getKey();
        boolean isChosen = items.get(position).isIsChecked();
        holder.textView.setText(name);
        if (isChosen) {
            holder.textView.setTextColor(ctx.getResources().getColor(com.elneto.esh.R.color.colorPrimary));
            holder.textView.setBackgroundResource(com.elneto.esh.R.drawable.shape_btn_chosed);
        } else {
            holder.textView.setTextColor(Color.GRAY);
            holder.textView.setBackgroundResource(com.elneto.esh.R.drawable.shape_btn_unchosen);
        }
        return convertView;
    }

    private static class ViewHolder {
        public TextView textView;
    }
}
