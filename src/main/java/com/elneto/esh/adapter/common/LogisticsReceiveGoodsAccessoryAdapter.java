/*
 * Lists accessories read-only, each row with name, spec, type and quantity labels. setAccessories
 * swaps in the list and refreshes, and a null list gives zero rows. The last row gets the
 * normal_round background and a visible divider, every earlier row gets up_round with its divider
 * gone, and a fresh row is inflated on each call.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.util.List;

public class LogisticsReceiveGoodsAccessoryAdapter extends BaseAdapter {
  private Context context;
  private List<AccessoryItemDetail> accessories;

  public LogisticsReceiveGoodsAccessoryAdapter(Context context) {

    this.context = context;

  }

  public void setAccessories(List<AccessoryItemDetail> accessories) {
    this.accessories = accessories;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return accessories != null ? accessories.size() : 0;

  }

  @Override
  public Object getItem(int i) {
    // Assumes setAccessories has been called with a non-null list.
    return accessories.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.activity_logistics_context_list_item, viewGroup, false);
    TextView tvName = (TextView) inflate.findViewById(R.id.text);
    /**
     * zh：规格
     * en:specifications
     * */
    TextView  tvStandard= (TextView) inflate.findViewById(R.id.context_tv_standard);
    /**
     *zh：型号
     * en:type*/
    TextView tvModel = (TextView) inflate.findViewById(R.id.context_tv_model);
    /**
     * zh：数量
     * en:quantity*/
    TextView tvNum = (TextView) inflate.findViewById(R.id.context_tv_number);
    tvName.setText(accessories.get(position).getName());
    // Made visible on every bind because the product adapters share this layout and leave the spec
    // label untouched.
    tvStandard.setVisibility(View.VISIBLE);
    tvStandard.setText("规格："+(accessories.get(position).getSpec()));
    tvModel.setText("型号："+(accessories.get(position).getType()));
    tvNum.setText("数量："+(accessories.get(position).getCount()));
    RelativeLayout rootFl = (RelativeLayout) inflate.findViewById(R.id.lly_root);
    // With three items, positions 0 and 1 get up_round and no divider, and position 2 gets
    // normal_round and its divider.
    if (position == accessories.size() - 1)
      rootFl.setBackgroundResource(R.drawable.normal_round);
    else
      rootFl.setBackgroundResource(R.drawable.up_round);
    View view_line = inflate.findViewById(R.id.view_line);
    if(position != accessories.size()-1){
      view_line.setVisibility(View.GONE);
    }else {
      view_line.setVisibility(View.VISIBLE);
    }
    return inflate;
  }
}
