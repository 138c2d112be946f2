/*
 * Builds a timeline of return visits, where each row shows a visit's creation time and a nested
 * list of its fields drawn by a LookReturnVisitItemAdapter made for that row. The first visit is
 * highlighted. That choice reaches the nested rows by setting showColor on each field bean before
 * the child adapter gets the fields, so the order of those steps matters.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.LookReturnVisitBean;
import com.elneto.esh.view.ExpendListView;

import java.util.List;

public class LookReturnVisitAdapter extends BaseCommonAdapter<LookReturnVisitBean.ResultValueBean> {


    public LookReturnVisitAdapter(Context context, List<LookReturnVisitBean.ResultValueBean> items) {
        super(context, items);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_return_visit, position);
        TextView time = (TextView) viewHolder.findView(R.id.tv_time);
        TextView tvDes = (TextView) viewHolder.findView(R.id.tv_des);
        ExpendListView lv = (ExpendListView) viewHolder.findView(R.id.lv);
        // Row 0 hides the description with INVISIBLE rather than GONE, so it still takes up its
        // space and the layout lines up with the other rows.
        if (position == 0) {
            tvDes.setVisibility(View.INVISIBLE);
        } else {
            tvDes.setVisibility(View.VISIBLE);
        }
        // The flag is stored on the field beans themselves, and it must be set before setItems
        // below because the child adapter reads isShowColor when it draws.
        if (position == 0) {
            time.setTextColor(Color.parseColor("#55abed"));
            for (int i = 0; i < items.get(position).getFields().size(); i++) {
                items.get(position).getFields().get(i).setShowColor(true);
            }
        } else {
            time.setTextColor(Color.parseColor("#666666"));
            for (int i = 0; i < items.get(position).getFields().size(); i++) {
                items.get(position).getFields().get(i).setShowColor(false);
            }
        }
        // Splits the time string after its tenth character onto two lines, so a 19-character value
        // becomes 10 characters, a newline, then the remaining 9; the string must be at least 10
        // characters long or substring throws.
        time.setText(items.get(position).getCreateTime().substring(0,10)+"\n"+items.get(position).getCreateTime().substring(10, items.get(position).getCreateTime().length()));
        // A new child adapter is created on each call, so a reused row's nested list always shows
        // this position's fields.
        LookReturnVisitItemAdapter lookReturnVisitItemAdapter = new LookReturnVisitItemAdapter(context);
        lv.setAdapter(lookReturnVisitItemAdapter);
        lookReturnVisitItemAdapter.setItems(items.get(position).getFields());
        return viewHolder.getItemView();
    }

}
