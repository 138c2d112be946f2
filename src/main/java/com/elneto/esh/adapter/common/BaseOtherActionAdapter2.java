/*
 * Shows each BaseActionBean2's name as one text cell in the item_nine_text layout, reading from
 * the list passed to the constructor.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseActionBean2;

import java.util.List;

public class BaseOtherActionAdapter2 extends BaseCommonAdapter<BaseActionBean2> {

    /**
     * Hides the inherited context field of the same name.
     */
    private Context context;
    /**
     * getView reads names from this reference, not from the inherited list.
     */
    private List<BaseActionBean2> actionList2;

    public BaseOtherActionAdapter2(Context context, List<BaseActionBean2> actionList2) {
        super(context, actionList2);
        this.context = context;
        this.actionList2 = actionList2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_nine_text, position);
        TextView tvName = holder.findView(R.id.tv_name);
        tvName.setText(actionList2.get(position).getName());
        return holder.getRootView();
    }
}
