/*
 * Binds one complaint or suggestion record to each list row. getView takes the record at the given
 * position from the inherited list and copies its rater name, state name, content, source channel,
 * phone number and creation time into the row's text views. It then tints the state badge with the
 * colour string that the record carries.
 */
package com.elneto.esh.adapter.application.customerservice.complaintadvice;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;

import java.util.List;

/**
 * 意见建议Adapter
 */

public class CallCenterAdviceAdapter extends BaseCommonAdapter<CallCenterAdviceBean.ResultValueBean> {

    /**
     * The list goes to the base class, and the context is also stored in the inherited context
     * field.
     */
    public CallCenterAdviceAdapter(Activity context, List<CallCenterAdviceBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_calladvice, position);
        //姓名
        TextView tvName = (TextView) viewHolder.findView(R.id.tvTitle);
        //状态
        TextView textView = (TextView) viewHolder.findView(R.id.tvStatus);
        //内容
        TextView tvTitle = (TextView) viewHolder.findView(R.id.tvContent);
        //来源
        TextView tvSource = (TextView) viewHolder.findView(R.id.tvSource);
        //员工电话
        TextView tvPhone = (TextView) viewHolder.findView(R.id.tvPhone);
        //创建日期
        TextView tvDate = (TextView) viewHolder.findView(R.id.tvDate);

        tvName.setText(list.get(position).getFeedbackRaterName());
        textView.setText(list.get(position).getStateName());
        tvTitle.setText(list.get(position).getContent());
        tvSource.setText("来源渠道：" + list.get(position).getSourceName());
        tvPhone.setText(list.get(position).getTelNumber());
        tvDate.setText(list.get(position).getCreateTime());

        // mutate() gives this view its own copy of the background drawable's state, so recolouring
        // one row's badge does not recolour other views built from the same shape resource.
        GradientDrawable bgShape = (GradientDrawable) textView.getBackground().mutate();
        try {
            // Color.parseColor throws on null or on a malformed string such as "#12". The
            // exception is caught, and the badge keeps the colour its drawable already had.
            bgShape.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
        }
        return viewHolder.getRootView();

    }
}
