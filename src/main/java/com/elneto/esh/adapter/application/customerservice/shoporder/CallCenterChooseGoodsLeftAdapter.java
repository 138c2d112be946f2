/*
 * Left-hand category pane of the goods picker: each row shows a category name. The name is
 * coloured with the app's main colour when the category's check flag is set and black otherwise.
 * The black comes from the R class of the imported lock-table library, while the layout, view id
 * and main colour use the app's own fully qualified R.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterGoodsLeftBean;
import com.rmondjone.locktableview.R;

public class CallCenterChooseGoodsLeftAdapter extends BaseCommonAdapter<CallCenterGoodsLeftBean.ResultValueBean> {

    public CallCenterChooseGoodsLeftAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, com.elneto.esh.R.layout.item_choosegoodleft, position);
        TextView goods = (TextView) viewHolder.findView(com.elneto.esh.R.id.state);

        goods.setText(list.get(position).getName());

        // Both branches set a colour, so a recycled row does not keep the highlight of the
        // previously selected category.
        if (list.get(position).isCheck()) {
            goods.setTextColor(context.getResources().getColor(com.elneto.esh.R.color.mainColor));
        } else {
            goods.setTextColor(context.getResources().getColor(R.color.black));
        }

        return viewHolder.getRootView();
    }

}
