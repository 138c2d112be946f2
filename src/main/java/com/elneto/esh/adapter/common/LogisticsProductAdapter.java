/*
 * Edits a list of chosen products, each row with a name, a type, a quantity stepper and a delete
 * button. Stepper changes and deletions write straight into the shared product list and pass the
 * whole list to the AddListener. Binding a row also forces its stored count to at least 1 and
 * notifies the listener, so the callback fires on every getView as well as on user action.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

public class LogisticsProductAdapter extends BaseAdapter {
  private Context context;

  private List<ProductNewBean.ResultValueBean.Bean> products;
  private AddListener listener;
  /**
   * Scratch value overwritten by each bind; it holds no per-item state.
   */
  private int count;

  public LogisticsProductAdapter(Context context) {

    this.context = context;

  }

  /**
   * Keeps the caller's list itself, so deletions here remove items from it too.
   */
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
    return products.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.logistics_product_item, viewGroup, false);
    ImageView ivDelete = (ImageView) inflate.findViewById(R.id.img_delete);
    LinearLayout addSubViewLL = (LinearLayout) inflate.findViewById(R.id.addsubview_ll);
    TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
    TextView tvType = inflate.findViewById(R.id.tv_type);
    String name = products.get(position).getName();
    tvName.setText(name);
    RelativeLayout rootRl = inflate.findViewById(R.id.lly_root);
    if (position == products.size() - 1)
      rootRl.setBackgroundResource(R.drawable.normal_round);
    else
      rootRl.setBackgroundResource(R.drawable.up_round);
    View view_line = inflate.findViewById(R.id.view_line);
    if(position != products.size()-1){
      view_line.setVisibility(View.GONE);
    }else {
      view_line.setVisibility(View.VISIBLE);
    }
    tvType.setText("型号: " + products.get(position).getType());
    count = products.get(position).getCount();
    //添加增减数量条
    AddAndSubView addSubView = new AddAndSubView(context, 1, 0);
    addSubViewLL.addView(addSubView);
    addSubView.setMinnum(1);

    // A stored count of 0 or less becomes 1; for example, 0 is shown as 1 and written back as 1
    // below.
    if(count<=0){
      count = 1;
    }
    //设置数量增减控件数量
    addSubView.setNum(count);
    products.get(position).setCount(count);
    if (listener != null)
      listener.onItemsChanged(products);
    addSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
      @Override
      public void onNumChange(View view, int num) {
        // position is captured at bind time; after a deletion, notifyDataSetChanged rebinds the
        // rows so later callbacks use the updated positions.
        products.get(position).setCount(num);
        if (listener != null) {
          listener.onItemsChanged(products);
        }
      }
    });
    ivDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Unchecks the product before removing it, so the object stays marked unselected wherever
        // else it is held; removal shifts later items down by one and the refresh redraws them.
        products.get(position).setChecked(false);
        products.remove(position);
        LogisticsProductAdapter.this.notifyDataSetChanged();
        if (listener != null) {
          listener.onItemsChanged(products);
        }
      }
    });
    return inflate;
  }

  public interface AddListener {
    //条目或数量变化时回调当前列表
    void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> currentItems);
  }

  public void setListener(AddListener listener) {
    this.listener = listener;
  }
}
