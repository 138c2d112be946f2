/*
 * Shows a list of chosen accessory items as editable rows with name, model, a quantity stepper and
 * a delete button. Edits made in a row write straight into the shared item list, and every change
 * is reported through the optional AddBeijianListener. The list comes in by reference through
 * setItems, so quantity changes and deletions also change the caller's list. Rendering a row can
 * itself change data, because a count of zero or less is raised to 1.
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
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

public class CallCenterSaledLogisticsAccessoryAdapter extends BaseAdapter {

    private Context context;
    private List<AccessoryItemDetail> items;
    /**
     * Scratch value reused across getView calls; it only carries the current row's count between
     * reading and writing it back.
     */
    private int currentNum;
    private AddBeijianListener listener;

    public CallCenterSaledLogisticsAccessoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // With no list set yet the adapter reports zero rows, so getView is not asked for any.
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

        // A new row is inflated on every call instead of reusing convertView, so each bind gets a
        // fresh llNumChange; reusing it would stack another AddAndSubView into the same container
        // each time.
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
        // The count is clamped to at least 1 and written back into the item, so a stored 0 or -2
        // becomes 1 both in the stepper and in the data.
        currentNum = items.get(position).getCount();
        AddAndSubView addSubView = new AddAndSubView(context, 1, 0);
        llNumChange.addView(addSubView);
        addSubView.setMinnum(1);
        if (currentNum <= 0)
            currentNum = 1;
        addSubView.setNum(currentNum);
        items.get(position).setCount(currentNum);
        // The listener fires on every row render, not only on user edits, so its handler must
        // tolerate repeated calls with an unchanged list.
        if (listener != null)
            listener.onItemsChanged(items);
        //监听数量的变化  并设置数据到集合中
        addSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                items.get(position).setCount(num);
                if (listener != null)
                    listener.onItemsChanged(items);
            }
        });
        //删除单项
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is unchecked before removal so the object itself no longer reads as
                // selected once it leaves this list; notifyDataSetChanged then rebuilds the rows
                // so the remaining items get their new positions.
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
     * The list is stored, not copied; passing null empties the view because getCount then returns
     * 0.
     */
    public void setItems(List<AccessoryItemDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }
}
