/*
 * Lists accessory applications, showing a number, a warehouse with its category, a creation time,
 * a recipient and an approval state badge, and opens a detail screen on tap. The state code
 * chooses both the badge text and the color of its background drawable. The type code chooses
 * which detail activity opens and which extra key carries the record ID. The adapter extends the
 * raw BaseCommonAdapter and reads rows through its own accessories reference to the constructor's
 * list.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.CreateGetAccessoryDetailActivity;
import com.elneto.esh.activity.CreateReturnAccessoryDetailActivity;
import com.elneto.esh.domain.AccessoryItemDetail;

import java.util.List;

public class MyAccessoryApplicationAdapter extends BaseCommonAdapter {

    private Context mContext;
    private List<AccessoryItemDetail> accessories;

    public MyAccessoryApplicationAdapter(Context context, List<AccessoryItemDetail> items) {
        super(context, items);
        this.accessories = items;
        this.mContext=context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_my_accessory_application, position);
        TextView tv_num = (TextView) viewHolder.findView(R.id.tv_order_num);
        TextView tv_state = (TextView) viewHolder.findView(R.id.tv_state);
        TextView tv_warehouse = (TextView) viewHolder.findView(R.id.tv_warehouse);
        TextView tvCreateTime = (TextView) viewHolder.findView(R.id.tv_create_time);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_recipient_name);

        tv_num.setText(accessories.get(position).getNumber());
        // The warehouse name is followed by the category in full-width parentheses, so warehouse
        // "A" and category "B" give "A（B）".
        tv_warehouse.setText(accessories.get(position).getWarehouseName()+"（"+accessories.get(position).getCategoryName()+"）");
        tvCreateTime.setText(accessories.get(position).getCreateTime());
        tvName.setText(accessories.get(position).getRecipientName());
        //0未知1未审批2已审批
        if (accessories.get(position).getState() == 0) {
            tv_state.setText("未知");
            GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground().mutate();
            myGrad.setColor(Color.parseColor("#FF0000"));
        } else if (accessories.get(position).getState() == 1) {
            tv_state.setText("未审批");
            GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground().mutate();
            myGrad.setColor(Color.parseColor("#dfba49"));
        } else if (accessories.get(position).getState() == 2) {
            tv_state.setText("已审批");
            GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground().mutate();
            myGrad.setColor(Color.parseColor("#45B6AF"));
        }
        // A new listener replaces the previous one on every call and captures this row's position.
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "1" opens the return-accessory detail with the ID under
                // "returnAccessoryFlag", and type "2" opens the get-accessory detail under
                // "getAccessoryFlag"; any other type, including null, does nothing because equals
                // is called on the literal.
                if ("1".equals(accessories.get(position).getType())){
                    Intent intent=new Intent(mContext, CreateReturnAccessoryDetailActivity.class);
                    intent.putExtra("returnAccessoryFlag",accessories.get(position).getID());
                    mContext.startActivity(intent);
                }else if ("2".equals(accessories.get(position).getType())){
                    Intent intent=new Intent(mContext, CreateGetAccessoryDetailActivity.class);
                    intent.putExtra("getAccessoryFlag",accessories.get(position).getID());
                    mContext.startActivity(intent);
                }
            }
        });
        return viewHolder.getItemView();
    }


}
