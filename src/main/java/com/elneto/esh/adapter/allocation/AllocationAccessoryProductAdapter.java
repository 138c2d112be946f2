/*
 * Binds allocation detail lines to rows of item_allocation_accessorys and labels each row as
 * either an accessory or a product. setListAndMode supplies both the list and the mode. getView
 * reads the mode on every bind to pick the label wording and to decide whether the third field
 * shows spec or brand.
 */
package com.elneto.esh.adapter.allocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.allocation.AllocationDetailBean;

import java.util.List;

public class AllocationAccessoryProductAdapter extends BaseCommonAdapter<AllocationDetailBean.ResultValueBean.AccessoryDetailsBean> {
    /**
     * 1 selects accessory labels with the spec field; any other value selects product labels with
     * the brand field.
     */
    private int viewMode;
    public AllocationAccessoryProductAdapter(Context context) {
        super(context);
    }
    /**
     * Stores the list through the base setter and also in the items field directly, and saves the
     * mode that later getView calls read.
     */
    public void setListAndMode(List<AllocationDetailBean.ResultValueBean.AccessoryDetailsBean> items,int viewmode) {
        super.setItems(items);
        this.items = items;
        this.viewMode=viewmode;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //得到ViewHolder
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_allocation_accessorys, position);
        //得到ViewHolder中的View
        TextView beijianCode = (TextView) viewHolder.findView(R.id.beijianCode);
        TextView beijianName = (TextView) viewHolder.findView(R.id.beijianName);
        TextView beijianGuige = (TextView) viewHolder.findView(R.id.beijianGuige);
        TextView beijianXinghao = (TextView) viewHolder.findView(R.id.beijianXinghao);
        TextView beijianCount = (TextView) viewHolder.findView(R.id.beijianCount);
        //设置实体类中的值到View上
        beijianCode.setText(items.get(position).getCode());
        beijianName.setText(items.get(position).getName());
        beijianCount.setText("调拨数量: "+items.get(position).getCount());
        // Both branches overwrite the code and name set above, so only the count keeps its earlier
        // text. For example, code A01 reads 配件编码: A01 in mode 1 and 产品编码: A01 in mode 2.
        if(viewMode==1){
            beijianCode.setText("配件编码: "+items.get(position).getCode());
            beijianName.setText("配件名称: "+items.get(position).getName());
            beijianGuige.setText("配件规格: "+items.get(position).getSpec());
            beijianXinghao.setText("配件型号: "+items.get(position).getType());
        }else{
            beijianCode.setText("产品编码: "+items.get(position).getCode());
            beijianName.setText("产品名称: "+items.get(position).getName());
            beijianGuige.setText("产品品牌: "+items.get(position).getBrand());
            beijianXinghao.setText("产品型号: "+items.get(position).getType());
        }

        return viewHolder.getItemView();
    }
}
