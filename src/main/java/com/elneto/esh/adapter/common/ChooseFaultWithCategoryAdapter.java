/*
 * Builds a two-layout list of faults grouped under categories. An item whose getTypeInt() is 3
 * gets a row with its name and a visible radio button bound to its checked flag; any other item
 * gets a section header with only its name. setData stores the data in the base class and in the
 * local list that view-type lookup reads.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.FaultWithCatrgoryBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseFaultWithCategoryAdapter extends BaseCommonAdapter<FaultWithCatrgoryBean.ResultValueBean.Bean> {

    /**
     * getItemViewType and getView read from this list; setData replaces it.
     */
    private List<FaultWithCatrgoryBean.ResultValueBean.Bean> list = new ArrayList<>();

    private ArrayList<String> imageUrls = new ArrayList<>();

    public ChooseFaultWithCategoryAdapter(Context context) {
        super(context);
        // Assigns the context field inherited from BaseCommonAdapter.
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Type 3 gives view type 0 (selectable fault row); any other value gives 1 (header).
        if (this.list.get(position).getTypeInt() == 3) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (getItemViewType(position) == 0) {
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_faultwithcategory, position);
            TextView tvAccessoryName = (TextView) viewHolder.findView(R.id.tvAccessoryName);
            RadioButton rb = (RadioButton) viewHolder.findView(R.id.rb);
            // Visibility is set on each bind, so a recycled row always shows its radio button.
            rb.setVisibility(View.VISIBLE);
            rb.setChecked(list.get(position).isChecked());
            tvAccessoryName.setText(list.get(position).getName());
        } else {
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_product_section, position);
            final TextView tvCustomerName = (TextView) viewHolder.findView(R.id.tvCustomerName);
            tvCustomerName.setText(list.get(position).getName());
        }
        return viewHolder.getRootView();
    }

    @Override
    public void setData(List<FaultWithCatrgoryBean.ResultValueBean.Bean> results) {
        // The base data is set before the local list so both point at the same results.
        super.setData(results);
        this.list = results;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two view types, 0 and 1.
        return 2;  //有两种布局
    }


}
