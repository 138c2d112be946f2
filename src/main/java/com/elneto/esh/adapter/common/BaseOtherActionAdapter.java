/*
 * Shows each BaseActionBean's value as one text cell in the item_nine_text layout, reading from
 * the list passed to the constructor.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseActionBean;

import java.util.List;

public class BaseOtherActionAdapter extends BaseCommonAdapter<BaseActionBean> {

    /**
     * Hides the inherited context field of the same name.
     */
    private Context context;
    /**
     * getView indexes this reference, so the rows follow the constructor list's values.
     */
    private List<BaseActionBean> actionList;

    public BaseOtherActionAdapter(Context context, List<BaseActionBean> actionList) {
        super(context, actionList);
        this.context = context;
        this.actionList = actionList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_nine_text, position);
        TextView tvName = holder.findView(R.id.tv_name);
        tvName.setText(actionList.get(position).getValue());
        return holder.getRootView();
    }
}
