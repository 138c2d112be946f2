/*
 * Lists the products picked for an inventory operation, one row per bean, each with a quantity
 * stepper whose value is written straight back into that bean's count. Every getView call builds a
 * fresh row and adds a new AddAndSubView to it, so no view state carries over between binds. The
 * show-code, show-price, num-first and ignore-stock flags are read during binding, so a change to
 * them shows on the next redraw. When a listener is set, each count change, row bind or delete
 * hands it the whole shared list, so the caller can total it.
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

public class ProductOperationNewAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's own list: counts set and rows removed here change it directly.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> items;
    /**
     * Scratch holder for the row's stock limit, read again from the bean on every stepper change.
     */
    private int stockCount;
    private boolean ignoreStockLimit;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private boolean showPrice = true;
    private boolean showCode;
    private boolean numFirst;
    /**
     * Scratch value for the row being bound; it is overwritten for each row and keeps no per-row
     * state.
     */
    private int currentCount;

    public ProductOperationNewAdapter(Context context, List<OrganizeInventoryBean.ResultValueBean.Bean> results) {
        this.context = context;
        this.items = results;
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
        // convertView is not reused, so each row starts from a new layout and the stepper added
        // below never piles up in a recycled row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_organize_select_product_details, parent, false);
        ImageView imageDelete = view.findViewById(R.id.iv_recepit_accessory_item_delete);
        LinearLayout linearLayout = view.findViewById(R.id.ll_layout_organize_select_add_num_view_new);
        TextView productName = view.findViewById(R.id.tv_recepit_accessory_item_name);
        TextView productAttribute = view.findViewById(R.id.tv_organize_item_select_attribute);
        TextView productTypeNum = view.findViewById(R.id.tv_recepit_accessory_item_attribute);
        View viewSpace = view.findViewById(R.id.view_space_recepit_select_accessory_detail);
        // Only the last row shows the spacer, so the list ends with padding without gaps between
        // rows.
        if (position != items.size() - 1) {
            viewSpace.setVisibility(View.GONE);
        } else {
            viewSpace.setVisibility(View.VISIBLE);
        }
        productTypeNum.setText("类型: " + items.get(position).getProduct().getType());
        if (showCode) {
            // With codes shown, the line joins the product code with the bean's own name;
            // otherwise it shows the product's name.
            productName.setText(items.get(position).getProduct().getCode() + "    " +
                    items.get(position).getName());
        } else {
            productName.setText(items.get(position).getProduct().getName());
        }
        // INVISIBLE keeps the price slot's space, so row layout is the same whether or not prices
        // are shown.
        if (!showPrice) {
            productAttribute.setVisibility(View.INVISIBLE);
        } else {
            // Prices always show two decimals, e.g. 12.5 becomes ¥12.50.
            productAttribute.setText("¥" + priceFormat.format(items.get(position).getProduct().getPrice()));
        }
        currentCount = items.get(position).getCount();
        LogUtils.log("TAG", "count-配件数量:" + currentCount);
        //创建一个AddAndSubView
        final AddAndSubView amountView = new AddAndSubView(context, 1, 0);
        linearLayout.addView(amountView);
        //设置最小数量
        amountView.setMinnum(1);
        // A stored count of 0 or less is raised to 1, matching the stepper minimum, and written
        // back to the bean below.
        if (currentCount <= 0) {
            currentCount = 1;
        }
        if (numFirst) {
            amountView.setNum(currentCount);
            items.get(position).setCount(currentCount);
            // Binding a row notifies the listener, so the caller is told on each redraw as well as
            // on user edits.
            if (listener != null) {
                listener.a(items);
            }
        } else {
            items.get(position).setCount(currentCount);
            amountView.setNum(currentCount);
            if (listener != null) {
                listener.a(items);
            }
        }
        amountView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Stock is read from the bean's product count at the moment of the change.
                stockCount = items.get(position).getProductCount();
                if (!ignoreStockLimit) {
                    // Entries above stock are clamped: with stock 5, stepping up to 6 resets the
                    // stepper to 5, stores 5 and shows a toast. With ignoreStockLimit set, any
                    // number is stored as entered.
                    if (num > stockCount) {
                        amountView.setNum(stockCount);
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
                    listener.a(items);
                }
            }
        });

        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is unchecked before removal, so anything else that holds it sees it as
                // deselected.
                items.get(position).setChecked(false);
                items.remove(position);
                // The redraw rebinds every row with its new position, since each listener captured
                // the position it was bound at.
                ProductOperationNewAdapter.this.notifyDataSetChanged();
                if (listener != null) {
                    listener.a(items);
                }
            }
        });
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Each refresh also logs the full list as JSON.
        LogUtils.log("TAG", "notifyDataSetChanged:" + new Gson().toJson(items));
    }

    public void setIgnoreStockLimit(boolean ignoreStockLimit) {
        this.ignoreStockLimit = ignoreStockLimit;
    }

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setNumFirst(boolean numFirst) {
        this.numFirst = numFirst;
    }

    public interface AddBeijianListener {
        void a(List<OrganizeInventoryBean.ResultValueBean.Bean> itemList);
    }

    private AddBeijianListener listener;
}
