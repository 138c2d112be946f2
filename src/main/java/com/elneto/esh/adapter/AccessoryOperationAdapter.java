/*
 * Shows the accessories the user has chosen, each with a quantity stepper and a delete button, and
 * reports every change through AddBeijianListener. getView inflates a fresh row each time, adds a
 * new AddAndSubView, writes the starting count back into the item and notifies the listener, so
 * binding a row also fires onItemsChanged. The stepper stores its value in the item, capped at the
 * item's held count unless overflow is allowed; delete removes the item and redraws. The flag
 * setters are read in getView, so they take effect on the next bind.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.AddAndSubView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

public class AccessoryOperationAdapter extends BaseAdapter {
    private boolean showCode;

    private boolean allowOverflow;
    private Context context;
    private List<AccessoryItemDetail> items;
    /**
     * Scratch value for the row being bound; it is shared across getView calls and meaningful only
     * during one call.
     */
    private int currentCount;
    private AddBeijianListener listener;
    /**
     * Reloaded from the item on each stepper change before the comparison.
     */
    private int holdingCount;
    /**
     * When true, a row starts with the item's stored count; otherwise the stepper starts at 1.
     */
    private boolean keepCount;
    private boolean showPrice = true;

    private DecimalFormat df = new DecimalFormat("0.00");

    public AccessoryOperationAdapter(Context context, List<AccessoryItemDetail> items) {
        this.context = context;
        this.items = items;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_accessory_operation, parent, false);
        ImageView ivDel = (ImageView) convertView.findViewById(R.id.ivDel);
        LinearLayout llAddAndSubView = (LinearLayout) convertView.findViewById(R.id.ll_add_sub);
        TextView tvname = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
        TextView tvType = (TextView) convertView.findViewById(R.id.tvType);
        View divideView = convertView.findViewById(R.id.divideView);
        // Only the last row shows its divider.
        if (position != items.size() - 1) {
            divideView.setVisibility(View.GONE);
        } else {
            divideView.setVisibility(View.VISIBLE);
        }

        if (showCode) {
            tvname.setText(items.get(position).getCode() + "    " + items.get(position).getName());
        } else {
            tvname.setText(items.get(position).getName());
        }
        // INVISIBLE rather than GONE keeps the price's space, so the row layout does not shift.
        if (!showPrice) {
            tvPrice.setVisibility(View.INVISIBLE);
        } else {
            tvPrice.setText("¥" + df.format(items.get(position).getPrice()));
        }
        //类型
        tvType.setText("类型: " + items.get(position).getType());
        //初始配件数量
        currentCount = items.get(position).getCount();
        LogUtils.log("TAG", "count-配件数量:" + currentCount);
        //加减器
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        llAddAndSubView.addView(addAndSubView);

        //最小数量
        addAndSubView.setMinnum(1);
        // Counts of zero or below are raised to 1, the stepper's minimum; for example, a stored 0
        // becomes 1.
        if (currentCount <= 0) {
            currentCount = 1;
        }
        // The stored count is shown and written back, so an item saved with 0 ends up holding 1.
        if (keepCount) {
            addAndSubView.setNum(currentCount);
            items.get(position).setCount(currentCount);
            if (listener != null)
                listener.onItemsChanged(items);
        } else {
            if (currentCount > 1)
                items.get(position).setCount(currentCount);
            else
                items.get(position).setCount(1);
            addAndSubView.setNum(1);
            if (listener != null)
                listener.onItemsChanged(items);
        }
        //加减监听
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int value) {
                // The held count is read at change time, so the cap follows any change made to the
                // item after the row was bound.
                holdingCount = items.get(position).getHoldenCount();
                if (!allowOverflow) {
                    // For example, with 5 held and a value of 7, the stepper is reset to 5, the
                    // item stores 5 and a toast is shown.
                    if (value > holdingCount) {
                        addAndSubView.setNum(holdingCount);
                        items.get(position).setCount(holdingCount);
                        Toast.makeText(context, "不能超过持有数量", Toast.LENGTH_SHORT).show();
                    } else {
                        items.get(position).setCount(value);
                    }
                } else {
                    // With overflow allowed, any value the stepper produces is stored unchanged.
                    items.get(position).setCount(value);
                }
                LogUtils.log("TAG", "onNumChange1:" + value);
                LogUtils.log("TAG", "onNumChange2:" + items.get(position).getCount());
                if (listener != null)
                    listener.onItemsChanged(items);
            }
        });
        //删除
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is marked unchecked before it leaves this list.
                items.get(position).setChecked(false);
                // position is the one captured when this row was bound. notifyDataSetChanged
                // rebinds every row, so the captured positions match the list again.
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null)
                    listener.onItemsChanged(items);
            }
        });

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        LogUtils.log("TAG", "notifyDataSetChanged:" + new Gson().toJson(items));
    }

    public void setAllowOverflow(boolean allowOverflow) {
        this.allowOverflow = allowOverflow;
    }

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setKeepCount(boolean keepCount) {
        this.keepCount = keepCount;
    }

    public void setAddBeijianListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter's own list object after each bind, stepper change and delete.
     */
    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }
}
