/*
 * Binds each service-plan reminder in the list passed to the constructor to one row, read by
 * position on every getView call. Each row shows the customer name, the process state, the
 * contact, the correlation type and name, the service category and the service date. All of these
 * except the name and state sit behind a Chinese label. The state badge is tinted with a color
 * string carried by the same bean.
 */
package com.elneto.esh.adapter.application.product.serviceremind;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.serviceplan.PlanRemindBean;

import java.util.List;

public class PlanRemindAdapter extends BaseCommonAdapter<PlanRemindBean.ResultValueBean>{

	/**
	 * This constructor gets the reminder list straight away and hands it to the base class, unlike
	 * the sibling adapters whose constructors take no list.
	 */
	public PlanRemindAdapter(Activity context, List<PlanRemindBean.ResultValueBean> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_listview_plan_remind, position);
		TextView tv_name = (TextView)mViewHolder.findView(R.id.tv_name);
		TextView tv_status = (TextView)mViewHolder.findView(R.id.tv_status);
		TextView tv_person = (TextView)mViewHolder.findView(R.id.tv_person);
		TextView tv_serveType = (TextView)mViewHolder.findView(R.id.tv_serveType);
		TextView tv_relationName = (TextView)mViewHolder.findView(R.id.tv_relationName);
		TextView tv_planType = (TextView)mViewHolder.findView(R.id.tv_planType);
		TextView tv_startTime = (TextView)mViewHolder.findView(R.id.tv_time);

		tv_name.setText(list.get(position).getCustomerName());
		tv_status.setText(list.get(position).getProcessStateName());
		tv_person.setText("联系人："+list.get(position).getContact());
		tv_serveType.setText("关联类型："+list.get(position).getCorrelationTypeName());
		tv_relationName.setText("关联名称："+list.get(position).getCorrelationName());
		tv_planType.setText("服务类型："+list.get(position).getServiceCategoryName());
		tv_startTime.setText("服务日期："+list.get(position).getServiceDate());
		// mutate() gives this row's background drawable its own state, so tinting one badge does
		// not recolor other views that load the same background.
		GradientDrawable myGrad = (GradientDrawable)tv_status.getBackground().mutate();
		// Any exception thrown while parsing is swallowed, such as one from a missing or malformed
		// color string, and the badge keeps the color it already had.
		try {
			myGrad.setColor(Color.parseColor(list.get(position).getProcessStateClass()));//将颜色的字符串转成color类型，然后设置
		}catch (Exception ex){

		}
		return mViewHolder.getRootView();
	}
}
