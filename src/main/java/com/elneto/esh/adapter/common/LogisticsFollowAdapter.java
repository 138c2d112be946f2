/*
 * Draws a logistics tracking timeline from a list of track entries, each showing its time split
 * over two lines and its description. The connector lines above and below each dot are hidden at
 * the two ends, so the rows join into one continuous vertical track. The first row is tinted blue
 * while later rows are grey. A fresh row is inflated on every call, and convertView is ignored.
 */
package com.elneto.esh.adapter.common;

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
  private List<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean> dataList;
  private Context context;

  public LogisticsFollowAdapter(Context context, List<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean> list) {
    this.context = context;
    this.dataList = list;
  }

  @Override
  public int getCount() {
    // A null list yields zero rows, but getItem and getView assume a non-null list.
    return dataList == null ? 0 : dataList.size();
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
  public View getView(int i, View view, ViewGroup viewGroup) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.logistics_follow_item, viewGroup, false);
    View ivLogisticCircle = inflate.findViewById(R.id.iv_logistic_circle);
    TextView tvLogisticTime = (TextView) inflate.findViewById(R.id.tv_logistic_time);
    TextView tvLogisticContext = (TextView) inflate.findViewById(R.id.tv_logistic_context);
    TextView tvLogisticUpLine = (TextView) inflate.findViewById(R.id.tv_logistic_up_line);
    TextView tvLogisticDownLine = (TextView) inflate.findViewById(R.id.tv_logistic_down_line);
    if (i == 0) {
      tvLogisticUpLine.setVisibility(View.INVISIBLE);
    } else {
      tvLogisticUpLine.setVisibility(View.VISIBLE);
    }
    if (i == 0) {
      tvLogisticTime.setTextColor(Color.parseColor("#55abed"));
      tvLogisticContext.setTextColor(Color.parseColor("#55abed"));
    } else {
      tvLogisticTime.setTextColor(Color.parseColor("#666666"));
      tvLogisticContext.setTextColor(Color.parseColor("#666666"));
    }
    // With a single entry, row 0 hides both its upper and its lower line.
    if (i == dataList.size() - 1) {
      tvLogisticDownLine.setVisibility(View.INVISIBLE);
    } else {
      tvLogisticDownLine.setVisibility(View.VISIBLE);
    }
    // The first 10 characters form line one and the rest form line two; a 19-character time gives
    // 10 then 9, and a time shorter than 10 characters throws StringIndexOutOfBoundsException.
    tvLogisticTime.setText(dataList.get(i).getFtime().substring(0, 10) + "\n" + dataList.get(i).getFtime().substring(10, dataList.get(i).getFtime().length()));
    tvLogisticContext.setText(dataList.get(i).getContext());
    return inflate;
  }
}
