/*
 * Edits accessory quantities on a receipt. Each row shows one AccessoryItemDetail with a
 * used-count stepper (minimum 1), a recovered-count stepper (minimum 0) and a delete button, and
 * every change is written back into the item objects. employCounts mirrors each row's used count
 * so the recovered stepper can be capped at it; it is rebuilt on notifyDataSetChanged and refilled
 * as rows bind. countMode and recoveryMode change how binding and stepping update the items.
 * AddBeijianListener receives the whole list after each bind, step or delete.
 */
package com.elneto.esh.adapter.workorder;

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
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

public class RecepitAccessoryAdapter extends BaseAdapter {
    /**
     * When true, every used-count change also sets the recovered count to the same number.
     */
    private boolean recoveryMode = false;
    /**
     * Chooses which bind branch getView takes; false unless setCountMode is called.
     */
    private boolean countMode;
    private Context viewContext;
    private List<AccessoryItemDetail> items;
    private AddBeijianListener listener;
    /**
     * Per-position used counts, sized to the list at construction and at each
     * notifyDataSetChanged.
     */
    private int[] employCounts;
    /**
     * Holds the current item's defaultCount while the used-count listener runs.
     */
    private int defaultCount;

    public RecepitAccessoryAdapter(Context context, List<AccessoryItemDetail> itemDetails, boolean editMode) {
        this.viewContext = context;
        this.items = itemDetails;
        this.recoveryMode = editMode;
        // The array starts zeroed; values arrive as getView binds each row.
        employCounts = new int[itemDetails.size()];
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
        View itemView = LayoutInflater.from(viewContext).inflate(R.layout.receipt_accessory_item_view, parent, false);
        ImageView imDelete = (ImageView) itemView.findViewById(R.id.im_parts_info_receipt_delete);
        TextView tvAccessoryName = (TextView) itemView.findViewById(R.id.tv_parts_name_receipt);
        TextView tvSpec = (TextView) itemView.findViewById(R.id.tv_spec_accessory_receipt);
        TextView tvType = (TextView) itemView.findViewById(R.id.tv_type_receipt);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.im_photo_image_receipt);
        LinearLayout clBackground = (LinearLayout) itemView.findViewById(R.id.ll_bg_use_item);
        // The last row gets its own bottom background and a visible end line; every other row gets
        // the long bottom divider and no end line.
        if (position == items.size() - 1) {
            clBackground.setBackgroundResource(R.color.layout_radius_bottom);
        } else {
            clBackground.setBackgroundResource(R.drawable.line_bottom_long);
        }
        View endLine = itemView.findViewById(R.id.vw_line_use_item);
        if (position != items.size() - 1) {
            endLine.setVisibility(View.GONE);
        } else {
            endLine.setVisibility(View.VISIBLE);
        }


        final AddAndSubView countView = (AddAndSubView) itemView.findViewById(R.id.receipt_employ_number_count_view);
        final AddAndSubView recoveryView = (AddAndSubView) itemView.findViewById(R.id.receipt_recovery_number_count_view);
        countView.setMinnum(1);
        recoveryView.setMinnum(0);
        tvAccessoryName.setText(items.get(position).getName());
        tvSpec.setVisibility(View.VISIBLE);
        tvType.setText("型号: " + items.get(position).getType());
        tvSpec.setText("规格: " + items.get(position).getSpec());

        HttpRequestUtils.loadPicassoImage(viewContext, imageView, items.get(position).getImgUrl());
        // The starting count is the stored employNumber, forced to 1 for a newly added item or for
        // any value at or below 0. For example, employNumber 0 gives 1, employNumber 4 on a new
        // item gives 1, and employNumber 4 otherwise stays 4.
        int count = items.get(position).getEmployNumber();
        if (items.get(position).isNewAdd()){
            count = 1;
        }
        if (count <= 0){
            count = 1;
        }
        // defaultCount records the count just bound; the used-count listener compares against it
        // when the user steps down.
        items.get(position).setDefaultCount(count);
        // In count mode the new-add flag is cleared without checking it first.
        if (countMode) {

            countView.setNum(count);
            items.get(position).setEmployNumber(count);
            items.get(position).setNewAdd(false);
            // The listener is called on every bind, not only on user edits, so it also sees the
            // normalized counts.
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        } else {

            // Both branches clear the new-add flag, so later binds use the stored
            // employNumber.
            if (items.get(position).isNewAdd()){
                count = 1;
                items.get(position).setNewAdd(false);
            }
            countView.setNum(count);
            items.get(position).setEmployNumber(count);
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        }
        // Skipped when the array is empty, for example when the list was empty at construction.
        if (employCounts.length > 0) {
            employCounts[position] = count;
        }
        //使用数量
        countView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            // Stepping below defaultCount pulls the recovered count down to the new value only
            // when the new value is not above it; stepping to or above defaultCount raises
            // defaultCount. For example, with defaultCount 5 and recovered 4, stepping to 3 sets
            // recovered to 3, while stepping to 6 sets defaultCount to 6.
            @Override
            public void onNumChange(View view, int num) {
                employCounts[position] = num;
                defaultCount = items.get(position).getDefaultCount();
                if (num < defaultCount){
                    if (num <= items.get(position).getRecoveryNumber()) {
                        recoveryView.setNum(num);
                        items.get(position).setRecoveryNumber(num);
                    }
                }else{
                    items.get(position).setDefaultCount(num);
                }

                items.get(position).setCount(employCounts[position]);
                // Recovery mode overrides the adjustment above and makes recovered equal to used.
                if (recoveryMode) {
                    items.get(position).setRecoveryNumber(employCounts[position]);
                    recoveryView.setNum(employCounts[position]);
                }
                items.get(position).setEmployNumber(employCounts[position]);

                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        // The recovered stepper starts from the stored value; the cap against the used count is
        // applied only when the user steps.
        int recoveryNumber = items.get(position).getRecoveryNumber();
        recoveryView.setNum(recoveryNumber);
        items.get(position).setRecoveryNumber(recoveryNumber);
        recoveryView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Caps recovered at the used count. With 2 used, a step to 3 resets both the
                // stepper and the item to 2 and shows a toast.
                if (num > employCounts[position]) {
                    recoveryView.setNum(employCounts[position]);
                    items.get(position).setRecoveryNumber(employCounts[position]);
                    Toast.makeText(viewContext, "不能超过配件使用数量", Toast.LENGTH_SHORT).show();
                } else {
                    items.get(position).setRecoveryNumber(num);
                }

                if (listener != null) {
                    listener.onItemsChanged(items);
                }

            }
        });
        imDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks the item object before removing it. notifyDataSetChanged then resizes
                // employCounts, and only after that does the listener receive the shortened list.
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        return itemView;
    }

    /**
     * Replaces employCounts with a zeroed array sized to the current list; rows refill it as they
     * bind again.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        employCounts = new int[items.size()];
    }

    public void setCountMode(boolean countMode) {
        this.countMode = countMode;
    }

    public void setRecoveryMode(boolean recoveryMode) {
        this.recoveryMode = recoveryMode;
    }

    public void setAddBeijianListener(AddBeijianListener addBeijianListener) {
        this.listener = addBeijianListener;
    }

    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }
}
