/*
 * Lists storage-entry types, one row each with a label and a radio button. The button's checked
 * state is read from the item's isChecked flag on every bind, and the shown code never changes
 * that flag, so selection state lives in the items.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.InStorageTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入库类型适配器
 */
public class InStorageTypeAdapter extends BaseCommonAdapter<InStorageTypeBean.ResultValueBean> {


    private List<InStorageTypeBean.ResultValueBean>items;

    private Context context;

    private Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

    public InStorageTypeAdapter(Context context, List<InStorageTypeBean.ResultValueBean>items){
        super(context,items);
        this.items=items;
        this.context=context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.inventory_select_item, position);
        //入库类型名称
        TextView instorageType=(TextView)holder.findView(R.id.instorage_type_tv);
        //单选
        RadioButton mAddRadioButton=(RadioButton)holder.findView(R.id.rb_add);
        // Setting the state from the item on each bind keeps a recycled row from showing another
        // item's selection.
        mAddRadioButton.setChecked(items.get(position).isChecked());


        // Types 1 and 2 both show the name. Any other type shows an empty label.
        if (items.get(position).getType()==1){
            instorageType.setText(items.get(position).getName());
        }else if (items.get(position).getType()==2){
            instorageType.setText(items.get(position).getName());
        }else {
            // Clearing the label keeps a recycled row from showing the previous item's name.
            instorageType.setText("");
        }
        return holder.getItemView();
    }

}
