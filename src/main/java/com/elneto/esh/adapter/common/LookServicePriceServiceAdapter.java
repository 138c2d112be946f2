/*
 * Shows service price rows from the base class's list, each reading "name x count" with a price
 * prefixed by the yen sign, U+00A5. Only the last row gets normal_round and a visible divider.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.utils.CommonUtil;

public class LookServicePriceServiceAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {
  public LookServicePriceServiceAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.activity_look_service_price_list_item, i);

    TextView tvName = (TextView) viewHolder.findView(R.id.text);
    TextView tvNum = (TextView) viewHolder.findView(R.id.tv_service_num);
    RelativeLayout rootRl = (RelativeLayout) viewHolder.findView(R.id.lly_root);
    // Every row before the last gets up_round and hides its divider; with one row, row 0 is the
    // last.
    if (i == list.size() - 1)
      rootRl.setBackgroundResource(R.drawable.normal_round);
    else
      rootRl.setBackgroundResource(R.drawable.up_round);
    View view_line = viewHolder.findView(R.id.view_line);
    if (i != list.size() - 1) {
      view_line.setVisibility(View.GONE);
    } else {
      view_line.setVisibility(View.VISIBLE);
    }
    // A name of "B" with count 3 reads "B x 3".
    tvName.setText(list.get(i).getName() + " x " + list.get(i).getCount());
    // The sign and a space come before the price text returned by CommonUtil.formatDouble.
    tvNum.setText("\u00A5 " + CommonUtil.formatDouble(list.get(i).getPrice()));
    return viewHolder.getRootView();
  }
}
