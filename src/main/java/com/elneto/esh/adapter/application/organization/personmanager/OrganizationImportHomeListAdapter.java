/*
 * Renders rows of the employee import chooser with item_organization_import_listchoose, each
 * showing the name, the labelled phone number and a radio button that mirrors the entry's checked
 * flag.
 */
package com.elneto.esh.adapter.application.organization.personmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationImportListBean;

/**
 * 组织架构首页-员工导入-导入界面-列表
 */
public class OrganizationImportHomeListAdapter extends BaseCommonAdapter<OrganizationImportListBean.ResultValueBean> {
    public OrganizationImportHomeListAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
        final ViewHolder viewHolder = ViewHolder.obtain(paramView, paramViewGroup, R.layout.item_organization_import_listchoose, paramInt);
        TextView tv_num = viewHolder.findView(R.id.tv_num);
        TextView tv_name = viewHolder.findView(R.id.tv_staffName);
        RadioButton item_rb = viewHolder.findView(R.id.item_rb);

        // The radio state comes from the entry's flag rather than from the view, so a recycled row
        // shows the right selection. A toggle that doesn't update the flag is reset on the next
        // bind.
        item_rb.setChecked(list.get(paramInt).isChecked());
        tv_name.setText(list.get(paramInt).getName());
        tv_num.setText("手机号：" + list.get(paramInt).getTelephone());

        return viewHolder.getRootView();
    }
}
