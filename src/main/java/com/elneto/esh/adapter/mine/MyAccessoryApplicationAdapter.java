/*
 * Builds each row of the "my applications" accessory list (requests to take or return parts) from
 * AccessoryItemDetail records. getView fills the number, warehouse with category, creation time
 * and recipient, then colours a state badge by the numeric state. It attaches a click handler that
 * opens the take-part or return-part detail screen according to the record's type string. Rows
 * read the list this adapter holds, which is the same list instance handed to the base class.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.CreateReturnAccessoryDetailActivity;
import com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.CreateGetAccessoryDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.util.List;

/**
 * 我的申请 配件申请（领件或退件申请）数据源适配器
 */

public class MyAccessoryApplicationAdapter extends BaseCommonAdapter {

    /**
     * Kept here because the click handler needs a Context to build the Intent and start the detail
     * activity.
     */
    private Context context;

    /**
     * Same reference as the list given to the constructor, so changes the caller makes to that
     * list show up on the next redraw.
     */
    private List<AccessoryItemDetail> accessoryItems;

    public MyAccessoryApplicationAdapter(Context context, List<AccessoryItemDetail> accessoryItems) {
        super(context, accessoryItems);
        this.accessoryItems = accessoryItems;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Binds the my_accessory_application_item layout for this position; the row's root view is
        // what getView returns.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.my_accessory_application_item, position);
        TextView tv_number = (TextView) viewHolder.findView(R.id.tv_number);
        TextView tv_state = (TextView) viewHolder.findView(R.id.tv_state);
        TextView tv_warehouse = (TextView) viewHolder.findView(R.id.tv_warehouse);
        TextView tv_create_time = (TextView) viewHolder.findView(R.id.tv_create_time);
        TextView tv_recipient = (TextView) viewHolder.findView(R.id.tv_recipient);

        tv_number.setText(accessoryItems.get(position).getNumber());
        // Warehouse and category join with full-width parentheses, e.g. warehouse "A" and category
        // "B" show as "A（B）".
        tv_warehouse.setText(accessoryItems.get(position).getWarehouseName() + "（" + accessoryItems.get(position).getCategoryName() + "）");
        tv_create_time.setText(accessoryItems.get(position).getCreateTime());
        tv_recipient.setText(accessoryItems.get(position).getRecipientName());
        // State 0 shows a red "unknown" badge, 1 an amber "not approved" badge and 2 a teal
        // "approved" badge; any other value leaves the badge text and colour as they already were.
        if (accessoryItems.get(position).getState() == 0) {
            tv_state.setText("未知");
            // mutate() gives this view its own copy of the background state, so recolouring one
            // badge does not recolour others built from the same drawable resource; the cast
            // requires the background to be a GradientDrawable.
            GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground().mutate();
            myGrad.setColor(Color.parseColor("#FF0000"));
        } else if (accessoryItems.get(position).getState() == 1) {
            tv_state.setText("未审批");
            GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground().mutate();
            myGrad.setColor(Color.parseColor("#dfba49"));
        } else if (accessoryItems.get(position).getState() == 2) {
            tv_state.setText("已审批");
            GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground().mutate();
            myGrad.setColor(Color.parseColor("#45B6AF"));
        }

        // The listener reads the record at click time through the captured final position.
        viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens the return-part detail, keyed by the record ID under
                // "returnAccessoryFlag"; type "2" opens the take-part detail under
                // "getAccessoryFlag". Any other type, including null, does nothing, because the
                // literal is the receiver of equals.
                if ("1".equals(accessoryItems.get(position).getType())) {
                    Intent returnAccessoryIntent = new Intent(context, CreateReturnAccessoryDetailActivity.class);
                    returnAccessoryIntent.putExtra("returnAccessoryFlag", accessoryItems.get(position).getID());
                    context.startActivity(returnAccessoryIntent);
                } else if ("2".equals(accessoryItems.get(position).getType())) {
                    Intent getAccessoryIntent = new Intent(context, CreateGetAccessoryDetailActivity.class);
                    getAccessoryIntent.putExtra("getAccessoryFlag", accessoryItems.get(position).getID());
                    context.startActivity(getAccessoryIntent);
                }
            }
        });


        return viewHolder.getRootView();
    }
}
