/*
 * Shows a list of accessory items as rows. Each row has an image, a name, a type label, a quantity
 * stepper and a delete button. Every getView call inflates a new row, raises a count of zero or
 * less to 1, writes that count back to the item and hands the whole list to the listener. Changing
 * a stepper or deleting a row also edits the shared list and reports it. setItems keeps the
 * caller's list by reference, so edits made here change that same list.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.ArrayList;

public class FaultAccessoryAdapter extends BaseAdapter {
    /**
     * The rows, the stepper callbacks and the delete handlers all read and change this one list,
     * which is the caller's own list once setItems has run.
     */
    private ArrayList<AccessoryItemDetail> items = new ArrayList<>();
    private Context context;
    /**
     * Holds only the count of the row built most recently and is overwritten on each getView call,
     * so it keeps no per-row state.
     */
    private int currentCount;
    private AddBeijianListener listener;
    private boolean notifyImmediately;

    public FaultAccessoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // convertView is ignored and a new row is inflated each time, so every row gets its own
        // new stepper and its own handlers.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_add_wuliao_list, viewGroup, false);
        ImageView tvDelete = (ImageView) inflate.findViewById(R.id.tv_delete);
        LinearLayout llShuliang = (LinearLayout) inflate.findViewById(R.id.ll_shuliang);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        TextView wuliaoJiage = (TextView) inflate.findViewById(R.id.tv_xinghao);
        ImageView ivPic = (ImageView) inflate.findViewById(R.id.iv_pic);
        RelativeLayout relLayout = (RelativeLayout) inflate.findViewById(R.id.rel_wuliao);
        // The last row gets a different background than the others
        if (position == items.size() - 1) {
            relLayout.setBackgroundResource(R.color.tv_textblackcolor);
        } else {
            relLayout.setBackgroundResource(R.drawable.shape_bkcolor_top);
        }
        View viewMiddleLine = inflate.findViewById(R.id.view_middle_line);
        // The divider shows only on the last row, for example position 2 when there are 3 items.
        if (position != items.size() - 1) {
            viewMiddleLine.setVisibility(View.GONE);
        } else {
            viewMiddleLine.setVisibility(View.VISIBLE);
        }

        HttpRequestUtils.loadPicassoImage(context, ivPic, items.get(position).getImgUrl());
        tvTitle.setText(items.get(position).getName());
        wuliaoJiage.setText("型号: " + items.get(position).getType());
        currentCount = items.get(position).getCount();
        AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        llShuliang.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // A stored count of 0 or less is shown and saved as 1, which matches the stepper's minimum
        // of 1.
        if (currentCount <= 0) {
            currentCount = 1;
        }
        if (notifyImmediately) {
            addAndSubView.setNum(currentCount);
            items.get(position).setCount(currentCount);
            listener.onAccessoriesChanged(items);
        } else {
            // Building a row saves the clamped count and notifies the listener, so drawing the
            // list also fires the callback.
            items.get(position).setCount(currentCount);
            addAndSubView.setNum(currentCount);
            if (listener != null) {
                listener.onAccessoriesChanged(items);
            }
        }

        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // position is captured when the row is built, and the list's item at that index
                // gets the new count.
                items.get(position).setCount(num);
                if (listener != null) {
                    listener.onAccessoriesChanged(items);
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                items.get(position).setChecked(false);
                // Removing by index and then calling notifyDataSetChanged rebuilds the rows, so
                // the later items move down one position and pick up new indices.
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onAccessoriesChanged(items);
                }
            }
        });
        return inflate;
    }

    public void setItems(ArrayList<AccessoryItemDetail> typesBeans) {
        // Stores the reference rather than a copy and then redraws the list.
        this.items = typesBeans;
        notifyDataSetChanged();

    }

    public void setAddBeijianListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    public interface AddBeijianListener {
        /**
         * Receives the entire current list each time, not only the item that changed.
         */
        void onAccessoriesChanged(ArrayList<AccessoryItemDetail> selectedList);
    }
}
