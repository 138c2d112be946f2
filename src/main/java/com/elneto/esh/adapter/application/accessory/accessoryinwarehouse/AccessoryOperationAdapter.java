/*
 * Edits the accessory lines of a stock adjustment: each row shows the name (optionally preceded by
 * the material code), spec, model and price, a quantity stepper and a remove button. The adapter
 * works directly on the caller's list, so stepper changes write into the AccessoryItemDetail
 * objects and removals take items out of the list itself. After each change, and on every bind,
 * the whole list goes to the AddBeijianListener. Quantities are kept at 1 or more and, unless the
 * hold limit is ignored, at most the item's held count. The display flags are read only while
 * binding, so they should be set before the list is shown.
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

import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.R;
import com.elneto.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Description 零配件库存管理调整单产品控件
 *
 */
public class AccessoryOperationAdapter extends BaseAdapter {
    private Context context;
    // 产品数据列表
    private List<AccessoryItemDetail> items;
    /**
     * Scratch value shared by all rows and overwritten on each bind; only the getView call in
     * progress reads it.
     */
    private int count; // 增减器数值
    /**
     * Refreshed from the item inside each stepper callback, just before the limit check.
     */
    private int holdCount; // 持有数量
    /**
     * Two fixed decimals: a price of 12.5 shows as ¥12.50 and 3 shows as ¥3.00.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private boolean showPrice = true;  // 是否显示价格
    private boolean showCode;  // 是否显示物料编号
    private boolean ignoreHoldLimit;  // 不限制持有数量
    private boolean showCheckbox = true;  // 是否显示取消选择按钮
    private boolean useCurrentCount;  // 使用列表中已有的数量
    /**
     * Optional; while it is null, changes still go into the items but nobody is notified.
     */
    private AddBeijianListener listener;
    public interface AddBeijianListener {
        public void onItemsChanged(List<AccessoryItemDetail> items);
    }
    public AccessoryOperationAdapter(Context context, List<AccessoryItemDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Reads the live list size, so a row removed by its delete button drops out of the count.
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
        // A new row is inflated on every call and convertView is never reused, so the stepper
        // added below never lands on a row that already holds one.
        View view = LayoutInflater.from(context).inflate(R.layout.item_accessory_operation, parent, false);
        //初始化控件
        ImageView accessoryoperation_cancel = (ImageView) view.findViewById(R.id.iv_delBeijian);
        LinearLayout accessoryoperation_add = (LinearLayout) view.findViewById(R.id.ll_addDelBeijian);
        final TextView accessoryoperation_name = (TextView) view.findViewById(R.id.tv_beijianName);
        final TextView accessoryoperation_price = (TextView) view.findViewById(R.id.tv_beiJianPrice);
        TextView accessoryoperation_type = (TextView) view.findViewById(R.id.tv_type);
        TextView accessoryoperation_guige = (TextView) view.findViewById(R.id.tv_spec);
        if (showCheckbox) {
            accessoryoperation_cancel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            accessoryoperation_cancel.setVisibility(View.INVISIBLE);
        }
        // 设置规格
        accessoryoperation_guige.setVisibility(View.VISIBLE);
        accessoryoperation_guige.setText("规格: " + items.get(position).getSpec());
        // 设置型号
        accessoryoperation_type.setText("型号: " + items.get(position).getType());
        // 获取Relativeview实现背景
        RelativeLayout AccessoryoperationProductList = (RelativeLayout) view.findViewById(R.id.rl_bg);
        // 最后一项使用底部背景并显示结束线
        if (position == items.size() - 1 ) {
            AccessoryoperationProductList.setBackgroundResource(R.color.white);
        }
        else {
            AccessoryoperationProductList.setBackgroundResource(R.drawable.bg_statement_item_normal);
        }
        View AccessoryoperationEndline = view.findViewById(R.id.view);
        if (position != items.size() - 1) {
            AccessoryoperationEndline.setVisibility(View.GONE);
        } else {
            AccessoryoperationEndline.setVisibility(View.VISIBLE);
        }
        // 显示物料编号以及名称
        if (showCode) {
            // With showCode the text is the code, four spaces, then the name, for example A01
            // 轴承.
            accessoryoperation_name.setText(items.get(position).getCode() + "    " + items.get(position).getName());
        } else {
            accessoryoperation_name.setText(items.get(position).getName());
        }
        if (!showPrice) {
            // INVISIBLE keeps the price's space; when the price is shown it is formatted through
            // priceFormat.
            accessoryoperation_price.setVisibility(View.INVISIBLE);
        } else {
            accessoryoperation_price.setText("¥" + priceFormat.format(items.get(position).getPrice()));
        }
        // Example: a stored count of 0 or -2 becomes 1, is shown in the stepper and written back
        // to the item, so after binding no item in the list holds less than 1.
        count = items.get(position).getCount(); // 获取已调整的数量
        // 动态添加增减器
        final AddAndSubView addSubView = new AddAndSubView(context, 1, 0);
        accessoryoperation_add.addView(addSubView);
        addSubView.setMinnum(1);
        if (count <= 0) {
            count = 1;
        }
        // The stepper and the item both take the stored count (at least 1), with or without
        // useCurrentCount.
        addSubView.setNum(count);
        items.get(position).setCount(count);
        // The listener fires on every bind as well as on user edits, so it sees the clamp to 1 and
        // is called again whenever the list is redrawn.
        if (listener != null) {
            listener.onItemsChanged(items);
        }
        // 增减器监听
        addSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int i) {
                // Example with a held count of 5: choosing 7 resets the stepper and the item to 5
                // and shows a toast, while choosing 4 stores 4. With ignoreHoldLimit set, 7 is
                // stored as it is.
                holdCount = items.get(position).getHoldenCount();
                if (!ignoreHoldLimit) {
                    if (i > holdCount) {
                        addSubView.setNum(holdCount);
                        items.get(position).setCount(holdCount);
                        Toast.makeText(context, "不能超过持有数量", Toast.LENGTH_SHORT).show();
                    } else {
                        items.get(position).setCount(i);
                    }
                } else{
                    items.get(position).setCount(i);
                }
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        // 删除按钮监听
        accessoryoperation_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is unchecked before removal, so any other holder of the same object
                // sees it deselected. Removing by the captured position needs the list to be
                // unchanged since this row was bound; notifyDataSetChanged then rebinds all rows
                // with fresh positions.
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        //返回第item项布局的视图
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * 设置是否忽略持有数量限制
     * @param ignoreHoldLimit
     */
    public void setIgnoreHoldLimit(boolean ignoreHoldLimit) {
        // Read in each stepper callback, so a change takes effect on the next quantity change
        // without a rebind.
        this.ignoreHoldLimit = ignoreHoldLimit;
    }

    /**
     * 设置是否显示物料编号(默认不显示)
     * @param showCode
     */
    public void setShowCode(boolean showCode) {
        // Read only while binding; after changing it on a list already shown, call
        // notifyDataSetChanged.
        this.showCode = showCode;
    }

    /**
     * 设置是否显示价格
     * @param showPrice
     */
    public void setShowPrice(boolean showPrice) {
        // Read only while binding, like showCode; when false, the price view is made invisible
        // instead of filled.
        this.showPrice = showPrice;
    }

    /**
     * 设置是否显示取消选择按钮
     * @param showCheckbox
     */
    public void setShowCheckbox(boolean showCheckbox) {
        // Read only while binding; when false, the remove button is made invisible and cannot be
        // tapped.
        this.showCheckbox = showCheckbox;
    }

    /**
     * 设置是否采用列表中已有的物料数量。Binding no longer depends on it: the stepper always shows
     * the stored count, at least 1.
     * @param useCurrentCount
     */
    public void setUseCurrentCount(boolean useCurrentCount) {
        this.useCurrentCount = useCurrentCount;
    }

    /**
     * 物料变化触发
     * @param listener
     */
    public void setListener(AddBeijianListener listener) {
        // Setting it before the list is drawn lets the first bind report the counts that were
        // clamped to 1.
        this.listener = listener;
    }
}
