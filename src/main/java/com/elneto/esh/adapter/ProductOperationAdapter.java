/*
 * Edits the list of accessories chosen for a work order. Each row shows the type, the name with an
 * optional code, the price, a quantity stepper and a delete icon. Quantity changes and deletions
 * write straight into the list given to the constructor, and after each change the whole list is
 * sent to the AddBeijianListener. Binding a row also writes its quantity back, clamped to at least
 * one, and notifies the listener, so the listener fires on every redraw too. Values set through
 * the setters take effect on the next redraw.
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
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.AddAndSubView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

public class ProductOperationAdapter extends BaseAdapter
{
    private Context context;
    private List<ProductNewBean.ResultValueBean.Bean> beans;
    private AddBeijianListener listener;
    private boolean showCode;
    /**
     * Scratch value reused by each getView call; it only holds the quantity of the row being
     * bound.
     */
    private int count;
    private boolean keepCount;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * True by default; when false, prices are hidden but keep their space.
     */
    private boolean priceVisible = true;
    private boolean editable;

    public ProductOperationAdapter(Context context, List<ProductNewBean.ResultValueBean.Bean> beans)
    {
        this.context = context;
        this.beans = beans;
    }

    public void setPriceVisible(boolean priceVisible)
    {
        this.priceVisible = priceVisible;
    }

    @Override
    public int getCount()
    {
        return beans.size();
    }

    @Override
    public Object getItem(int position)
    {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Inflates a new row on every call instead of reusing convertView, so the container below
        // receives exactly one stepper per row.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_product_operation3, parent, false);
        //删除图标
        ImageView operation_delete_product = (ImageView) convertView.findViewById(R.id.operation_delete_product);
        //数量控件的容器
        LinearLayout list_list_product = (LinearLayout) convertView.findViewById(R.id.list_list_product);
        //名称
        TextView tv_product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
        //价格
        TextView tv_product_price = (TextView) convertView.findViewById(R.id.tv_product_price);
        //显示类型
        TextView tv_product_kind = (TextView) convertView.findViewById(R.id.tv_product_kind);
        //虚线
        View xuxian = convertView.findViewById(R.id.xuxian);

        // The dashed line shows only under the last row.
        if (position != (beans.size() - 1)) {
            xuxian.setVisibility(View.GONE);
        } else {
            xuxian.setVisibility(View.VISIBLE);
        }

        tv_product_kind.setText("类型: " + beans.get(position).getType());

        if (showCode) {
            // Code and name are joined by four spaces, e.g. "B02    Belt".
            tv_product_name.setText(beans.get(position).getCode() + "    " + beans.get(position).getName());
        } else {
            tv_product_name.setText(beans.get(position).getName());
        }
        if (!priceVisible) {
            // INVISIBLE rather than GONE keeps the price's space, so row layouts stay the same
            // whether prices show or not.
            tv_product_price.setVisibility(View.INVISIBLE);
        } else {
            tv_product_price.setText("¥" + priceFormat.format(beans.get(position).getPrice()));
        }
        count = beans.get(position).getCount();
        LogUtils.log("TAG", "count-配件数量:" + count);

        // The stepper is created in code and added to the row's container, with its lower bound
        // set to 1 just after.
        AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        list_list_product.addView(addAndSubView);
        addAndSubView.setMinnum(1);

        // A count of 0 or less, e.g. a newly added accessory with count 0, is shown and stored as
        // 1.
        if (count <= 0) {
            count = 1;
        }
        // Both branches store the clamped count and push the whole list to the listener.
        if (keepCount) {
            addAndSubView.setNum(count);
            beans.get(position).setCount(count);
            if (listener != null) {
                listener.onBeijianChanged(beans);
            }
        } else {
            beans.get(position).setCount(count);
            addAndSubView.setNum(count);
            if (listener != null) {
                listener.onBeijianChanged(beans);
            }
        }

        // Writes the stepper result into this row's bean and sends the full list to the listener.
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener()
        {
            @Override
            public void onNumChange(View view, int result)
            {
                if (!editable) {
                    beans.get(position).setCount(result);
                } else {
                    beans.get(position).setCount(result);
                }
                LogUtils.log("TAG", "onNumChange1:" + result);
                LogUtils.log("TAG", "onNumChange2:" + beans.get(position).getCount());
                if (listener != null) {
                    listener.onBeijianChanged(beans);
                }
            }
        });
        //删除配件
        operation_delete_product.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unchecks the bean before removing it, so any other holder of the same bean sees
                // it as no longer selected.
                beans.get(position).setChecked(false);
                // Removes by the position captured at bind time; the redraw that follows rebinds
                // every row with its new position.
                beans.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onBeijianChanged(beans);
                }
            }
        });



        return convertView;
    }

    /**
     * Logs the whole list as JSON after each redraw request.
     */
    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
        LogUtils.log("TAG", "notifyDataSetChanged:" + new Gson().toJson(beans));
    }

    public void setKeepCount(boolean keepCount)
    {
        this.keepCount = keepCount;
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    public void setShowCode(boolean showCode)
    {
        this.showCode = showCode;
    }

    public interface AddBeijianListener
    {
        void onBeijianChanged(List<ProductNewBean.ResultValueBean.Bean> beijianList);
    }

    /**
     * Replaces any earlier listener; passing null stops change callbacks.
     */
    public void setListener(AddBeijianListener listener)
    {
        this.listener = listener;
    }
}
