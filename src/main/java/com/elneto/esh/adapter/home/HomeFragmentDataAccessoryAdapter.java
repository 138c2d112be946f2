/*
 * Binds a name and a formatted value into each row, but the look of each row depends on its
 * position, not its data. The value at position 3 turns green, the divider is hidden on the first
 * row, and the layoutStore block appears only on the first two rows. The list therefore has to
 * arrive in the order the screen expects.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HomePageDataAccessoryItemBean;
import com.elneto.esh.utils.CommonUtil;

public class HomeFragmentDataAccessoryAdapter extends BaseCommonAdapter<HomePageDataAccessoryItemBean> {

    private Context context;

    public HomeFragmentDataAccessoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.layout_datafragment_meanvalue_item, position);
        TextView name = viewHolder.findView(R.id.name);
        TextView value = viewHolder.findView(R.id.value);
        View view = viewHolder.findView(R.id.view);
        LinearLayout linearLayout = viewHolder.findView(R.id.layoutStore);

        name.setText(list.get(position).getName());
        // The value passes through CommonUtil.formatNumberString before it is displayed, so the
        // text shown can differ from the bean's raw value.
        value.setText(CommonUtil.formatNumberString(list.get(position).getValue()));
        // Only the fourth row (index 3) is green. Every other row resets to gray, so a reused view
        // loses the green.
        if (position == 3) {
            value.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else {
            value.setTextColor(context.getResources().getColor(R.color.colorWordGray));
        }


        if (position == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // In a six-row list, rows 0 and 1 show the store block, and rows 2 to 5 hide it with GONE,
        // which also removes its space.
        if (position == 0 || position == 1) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        return viewHolder.getRootView();
    }
}
