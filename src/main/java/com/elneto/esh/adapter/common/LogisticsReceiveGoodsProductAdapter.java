/*
 * Lists products read-only, each row with a name, type and quantity. It reuses the accessory row
 * layout without filling its spec label. setProducts swaps in the list and refreshes, and a null
 * list gives zero rows. The last row gets normal_round with a visible divider; earlier rows get
 * up_round with none.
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
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.List;

public class LogisticsReceiveGoodsProductAdapter extends BaseAdapter {
  private List<ProductNewBean.ResultValueBean.Bean> products;

  private Context context;

  public LogisticsReceiveGoodsProductAdapter(Context context) {

    this.context = context;

  }

  public void setProducts(List<ProductNewBean.ResultValueBean.Bean> products) {
    this.products = products;
    notifyDataSetChanged();
  }


  @Override
  public int getCount() {
    return products != null ? products.size() : 0;
  }

  @Override
  public Object getItem(int i) {
    // Assumes setProducts has been given a non-null list.
    return products.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    // convertView is ignored, so every call builds a new row.
    View inflate = LayoutInflater.from(context).inflate(R.layout.activity_logistics_context_list_item, viewGroup, false);
    TextView tvName = (TextView) inflate.findViewById(R.id.text);
    /**
     *zh：型号
     * en:type*/
    TextView tvModel = (TextView) inflate.findViewById(R.id.context_tv_model);
    /**
     * zh：数量
     * en:quantity*/
    TextView tvNum = (TextView) inflate.findViewById(R.id.context_tv_number);
    tvName.setText(products.get(i).getName());
    tvModel.setText("型号："+(products.get(i).getType()));
    tvNum.setText("数量："+(products.get(i).getCount()));
    RelativeLayout rootFl = (RelativeLayout) inflate.findViewById(R.id.lly_root);
    // With one product, position 0 is also the last, so it gets normal_round and shows its
    // divider.
    if (i == products.size() - 1)
      rootFl.setBackgroundResource(R.drawable.normal_round);
    else
      rootFl.setBackgroundResource(R.drawable.up_round);
    View view_line = inflate.findViewById(R.id.view_line);
    if(i != products.size()-1){
      view_line.setVisibility(View.GONE);
    }else {
      view_line.setVisibility(View.VISIBLE);
    }
    return inflate;
  }
}
