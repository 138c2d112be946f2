/*
 * Lists the accessories attached to a receipt; each row has a used-count stepper and a
 * recycled-count stepper that write into that row's AccessoryItemDetail. usedCounts keeps each
 * row's current used count by position so the recycle stepper can be capped by it. Binding a row
 * sets its default and employ numbers, and each bind, count change or delete passes the whole list
 * to the AddBeijianListener set through setListener. In recycle mode a change to the used count
 * sets the recycled count to the same number.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.AddAndSubView;

import java.util.List;

public class RecepitAccessoryAdapter extends BaseAdapter {

    private Context context;
    private List<AccessoryItemDetail> items;
    /**
     * Indexed by row position; sized from the list at construction and replaced with a zero-filled
     * array of the current size on every notifyDataSetChanged.
     */
    private int[] usedCounts;
    /**
     * Scratch copy of the row's default count, read inside the used-count listener.
     */
    private int maxCount;
    private boolean fillDefault;
    /**
     * Given by the constructor, can be replaced through setRecycleMode, and read whenever a used
     * count changes.
     */
    private boolean recycleMode = false;

    public RecepitAccessoryAdapter(Context context, List<AccessoryItemDetail> result, boolean recycleMode) {
        this.context = context;
        this.items = result;
        this.recycleMode = recycleMode;
        usedCounts = new int[result.size()];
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
        // Rows are inflated fresh on each call, so every bind attaches new listeners to new
        // steppers.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recepit_accessory_detail, parent, false);
        ImageView imageDelete = view.findViewById(R.id.iv_recepit_accessory_item_delete);

        TextView productName = (TextView) view.findViewById(R.id.tv_recepit_accessory_item_name);
        TextView productAttribute = (TextView) view.findViewById(R.id.tv_recepit_accessory_item_attribute);
        ImageView productImage = (ImageView) view.findViewById(R.id.iv_recepit_accessory_image);
        View viewSpace = view.findViewById(R.id.view_space_recepit_select_accessory_detail);
        if (position != items.size() - 1) {
            viewSpace.setVisibility(View.GONE);
        } else {
            viewSpace.setVisibility(View.VISIBLE);
        }
        final AddAndSubView usedAccessoryNumView = view.findViewById(R.id.ll_layout_used_accessory_add_num_view);
        final AddAndSubView recycleAccessoryView = view.findViewById(R.id.ll_layout_recycle_accessory_add_num_view);
        // The used count cannot go below 1, while the recycled count may be 0.
        usedAccessoryNumView.setMinnum(1);
        recycleAccessoryView.setMinnum(0);
        // 设置初始值
        productName.setText(items.get(position).getName());
        productAttribute.setText("型号: " + items.get(position).getType());
        HttpRequestUtils.loadPicassoImage(context, productImage, items.get(position).getImgUrl());
        // Starting count is the saved employ number, forced to 1 for a newly added item or for any
        // value of 0 or less; e.g. a new item with employ number 3 starts at 1.
        int defaultCount = items.get(position).getEmployNumber();
        if (items.get(position).isNewAdd()) {
            defaultCount = 1;
        }
        if (defaultCount <= 0) {
            defaultCount = 1;
        }
        // This default count is the baseline that the used-count listener compares new values
        // against.
        items.get(position).setDefaultCount(defaultCount);
        // In both modes the new-add flag is cleared here, and later rebuilds use the saved
        // employ number.
        if (fillDefault) {
            items.get(position).setNewAdd(false);
            usedAccessoryNumView.setNum(defaultCount);
            items.get(position).setEmployNumber(defaultCount);
            // Binding notifies the listener, so the caller hears of each redraw as well as of
            // edits.
            if (listener != null) {
                listener.a(items);
            }
        } else {
            if (items.get(position).isNewAdd()) {
                defaultCount = 1;
                items.get(position).setNewAdd(false);
            }
            usedAccessoryNumView.setNum(defaultCount);
            items.get(position).setEmployNumber(defaultCount);
            if (listener != null) {
                listener.a(items);
            }
        }
        // The length check skips the write when the array is empty; otherwise it has one slot per
        // item from its last reset.
        if (usedCounts.length > 0) {
            usedCounts[position] = defaultCount;
        }
        usedAccessoryNumView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void a(View view, int num) {
                // Stored first, so the recycle stepper's cap uses the new used count.
                usedCounts[position] = num;
                maxCount = items.get(position).getDefaultCount();
                // Below the baseline, the recycled count is pulled down only when it would exceed
                // the new used count: default 5, recycled 4, used set to 3 gives recycled 3. At or
                // above the baseline the baseline is raised, e.g. used 7 makes default 7.
                if (num < maxCount) {
                    if (num <= items.get(position).getRecoveryNumber()) {
                        recycleAccessoryView.setNum(num);
                        items.get(position).setRecoveryNumber(num);
                    }
                } else {
                    items.get(position).setDefaultCount(num);
                }
                // Count and employ number both take the new used count; in recycle mode the
                // recycled count does too, replacing the value set above.
                items.get(position).setCount(usedCounts[position]);
                if (recycleMode) {
                    items.get(position).setRecoveryNumber(usedCounts[position]);
                    recycleAccessoryView.setNum(usedCounts[position]);
                }
                items.get(position).setEmployNumber(usedCounts[position]);
                if (listener != null) {
                    listener.a(items);
                }
            }
        });

        // The saved recycled count is shown again on every rebind.
        int recycleNumber = items.get(position).getRecoveryNumber();
        recycleAccessoryView.setNum(recycleNumber);
        items.get(position).setRecoveryNumber(recycleNumber);

        recycleAccessoryView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void a(View view, int recycleNum) {
                LogUtils.log("TAG", "recycleAccessoryView-recycleNum:" + recycleNum);
                // The recycled count is capped at this row's used count: with 3 used, entering 4
                // resets it to 3 and shows a toast.
                if (recycleNum > usedCounts[position]) {
                    recycleAccessoryView.setNum(usedCounts[position]);
                    items.get(position).setRecoveryNumber(usedCounts[position]);
                    Toast.makeText(context, "不能超过配件使用数量", Toast.LENGTH_SHORT).show();
                } else {
                    items.get(position).setRecoveryNumber(recycleNum);
                }
                if (listener != null) {
                    listener.a(items);
                }
            }
        });
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecked before removal, so anything else that holds this item sees it as
                // deselected.
                items.get(position).setChecked(false);
                items.remove(position);
                // The refresh resets usedCounts to the new size and redraws, so rows rebind with
                // positions that match the shorter list.
                RecepitAccessoryAdapter.this.notifyDataSetChanged();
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
        // After the reset every slot is 0 until its row is bound again.
        usedCounts = new int[items.size()];
    }

    public void setFillDefault(boolean fillDefault) {
        this.fillDefault = fillDefault;
    }

    public void setRecycleMode(boolean recycleMode) {
        this.recycleMode = recycleMode;
    }

    public interface AddBeijianListener {
        void a(List<AccessoryItemDetail> itemList);
    }

    private AddBeijianListener listener;

    public void setListener(AddBeijianListener mListener) {
        listener = mListener;
    }
}
