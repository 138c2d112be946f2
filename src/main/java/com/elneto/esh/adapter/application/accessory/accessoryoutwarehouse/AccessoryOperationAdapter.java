/*
 * Builds editable rows for a list of inventory beans, each wrapping an accessory. Name, optional
 * code and price, spec and type come from getAccessory(), while the count and the stock limit come
 * from the bean itself. Each row has a quantity stepper and a delete button: stepper edits write
 * into the caller's list, and delete removes from it. After each change, and on every bind, the
 * whole list goes to AddBeijianListener.onItemsChanged. getView reads all the flags set by the
 * setters for each row, so a change takes effect on the next bind.
 */
package com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 添加配件
 */

public class AccessoryOperationAdapter extends BaseAdapter {
    private Context context;
    private AddBeijianListener listener;
    private List<OrganizeInventoryBean.ResultValueBean.Bean> items;
    private int count;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private boolean showPrice = true;//是否显示配件的价格，默认显示
    private int holdenCount;
    private boolean showCode;
    private boolean initCount;
    private boolean ignoreHoldLimit = false;  //是否忽略库存数量限制,默认是不忽略
    private boolean showDelete = true;  // 是否显示删除按钮
    private boolean countEditable = true;  // 数量是否可修改

    public AccessoryOperationAdapter(Context context, List<OrganizeInventoryBean.ResultValueBean.Bean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is not used, so the stepper
        // added to countWrapper is never added twice to the same row.
        View temp = LayoutInflater.from(context).inflate(R.layout.item_accessory_operation, viewGroup, false);
        ImageView delete = temp.findViewById(R.id.deleteBtn);
        LinearLayout countWrapper = temp.findViewById(R.id.countWrapper);
        TextView tvAccessoryName = temp.findViewById(R.id.tvAccessoryName);
        TextView tvPrice = temp.findViewById(R.id.tvPrice);
        TextView tvType = temp.findViewById(R.id.tvType);   //显示型号
        TextView tvSpec = temp.findViewById(R.id.tvSpec);   //显示规格
        tvSpec.setVisibility(View.VISIBLE);
        tvSpec.setText("规格: " + items.get(i).getAccessory().getSpec());
        tvType.setText("型号: " + items.get(i).getAccessory().getType());
        RelativeLayout rlItemData = temp.findViewById(R.id.rlItemData);
        // Only the last row gets the bottom background and shows billServiceView; with three
        // items, only position 2 does.
        if (i == items.size() - 1) {
            rlItemData.setBackgroundResource(R.drawable.selector_item_bg_buttom);
        } else {
            rlItemData.setBackgroundResource(R.drawable.selector_item_bg);
        }

        View billServiceView = temp.findViewById(R.id.billServiceView);
        if (i != items.size() - 1) {
            billServiceView.setVisibility(View.GONE);
        } else {
            billServiceView.setVisibility(View.VISIBLE);
        }

        if (this.showCode) {
            tvAccessoryName.setText(items.get(i).getAccessory().getCode() + "    " + items.get(i).getAccessory().getName());
        } else {
            tvAccessoryName.setText(items.get(i).getAccessory().getName());
        }
        // A hidden price is INVISIBLE, so it keeps its space; shown prices use two decimals, e.g.
        // 8 is shown as ¥8.00.
        if (!showPrice) {
            tvPrice.setVisibility(View.INVISIBLE);
        } else {
            tvPrice.setText("¥" + priceFormat.format(items.get(i).getAccessory().getPrice()));
        }

        count = items.get(i).getCount();  //记录数量初始值

        final AddAndSubView numberAddSubView = new AddAndSubView(context, 1, 0);

        countWrapper.addView(numberAddSubView);

        numberAddSubView.setMinnum(1);

        // A stored count of zero or less is raised to 1, the stepper's minimum, and is written
        // back to the item, e.g. a stored -2 becomes 1.
        if (count <= 0) {
            count = 1;
        }

        // With or without initCount both counter and item hold the stored count, e.g. stored 4
        // shows 4.
        numberAddSubView.setNum(count);
        items.get(i).setCount(count);
        // Binding can change the stored count, so the listener is told on every bind as well as on
        // edits.
        if (listener != null) {
            listener.onItemsChanged(items);
        }
        // Without count editing the stepper shows the count, but its buttons and field are off.
        for (int k = 0; k < numberAddSubView.getChildCount(); k++) {
            numberAddSubView.getChildAt(k).setEnabled(countEditable);
        }
        // GONE takes the delete button out of the row's layout instead of only hiding it.
        delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        numberAddSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // The limit here is the bean's stock count, read at the time of the change. With
                // stock 8, stepping to 9 sets the stepper and item back to 8 and shows a toast
                // that the stock quantity cannot be exceeded. With ignoreHoldLimit true, 9 is
                // stored.
                holdenCount = items.get(i).getAccessoryCount();

                if (!ignoreHoldLimit) {
                    if (num > holdenCount) {
                        numberAddSubView.setNum(holdenCount);
                        items.get(i).setCount(holdenCount);
                        Toast.makeText(context, "不能超过库存数量", Toast.LENGTH_SHORT).show();
                    } else {
                        items.get(i).setCount(num);
                    }
                } else {
                    items.get(i).setCount(num);
                }

                if (listener != null) {
                    listener.onItemsChanged(items);
                }

            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removed bean is first marked unchecked, so it no longer reports itself as
                // selected. The refresh binds the rows again, because each handler holds the
                // position it was bound with.
                items.get(i).setChecked(false);
                items.remove(i);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });

        return temp;
    }

    public void setIgnoreHoldLimit(boolean ignoreHoldLimit) {
        this.ignoreHoldLimit = ignoreHoldLimit;
    }

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setInitCount(boolean initCount) {
        this.initCount = initCount;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setCountEditable(boolean countEditable) {
        this.countEditable = countEditable;
    }

    public interface AddBeijianListener {

        void onItemsChanged(List<OrganizeInventoryBean.ResultValueBean.Bean> items);
    }
}
