/*
 * Feeds a RecyclerView table in which each row is a list of cells, and each cell supplies its text
 * through getValue. Rows with five cells fill all five text views; any other row is shown in four
 * columns with the third hidden. The holder finds its five text views once when it is created, and
 * onBindViewHolder only sets text and the third column's visibility.
 */
package com.elneto.esh.adapter.datareport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.datareport.DataReportServiceCountTableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据报表 备件领用情况 Adapter
 */

public class DataReportAccessoryTableAdapter extends RecyclerView.Adapter<DataReportAccessoryTableAdapter.ViewHolder> {

    /**
     * One inner list per table row; it starts empty, so the table shows no rows until it is
     * filled.
     */
    private List<List<DataReportServiceCountTableBean.ResultValueBean.RowsBean>> data = new ArrayList<>();
    private Context context;

    public DataReportAccessoryTableAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: a five-cell row A,B,C,D,E maps to the first through fifth views; a four-cell
        // row A,B,C,D maps to the first, second, fourth and fifth, with the third hidden.
        if (data.get(position).size() == 5) {
            // Visibility is reset here because a recycled holder may still have the third column
            // GONE from a four-cell row.
            holder.thirdText.setVisibility(View.VISIBLE);
            holder.firstText.setText(data.get(position).get(0).getValue());
            holder.secondText.setText(data.get(position).get(1).getValue());
            holder.thirdText.setText(data.get(position).get(2).getValue());
            holder.fourthText.setText(data.get(position).get(3).getValue());
            holder.fifthText.setText(data.get(position).get(4).getValue());
        } else {
            // Any row size other than five reads indices 0 to 3, so such a row needs at least four
            // cells or get throws IndexOutOfBoundsException.
            holder.firstText.setText(data.get(position).get(0).getValue());
            holder.secondText.setText(data.get(position).get(1).getValue());
            holder.thirdText.setVisibility(View.GONE);
            holder.fourthText.setText(data.get(position).get(2).getValue());
            holder.fifthText.setText(data.get(position).get(3).getValue());
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_accessory_table, parent, false));

    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView firstText, secondText, thirdText, fourthText, fifthText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Columns are found by these ids: the second column uses R.id.name, the fourth
            // R.id.tv_brand and the fifth R.id.value.
            firstText = (TextView) itemView.findViewById(R.id.first_text);
            secondText = (TextView) itemView.findViewById(R.id.name);
            thirdText = (TextView) itemView.findViewById(R.id.third_text);
            fourthText = (TextView) itemView.findViewById(R.id.tv_brand);
            fifthText = (TextView) itemView.findViewById(R.id.value);
        }
    }
}
