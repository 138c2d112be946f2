/*
 * Renders each inventory accessory bean as an editable row with a name (optionally prefixed by its
 * code), a type, an optional price and a plus/minus counter, and writes the counter value back
 * into the bean's count. The flags set through the setters are read while each row is drawn, so
 * they take effect on rows rendered after they change. Whenever a row is drawn, its counter
 * changes, or it is deleted, the whole list is handed to the AddBeijianListener if one is set.
 * Deleting a row removes its bean from the shared list and then refreshes the adapter.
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
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.AddAndSubView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

public class AccessoryOperationNewAdapter extends BaseAdapter {
    private List<OrganizeInventoryBean.ResultValueBean.Bean> items;
    private Context context;
    /**
     * Scratch value shared by all getView calls; it holds the starting count of whichever row was
     * drawn last.
     */
    private int currentCount;
    //可用的库存数量
    private int stockCount;
    //设置是否允许超库存数量操作，true：允许；false：不允许
    private boolean allowOverStock;
    //保留添加的配件数量
    private boolean retainCount;
    /**
     * Formats prices to two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    //是否显示价格
    private boolean showPrice = true;
    private boolean showCode;

    public AccessoryOperationNewAdapter(Context context, List<OrganizeInventoryBean.ResultValueBean.Bean> items) {
        super();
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

        // A fresh row is inflated on every call instead of reusing convertView, so each
        // AddAndSubView is added to an empty container; a reused row would stack a second counter
        // inside ll_addAndSubView.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_accessory, parent, false);
        ImageView iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
        LinearLayout ll_addAndSubView = (LinearLayout) convertView.findViewById(R.id.ll_addAndSubView);
        TextView tv_accessory_name = (TextView) convertView.findViewById(R.id.tv_accessory_name);
        TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);
        tv_type.setText("类型: " + items.get(position).getAccessory().getType());
        View divider = convertView.findViewById(R.id.view1);
        // Only the last row shows the bottom divider.
        if (position != items.size() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        if (showCode) {
            tv_accessory_name.setText(items.get(position).getAccessory().getCode() + "    " + items.get(position).getAccessory().getName());
        } else {
            tv_accessory_name.setText(items.get(position).getAccessory().getName());
        }
        if (!showPrice) {
            // INVISIBLE keeps the price's space in the layout, so names line up whether or not
            // prices are shown.
            tv_price.setVisibility(View.INVISIBLE);
        } else {
            tv_price.setText("¥" + priceFormat.format(items.get(position).getAccessory().getPrice()));
        }
        //用作加减框初始数
        currentCount = items.get(position).getCount();
        LogUtils.log("TAG", "count-配件数量:" + currentCount);
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        ll_addAndSubView.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // A stored count of zero or less is lifted to 1, matching the counter's minimum of 1.
        if (currentCount <= 0) {
            currentCount = 1;
        }
        // With retainCount the counter starts at the stored count, e.g. 3. Without it the counter
        // starts at 1, while the bean keeps a stored count above 1 (3 stays 3) until the counter
        // is changed.
        if (retainCount) {
            addAndSubView.setNum(currentCount);
            items.get(position).setCount(currentCount);
            // This notification runs on every render, so scrolling or refreshing also reports the
            // list.
            if (listener != null) {
                listener.onAccessoriesChanged(items);
            }
        } else {
            if (currentCount > 1) {
                items.get(position).setCount(currentCount);
            } else {
                items.get(position).setCount(1);
            }
            addAndSubView.setNum(1);
            if (listener != null) {
                listener.onAccessoriesChanged(items);
            }
        }
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Stock is read from the bean at each change, so the limit follows the bean's
                // current accessoryCount.
                stockCount = items.get(position).getAccessoryCount();
                if (!allowOverStock) {
                    // Example: with stock 5, pressing up to 6 resets the counter and the bean to 5
                    // and shows a toast. A num of 5 or less is stored as is.
                    if (num > stockCount) {
                        addAndSubView.setNum(stockCount);
                        items.get(position).setCount(stockCount);
                        Toast.makeText(context, "不能超过库存数量", Toast.LENGTH_SHORT).show();
                    } else {
                        items.get(position).setCount(num);
                    }
                } else {
                    items.get(position).setCount(num);
                }
                LogUtils.log("TAG", "onNumChange1:" + num);
                LogUtils.log("TAG", "onNumChange2:" + items.get(position).getCount());
                if (listener != null) {
                    listener.onAccessoriesChanged(items);
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is unchecked before removal, so any other holder of the same object
                // sees it as deselected.
                items.get(position).setChecked(false);
                // position is the value captured when this row was drawn; notifyDataSetChanged
                // redraws the rows so later positions are captured afresh.
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onAccessoriesChanged(items);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the full, already updated list after each count change, removal or row render.
     */
    public interface AddBeijianListener {
        void onAccessoriesChanged(List<OrganizeInventoryBean.ResultValueBean.Bean> items);
    }

    private AddBeijianListener listener;

    /**
     * Refreshes as usual, then logs the whole list as JSON.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        Gson gson = new Gson();
        String json = gson.toJson(items);
        LogUtils.log("TAG", "notifyDataSetChanged:" + json);
    }

    public void setAllowOverStock(boolean allowOverStock) {
        this.allowOverStock = allowOverStock;
    }

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setRetainCount(boolean retainCount) {
        this.retainCount = retainCount;
    }
}
