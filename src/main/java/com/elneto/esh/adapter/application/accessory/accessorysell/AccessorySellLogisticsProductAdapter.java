/*
 * Lists selected product beans, each with a name, a model, a count and a plus/minus counter, and
 * works on the list handed to setItems without copying it. getView forces each count up to at
 * least 1, counter presses store the new count in the bean, and tapping the status icon drops the
 * bean. Each of these changes sends the same list to AddBeijianListener.onItemsChanged, so the
 * caller's list always holds the current counts.
 */
package com.elneto.esh.adapter.application.accessory.accessorysell;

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
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

public class AccessorySellLogisticsProductAdapter extends BaseAdapter {
    private Context context;
    private AddBeijianListener listener;
    private List<ProductNewBean.ResultValueBean.Bean> items;
    private int count;

    public AccessorySellLogisticsProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty so the view can render before setItems is called. getItem
        // and getView index into items without checking it.
        return items != null ? items.size() : 0;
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
    public View getView(final int position, View converView, ViewGroup parent) {
        // Every call inflates a new row rather than reusing converView, so the counter and click
        // listeners are always created fresh for this position.
        converView = LayoutInflater.from(context).inflate(R.layout.part_gridview_layout, parent, false);
        ImageView statusImageView = converView.findViewById(R.id.iv_status);
        LinearLayout addAndSub = converView.findViewById(R.id.ll_add_sub_layout);
        TextView txName = converView.findViewById(R.id.tv_accessory_name);
        TextView txSpecification = converView.findViewById(R.id.part_tv_quality_attribute);
        TextView txNum = converView.findViewById(R.id.tv_num);
        RelativeLayout lyBack = converView.findViewById(R.id.in_rl_back);
        // Position items.size() - 1 is the last row, so it alone gets the bottom background and
        // the divider. With a single item, position 0 is both first and last and gets both.
        if (position == items.size() - 1) {
            lyBack.setBackgroundResource(R.drawable.add_beijian_down_selector);
        } else {
            lyBack.setBackgroundResource(R.drawable.add_parts_middle);
        }
        View line = converView.findViewById(R.id.in_v_line);

        if (position != items.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        txName.setText(items.get(position).getName());
        txSpecification.setText("型号: " + items.get(position).getType());
        txNum.setText("数量: " + items.get(position).getCount());
        // A count of 0 or below becomes 1 in both the counter and the bean, but txNum already
        // shows the raw value. A bean stored with -2 displays "数量: -2" next to a counter reading
        // 1.
        count = items.get(position).getCount();
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        addAndSub.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        if (count <= 0) {
            count = 1;
        }
        addAndSubView.setNum(count);
        items.get(position).setCount(count);
        // Binding notifies the listener too, so the callback runs each time a row is drawn, not
        // only when the user changes something.
        if (null != listener) {
            listener.onItemsChanged(items);
        }
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                items.get(position).setCount(num);
                if (null != listener) {
                    listener.onItemsChanged(items);
                }
            }
        });
        statusImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's checked flag is cleared before it leaves the list, so any selection
                // screen sharing the object no longer shows it. The refresh rebinds the later
                // rows, whose indexes dropped by one.
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
                if (null != listener) {
                    listener.onItemsChanged(items);
                }
            }
        });
        return converView;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    public interface AddBeijianListener {
        void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> items);
    }

    public void setItems(List<ProductNewBean.ResultValueBean.Bean> lastPage) {
        this.items = lastPage;
        notifyDataSetChanged();

    }
}
