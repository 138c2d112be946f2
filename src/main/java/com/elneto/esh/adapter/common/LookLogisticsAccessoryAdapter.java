/*
 * Shows accessories read-only from the base class's list through its ViewHolder, with name, spec,
 * type and quantity labels. The last row gets the normal_round background and a visible divider;
 * every earlier row gets up_round with its divider gone.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;

public class LookLogisticsAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
  public LookLogisticsAccessoryAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.activity_logistics_context_list_item, i);
    TextView tvName = (TextView) viewHolder.findView(R.id.text);
    /**
     * zh：规格
     * en:specifications
     * */
    TextView  tvStandard= (TextView) viewHolder.findView(R.id.context_tv_standard);
    /**
     *zh：型号
     * en:type*/
    TextView tvModel = (TextView) viewHolder.findView(R.id.context_tv_model);
    /**
     * zh：数量
     * en:quantity*/
    TextView tvNum = (TextView) viewHolder.findView(R.id.context_tv_number);
    tvName.setText(list.get(i).getName());
    // Shown on every bind because the product adapters leave this shared layout's spec label
    // untouched, and a reused row must still display it here.
    tvStandard.setVisibility(View.VISIBLE);
    tvStandard.setText("规格："+(list.get(i).getSpec()));
    tvModel.setText("型号："+(list.get(i).getType()));
    tvNum.setText("数量："+(list.get(i).getCount()));
    RelativeLayout rootFl = (RelativeLayout) viewHolder.findView(R.id.lly_root);
    // For two items, row 0 takes up_round and hides its divider, and row 1 takes normal_round and
    // shows it.
    if (i == list.size() - 1)
      rootFl.setBackgroundResource(R.drawable.normal_round);
    else
      rootFl.setBackgroundResource(R.drawable.up_round);
    View view_line = viewHolder.findView(R.id.view_line);
    if(i != list.size()-1){
      view_line.setVisibility(View.GONE);
    }else {
      view_line.setVisibility(View.VISIBLE);
    }
    return viewHolder.getRootView();
  }
}
