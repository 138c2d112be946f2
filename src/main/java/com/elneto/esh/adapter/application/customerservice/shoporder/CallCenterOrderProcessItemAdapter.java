/*
 * Draws one step of an order's processing timeline: handled time, action name, description and
 * service network name, all in the same grey text. CallCenterOrderProgressAdapter builds one of
 * these for each parent row, passing that stage's child list. The first time a view is bound, the
 * connector line's original background drawable is stored in a view tag. The first row can then
 * restore that drawable, while later rows paint the connector a flat color.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;

import java.util.List;

public class CallCenterOrderProcessItemAdapter extends BaseCommonAdapter<CallCenterOrderDetailBean.ResultValueBean.ProcessesBean.ProcessesBean1> {
    /**
     * Holds the same list handed to the base constructor; getView reads the items through this
     * reference.
     */
    private List<CallCenterOrderDetailBean.ResultValueBean.ProcessesBean.ProcessesBean1> list;

    public CallCenterOrderProcessItemAdapter(Context mContext, List<CallCenterOrderDetailBean.ResultValueBean.ProcessesBean.ProcessesBean1> list) {
        super(mContext, list);
        this.context = mContext;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_process_child_shoporderprocessdetail, position);

        View topLine = viewHolder.findView(R.id.topLine);
        View bottomLine = viewHolder.findView(R.id.bottomLine);
        TextView tvTime = (TextView) viewHolder.findView(R.id.tvTime);
        TextView tvDesc = (TextView) viewHolder.findView(R.id.tvDesc);
        TextView tvConnectLine = (TextView) viewHolder.findView(R.id.tvConnectLine);
        TextView tvTitle = (TextView) viewHolder.findView(R.id.tvActionName);
        TextView tvDes = (TextView) viewHolder.findView(R.id.tvDes);
        TextView tvService = (TextView) viewHolder.findView(R.id.tvService);
        TextView title_count = (TextView) viewHolder.findView(R.id.title_count);

        // tvDes is hidden on every row; the description goes into tvDesc instead.
        tvDes.setVisibility(View.GONE);
        // Only the first bind of a given view finds this tag empty. The stored drawable is
        // therefore the layout's own background, not a color painted for an earlier row, and the
        // one-element array keyed by the view's ID lets row 0 get it back after reuse.
        if (tvConnectLine.getTag(R.id.tvConnectLine) == null) {
            tvConnectLine.setTag(R.id.tvConnectLine, new Drawable[]{tvConnectLine.getBackground()});
        }


        // In both branches the bottom line and connector are shown and the top line is hidden.
        // Only the connector's background differs, and the other branch also gives the hidden top
        // line the dotted drawable.
        if (position == 0) {
            bottomLine.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.GONE);
            tvConnectLine.setVisibility(View.VISIBLE);
            tvConnectLine.setBackgroundDrawable(((Drawable[]) tvConnectLine.getTag(R.id.tvConnectLine))[0]);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.GONE);
            tvConnectLine.setVisibility(View.VISIBLE);
            tvConnectLine.setBackgroundColor(Color.parseColor("#cccccc"));
            topLine.setBackgroundResource(R.drawable.dot_line);
        }
        // Every row uses the same grey for all four texts, set again on each bind.
        tvTime.setTextColor(Color.parseColor("#999999"));
        tvDesc.setTextColor(Color.parseColor("#999999"));
        tvTitle.setTextColor(Color.parseColor("#999999"));
        tvService.setTextColor(Color.parseColor("#999999"));

        tvTime.setText(list.get(position).getHandedTime());
        tvTitle.setText(list.get(position).getActionName());
        tvDesc.setText(list.get(position).getDescription());
        tvService.setText(list.get(position).getServiceNetworkName());

        return viewHolder.getRootView();
    }
}
