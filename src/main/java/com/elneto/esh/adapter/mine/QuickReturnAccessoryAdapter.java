/*
 * Builds the quick-return part list, where each row shows a part's name, type and spec beside a
 * stepper whose value is kept as that part's return count. getView raises any stored count below 1
 * to 1, writes it back into the shared items list and passes the whole list to the listener. The
 * stepper callback then caps edits at the held quantity and passes the list again. Only binds and
 * stepper changes that happen after setListener reach the listener, so it should be set before the
 * list is shown.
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
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

/**
 * 快速退货申请，部件列表的适配器
 */

public class QuickReturnAccessoryAdapter extends BaseAdapter {

    //item数据
    private List<AccessoryItemDetail> items;
    private Context context;            //上下文
    /**
     * Scratch value that every getView call reuses; after a bind it holds the count of the last
     * row bound, not a sum over rows.
     */
    private int count;                  //已选择的部件数量
    private AddBeijianListener listener;//加入部件的监听
    /**
     * When false, stepper values above the held quantity are cut back to it; a boolean field
     * starts as false.
     */
    private boolean allowOverLimit;     //是否允许超出持有数量
    /**
     * Scratch value reloaded from the row's item on each stepper change, just before the
     * comparison.
     */
    private int holdCount;              //持有数量

    public QuickReturnAccessoryAdapter(Context context, List<AccessoryItemDetail> items) {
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
        // A new row is inflated on every call and the passed-in view is ignored. As a result
        // parentLayout starts empty each time and gets exactly one new stepper.
        view = LayoutInflater.from(context).inflate(R.layout.list_item_quick_return_add_beijian, viewGroup, false);
        LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.id_item_addview_parentLayout);
        TextView mTextName = (TextView) view.findViewById(R.id.id_item_room_textName);
        TextView mTextBianma = view.findViewById(R.id.id_item_text_bianma);
        TextView mTextGuige = view.findViewById(R.id.id_item_text_guige);

        // 根据list长度来确定item的背景色布局
        mTextBianma.setText("型号: " + items.get(i).getType());
        mTextGuige.setVisibility(View.VISIBLE);
        mTextGuige.setText("规格: " + items.get(i).getSpec());
        RelativeLayout mLayoutItem = (RelativeLayout) view.findViewById(R.id.id_item_Layout_addBeijianJop);
        // The last row gets the bg_bev_conner color and shows the bottom view; every other row
        // gets bg_bev_none and hides it.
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
        // Counts of 0 or below become 1 and are written back into the item, so any row that has
        // been bound carries at least 1. For example, a stored 0 becomes 1 and a stored 4 stays 4.
        if (count <= 0) {
            count = 1;
        }
        if (count == 1) {
            items.get(i).setCount(1);
        } else {
            items.get(i).setCount(count);
        }
        addAndSubView.setNum(count);

        // Binding itself notifies the listener, so it fires with the full list once for each row
        // drawn, again on every scroll or refresh.
        if (listener != null) {
            listener.onItemsChanged(items);
        }

        //加减按钮监听器
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {

            @Override
            public void onNumChange(View view, int num) {
                //得到持有数量
                holdCount = items.get(i).getHoldenCount();
                //持有数量为0时，无法修改退货件数
                //若该件持有数量大于0
                if (holdCount != 0) {
                    if (!allowOverLimit) {
                        //添加器的值大于持有数量，则添加器件数变为持有数量，并弹出提示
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
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the same list instance the adapter edits in place, so the counts it reads are the
     * current ones.
     */
    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }
}
