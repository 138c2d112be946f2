/*
 * Draws a logistics tracking timeline from a list of entries, inflating a new row on each call.
 * The first entry is shown in blue with no connector above it, and the last has no connector
 * below. Together these join the rows into one line, and getCount treats a null list as empty.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.LogisticsFollowBean;

import java.util.List;

public class LogisticsFollowAdapter extends BaseAdapter {

    private Context context;
    private List<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean> dataList;

    public LogisticsFollowAdapter(Context context, List<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.logistics_follow_info, parent, false);

        inflate.findViewById(R.id.iv_follow_img);
        TextView tvFollowDate = (TextView) inflate.findViewById(R.id.tv_follow_date);
        TextView tvFollowContent = (TextView) inflate.findViewById(R.id.tv_follow_content);
        TextView viewTop = (TextView) inflate.findViewById(R.id.view_top);
        TextView viewBottom = (TextView) inflate.findViewById(R.id.view_bottom);

        if (position == 0) {
            // INVISIBLE rather than GONE keeps the connector's space, so the first row stays
            // aligned with the others.
            viewTop.setVisibility(View.INVISIBLE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            tvFollowDate.setTextColor(Color.parseColor("#55abed"));
            tvFollowContent.setTextColor(Color.parseColor("#55abed"));
        } else {
            // Every row other than the first is greyed, so only the first entry stands out.
            tvFollowDate.setTextColor(Color.parseColor("#666666"));
            tvFollowContent.setTextColor(Color.parseColor("#666666"));
        }
        if (position == dataList.size() - 1) {
            // The last row hides its lower connector so the line ends at the final entry.
            viewBottom.setVisibility(View.INVISIBLE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }
        // Splits ftime after the tenth character: the first ten go on one line and the rest on the
        // next. A "yyyy-MM-dd HH:mm:ss" value becomes the date, then " HH:mm:ss", and a value
        // shorter than ten characters makes substring throw.
        tvFollowDate.setText(dataList.get(position).getFtime().substring(0, 10)
                + "\n" + dataList.get(position).getFtime().substring(10, dataList.get(position).getFtime().length()));
        tvFollowContent.setText(dataList.get(position).getContext());
        return inflate;
    }
}
