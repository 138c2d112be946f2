/*
 * Binds each ResultValueBean as a titled section whose nested grid lists its ValueBean entries
 * through a new HelperGridNewAdapter. Cell taps go to the registered OnClickListener as (section
 * position, cell position). The section titled 常用应用 shows an edit link that opens
 * FragmentHelperEditActivity.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.elneto.esh.R;
import com.elneto.esh.activity.home.FragmentHelperEditActivity;
import com.elneto.esh.domain.HelperItemNewBean;
import com.elneto.esh.view.MyGridView;

import java.util.List;

public class HelperListAdapter extends BaseCommonAdapter<HelperItemNewBean.ResultValueBean> {
    /** context */
    private Context context;
    private List<HelperItemNewBean.ResultValueBean> dataList;
    private OnClickListener itemClickListener;
    /**
     * Replaced on every getView, so it refers only to the grid adapter of the section bound most
     * recently.
     */
    private HelperGridNewAdapter gridAdapter;

    public HelperListAdapter(Context context, List<HelperItemNewBean.ResultValueBean> items) {
        super(context, items);
        this.context = context;
        this.dataList = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_norm_apply, position);
        TextView helper_name = (TextView) holder.findView(R.id.helper_name);
        LinearLayout layout_edit = (LinearLayout) holder.findView(R.id.layout_edit);
        // Exact match on the key 常用应用; getKey must be non-null here, or the equals call throws.
        if (items.get(position).getKey().equals("常用应用")) {
            layout_edit.setVisibility(View.VISIBLE);
        } else {
            layout_edit.setVisibility(View.GONE);
        }
        GridView myGridView = (MyGridView) holder.findView(R.id.mygridview);
        // A new grid adapter is built on each bind, so the nested grid shows this section's
        // current value list.
        gridAdapter = new HelperGridNewAdapter(context, dataList.get(position).getValue());
        myGridView.setAdapter(gridAdapter);

        helper_name.setText(dataList.get(position).getKey());
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
                // Passes the outer position captured at bind time and the tapped cell index, so
                // the third cell of section 1 gives (1, 2). setItemClickListener must be called
                // first, because there is no null check.
                itemClickListener.onItemClick(position, location);

            }
        });
        layout_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with the adapter's context through ActivityUtils; the intent carries no
                // extras.
                ActivityUtils.startActivity(new Intent(context, FragmentHelperEditActivity.class));
            }
        });
        return holder.getItemView();
    }

    //回调接口
    public interface OnClickListener {
        /**
         * item is the section position and location is the cell index inside its grid.
         */
        void onItemClick(int item, int location);
    }

    public void setItemClickListener(OnClickListener listener) {
        this.itemClickListener = listener;
    }
}
