/*
 * Lists service-space data types as single-choice rows, each showing the type name, its
 * description and a radio button that mirrors the bean's check flag. The adapter only reads the
 * beans and sets no listeners, so choosing an item must be done by changing the flags and
 * rebinding the list.
 */
package com.elneto.esh.adapter.application.organization.servicespace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.servicespace.OrganizationServiceSpaceDataTypeListBean;

public class OrganizationSpaceDataTypeAdapter extends BaseCommonAdapter<OrganizationServiceSpaceDataTypeListBean.ResultValueBean> {
    public OrganizationSpaceDataTypeAdapter(Context Context) {
        super(Context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_organization_servicespace_datatype_list, i);

        // Within the data-type row layout, the type name goes into the view with this id.
        TextView name=(TextView)holder.findView(R.id.tv_orgnazation_rolemanager_list_name);
        TextView description=(TextView)holder.findView(R.id.tv_organization_servicespace_datatype_description);
        // The radio button id matches the person chooser's, but here it is looked up inside the
        // data-type layout.
        RadioButton isChecked=(RadioButton)holder.findView(R.id.rb_noworganization_servicespace_person_choose_choose);

        // Set on every bind from the bean, so with one flagged bean the list shows exactly one
        // selected row.
        isChecked.setChecked(list.get(i).isCheck());
        name.setText(list.get(i).getServiceNetWorkDataTypeName());
        description.setText(list.get(i).getDescription());
        return holder.getRootView();
    }
}
