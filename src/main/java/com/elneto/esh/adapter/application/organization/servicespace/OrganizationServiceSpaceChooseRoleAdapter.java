/*
 * Lists service persons from a transfer result with the same person-choice row layout, showing
 * each name and a radio button set from the bean's check flag. It reads selection from the beans
 * alone, so changes to the flags appear only when the list is rebound.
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
import com.elneto.esh.domain.application.organization.servicespace.OrgnazationServiceTransferBean;

public class OrganizationServiceSpaceChooseRoleAdapter extends BaseCommonAdapter<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean> {
    public OrganizationServiceSpaceChooseRoleAdapter(Context Context) {
        super(Context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Shares its row layout with the person chooser, so both lists look the same and look up
        // the same view ids.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_organization_servicespace_person_choose, i);

        TextView name=(TextView)holder.findView(R.id.tv_noworganization_servicespace_person_choose_name);
        RadioButton isOpen=(RadioButton)holder.findView(R.id.rb_noworganization_servicespace_person_choose_choose);
        // Checked state is reapplied on every bind, which stops a recycled row from showing
        // another row's selection.
        isOpen.setChecked(list.get(i).isCheck());
        name.setText(list.get(i).getName());
        return holder.getRootView();
    }
}
