/*
 * Shows an editable list of product beans, one row per bean, with a name, an optional code, a
 * price, a model line, a quantity stepper and a delete icon. The list passed to the constructor is
 * the shared state. Stepper changes and deletions write straight into it, and AddBeijianListener
 * then gets the whole list. The flags set through the setters are only read while rows are built,
 * so a change shows on the next getView, for example after notifyDataSetChanged.
 */
package com.elneto.esh.adapter.common;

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

public class ProductOperationAdapter extends BaseAdapter {
    private Context context;
    private List<ProductNewBean.ResultValueBean.Bean> beans;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private boolean showCode;
    /**
     * 是否显示价格
     */
    private boolean showPrice = true;
    /**
     * Scratch value reused by every row while it is being built. It holds the bean's count once
     * that count is raised to at least 1.
     */
    private int currentCount;
    /**
     * Only decides whether the stepper or the bean is updated first. Both branches end with the
     * same stepper value, the same bean count and the same listener call.
     */
    private boolean countFirst;
    /**
     * 持有数量
     */
    private int holdenCount;
    /**
     * When true, the stepper may go above the bean's holdenCount. When false, changes are capped
     * at that number.
     */
    private boolean ignoreHoldenLimit;
    private AddBeijianListener listener;
    /**
     * Starts true and no method in this class changes it, so the delete icon is visible unless
     * another class in the package sets the field.
     */
    private boolean showRemove = true;

    public ProductOperationAdapter(Context context, List<ProductNewBean.ResultValueBean.Bean> list) {
        this.context = context;
        this.beans = list;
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
        // A new row is inflated on every call and convertView is not used. Each row therefore gets
        // its own AddAndSubView, added to an empty container.
        View view = LayoutInflater.from(context).inflate(R.layout.row_wo_product_add, parent, false);
        ImageView img_delete = view.findViewById(R.id.iv_delBeijian);
        LinearLayout lin_addview = view.findViewById(R.id.lin_addview);
        TextView txtName = view.findViewById(R.id.tv_beijianName);
        TextView txt_price = view.findViewById(R.id.txt_price);
        TextView txt_type = view.findViewById(R.id.tv_type);
        if (showRemove) {
            img_delete.setVisibility(View.VISIBLE);
        } else {
            img_delete.setVisibility(View.INVISIBLE);
        }
        txt_type.setText("型号: " + beans.get(position).getType());
        final RelativeLayout rl = view.findViewById(R.id.rl_bg_card_black);
        // The last row gets a white background and a visible divider, and every other row gets the
        // card background with no divider. With three beans, only position 2 is styled as the last
        // row.
        if (position == beans.size() - 1) {
            rl.setBackgroundResource(R.color.white);
        } else {
            rl.setBackgroundResource(R.drawable.style_bg_card);
        }
        View view_line = view.findViewById(R.id.view_line);
        if (position != beans.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        if (showCode) {
            txtName.setText(beans.get(position).getCode() + "    " + beans.get(position).getName());
        } else {
            txtName.setText(beans.get(position).getName());
        }
        // INVISIBLE, not GONE, so the row layout keeps the price's space when prices are hidden.
        if (!showPrice) {
            txt_price.setVisibility(View.INVISIBLE);
        } else {
            // The "0.00" pattern always gives two decimals, so a price of 12.5 is shown as ¥12.50.
            txt_price.setText("¥" + priceFormat.format(beans.get(position).getPrice()));
        }
        currentCount = beans.get(position).getCount();
        LogUtils.log("TAG", "count-配件数量:" + currentCount);
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        lin_addview.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // Keeps the start value in line with setMinnum(1). A stored count of 0 or less becomes 1
        // and is written back to the bean below, so drawing a row can change the data. The
        // listener is also told on every draw.
        if (currentCount <= 0) {
            currentCount = 1;
        }
        if (countFirst) {
            addAndSubView.setNum(currentCount);
            beans.get(position).setCount(currentCount);
            if (listener != null) {
                listener.onChanged(beans);
            }
        } else {
            beans.get(position).setCount(currentCount);
            addAndSubView.setNum(currentCount);
            if (listener != null) {
                listener.onChanged(beans);
            }
        }
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // holdenCount is read again from the bean on every change, so edits to that bean
                // after drawing are used.
                holdenCount = beans.get(position).getHoldenCount();
                if (!ignoreHoldenLimit) {
                    // With holdenCount 5, stepping to 6 resets the stepper and the bean to 5 and
                    // shows a toast. Stepping to 4 stores 4.
                    if (num > holdenCount) {
                        addAndSubView.setNum(holdenCount);
                        beans.get(position).setCount(holdenCount);
                        Toast.makeText(context, "不能超过持有数量", Toast.LENGTH_SHORT).show();
                    } else {
                        beans.get(position).setCount(num);
                    }
                } else {
                    beans.get(position).setCount(num);
                }
                LogUtils.log("TAG", "onNumChange1:" + num);
                LogUtils.log("TAG", "onNumChange2:" + beans.get(position).getCount());
                if (listener != null) {
                    listener.onChanged(beans);
                }
            }
        });

        // Unchecks the bean before removing it, so a caller that still holds the bean object sees
        // it deselected. The list is then redrawn and the listener gets the shortened list.
        img_delete.setOnClickListener(v -> {
            beans.get(position).setChecked(false);
            beans.remove(position);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onChanged(beans);
            }
        });
        return view;
    }

    /**
     * After each refresh, the whole list is logged as JSON through Gson.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        LogUtils.log("TAG","notifyDataSetChanged:"+new Gson().toJson(beans));
    }

    public void setIgnoreHoldenLimit(boolean ignoreHoldenLimit) {
        this.ignoreHoldenLimit = ignoreHoldenLimit;
    }

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setCountFirst(boolean countFirst) {
        this.countFirst = countFirst;
    }

    public void setAddBeijianListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * onChanged receives the same list object the adapter reads from, not a copy.
     */
    public interface AddBeijianListener {
        void onChanged(List<ProductNewBean.ResultValueBean.Bean> beans);
    }

}
