package com.elneto.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.StockOrder;

import java.util.List;

import top.zibin.luban.R;

public class AccessoryUseInfoAdapter extends BaseCommonAdapter<StockOrder.DetailsEntity> {
    /**
     * getView reads the inherited list, not detailList. Changes to the row data must therefore
     * reach the list passed to super.
     */
    private List<StockOrder.DetailsEntity> detailList;
    private Context context;


    public AccessoryUseInfoAdapter(Context context, List<StockOrder.DetailsEntity> detailList) {
        super(context, detailList);
        this.context = context;
        this.detailList = detailList;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // 获取viewhold的实例并复用
        ViewHolder holder = ViewHolder.obtain(convertView, parent, 2131493446, position);
        // 初始化控件
        TextView workorderdetailbeijian_code = (TextView) holder.findView(R.id.text);
        TextView workorderdetailbeijian_guige = (TextView) holder.findView(2131298589);
        TextView workorderdetailbeijian_type = (TextView) holder.findView(2131298673);
        TextView workorderdetailbeijian_num = (TextView) holder.findView(2131298149);
        // 根据对应的workorderproduct数据对控件进行初始化
        workorderdetailbeijian_code.setText(list.get(position).getName());
        workorderdetailbeijian_type.setText("型号：" + list.get(position).getType());
        workorderdetailbeijian_num.setText("数量：" + list.get(position).getCount());
        // 配件类型为1时显示规格
        if (list.get(position).getAccessoryType() == 1) {
            workorderdetailbeijian_guige.setVisibility(View.VISIBLE);
            workorderdetailbeijian_guige.setText("规格：" + list.get(position).getSpec());
        } else workorderdetailbeijian_guige.setVisibility(View.GONE);
        // Only the row at size - 1 gets the bottom background and the end line. Other rows are
        // reset explicitly.
        RelativeLayout ReturnOrderOrderTransfer = (RelativeLayout) holder.findView(2131297640);
        // 最后一项使用底部背景并显示结束线
        if (position == list.size() - 1)
            ReturnOrderOrderTransfer.setBackgroundResource(2131100004);
        else
            ReturnOrderOrderTransfer.setBackgroundResource(2131230880);
        View AccessoryEndline = holder.findView(2131298765);
        if (position != list.size() - 1)
            AccessoryEndline.setVisibility(View.GONE);
        else
            AccessoryEndline.setVisibility(View.VISIBLE);
        // 返回该item项的布局 view
        return holder.getRootView();
    }
}
