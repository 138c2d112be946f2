/*
 * Renders settlement detail entries as rows showing the work order number, a short date and the
 * amount prefixed with a yuan sign. Rows are read by position from the list given to the
 * constructor, and the divider under the final row is hidden.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.StatementDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * description：结算单明细列表
 */
public class StatementDetailAdapter extends BaseCommonAdapter<StatementDetail.JieSuanDetailEntity> {
    private List<StatementDetail.JieSuanDetailEntity> details;
    private Context context;
    public StatementDetailAdapter(List<StatementDetail.JieSuanDetailEntity> details, Context context) {
        super(context,details);
        this.details = details;
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.get_work_detail_item, position);
        TextView work_number = viewHolder.findView(R.id.work_number);
        TextView work_time = viewHolder.findView(R.id.work_time);
        TextView work_money = viewHolder.findView(R.id.work_money);
        View line = viewHolder.findView(R.id.line);
        // Visibility is set in both branches because a recycled row may still carry the state of
        // the row it showed before.
        if (position == details.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        work_money.setText("¥" + details.get(position).getAmount());
        //数据格式化的对象
        SimpleDateFormat yearAll = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat year = new SimpleDateFormat("MM-dd");
        try {
            // The statement time must be in "yyyy-MM-dd" form and is shown as month-day only. An
            // unparseable value leaves the previous text in place.
            java.util.Date date = yearAll.parse(details.get(position).getStatementTime());
            work_time.setText(year.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        work_number.setText("工单编号：" + details.get(position).getWorkOrderNumber());
        return viewHolder.getItemView();
    }
}
