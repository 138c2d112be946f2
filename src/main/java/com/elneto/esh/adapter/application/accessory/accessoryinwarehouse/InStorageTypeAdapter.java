/*
 * Lists InStorageTypeBean.ResultValueBean entries as selectable rows, each with a radio button and
 * a type name. Besides handing the context and list to BaseCommonAdapter, the adapter keeps its
 * own references to them, and getView reads each row's state from that list.
 */
package com.elneto.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建入库单列表适配器
 */
public class InStorageTypeAdapter extends BaseCommonAdapter<InStorageTypeBean.ResultValueBean> {
    private Context context;
    private List<InStorageTypeBean.ResultValueBean> list;
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public InStorageTypeAdapter(Context context, List<InStorageTypeBean.ResultValueBean> list) {
        super(context, list);
        this.list = list;
        this.context = context;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_instorage_type, i);
        TextView chooseName = holder.findView(R.id.tvChooseTypeName);  //选择的类型
        RadioButton checkBox = holder.findView(R.id.checkBox);//是否选择按钮

        // The radio button mirrors the bean's own checked flag, so a selection must be set on the
        // bean and the adapter refreshed before it shows.
        checkBox.setChecked(list.get(i).isChecked());
        //判断类型并显示在页面上
        if (list.get(i).getType() == 1) {
            chooseName.setText(list.get(i).getName());
        } else if (list.get(i).getType() == 2) {
            chooseName.setText(list.get(i).getName());
        } else {
            chooseName.setText("");
        }

        return holder.getRootView();
    }
}
