/*
 * Edits the parts or products picked for a network allocation before it is submitted. Each row
 * shows the name, optionally prefixed by the code, along with the type and spec. It also carries a
 * quantity stepper tied to the item's count and a delete icon. Every count change or deletion is
 * written straight into the caller's items list. The whole list is then passed to
 * AddBeijianListener.onItemsChanged, including once per bind after the count is clamped.
 */
package com.elneto.esh.adapter.application.accessory.netallocation;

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
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

/**
 * 网点调拨添加配件/产品
 */
public class AllocationCreateAccessoryAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and to build each AddAndSubView.
     */
    private Context context;
    /**
     * The caller's list, edited in place by the steppers and the delete icon, so the caller sees
     * every change through its own reference.
     */
    private List<AccessoryItemDetail> items;
    /**
     * Scratch value for the row being bound. getView reloads it from the item on each call.
     */
    private int count = 1;
    /**
     * When true, rows show the code before the name. It starts false, and this class has no setter
     * for it.
     */
    private boolean showCode;
    /**
     * May be null. Every callback checks it before use.
     */
    private AddBeijianListener listener;

    public AllocationCreateAccessoryAdapter(Context context, List<AccessoryItemDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Shrinks as rows are deleted through the delete icon.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView. The stepper added
        // below therefore never lands next to one left by an earlier bind.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_allocation_normal_add, parent, false);
        ImageView imageView = convertView.findViewById(R.id.iv_delete);
//        数量加减控件的容器
        LinearLayout linearLayout = convertView.findViewById(R.id.ll_correlation_allocationinfo);
        TextView inputData = convertView.findViewById(R.id.tv_daizishu);
        TextView inputName = convertView.findViewById(R.id.tv_allocationtype);
        TextView inputType = convertView.findViewById(R.id.tv_type);
        TextView typeType = convertView.findViewById(R.id.tv_spec);
        typeType.setVisibility(View.VISIBLE);
        typeType.setText("规格: " + items.get(position).getSpec());
        inputType.setText("型号: " + items.get(position).getType());
        RelativeLayout relativeLayout = convertView.findViewById(R.id.rl_root_view_partsinfo);
        // The last row gets the background_bottom colour, and all others get the background_back
        // drawable.
        if (position == items.size() - 1) {
            relativeLayout.setBackgroundResource(R.color.background_bottom);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.background_back);
        }
        View view = convertView.findViewById(R.id.divider_line);
        // The divider is shown only under the last row. For example, with 3 items only position 2
        // shows it.
        if (position != items.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // With showCode set, the code and name are joined by four spaces. Otherwise only the name
        // appears.
        if (showCode) {
            inputData.setText(items.get(position).getCode()+"    "+ items.get(position).getName());
        } else {
            inputData.setText(items.get(position).getName());
        }
        // INVISIBLE hides this label but keeps its space in the layout.
        inputName.setVisibility(View.INVISIBLE);
        count = items.get(position).getCount();

        AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        linearLayout.addView(addAndSubView);
//        设置数量的最小值
        addAndSubView.setMinnum(1);
        // A stored count of 0 or less is raised to 1 and written back. For example, a count of -2
        // becomes 1, so each item holds at least 1 once it has been drawn.
        if (count <= 0) {
            count = 1;
        }
        addAndSubView.setNum(count);
        items.get(position).setCount(count);
        // Reports the list during binding so the caller also sees counts that were just clamped.
        if (listener != null) {
            listener.onItemsChanged(items);
        }
        // Each stepper change is stored on the item at this row's position and then reported with
        // the whole list.
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int count) {
                items.get(position).setCount(count);
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the item's checked flag before dropping it from items. The adapter is
                // then refreshed, and the shorter list is reported.
                items.get(position).setChecked(false);
                items.remove(position);
                // Rebinding gives every remaining row fresh handlers that capture its new
                // position.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        return convertView;
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications.
     */
    public void setAddBeijianListener(AddBeijianListener addBeijianListener) {
        listener = addBeijianListener;
    }

    /**
     * Receives the adapter's own items list, not a copy, after each change.
     */
    public interface AddBeijianListener {
        public void onItemsChanged(List<AccessoryItemDetail> listBeans);
    }
}
