/*
 * Lists accessory items to be returned, each row showing type, name (optionally prefixed by its
 * code), price, a quantity stepper added at bind time and a delete icon. getView raises each
 * item's count to at least 1, stores it back, and reports the whole list through
 * AddBeijianListener. Stepper changes and deletions do the same. The setters only change fields
 * that getView reads, so they affect rows bound after they are called.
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

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.AddAndSubView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

public class ReturnAccessoryOperationAdapter extends BaseAdapter {
    private Context context;
    private List<AccessoryItemDetail> items;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private AddBeijianListener listener;
    private boolean directMode;
    private boolean showPrice = true;
    private boolean showCode;
    private int holdenCount;
    /**
     * Shared by all rows: it holds the count of the row being bound and is only meaningful within
     * one getView call.
     */
    private int currentCount;
    private boolean holdFlag;

    public ReturnAccessoryOperationAdapter(Context context, List<AccessoryItemDetail> items) {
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
        // A fresh row is inflated each time, so the stepper added below always lands in an empty
        // container. Reusing convertView would stack a second stepper in the same row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_return_accessory,
                parent, false);
        ImageView deleteView = (ImageView) view.findViewById(R.id.delete_iv);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.addaccessory_ll);//加减控件
        TextView nameView = (TextView) view.findViewById(R.id.item_name_tv);
        TextView priceView = (TextView) view.findViewById(R.id.item_price_tv);
        TextView typeView = (TextView) view.findViewById(R.id.item_type_tv);
        typeView.setText("类型: " + items.get(position).getType());
        View viewFenge = view.findViewById(R.id.fenge_view);//分割线

        // The divider is shown only under the last row.
        if (position == items.size() - 1) {
            viewFenge.setVisibility(View.VISIBLE);
        } else {
            viewFenge.setVisibility(View.GONE);
        }

        String itemName = items.get(position).getName();

        if (showCode) {
            nameView.setText(items.get(position).getCode() + "    " + itemName);
        } else {
            nameView.setText(itemName);
        }

        // A hidden price uses INVISIBLE, so the view still keeps its space in the row layout.
        if (!showPrice) {
            priceView.setVisibility(View.INVISIBLE);
        } else {
            // Two decimals are always shown; for example, a price of 12.5 is shown as ¥12.50.
            priceView.setText("¥" + priceFormat.format(items.get(position).getPrice()));
        }

        currentCount = items.get(position).getCount(); //得到产品默认数量
        LogUtils.log("TAG", "count-配件数量:" + currentCount);
        // The whole item list is serialized to JSON and logged on every bind.
        LogUtils.log("TAG", "beijianList-配件数量:" + new Gson().toJson(items));

        AddAndSubView addSubView = new AddAndSubView(context, 1, 0);//创建一个加减View
        linearLayout.addView(addSubView);
        addSubView.setMinnum(1);// 最小值必须是1

        // A stored count of zero or less is treated as 1; for example, a new item with count 0 is
        // shown and stored as 1.
        if (currentCount <= 0) {
            currentCount = 1;
        }

        // In direct mode the listener is called without a null check, so setListener must be
        // called before rows are bound in this mode.
        if (directMode) {
            addSubView.setNum(currentCount);
            items.get(position).setCount(currentCount);
            listener.onItemsChanged(items);
        } else {
            // The stored count is kept and the control starts at that count.
            if (currentCount == 1) {
                items.get(position).setCount(1);
            } else {//保持不变
                items.get(position).setCount(currentCount);
            }
            addSubView.setNum(currentCount);
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        }

        // Each step of the stepper becomes the item's count, and the updated list is then
        // reported.
        addSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, final int bjcount) {

                LogUtils.log("TAG", "holdenCount:" + holdenCount);

                if (!holdFlag) {
                    items.get(position).setCount(bjcount);
                } else {
                    items.get(position).setCount(bjcount);
                }

                LogUtils.log("TAG", "onNumChange1:" + bjcount);
                LogUtils.log("TAG", "onNumChange2:" + items.get(position).getCount());

                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {// 删除项目
            @Override
            public void onClick(View v) {
                // The item is unchecked before it is removed. Removal by position shifts the later
                // items down, and the refresh rebinds the rows with their new positions before the
                // shortened list is reported.
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Logs the list as JSON after each refresh, including the refreshes triggered by deletion.
        LogUtils.log("TAG", "notifyDataSetChanged:" + new Gson().toJson(items));
    }

    public void setDirectMode(boolean directMode) {
        // Read only when rows are bound: it selects the branch that reports the list
        // unconditionally.
        this.directMode = directMode;
    }

    //显示配件编码
    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    //是否显示配件价格
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the live item list after each bind, each count change and each deletion.
     */
    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }
}
