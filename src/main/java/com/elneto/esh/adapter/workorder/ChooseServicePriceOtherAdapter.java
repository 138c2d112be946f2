/*
 * Lists optional extra service charges. Each row has a radio button showing the item's checked
 * flag, the item's name, and its price after a yuan sign. initViewMap separately records each
 * position's checked state in a map.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.OtherServiceItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单详情-其他费用适配器
 */

public class ChooseServicePriceOtherAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {
    private List<OtherServiceItem.ServiceItem> items;
    private Context context;

    public ChooseServicePriceOtherAdapter(Context ctx, List<OtherServiceItem.ServiceItem> items) {
        super(ctx, items);
        context = ctx;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_other_service, position);
        RadioButton rbSelected = (RadioButton) viewHolder.findView(R.id.rb_select);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvPrice = (TextView) viewHolder.findView(R.id.tv_price);
        rbSelected.setChecked(items.get(position).isChecked());
        tvName.setText(items.get(position).getName());
        tvPrice.setText("¥ " + items.get(position).getPrice());

        return viewHolder.getRootView();
    }

    /**
     * Keys are list positions; each value is the checked flag of the item at that position.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    /**
     * Writes one entry per index of the given list, true where the item is checked. Calling it
     * again overwrites those indices, but entries beyond a shorter new list remain. Example: items
     * that are checked, unchecked, checked give {0:true, 1:false, 2:true}.
     */
    public void initViewMap( List<OtherServiceItem.ServiceItem> list){
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isChecked()){
                checkedMap.put(i, true);
            }else {
                checkedMap.put(i,false);
            }
        }
    }
}
