/*
 * Shows one row per staff inventory entry, reading either the product or the accessory of that
 * entry depending on its type code. getView gets a recycled holder from ViewHolder.obtain and
 * looks up seven views in it. It then fills them from the inherited items list that
 * BaseCommonAdapter holds. Both branches show the staff name, the spare count and the recovered
 * count in the same way. They differ in the name, the spec or brand line, the code and the image
 * URL. Images are fetched asynchronously through HttpRequestUtils.loadImage.
 */
package com.elneto.esh.adapter.inventory;

import com.elneto.esh.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.inventory.OrganizeInventoryBean;
import com.elneto.esh.utils.HttpRequestUtils;

public class StaffInventoryAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {

    public StaffInventoryAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = ViewHolder.obtain(convertView, parent,
                R.layout.item_staffinventory_output, position);
        TextView xingmingTv = (TextView) vh.findView(R.id.tv_date);
        TextView gudingzichanTv = (TextView) vh.findView(R.id.tv_date_create_end);
        TextView guigeTv = (TextView) vh.findView(R.id.tv_productNames);
        TextView bianmaTv = (TextView) vh.findView(R.id.tl_selectDistrict);
        TextView shebeiCountTv = (TextView) vh.findView(R.id.tv_date_start);
        TextView shebeiReceiveCount = (TextView) vh.findView(R.id.tv_has_num);
        ImageView leibieIv = (ImageView) vh.findView(R.id.expend_list_view);

        // Only typeInt 2 reads getProduct(). Every other value, including 0 or 1, reads
        // getAccessory(), so an entry's accessory must be non-null whenever its type is not 2, and
        // its product must be non-null when it is 2.
        if (items.get(position).getTypeInt() == 2) {
            xingmingTv.setText(items.get(position).getProduct().getName());
            gudingzichanTv.setText("员工姓名：" + items.get(position).getStaffName());
            // Products show brand/model, for example "品牌/型号：X/Y". The accessory branch shows
            // spec/model in this slot instead.
            guigeTv.setText("品牌/型号：" + items.get(position).getProduct().getBrand() + "/" + items.get(position).getProduct().getType());
            bianmaTv.setText("编码：" + items.get(position).getProduct().getCode());
            // Each field is written on every bind in both branches, so a recycled row never keeps
            // text from the entry it showed before.
            shebeiCountTv.setText("备件数量：" + items.get(position).getCount());
            shebeiReceiveCount.setText("回收数量：" + items.get(position).getBackCount());
            HttpRequestUtils.loadImage(leibieIv, items.get(position).getProduct().getImgUrl());
        } else {
            xingmingTv.setText(items.get(position).getAccessory().getName());
            gudingzichanTv.setText("员工姓名：" + items.get(position).getStaffName());
            // Accessories have no brand here, so the spec fills the first half of the slash pair.
            guigeTv.setText("规格/型号：" + items.get(position).getAccessory().getSpec() + "/" + items.get(position).getAccessory().getType());
            bianmaTv.setText("编码：" + items.get(position).getAccessory().getCode());
            shebeiCountTv.setText("备件数量：" + items.get(position).getCount());
            shebeiReceiveCount.setText("回收数量：" + items.get(position).getBackCount());
            HttpRequestUtils.loadImage(leibieIv, items.get(position).getAccessory().getImgUrl());
        }
        return vh.getItemView();
    }
}
