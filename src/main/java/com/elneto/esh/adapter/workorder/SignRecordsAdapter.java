/*
 * Fills sign-record rows in the item_sign_records layout with each record's address, title and
 * time. A record whose isContain() is true also shows its day and month; for any other record
 * those two views are hidden. Only the final row shows the bottom divider line.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.SignRecordsInfo;

import java.util.ArrayList;

public class SignRecordsAdapter extends BaseCommonAdapter<SignRecordsInfo> {

	private Context context;
	/**
	 * This is the same list reference that is handed to the superclass, and getView reads it by
	 * position.
	 */
	private ArrayList<SignRecordsInfo> records;

	public SignRecordsAdapter(Context context, ArrayList<SignRecordsInfo> records) {
		super(context, records);
		this.context = context;
		this.records = records;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_sign_records, position);
		TextView address = viewHolder.findView(R.id.tv_sign_adress);
		TextView time = viewHolder.findView(R.id.tv_sign_time);
		TextView title = viewHolder.findView(R.id.tv_sign_title);
		TextView day = viewHolder.findView(R.id.tv_sign_day);
		TextView month = viewHolder.findView(R.id.tv_sign_month);
		View bottomLine = viewHolder.findView(R.id.view_bottom);


		address.setText(records.get(position).getSignAddress());
		title.setText(records.get(position).getSignTitle());
		time.setText(records.get(position).getSignTime());
		bottomLine.setVisibility(View.GONE);

		// INVISIBLE rather than GONE keeps the space of the day and month views, so the other
		// columns keep their place when the date is hidden.
		if (records.get(position).isContain()){
			day.setVisibility(View.VISIBLE);
			month.setVisibility(View.VISIBLE);
			day.setText(records.get(position).getSignDay());
			// The month gets the 月 suffix appended, so a month of "3" is shown as "3月".
			month.setText(records.get(position).getSignMonth() + "月");
		}else {
			day.setVisibility(View.INVISIBLE);
			month.setVisibility(View.INVISIBLE);
		}

		// With 5 records, only position 4 shows the line. Both branches set the visibility because
		// Android can recycle a row view that showed the line before.
		if (position == records.size() - 1){
			bottomLine.setVisibility(View.VISIBLE);
		}else {
			bottomLine.setVisibility(View.GONE);
		}


		return viewHolder.getRootView();
	}
}
