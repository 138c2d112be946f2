/*
 * Shows a list of chosen product items as editable rows with name, model, a quantity stepper and a
 * delete button. Quantity changes and deletions write directly into the list given through
 * setItems, so the caller's list changes too. Each change is reported through the optional
 * AddBeijianListener. Rendering a row also raises any count below 1 to 1 and stores it.
 */
package com.elneto.esh.adapter.application.customerservice.shopreturnexchange;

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

public class CallCenterSaledLogisticsProductAdapter extends BaseAdapter {

    private Context context;
    private List<ProductNewBean.ResultValueBean.Bean> items;
    /**
     * Holds only the count of the row being bound; its value has no meaning between getView calls.
     */
    private int currentNum;
    private AddBeijianListener listener;

    public CallCenterSaledLogisticsProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so the indexed calls in getView are never reached before
        // setItems.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is ignored and a fresh layout is inflated each time, which keeps llNumChange
        // empty before the single stepper is added below.
        convertView = LayoutInflater.from(context).inflate(R.layout.textviewlistview, parent, false);
        ImageView iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
        LinearLayout llNumChange = (LinearLayout) convertView.findViewById(R.id.ll_numchange);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvType = (TextView) convertView.findViewById(R.id.tv_type);
        TextView tvNumber = (TextView) convertView.findViewById(R.id.tv_goods_number);
        RelativeLayout rlName = (RelativeLayout) convertView.findViewById(R.id.rlyout1);
        //处理布局样式
        if (position == (items.size() - 1)) { //如果是数据列表末尾
            rlName.setBackgroundResource(R.drawable.bg_rectangle_gray_floor_white);
        } else {
            rlName.setBackgroundResource(R.drawable.bg_rectangle_gray_alll);
        }
        //处理线条
        View line = convertView.findViewById(R.id.line_botton);
        if (position != (items.size() - 1)) {//如果不是数据列表末尾
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        tvName.setText(items.get(position).getName());
        tvType.setText("型号: " + items.get(position).getType());
        //添加编辑框 和数量加减
        tvNumber.setText("数量: " + items.get(position).getCount());
        // A stored count of 0 or below is replaced by 1, and the raised value is saved into the
        // bean, matching the stepper minimum of 1.
        currentNum = items.get(position).getCount();
        AddAndSubView addSubView = new AddAndSubView(context, 1, 0);
        llNumChange.addView(addSubView);
        addSubView.setMinnum(1);
        if (currentNum <= 0)
            currentNum = 1;
        addSubView.setNum(currentNum);
        items.get(position).setCount(currentNum);
        // This call runs on each bind, so the listener sees the list again whenever a row is
        // drawn, even if nothing was edited.
        if (listener != null)
            listener.onItemsChanged(items);
        //监听数量的变化  并设置数据到集合中
        addSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // The new count from the stepper is written into the bean at the captured
                // position, and then the whole list is reported.
                items.get(position).setCount(num);
                if (listener != null)
                    listener.onItemsChanged(items);
            }
        });
        //删除单项
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking comes before removal because the item is no longer reachable through
                // this list afterwards; the redraw then shifts every later row up by one position.
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null)
                    listener.onItemsChanged(items);
            }
        });
        return convertView;
    }

    /**
     * The reference is kept as is, so removals made by the delete button also shrink the caller's
     * list.
     */
    public void setItems(List<ProductNewBean.ResultValueBean.Bean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface AddBeijianListener {
        void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> items);
    }
}
