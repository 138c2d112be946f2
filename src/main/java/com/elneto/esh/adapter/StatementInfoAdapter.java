/*
 * Lists settlement statements as a period and a total amount. The start date is shown as received
 * and the end date is trimmed to month-day. The amount is printed with two decimals only when it
 * looks like a plain non-negative number.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.StatementData;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * description：结算单列表
 */
public class StatementInfoAdapter extends BaseCommonAdapter<StatementData.JieSaunDanInfo> {
    private List<StatementData.JieSaunDanInfo> statementInfos;
    private Context context;

    public StatementInfoAdapter(Context context, List<StatementData.JieSaunDanInfo> statementInfos) {
        super(context,statementInfos);
        this.context = context;
        this.statementInfos = statementInfos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.get_work_statement_item, position);
        TextView work_money = viewHolder.findView(R.id.money);
        TextView work_time = viewHolder.findView(R.id.time);
        //数据格式化的对象
        SimpleDateFormat yearAll = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat year = new SimpleDateFormat("MM-dd");
        try {
            // If the end date fails to parse, the whole period label is skipped, not just the end
            // date.
            java.util.Date date = yearAll.parse(statementInfos.get(position).getEndDate());
            String timeEnd = year.format(date);
            work_time.setText(statementInfos.get(position).getStartDate() + " 至 " + timeEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The pattern needs at least one digit and allows one optional dot. "12.5" passes and
        // shows ¥12.50, while "", ".", "-3" or "1,000" leave the money text unchanged.
        if (statementInfos.get(position).getAmount().matches("^(?=.*[0-9])[0-9]*\\.{0,1}[0-9]*$")) {
            float m_float = Float.parseFloat(statementInfos.get(position).getAmount());
            work_money.setText("¥" + amountFormat.format(m_float));
        }
        return viewHolder.getItemView();
    }

    /**
     * This is an instance field initialised at construction, so it is ready before any getView
     * call even though it appears after the method.
     */
    private DecimalFormat amountFormat = new DecimalFormat("0.00");

}
