/*
 * Shows sign-in records as rows of address, title and time. A day and month marker appears only on
 * records flagged by isContain, and a bottom divider only on the last row.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.SignRecordsInfo;

import java.util.ArrayList;

public class SignRecordsAdapter extends BaseCommonAdapter<SignRecordsInfo> {
    private Context recordContext;
    private ArrayList<SignRecordsInfo> records;

    public SignRecordsAdapter(Context context, ArrayList<SignRecordsInfo> data) {
        super(context, data);
        recordContext = context;
        records = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_sign_record, position);

        TextView textSignAddress = (TextView) viewHolder.findView(R.id.text_sign_address);
        TextView textSignTime = (TextView) viewHolder.findView(R.id.text_sign_time);
        TextView textSignTitle = (TextView) viewHolder.findView(R.id.text_sign_title);
        TextView textSignDay = (TextView) viewHolder.findView(R.id.text_sign_day);
        TextView textSignMonth = (TextView) viewHolder.findView(R.id.text_sign_month);
        View line = viewHolder.findView(R.id.line_bom);
        textSignAddress.setText(records.get(position).getSignAddress());
        textSignTitle.setText(records.get(position).getSignTitle());
        textSignTime.setText(records.get(position).getSignTime());
        line.setVisibility(View.GONE);
        // Records without the flag keep their day and month views INVISIBLE rather than GONE. The
        // space stays reserved, so all rows line up.
        if(records.get(position).isContain()){
            textSignDay.setVisibility(View.VISIBLE);
            textSignMonth.setVisibility(View.VISIBLE);
            textSignDay.setText(records.get(position).getSignDay());
            // The month value is shown with the 月 suffix appended, e.g. 3 becomes "3月".
            textSignMonth.setText(records.get(position).getSignMonth()+"月");
        }else{
            textSignDay.setVisibility(View.INVISIBLE);
            textSignMonth.setVisibility(View.INVISIBLE);
        }
        // With 5 records, only position 4 shows the bottom line; this decision replaces the GONE
        // set a few lines earlier.
        if(position == records.size()-1){
            line.setVisibility(View.VISIBLE);
        }else{
            line.setVisibility(View.GONE);
        }
        return viewHolder.getItemView();
    }
}
