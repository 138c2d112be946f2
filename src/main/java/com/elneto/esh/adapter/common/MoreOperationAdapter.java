/*
 * Fills a popup list with plain text rows, one for each string in the items list given to the
 * constructor.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;

import java.util.List;

public class MoreOperationAdapter extends BaseCommonAdapter<String> {
  private Context context;
  /**
   * Also passed to the base class; getView reads this field rather than the inherited list.
   */
  private List<String> items;
  public MoreOperationAdapter(Context context, List<String> items) {
    super(context, items);
    this.context = context;
    this.items = items;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.popup_window_list_item, i);
    TextView tvText = (TextView) viewHolder.findView(R.id.tv_title);
    // Index i must fall within items.
    tvText.setText(items.get(i));
    return viewHolder.getRootView();
  }
}
