/*
 * Renders KeyValueBean items as grid cells, each with a round coloured badge and a name label. The
 * badge colour cycles through six fixed colours by position, and the badge text is the first
 * character of the item's value.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.KeyValueBean;

import java.util.ArrayList;

public class GridOrderTypeAdapter extends BaseCommonAdapter<KeyValueBean> {
    /** context */
    private Context context;
    /**
     * The same list reference handed to the base constructor; getView reads every value through
     * it.
     */
    private ArrayList<KeyValueBean> dataList;

    /**
     * The parameter is a raw ArrayList, so its element type is not checked here. It must hold
     * KeyValueBean objects, or the reads in getView throw a ClassCastException.
     */
    public GridOrderTypeAdapter(Context context, ArrayList items) {
        super(context, items);
        this.context = context;
        this.dataList = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_onduty, position);
        TextView tv_nickname = (TextView) holder.findView(R.id.tv_nickname);
        TextView roundTextView = (TextView) holder.findView(R.id.roundTextView);
        // The badge background in item_onduty must be a GradientDrawable; any other drawable type
        // makes this cast throw.
        GradientDrawable myGrad = (GradientDrawable) roundTextView.getBackground();

        // The colour index is position modulo 6. Position 7 gives 1 and position 12 gives 0, so
        // the colours repeat every six cells.
        switch (position % 6) {
            case 0:
                myGrad.setColor(Color.parseColor("#f1558e"));//粉色
                break;
            case 1:
                myGrad.setColor(Color.parseColor("#597eed"));//蓝色
                break;
            case 2:
                myGrad.setColor(Color.parseColor("#FF5B4B"));//红色
                break;
            case 3:
                myGrad.setColor(Color.parseColor("#59d9ed"));//淡蓝
                break;
            case 4:
                myGrad.setColor(Color.parseColor("#FFAC0F"));//橙色
                break;
            case 5:
                myGrad.setColor(Color.parseColor("#39b36f"));//绿色
                break;
        }
        roundTextView.setBackground(myGrad);
        //name为空时不设置
        if (dataList.get(position).getValue() != null && dataList.get(position).getValue().length()>1) {
            // Reached only when the value is non-null and longer than one character; a value of
            // "abc" shows "a".
            roundTextView.setText(dataList.get(position).getValue().substring(0,1));
        }
        // The label always gets the full value, including null or one-character values.
        tv_nickname.setText(dataList.get(position).getValue());

        return holder.getItemView();
    }
}
