/*
 * Shows an editable accessory list for a customer product. Each row has the name, optionally
 * preceded by the code, a price slot that can be hidden, model, spec, a quantity stepper and a
 * delete icon. getView writes count changes and removals straight into the list passed to the
 * constructor, so the caller shares that list. The whole list is passed to onItemsChanged whenever
 * the listener field is non-null. The boolean setters only affect rows bound after they are
 * called, so they must be set before the list is shown or followed by a refresh.
 */
package com.elneto.esh.adapter.application.product.product;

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
 * 客户产品详情参配件清单adapter
 */
public class CustomerProductDetailBomEditAdapter extends BaseAdapter {

    private Context context;
    private List<AccessoryItemDetail> accessories;
    /**
     * Formats prices with exactly two decimals, for example 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private AddBeijianListener listener;
    /**
     * This flag is set by setShowCode, not by setKeepCount. When it is true, the name text becomes
     * the code, four spaces, then the name.
     */
    private boolean keepCount;//是否在名称前显示编码
    private boolean showPrice = true;//判断是否显示价格
    /**
     * Overwritten from the item's getHoldenCount on every stepper change, so it holds the limit of
     * the row that changed last.
     */
    private int holdenCount;//持有数量
    /**
     * Set by setKeepCount. It chooses whether binding starts the stepper at the stored count or at
     * 1.
     */
    private boolean keepCountFlag;//是否保持原本数量
    /**
     * Scratch value shared by all getView calls; it holds the count of the row currently being
     * bound.
     */
    private int count;// 配件数量
    private boolean allowOverStock;//是否允许选取超出持有上限
    private boolean showDelete = true;//是否显示删除按钮

    public CustomerProductDetailBomEditAdapter(Context context, List<AccessoryItemDetail> accessoryItems) {
        this.context = context;
        this.accessories = accessoryItems;
    }

    @Override
    public int getCount() {
        return accessories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return accessories.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so the stepper added
        // below is the only one in this row's container.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ask_customer_bom, parent, false);
        ImageView imgCancel = (ImageView) itemView.findViewById(R.id.img_cancel);
        LinearLayout linearLayoutAsk = (LinearLayout) itemView.findViewById(R.id.linearLayout_ask);

        TextView tvName = (TextView) itemView.findViewById(R.id.tv_accessory_name);
        TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        TextView tvType = (TextView) itemView.findViewById(R.id.tv_category);
        TextView tvSpec = (TextView) itemView.findViewById(R.id.tv_spec);
        RelativeLayout llItem = (RelativeLayout) itemView.findViewById(R.id.ll_item);
        //最后一个子项使用底部圆角背景，其余子项使用普通背景
        if (position == accessories.size() - 1) {
            llItem.setBackgroundResource(R.drawable.bg_bottom_corner_round);
        } else {
            llItem.setBackgroundResource(R.drawable.bg_item);
        }
        View view_line = itemView.findViewById(R.id.view_line);
        // The divider is shown only under the last row and hidden on every other row.
        if (position != accessories.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not delete
        // is shown.
        if (showDelete) {
            imgCancel.setVisibility(View.VISIBLE);
        } else {
            imgCancel.setVisibility(View.INVISIBLE);
        }
        tvType.setText("型号: " + accessories.get(position).getType());
        tvSpec.setText("规格: " + accessories.get(position).getSpec());

        if (keepCount) {
            tvName.setText(accessories.get(position).getCode() + "    " + accessories.get(position).getName());
        } else {
            tvName.setText(accessories.get(position).getName());
        }

        //是否需要显示价格
        if (!showPrice) {
            // INVISIBLE keeps the price slot's space and leaves its text unset. When prices are
            // shown, getPrice is formatted with the two-decimal pattern after a ¥ sign.
            tvPrice.setVisibility(View.INVISIBLE);
        } else {
            tvPrice.setText("¥" + priceFormat.format(accessories.get(position).getPrice()));
        }

        //在这里新添一个countwidget
        count = accessories.get(position).getCount();
        // A new stepper is created for each bind and appended to the freshly inflated row's
        // container.
        final AddAndSubView countWidget = new AddAndSubView(context, 1, 0);
        linearLayoutAsk.addView(countWidget);
        // 设置最小值为1
        countWidget.setMinnum(1);

        // A stored count of zero or less is raised to 1 before use, so a new item with count 0
        // binds as 1.
        if (count <= 0) {
            count = 1;
        }

        //判断数量是否保持原本数量
        if (keepCountFlag) {
            // The stored count, now at least 1, is shown on the stepper and written back, so an
            // item that held 0 now holds 1.
            countWidget.setNum(count);
            accessories.get(position).setCount(count);
            if (listener != null) {
                listener.onItemsChanged(accessories);
            }
        } else {

            // Both branches leave the stored count at 1 or more, because count was already raised
            // to 1 when it was not positive.
            if (count > 1) {
                accessories.get(position).setCount(count);
            } else {
                accessories.get(position).setCount(1);
            }
            countWidget.setNum(1);
            if (listener != null) {
                listener.onItemsChanged(accessories);
            }
        }

        //设置每次增加或减少的时候数据出现变化的监听
        countWidget.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // The limit is read again from this row's item on every change, so it reflects the
                // item's current holden count rather than the value at bind time.
                holdenCount = accessories.get(position).getHoldenCount();
                if (!allowOverStock) {
                    // When over-stock is not allowed, a value above the holden count is clamped.
                    // With a holden count of 3, stepping to 4 resets both the stepper and the item
                    // to 3 and shows a toast.
                    if (num > holdenCount) {
                        countWidget.setNum(holdenCount);
                        accessories.get(position).setCount(holdenCount);
                        Toast.makeText(context, "不能超过持有数量", Toast.LENGTH_SHORT).show();
                    } else {
                        accessories.get(position).setCount(num);
                    }
                } else {
                    accessories.get(position).setCount(num);
                }

                if (listener != null) {
                    listener.onItemsChanged(accessories);
                }
            }
        });
        //取消按钮点击事件
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The item is unchecked and then removed,
                // and notifyDataSetChanged rebinds every row so that later rows get listeners with
                // their new positions.
                accessories.get(position).setChecked(false);
                accessories.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemsChanged(accessories);
                }
            }
        });
        return itemView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    //每次数量或列表改变后的回调
    public interface AddBeijianListener {
        /**
         * Receives the adapter's own list object, so any change a receiver makes to it also
         * changes what the adapter shows.
         */
        public void onItemsChanged(List<AccessoryItemDetail> items);
    }

    //设置是否允许选择超出上限值
    public void setAllowOverStock(boolean allowOverStock) {
        // When this is false, onNumChange clamps values above the item's holden count.
        this.allowOverStock = allowOverStock;
    }

    public void setShowCode(boolean showCode) {
        // Stores the value into keepCount, which controls whether the code is prefixed to the
        // name.
        this.keepCount = showCode;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    //判断数量是否保持原本数量
    public void setKeepCount(boolean keepCount) {
        // Stores the value into keepCountFlag, which controls whether binding starts the stepper
        // at the stored count.
        this.keepCountFlag = keepCount;
    }
}
