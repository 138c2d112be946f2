/*
 * Builds editable rows for a list of AccessoryItemDetail, each showing name, optional code and
 * price, spec, type, a quantity stepper and a delete button. The adapter holds the caller's own
 * list. Stepper edits write counts into those items, and delete removes the item from that same
 * list. After each such change, and also each time a row is bound, the whole list goes to
 * AddBeijianListener.onItemsChanged. getView reads the listener and the code, price and hold-limit
 * flags on every bind, so set them before the list is drawn.
 */
package com.elneto.esh.adapter.application.accessory.accessoryinwarehouse;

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
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 添加配件
 */
public class ReturnAccessoryOperationAdapter extends BaseAdapter {
    private Context context;
    private ReturnAccessoryOperationAdapter.AddBeijianListener listener;
    private List<AccessoryItemDetail> items;
    private int count;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private boolean showPrice = true;//是否显示配件的价格，默认显示
    private int holdenCount;
    private boolean showCode;
    private boolean initCount;
    private boolean ignoreHoldLimit = false;  //是否忽略持有数量限制,默认是不忽略

    public ReturnAccessoryOperationAdapter(Context context, List<AccessoryItemDetail> items) {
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

    /**
     * Only forwards to BaseAdapter; the delete handler calls it so that every row is bound again
     * with its current position.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is not used, so the stepper
        // added to countWrapper below is never added twice to the same row.
        View temp = LayoutInflater.from(context).inflate(R.layout.item_return_accessory_operation, viewGroup, false);
        ImageView delete = temp.findViewById(R.id.deleteBtn);
        LinearLayout countWrapper = temp.findViewById(R.id.countWrapper);
        TextView tvAccessoryName = temp.findViewById(R.id.tvAccessoryName);
        TextView tvPrice = temp.findViewById(R.id.tvPrice);
        TextView tvType = temp.findViewById(R.id.tvType);   //显示型号
        TextView tvSpec = temp.findViewById(R.id.tvSpec);   //显示规格
        tvSpec.setVisibility(View.VISIBLE);
        tvSpec.setText("规格: " + items.get(i).getSpec());
        tvType.setText("型号: " + items.get(i).getType());
        RelativeLayout rlItemData = temp.findViewById(R.id.rlItemData);
        // Only the last row gets the bottom background and shows billServiceView; with a single
        // item, position 0 is both first and last.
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
            tvAccessoryName.setText(items.get(i).getCode() + "    " + items.get(i).getName());
        } else {
            tvAccessoryName.setText(items.get(i).getName());
        }
        // A hidden price is INVISIBLE, so it keeps its space; shown prices use two decimals, e.g.
        // 12.5 is shown as ¥12.50.
        if (!showPrice) {
            tvPrice.setVisibility(View.INVISIBLE);
        } else {
            tvPrice.setText("¥" + priceFormat.format(items.get(i).getPrice()));
        }

        count = items.get(i).getCount();  //记录数量初始值

        final AddAndSubView numberAddSubView = new AddAndSubView(context, 1, 0);

        countWrapper.addView(numberAddSubView);

        numberAddSubView.setMinnum(1);

        // A stored count of zero or less is raised to 1 to match the stepper's minimum and is
        // written back to the item below, e.g. a stored 0 becomes 1.
        if (count <= 0) {
            count = 1;
        }

        // With or without initCount the counter and the item both take the stored count, e.g.
        // stored 3 shows 3.
        numberAddSubView.setNum(count);
        items.get(i).setCount(count);
        // Binding a row can change its count, so the listener hears about every bind and not only
        // about user edits.
        if (listener != null) {
            listener.onItemsChanged(items);
        }
        numberAddSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // The hold limit is read from the item at the moment of the change. With the limit
                // on and holdenCount 5, stepping to 6 sets the stepper and item back to 5 and
                // shows a toast that the held quantity cannot be exceeded. With ignoreHoldLimit
                // true, 6 is stored as is.
                holdenCount = items.get(i).getHoldenCount();

                if (!ignoreHoldLimit) {
                    if (num > holdenCount) {
                        numberAddSubView.setNum(holdenCount);
                        items.get(i).setCount(holdenCount);
                        Toast.makeText(context, "不能超过持有数量", Toast.LENGTH_SHORT).show();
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
                // The checked flag is cleared before removal so the removed object no longer
                // reports itself as selected. The refresh then binds the rows again, because each
                // handler captured its position i at bind time.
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

    public void setListener(ReturnAccessoryOperationAdapter.AddBeijianListener listener) {
        this.listener = listener;
    }

    public interface AddBeijianListener {

        void onItemsChanged(List<AccessoryItemDetail> items);
    }
}
