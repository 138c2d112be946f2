/*
 * Lists the accessories chosen for a logistics order, and each row has a name, a model, a
 * plus/minus counter and a delete icon. The adapter edits the list given to setItems in place:
 * counts are written back as they change and delete removes entries. After each change the
 * registered AddBeijianListener receives the whole list. Counts are also reported while rows are
 * being bound, so a listener set before setItems hears them as soon as the rows are drawn.
 */
package com.elneto.esh.adapter.application.accessory.sellexchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.R;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

/**
 * 物流单创建--选中的配件列表适配器
 */
public class SellExchangeLogisticsAccessoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so the count edits and removals made here are
     * visible to whoever passed the list in.
     */
    private List<AccessoryItemDetail> items;

    public SellExchangeLogisticsAccessoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // An unset list reads as empty, so no rows are bound before setItems is called.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call instead of reusing the given view, so each inflated
        // row gets its own newly added counter and its own listeners.
        view = LayoutInflater.from(context).inflate(R.layout.item_sell_exchange_logistics_accessory, viewGroup, false);

        ImageView ivunChoose = (ImageView) view.findViewById(R.id.iv_delBeijian);
        LinearLayout llAddSubView = (LinearLayout) view.findViewById(R.id.ll_addDelBeijian);
        TextView tvName = (TextView) view.findViewById(R.id.tv_beijianName);
        TextView tvModel = (TextView) view.findViewById(R.id.tv_beijianType);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_count);
        RelativeLayout rlutton = (RelativeLayout) view.findViewById(R.id.rl_bg);

        // The last row gets a plain white background, and every other row uses the item background
        // drawable.
        if (position == items.size() - 1) {
            rlutton.setBackgroundResource(R.color.white);
        } else {
            rlutton.setBackgroundResource(R.drawable.bg_statement_item_normal);
        }
        // 最后一个分割线是否显示
        View viewLine = view.findViewById(R.id.view);
        // Only the last row keeps its divider visible.
        if (position != items.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        tvName.setText(items.get(position).getName());
        tvModel.setText("型号: " + items.get(position).getType());
        tvNum.setText("数量: " + items.get(position).getCount());
        currentCount = items.get(position).getCount();

        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        llAddSubView.addView(addAndSubView);
        addAndSubView.setMinnum(1);

        // Counts of zero or below are raised to 1 to match the counter's minimum; for example, an
        // item with count 0 is shown as 1 on the counter and stored back as 1.
        if (currentCount <= 0) {
            currentCount = 1;
        }

        addAndSubView.setNum(currentCount);

        items.get(position).setCount(currentCount);

        // The listener is notified on every bind, not only on user edits, so it also receives
        // counts that were raised to 1.
        if (listener != null) {
            listener.onItemsChanged(items);
        }

        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                //每次改变回调
                items.get(position).setCount(num);
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });

        // 删除控件
        ivunChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is unchecked before it is removed, so any other holder of the same
                // object sees it as unselected.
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

    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }

    private AddBeijianListener listener;

    public void setAddBeijianListener(AddBeijianListener addBeijianListener) {
        this.listener = addBeijianListener;
    }

    public void setItems(List<AccessoryItemDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Scratch value, used only inside getView while binding one row.
     */
    private int currentCount;

}
