/*
 * Renders each BaseProcessBean in the inherited list as one step of a process timeline, using a
 * single row layout. The row at position 0 is styled as the current step, with the marker image
 * and black text. Every later row is styled as a past step, with its top connector shown and grey
 * text. Each row then shows the step's handled time, action name and description.
 */
package com.elneto.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseProcessBean;

/**
 * 配件入库单的处理适配器
 */

public class InAndOutAccessoryProcessAdapter extends BaseCommonAdapter<BaseProcessBean> {


    public InAndOutAccessoryProcessAdapter(Context mContext) {
        super(mContext);
        context = mContext;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_ins_edit_process, i);
        View nodeTop = holder.findView(R.id.processTop);
        View image = holder.findView(R.id.iamgeProcess);
        TextView tvTime = holder.findView(R.id.tvTime);
        TextView tvProcess = holder.findView(R.id.tvProcess);
        TextView tvBanLi = holder.findView(R.id.tvBanLi);
        TextView tvName = holder.findView(R.id.tvName);
        TextView tvStatus = holder.findView(R.id.tvStatus);
        TextView tvMemo = holder.findView(R.id.tvMemo);
        // Position 0 has no step above it, so its connector is removed. tvBanLi is made INVISIBLE
        // rather than GONE so that it keeps its space and the row stays aligned with the others.
        if (i == 0) {
            image.setVisibility(View.VISIBLE);
            nodeTop.setVisibility(View.GONE);
            tvBanLi.setVisibility(View.INVISIBLE);
        } else {
            image.setVisibility(View.GONE);
            nodeTop.setVisibility(View.VISIBLE);
            tvBanLi.setVisibility(View.VISIBLE);
            tvBanLi.setBackgroundColor(Color.parseColor("#cccccc"));
            nodeTop.setBackgroundResource(R.color.gray_line);
        }


        if (i == 0) {
            //深色
            tvTime.setTextColor(Color.BLACK);
            tvProcess.setTextColor(Color.BLACK);
            tvName.setTextColor(Color.BLACK);
            tvStatus.setTextColor(Color.BLACK);
        } else {
            //浅色
            tvTime.setTextColor(Color.parseColor("#999999"));
            tvProcess.setTextColor(Color.parseColor("#999999"));
            tvName.setTextColor(Color.parseColor("#999999"));
            tvStatus.setTextColor(Color.parseColor("#999999"));

        }
        // Only time, action name and description are filled from the bean; tvStatus gets a colour
        // here but no text, and tvMemo is only looked up.
        tvTime.setText(list.get(i).getHandedTime());
        tvName.setText(list.get(i).getActionName());
        tvProcess.setText(list.get(i).getDescription());

        return holder.getRootView();
    }


}
