/*
 * Lists the material item lines of a material plan detail, one row per item. Each row shows the
 * name, brand, model, spec, unit, supply method, supplier and quantity. Every value except the
 * name appears behind a Chinese label exactly as the bean returns it, with no state badge and no
 * click handling.
 */
package com.elneto.esh.adapter.application.project.materialplan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialManageDetailBomBean;

public class ProjectMaterialManageDetailBomAdapter extends BaseCommonAdapter<ProjectMaterialManageDetailBomBean.ResultValueBean>{

	public ProjectMaterialManageDetailBomAdapter(Activity context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_listview_project_material_detail_bom, position);
		TextView tv_name = mViewHolder.findView(R.id.tv_name);
		TextView tv_brand = mViewHolder.findView(R.id.tv_brand);
		TextView tv_type = mViewHolder.findView(R.id.tv_type);
		TextView tv_spec = mViewHolder.findView(R.id.tv_spec);
		TextView tv_unit = mViewHolder.findView(R.id.tv_unit);
		TextView tv_style = mViewHolder.findView(R.id.tv_style);
		TextView tv_supplier_name = mViewHolder.findView(R.id.tv_supplier_name);
		TextView tv_number = mViewHolder.findView(R.id.tv_number);
		
		tv_name.setText(list.get(position).getName());
		tv_brand.setText("品牌：" + list.get(position).getBrand());
		tv_type.setText("型号：" + list.get(position).getType());
		tv_spec.setText("规格：" + list.get(position).getSpec());
		// The unit label is filled from getVersion rather than from a unit-named getter, so a
		// change to where the unit comes from belongs on this line.
		tv_unit.setText("单位：" + list.get(position).getVersion());
		tv_style.setText("供货方式：" + list.get(position).getSupplyMethod());
		tv_supplier_name.setText("供应商：" + list.get(position).getSupplierName());
		// The count is joined to the label as is, e.g. a count of 3 shows as "数量：3".
		tv_number.setText("数量：" +list.get(position).getCount());
		
		return mViewHolder.getRootView();
	}
}
