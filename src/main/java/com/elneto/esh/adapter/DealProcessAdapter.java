/*
 * Renders each deal-process step as one row of a vertical timeline, reading items by position from
 * the list given at construction. getView gets a recycled row through ViewHolder.obtain and fills
 * the time, action name, description and service network text. It then calls applyActionButton,
 * which labels or hides the per-step link from the step's action code. Position 0 is styled apart
 * from every later row: its top connector shows, its dot is hidden and its text is black. Later
 * rows show the bottom connector, a grey dot and grey text.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.DealProcess;

import java.util.List;

/**
 * <p>
 * 用 途 处理进程adapter
 * </p>
 */
public class DealProcessAdapter extends BaseCommonAdapter<DealProcess.DealProcessItem> {
    /**
     * The same list handed to the superclass; every field in getView is read from here by row
     * index.
     */
    private List<DealProcess.DealProcessItem> items8;

    public DealProcessAdapter(Context context, List<DealProcess.DealProcessItem> items8) {
        super(context, items8);
        this.context = context;
        this.items8 = items8;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.deal_process_item, i);
        TextView tvContent;
        TextView tvTime;
        TextView tvOrderNumber;
        TextView tvEndTime;
        TextView tvType, tvPerson;
        View dot, divider_tl, divider_bl;
        divider_tl = holder.findView(R.id.divider_tl);
        divider_bl = holder.findView(R.id.divider_bl);
        tvTime = holder.findView(R.id.tvTime);
        tvContent = holder.findView(R.id.tvContent);
        dot = holder.findView(R.id.v_dot);
        tvOrderNumber = holder.findView(R.id.tvOrderNumber);
        tvPerson = holder.findView(R.id.tvPerson);
        tvEndTime = holder.findView(R.id.tvEndTime);
        tvType = holder.findView(R.id.tvType);

        // The timeout label shows only for items flagged as timed out. Both branches set
        // visibility because a recycled row may still hold the previous item's state.
        if (items8.get(i).getIsTimeOut()) {
            tvEndTime.setVisibility(View.VISIBLE);
        } else {
            tvEndTime.setVisibility(View.GONE);
        }

        // The button's text and visibility come only from the action code, plus the show flag in
        // the service case.
        applyActionButton(items8.get(i).getAction(), items8.get(i).isShowBtn(), tvType);

        // On the first row the top connector shows, the bottom one is gone and the dot is
        // INVISIBLE, so it keeps its space without drawing. Every other row flips all three and
        // paints the dot and bottom connector.
        if (i == 0) {
            divider_tl.setVisibility(View.VISIBLE);
            divider_bl.setVisibility(View.GONE);
            dot.setVisibility(View.INVISIBLE);

        } else {
            divider_tl.setVisibility(View.GONE);
            divider_bl.setVisibility(View.VISIBLE);
            dot.setVisibility(View.VISIBLE);
            dot.setBackgroundColor(Color.parseColor("#cccccc"));
            divider_bl.setBackgroundResource(R.drawable.wb_na);
        }
        // Colours are set on both branches so a recycled row never keeps the previous row's black
        // or grey.
        if (i == 0) {
            tvTime.setTextColor(Color.parseColor("#000000"));
            tvContent.setTextColor(Color.parseColor("#000000"));
            tvOrderNumber.setTextColor(Color.parseColor("#000000"));
            tvPerson.setTextColor(Color.parseColor("#000000"));
        } else {
            tvTime.setTextColor(Color.parseColor("#999999"));
            tvContent.setTextColor(Color.parseColor("#999999"));
            tvOrderNumber.setTextColor(Color.parseColor("#999999"));
            tvPerson.setTextColor(Color.parseColor("#999999"));
        }
        tvTime.setText(items8.get(i).getHandedTime());
        tvOrderNumber.setText(items8.get(i).getActionName());
        tvContent.setText(items8.get(i).getDescription());
        tvPerson.setText(items8.get(i).getServiceNetworkName());

        return holder.getItemView();
    }

    /**
     * 设置动作按钮样式
     *
     * @param action  按钮动作
     * @param showBtn 是否显示按钮
     * @param tvType  按钮
     */
    private void applyActionButton(int action, boolean showBtn, TextView tvType) {
        // Each branch sets visibility explicitly because tvType belongs to a recycled row. Codes 3
        // and 42 share one label, and so do 11 and 41. Any code not listed hides the button, so an
        // action of 25 shows the quotation label while an action of 7 shows nothing.
        switch (action) {
            case 3:
            case 42: // 收货
                tvType.setText("查看收货单");
                tvType.setVisibility(View.VISIBLE);
                break;
            case 25: // 报价
                tvType.setText("查看报价单");
                tvType.setVisibility(View.VISIBLE);
                break;
            case 11: // 发货
            case 41: // 发货
                tvType.setText("查看发货单");
                tvType.setVisibility(View.VISIBLE);
                break;
            case 10: // 质检报告
                tvType.setText("查看质检报告");
                tvType.setVisibility(View.VISIBLE);
                break;
            case 24: // 审核
                tvType.setText("查看审核单");
                tvType.setVisibility(View.VISIBLE);
                break;
            case 23: // 检测
                tvType.setText("查看检测报告");
                tvType.setVisibility(View.VISIBLE);
                break;
            // Only this code consults showBtn. The text is set either way, so the label is ready
            // whenever the flag makes it visible.
            case 9: // 服务
                if (showBtn) {
                    tvType.setVisibility(View.VISIBLE);
                } else {
                    tvType.setVisibility(View.GONE);
                }
                tvType.setText("查看服务记录");
                break;
            case 13: // 回访
                tvType.setText("查看回访详情");
                tvType.setVisibility(View.VISIBLE);
                break;
            default:
                tvType.setVisibility(View.GONE);
                break;
        }
    }

}
