/*
 * Provides the same quantity-editing rows as the accessory adapter, but for
 * ProductNewBean.ResultValueBean.Bean items. Each row has a used-count stepper (minimum 1), a
 * recovered-count stepper (minimum 0) capped at the used count, and a delete button. Each change
 * is written into the items and reported through AddBeijianListener. There is no spec line,
 * new-add handling or defaultCount here, and a stored used count at or below 0 starts at 1.
 * employCounts holds each row's used count for the cap and is rebuilt on notifyDataSetChanged.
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
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

public class RecepitProductAdapter extends BaseAdapter {
    /**
     * Selects the bind branch; both branches set the stepper and the item to the same count.
     */
    private boolean countMode;
    /**
     * When true, each used-count change also sets recovered to the same number.
     */
    private boolean recoveryMode = false;
    private Context viewContext;
    private List<ProductNewBean.ResultValueBean.Bean> items;
    private AddBeijianListener listener;
    /**
     * Per-position used counts that the recovered-count listener caps against.
     */
    private int[] employCounts;

    public RecepitProductAdapter(Context context, List<ProductNewBean.ResultValueBean.Bean> items, boolean recoveryMode) {
        this.viewContext = context;
        this.items = items;
        this.recoveryMode = recoveryMode;
        employCounts = new int[items.size()];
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
        TextView tvType = (TextView) itemView.findViewById(R.id.tv_type_receipt);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.im_photo_image_receipt);
        final AddAndSubView countView = (AddAndSubView) itemView.findViewById(R.id.receipt_employ_number_count_view);
        final AddAndSubView recoveryView = (AddAndSubView) itemView.findViewById(R.id.receipt_recovery_number_count_view);
        countView.setMinnum(1);
        recoveryView.setMinnum(0);
        tvAccessoryName.setText(items.get(position).getName());
        tvType.setText("型号: " + items.get(position).getType());
        LinearLayout clBackground = (LinearLayout) itemView.findViewById(R.id.ll_bg_use_item);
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
        HttpRequestUtils.loadPicassoImage(viewContext, imageView, items.get(position).getImgUrl());
        // The starting count is the stored employNumber, raised to 1 when it is at or below 0; for
        // example, 0 gives 1 and 3 stays 3.
        int count = items.get(position).getEmployNumber();
        if (count <= 0) {
            count = 1;
        }
        if (countMode) {

            countView.setNum(count);
            items.get(position).setEmployNumber(count);
            // Reported on every bind as well as on user edits.
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        } else {

            countView.setNum(count);
            items.get(position).setEmployNumber(count);
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        }
        // Skipped when the array is empty.
        if (employCounts.length > 0) {
            employCounts[position] = count;
        }
        //使用数量
        countView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            // Any new used count at or below the current recovered count pulls recovered down to
            // it. For example, with recovered 3, stepping to 2 sets recovered to 2, while stepping
            // to 4 leaves it at 3.
            @Override
            public void onNumChange(View view, int num) {
                employCounts[position] = num;
                if (num <= items.get(position).getRecoveryNumber()) {
                    recoveryView.setNum(num);
                    items.get(position).setRecoveryNumber(num);
                }
                items.get(position).setCount(employCounts[position]);
                // Recovery mode then overwrites recovered with the used count.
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
        // The starting value is whatever the item holds; the cap against the used count applies
        // only when the user steps.
        int recoveryNumber = items.get(position).getRecoveryNumber();
        recoveryView.setNum(recoveryNumber);
        items.get(position).setRecoveryNumber(recoveryNumber);
        recoveryView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // With 2 used, a step to 3 resets the stepper and the item to 2 and shows a toast.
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
                // The captured position is the row's index at bind time. Removal shifts later
                // items down, and notifyDataSetChanged rebuilds the rows so their handlers capture
                // the new indices.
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
     * bind.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        employCounts = new int[items.size()];
    }

    public void setRecoveryMode(boolean recoveryMode) {
        this.recoveryMode = recoveryMode;
    }

    public void setCountMode(boolean countMode) {
        this.countMode = countMode;
    }

    public void setAddBeijianListener(AddBeijianListener addBeijianListener) {
        this.listener = addBeijianListener;
    }

    public interface AddBeijianListener {
        void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> items);
    }
}
