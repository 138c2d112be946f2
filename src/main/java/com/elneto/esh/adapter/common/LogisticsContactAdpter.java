/*
 * Shows each logistics contact as a row holding its name and telephone, inflated from
 * logistics_contact_item through the base class's ViewHolder and read from the inherited list.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.LogisticsContactBean;

import java.util.List;

public class LogisticsContactAdpter extends BaseCommonAdapter<LogisticsContactBean.ResultValueBean> {
  public LogisticsContactAdpter(Context mContext) {
    super(mContext);
  }

  @Override
  public View getView(final int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.logistics_contact_item, i);
    TextView tvDialogContactName = (TextView) viewHolder.findView(R.id.tv_dialog_contact_name);
    TextView tvDialogContactPhone = (TextView) viewHolder.findView(R.id.tv_dialog_contact_phone);
    // Index i must fall within the inherited list.
    tvDialogContactName.setText(list.get(i).getName());
    tvDialogContactPhone.setText(list.get(i).getTelephone());
    return viewHolder.getRootView();
  }

  @Override
  public void setData(List<LogisticsContactBean.ResultValueBean> data) {
    // Only delegates to the base class; rows read the inherited list, so no separate field is kept
    // here.
    super.setData(data);
  }
}
