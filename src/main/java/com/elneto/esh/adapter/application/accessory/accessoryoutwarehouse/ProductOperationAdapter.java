/*
 * Shows the products chosen for an operation as editable rows, each with a name (optionally
 * prefixed by the product code), an optional price, the model, a count stepper and an optional
 * delete button. The adapter works on the caller's list itself, so count changes and deletions
 * write straight into those beans and that list. Every change, including each row bind, hands the
 * whole list to the AddBeijianListener. Setters control code, price, delete-button and editability
 * display, whether counts may exceed the product's stock, and the order in which a bound row
 * writes its count.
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

public class ProductOperationAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, not a copy: setCount, setChecked and remove all act on it directly.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> items; // 物品实体类
    /**
     * Scratch value reused by each getView call to hold the current row's count.
     */
    private int itemCount; // 选择的个数
    private AddBeijianListener listener; // 数量增加监听
    /**
     * Two fixed decimals, e.g. a price of 12.5 prints as "¥12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private boolean countFirst;

    public void setAllowOverStock(boolean allowOverStock) {
        this.allowOverStock = allowOverStock;
    }

    /**
     * Default false, so a stepper value above the product's stock is pulled back to the stock
     * count.
     */
    private boolean allowOverStock;

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    private boolean showCode;

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    private boolean showPrice = true;
    private boolean showDelete = true;  // 是否显示删除按钮
    private boolean countEditable = true;  // 数量是否可修改

    public ProductOperationAdapter(Context context, List<OrganizeInventoryBean.ResultValueBean.Bean> items) {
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
    public View getView(final int position, View itemView, ViewGroup parent) {

        // A new row is inflated on every call and itemView is not reused, so each bind adds
        // exactly one stepper to a fresh count container.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_products_item, parent, false);
        ImageView imgDeleteProduct = (ImageView) view.findViewById(R.id.item_product_img_delete);
        LinearLayout itemProductCount = (LinearLayout) view.findViewById(R.id.item_product_count);
        TextView itemProductName = (TextView) view.findViewById(R.id.item_product_name);
        TextView itemProductPrice = (TextView) view.findViewById(R.id.item_product_price);
        TextView tv_model = (TextView) view.findViewById(R.id.item_is_check_model);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        // The last row gets a plain white background and the visible stub below it; all other rows
        // get the shaped background and no stub.
        if (position == items.size() - 1) {
            relativeLayout.setBackgroundResource(R.color.white);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.shape_radio_button_bg_left);
        }
        View stub = view.findViewById(R.id.stub);
        if (position != items.size() - 1) {
            stub.setVisibility(View.GONE);
        } else {
            stub.setVisibility(View.VISIBLE);
        }
        if (showCode) {
            // With codes on, the text joins the product code and the bean's own name with four
            // spaces, e.g. "A01    Filter"; otherwise it uses the product's name.
            itemProductName.setText(items.get(position).getProduct().getCode() + "    " + items.get(position).getName());
        } else {
            itemProductName.setText(items.get(position).getProduct().getName());
        }

        if (!showPrice) {
            // INVISIBLE rather than GONE keeps the price's space in the layout.
            itemProductPrice.setVisibility(View.INVISIBLE);
        } else {
            itemProductPrice.setText("¥" + priceFormat.format(items.get(position).getProduct().getPrice()));
        }

        // 设置型号
        tv_model.setText("型号: " + items.get(position).getProduct().getType());

        // 获取arraylist中存储的选择个数
        itemCount = items.get(position).getCount();
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        itemProductCount.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // A count of zero or less is shown and stored as 1, e.g. a fresh bean with count 0 leaves
        // this bind with count 1, matching the stepper minimum set just above.
        if (itemCount <= 0) {
            itemCount = 1; // 默认开始选择个数至少得有1个
        }
        // Both branches set the stepper and the bean to the same count and notify the listener;
        // countFirst only swaps which of the two is written first, so the listener fires on every
        // row bind, not just on user edits.
        if (countFirst) {
            addAndSubView.setNum(itemCount);
            items.get(position).setCount(itemCount);
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        } else {
            items.get(position).setCount(itemCount);
            addAndSubView.setNum(itemCount);
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        }

        // Without count editing the stepper shows the count, but its buttons and field are off.
        for (int k = 0; k < addAndSubView.getChildCount(); k++) {
            addAndSubView.getChildAt(k).setEnabled(countEditable);
        }
        imgDeleteProduct.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() { // 添加数量增加监听
            @Override
            public void onNumChange(View v, int num) {
                // Stock is read at change time into a shared field, so the check uses the bean's
                // current product count.
                stockCount = items.get(position).getProductCount();
                if (!allowOverStock) {
                    // E.g. stock 5 and a step to 6: the stepper is reset to 5, the bean keeps 5
                    // and a toast explains the limit.
                    if (num > stockCount) {
                        addAndSubView.setNum(stockCount);
                        items.get(position).setCount(stockCount);
                        Toast.makeText(context, "不能超过库存数量", Toast.LENGTH_SHORT).show();
                    } else {
                        items.get(position).setCount(num);
                    }
                } else {
                    // With over-stock allowed, any stepper value is stored as is.
                    items.get(position).setCount(num);
                }
                if (listener != null) { // 调用添加个数监听回调
                    listener.onItemsChanged(items);
                }
            }
        });

        imgDeleteProduct.setOnClickListener(new View.OnClickListener() { // 单一删除某条货品
            @Override
            public void onClick(View v) {
                // The flag is cleared before removal so the bean, once out of this list, carries
                // an unchecked state wherever else it is referenced.
                items.get(position).setChecked(false); // 先将arraylist中的checkbox状态更改
                items.remove(position);// 删除指定位置的一条数据
                // Rebinding every row also replaces the click and change listeners, whose captured
                // positions would otherwise be one past the right index for rows after the removed
                // one.
                notifyDataSetChanged(); // 通知更新listview.
                if (listener != null) { // 调用添加个数监听回调
                    listener.onItemsChanged(items);
                }
            }
        });

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Receives the full, live item list after each bind, count change or deletion.
     */
    public interface AddBeijianListener {
        void onItemsChanged(List<OrganizeInventoryBean.ResultValueBean.Bean> items);
    }

    private int stockCount;

    /**
     * Only affects the write order in getView; both orders end with the same count on the stepper
     * and the bean.
     */
    public void setCountFirst(boolean countFirst) {
        this.countFirst = countFirst;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Read on each bind, so a change takes effect once the rows are rebuilt, e.g. after
     * notifyDataSetChanged.
     */
    public void setCountEditable(boolean countEditable) {
        this.countEditable = countEditable;
    }
}
