/*
 * Shows an editable list of chosen parts, each row with name, model, price, a quantity stepper and
 * a delete button. The list passed in is edited in place: binding a row normalises its count,
 * stepping changes it, and delete removes the item. After each change the whole list goes to the
 * AddBeijianListener. Setters switch the code prefix, price, delete button and holding limit on or
 * off. The new values take effect the next time rows are drawn.
 */
package com.elneto.esh.adapter.mine;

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
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.AddAndSubView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

public class MyAccessoryQuickProductAdapter extends BaseAdapter {

    /**
     * The caller's own list; counts, checked flags and removals are written straight into it.
     */
    private List<ProductNewBean.ResultValueBean.Bean> beans;

    private Context context;

    /**
     * Defaults: delete button shown, price shown, code prefix hidden, holding limit enforced.
     */
    private boolean deletable = true;

    private boolean showCode;

    private boolean showPrice = true;

    private boolean ignoreHoldLimit;

    private boolean syncCountFirst;

    /**
     * Scratch values shared by all rows; each bind or stepper change reloads them from the row's
     * bean before use.
     */
    private int count, holdenCount;

    /**
     * Always two decimals, e.g. 12.5 is shown as "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    private AddBeijianListener listener;

    public MyAccessoryQuickProductAdapter(Context context, List<ProductNewBean.ResultValueBean.Bean> list) {
        this.context = context;
        beans = list;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call rather than reusing convertView. Each bind therefore
        // adds exactly one new stepper to a fresh ll_parent.
        View view = LayoutInflater.from(context).inflate(R.layout.listview_beijian_item, parent,false);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        LinearLayout ll_parent = view.findViewById(R.id.ll_parent);
        TextView beijian_name = view.findViewById(R.id.tv_product);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_type = view.findViewById(R.id.tv_type);

        if (deletable) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the delete icon, so rows line up
            // whether or not deletion is allowed.
            iv_delete.setVisibility(View.INVISIBLE);
        }
        tv_type.setText("型号: " + beans.get(position).getType());

        RelativeLayout contentLayout = view.findViewById(R.id.contentLayout);
        // Only the last row gets the fully edged background and a visible bottom divider; every
        // earlier row uses the top-edge style with the divider gone, so the rows join into one
        // framed block.
        if (position == beans.size() - 1) {
            contentLayout.setBackgroundResource(R.drawable.general_edge_bg_style);
        } else {
            contentLayout.setBackgroundResource(R.drawable.general_edge_top_bg_style);
        }

        View viewLine = view.findViewById(R.id.view_line);
        if (position != beans.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        if (showCode) {
            beijian_name.setText(beans.get(position).getCode() + "    " + beans.get(position).getName());//商品名
        } else {
            beijian_name.setText(beans.get(position).getName());//商品名
        }

        if (!showPrice) {
            // Hidden but still taking space; with the price shown, it is formatted by priceFormat
            // after a "¥" sign.
            tv_price.setVisibility(View.INVISIBLE);
        } else {
            tv_price.setText("¥" + priceFormat.format(beans.get(position).getPrice()));//价格
        }

        //设置增加删除控件
        count = beans.get(position).getCount();
        LogUtils.log("TAG", "count-配件数量:" + count);
        final AddAndSubView addSubView = new AddAndSubView(context, 1, 0);
        ll_parent.addView(addSubView);
        // The stepper cannot go below 1, and a stored count of zero or less is raised to 1 before
        // display.
        addSubView.setMinnum(1);
        if (count <= 0) {
            count = 1;
        }
        // Both branches show the raised count and write it back to the bean. A bean with count 0
        // is stored as 1 just by being drawn, and the listener is told on every bind.
        if (syncCountFirst) {
            addSubView.setNum(count);
            beans.get(position).setCount(count);
            if (listener != null) {
                listener.onBeanListChanged(beans);
            }
        } else {
            beans.get(position).setCount(count);
            addSubView.setNum(count);
            if (listener != null) {
                listener.onBeanListChanged(beans);
            }
        }

        addSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // The limit is read fresh from the bean on each change. Unless ignoreHoldLimit is
                // set, going above it snaps both the stepper and the bean back to it and shows a
                // toast. With a limit of 5, stepping to 6 stores 5.
                holdenCount = beans.get(position).getHoldenCount();
                if (!ignoreHoldLimit) {
                    if (num > holdenCount) {
                        addSubView.setNum(holdenCount);
                        beans.get(position).setCount(holdenCount);
                        Toast.makeText(context, "不能超过持有数量", Toast.LENGTH_SHORT).show();
                    } else {
                        beans.get(position).setCount(num);
                    }
                } else {
                    beans.get(position).setCount(num);
                }
                if (listener != null) {
                    listener.onBeanListChanged(beans);
                }
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is unchecked before it leaves the list, so any other holder of the same
                // bean object sees it as deselected.
                beans.get(position).setChecked(false);
                beans.remove(position);
                // Redrawing rebinds the remaining rows with their new positions, so later delete
                // clicks remove the right item.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onBeanListChanged(beans);
                }
            }
        });
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Logs the whole list as JSON through Gson each time the data is redrawn.
        LogUtils.log("TAG", "notifyDataSetChanged:" + (new Gson().toJson(beans)));
    }

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setIgnoreHoldLimit(boolean ignoreHoldLimit) {
        this.ignoreHoldLimit = ignoreHoldLimit;
    }

    public void setAddBeijianListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter's live list, not a copy, after every bind, quantity change or delete.
     */
    public interface AddBeijianListener {
        void onBeanListChanged(List<ProductNewBean.ResultValueBean.Bean> list);
    }
}
