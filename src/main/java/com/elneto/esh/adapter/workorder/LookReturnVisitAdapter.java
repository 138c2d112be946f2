/*
 * Lists return-visit records. Each row shows the record's creation time split over two lines and a
 * nested ExpendListView of its fields, bound by a new LookReturnVisitItemAdapter. The first
 * record's time is blue (#55abed), its rest_edit view is hidden and all its fields are flagged
 * setShowColor(true), so the nested adapter colours them blue as well. Other records get grey
 * (#666666) and false flags.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.LookReturnVisitBean;
import com.elneto.esh.view.common.ExpendListView;

import java.util.List;

public class LookReturnVisitAdapter extends BaseCommonAdapter<LookReturnVisitBean.ResultValueBean> {

    public LookReturnVisitAdapter(Context context, List<LookReturnVisitBean.ResultValueBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.look_return_visit_item, position);
        TextView time = holder.findView(R.id.time);
        TextView rest_edit = holder.findView(R.id.rest_edit);
        ExpendListView listView = holder.findView(R.id.item_lv);
        // INVISIBLE rather than GONE keeps the space of rest_edit at position 0, so rows keep the
        // same layout.
        if (position == 0) {
            rest_edit.setVisibility(View.INVISIBLE);
        } else {
            rest_edit.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            time.setTextColor(Color.parseColor("#55abed"));
            // The flags are written into the model before the nested adapter is bound, because
            // LookReturnVisitItemAdapter reads isShowColor when it draws each field.
            for (int i = 0; i < list.get(position).getFields().size(); i++) {
                list.get(position).getFields().get(i).setShowColor(true);
            }
        } else {
            time.setTextColor(Color.parseColor("#666666"));
            for (int i = 0; i < list.get(position).getFields().size(); i++) {
                list.get(position).getFields().get(i).setShowColor(false);
            }
        }
        // Splits after the tenth character: the first 10 characters, a line break, then the rest.
        // A 16-character value becomes 10 plus 6, while a value shorter than 10 characters makes
        // substring throw.
        time.setText(list.get(position).getCreateTime().substring(0, 10) +"\n"+list.get(position).getCreateTime().substring(10, list.get(position).getCreateTime().length()));
        // A new nested adapter is built on every bind and filled with this record's field list.
        LookReturnVisitItemAdapter adapter = new LookReturnVisitItemAdapter(context);
        listView.setAdapter(adapter);
        adapter.setData(list.get(position).getFields());
        return holder.getRootView();
    }
}
