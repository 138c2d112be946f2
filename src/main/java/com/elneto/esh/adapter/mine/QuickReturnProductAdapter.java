/*
 * Builds the quick-return product list, where each row shows a product's name and type beside a
 * stepper that sets the product's return count. Each bind raises the stored count to at least 1,
 * writes it into the shared items list and reports the list to the listener. The stepper callback
 * then caps the count at the held quantity and reports again. The adapter edits the caller's list
 * in place, so the listener and the caller see the same counts.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

/**
 * 快速退货申请，产品列表的适配器
 */

public class QuickReturnProductAdapter extends BaseAdapter {

    //item数据
    private List<ProductNewBean.ResultValueBean.Bean> items;
    private Context context;            //上下文
    /**
     * Reused by every getView call; it holds the count of the row bound last.
     */
    private int count;                  //判断退货数量
    private AddBeijianListener listener;//加入部件的监听
    /**
     * Starts as false, so stepper values above the held quantity get cut back to it.
     */
    private boolean allowOverLimit;
    private int holdCount;              //持有数量

    public QuickReturnProductAdapter(Context context, List<ProductNewBean.ResultValueBean.Bean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Inflates a fresh row each time, ignoring the recycled view, so each row has only the one
        // stepper added below.
        view = LayoutInflater.from(context).inflate(R.layout.list_item_quick_return_add_beijian, viewGroup, false);
        LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.id_item_addview_parentLayout);
        TextView mTextName = (TextView) view.findViewById(R.id.id_item_room_textName);
        TextView mTextBianma = view.findViewById(R.id.id_item_text_bianma);

        // 根据list长度来确定item的背景色布局
        mTextBianma.setText("型号: " + items.get(i).getType());
        RelativeLayout mLayoutItem = (RelativeLayout) view.findViewById(R.id.id_item_Layout_addBeijianJop);
        // Only the last row gets the bg_bev_conner background and a visible bottom view.
        if (i == items.size() - 1) {
            mLayoutItem.setBackgroundResource(R.color.bg_bev_conner);
        } else {
            mLayoutItem.setBackgroundResource(R.drawable.bg_bev_none);
        }
        View bottomView = view.findViewById(R.id.id_item_addBeijian_view);
        if (i != items.size() - 1) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }

        mTextName.setText(items.get(i).getName());
        count = items.get(i).getCount();
        AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        parentLayout.addView(addAndSubView);
        // 设置控件属性
        addAndSubView.setMinnum(1);
        // A stored count of 0 or a negative one is shown and saved as 1, and a count of 6 stays 6.
        // The saved value is what the listener sees.
        if (count <= 0) {
            count = 1;
        }
        if (count == 1) {
            items.get(i).setCount(1);
        } else {
            items.get(i).setCount(count);
        }
        addAndSubView.setNum(count);
        // Fires on every bind with the whole list, not only when the user edits a count.
        if (listener != null) {
            listener.onItemsChanged(items);
        }

        //加减按钮监听器
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // For example, with hold 2 and the stepper moved to 3, the stepper and count drop
                // to 2 and a toast appears. With hold 0 the count is not changed, but the listener
                // is still called.
                holdCount = items.get(i).getHoldenCount();
                if (holdCount != 0) {
                    if (!allowOverLimit) {
                        if (num > holdCount) {
                            addAndSubView.setNum(holdCount);
                            items.get(i).setCount(holdCount);
                            Toast.makeText(context, "不能超过持有数量", Toast.LENGTH_SHORT).show();
                        } else {
                            items.get(i).setCount(num);
                        }
                    } else {
                        items.get(i).setCount(num);
                    }
                }

                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        return view;
    }

    /**
     * Takes effect from the next bind or stepper change onward.
     */
    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * Passed the adapter's own list instance after each bind and each stepper change.
     */
    public interface AddBeijianListener {
        void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> items);
    }
}
