/*
 * Editable list of goods chosen for a new service work order. Each row shows a product's name,
 * two-decimal price and image, a quantity stepper with a minimum of 1, and a delete button.
 * Quantities are written back into the goods beans. After each bind and each stepper change, the
 * whole list is passed to the registered listener. Deleting a row clears the product's checked
 * flag, removes it from the list given to setGoodsList (the same object, not a copy), and redraws.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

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
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterGoodsRightBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 创建服务工单添加产品实例Adapter
 *
 */

public class CallCenterOrderCreateGoodsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Always formats with two decimals; for example 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    //产品类
    private List<CallCenterGoodsRightBean.ResultValueBean> goodsList;
    private onServiceAddClickListener addClickListener;

    /**
     * Callback that receives the whole goods list, with counts already updated, whenever a row is
     * bound or a quantity changes.
     */
    public interface onServiceAddClickListener {
        void onServiceAdd(List<CallCenterGoodsRightBean.ResultValueBean> goodsList);

    }

    public CallCenterOrderCreateGoodsAdapter(Context context) {
        this.context = context;

    }




    @Override
    public int getCount() {
        // Returns 0 until setGoodsList supplies a non-null list, so no rows are drawn before then.
        if (goodsList != null)
            return goodsList.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is not reused. Each ll_add
        // container therefore receives exactly one new stepper, and each row gets new listeners.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_service_right_list, parent, false);

        //删除
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
        //商品名称
        TextView tvContent = (TextView) convertView.findViewById(R.id.tvGoodsName);
        //商品价格
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
        //图片
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv);
        tvContent.setText(goodsList.get(position).getName());
        tvPrice.setText(priceFormat.format(goodsList.get(position).getPrice()));


        HttpRequestUtils.loadImage(imageView, goodsList.get(position).getPreImg());

        RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rlRight);
        // With three goods, rows 0 and 1 get the item_line2 background and hide lastLine, while
        // row 2 gets the plain list_normal background and shows lastLine.
        if (position == goodsList.size() - 1) {
            relativeLayout.setBackgroundResource(R.color.list_normal);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.item_line2);
        }

        final View topLine = convertView.findViewById(R.id.lastLine);
        if (position != goodsList.size() - 1) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }

        LinearLayout llNum = (LinearLayout) convertView.findViewById(R.id.ll_add);
        int oldCount = goodsList.get(position).getCount();


        // One stepper is created per bound row and added to that row's ll_add container.
        AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        llNum.addView(addAndSubView);

        addAndSubView.setMinnum(1);
        // The stored count is normalised and written back to the bean: a count of 0 or less
        // becomes 1, and a count of 3 stays 3. After binding, every displayed bean therefore has a
        // count of at least 1.
        if (oldCount <= 0)
            oldCount = 1;
        if (oldCount > 1) {
            goodsList.get(position).setCount(oldCount);
            addAndSubView.setNum(oldCount);
        } else {
            goodsList.get(position).setCount(1);
            addAndSubView.setNum(1);
        }
        // The listener fires on every bind, that is, each time rows are drawn, and not only when
        // the user changes a quantity.
        if (addClickListener != null) {
            addClickListener.onServiceAdd(goodsList);
        }
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {

            @Override
            public void onNumChange(View view, int num) {

                // The new quantity goes into the bean at this row's position before the listener
                // is given the whole list.
                goodsList.get(position).setCount(num);
                if (addClickListener != null) {
                    addClickListener.onServiceAdd(goodsList);
                }
            }
        });

        //删除
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is unmarked before it leaves this list, so anything else holding the
                // same object sees it as unchecked.
                goodsList.get(position).setChecked(false);
                goodsList.remove(position);
                // The redraw rebuilds every row. Rows after the removed one move up by one
                // position, and their new listeners capture the new positions.
                notifyDataSetChanged();

            }
        });


        return convertView;
    }

    /**
     * Passing null makes getCount return 0, so the list appears empty.
     */
    public void setGoodsList(List<CallCenterGoodsRightBean.ResultValueBean> service) {
        this.goodsList = service;
        notifyDataSetChanged();
    }


    /**
     * 产品添加数量监听
     */
    public void setAddClickListener(onServiceAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

}
