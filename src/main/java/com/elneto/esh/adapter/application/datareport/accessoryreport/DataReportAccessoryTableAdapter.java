/*
 * Shows table rows in a RecyclerView, where each row is a list of cell beans whose values fill
 * five text views. A row with exactly five cells fills all of them. Any other row is read as four
 * cells: the third view is hidden, and cells 2 and 3 move into the fourth and fifth views. The
 * adapter counts and binds from its own rows list, which starts empty.
 */
package com.elneto.esh.adapter.application.datareport.accessoryreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.domain.application.datareport.accessoryreport.DataReportServiceCountTableBean;

import com.elneto.esh.R;
import java.util.ArrayList;
import java.util.List;

public class DataReportAccessoryTableAdapter extends RecyclerView.Adapter<DataReportAccessoryTableAdapter.ViewHolder> {

        /**
         * The outer list holds rows in adapter order; each inner list holds that row's cells in
         * column order.
         */
        private List<List<DataReportServiceCountTableBean.ResultValueBean.RowsBean>> rows = new ArrayList<>();
        private Context context;

        public DataReportAccessoryTableAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Visibility is reset to VISIBLE here because a recycled holder may still have the
            // third view GONE from an earlier four-cell row.
            if (rows.get(position).size() == 5) {
                holder.thirdText.setVisibility(View.VISIBLE);
                holder.firstText.setText(rows.get(position).get(0).getValue());
                holder.secondText.setText(rows.get(position).get(1).getValue());
                holder.thirdText.setText(rows.get(position).get(2).getValue());
                holder.fourthText.setText(rows.get(position).get(3).getValue());
                holder.fifthText.setText(rows.get(position).get(4).getValue());
            } else {
                // Every row of a size other than five must hold at least four cells, since indexes
                // 0 to 3 are read; fewer cells throw IndexOutOfBoundsException, and cells past
                // index 3 are ignored.
                holder.firstText.setText(rows.get(position).get(0).getValue());
                holder.secondText.setText(rows.get(position).get(1).getValue());
                holder.thirdText.setVisibility(View.GONE);
                holder.fourthText.setText(rows.get(position).get(2).getValue());
                holder.fifthText.setText(rows.get(position).get(3).getValue());
            }
        }

        @Override
        public int getItemCount() {
            // A null rows reference counts as no rows instead of failing.
            return rows == null ? 0 : rows.size();
        }

        @Override
        public DataReportAccessoryTableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false for attachToRoot lets the RecyclerView attach the row itself, while
            // parent still supplies the layout params.
            return new ViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_report_accessory_table, parent, false));
        }

        /**
         * Looks up the five text views once per inflated row, so binding only sets text and
         * visibility.
         */
        protected class ViewHolder extends RecyclerView.ViewHolder {
            TextView firstText;
            TextView secondText;
            TextView thirdText;
            TextView fourthText;
            TextView fifthText;

            public ViewHolder(View view) {
                super(view);
                this.firstText = (TextView) view.findViewById(R.id.tv_code);
                this.secondText = (TextView) view.findViewById(R.id.tv_name);
                this.thirdText = (TextView) view.findViewById(R.id.tv_spec);
                this.fourthText = (TextView) view.findViewById(R.id.tv_model);
                this.fifthText = (TextView) view.findViewById(R.id.tv_num);
            }
        }



}
