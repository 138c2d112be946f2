/*
 * Edit-screen counterpart of HelperListAdapter. Each section row gets a title and a nested grid
 * backed by a new HelperGridNewEditAdapter, and cell taps go to the listener as (section, cell).
 * Sections with an empty value list hide their title and edit area but still get an empty grid.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.HelperItemNewBean;
import com.elneto.esh.view.MyGridView;

public class HelperListEditAdapter extends BaseCommonAdapter<HelperItemNewBean.ResultValueBean> {
    /** context */
    private Context context;
    private HelperGridNewEditAdapter gridAdapter;
    private OnClickListener itemClickListener;

    /**
     * No list is passed here, so the rows come from whatever the base class holds in items.
     */
    public HelperListEditAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_norm_apply_edit, position);
        LinearLayout layout_edit = (LinearLayout) holder.findView(R.id.layout_edit);
        TextView helper_name = (TextView) holder.findView(R.id.helper_name);
        GridView myGridView = (MyGridView) holder.findView(R.id.mygridview);
        gridAdapter = new HelperGridNewEditAdapter(context, items.get(position).getValue());
        myGridView.setAdapter(gridAdapter);
        // getValue must be non-null. An empty list hides the header, and a list with one or more
        // entries shows it.
        if (items.get(position).getValue().size() == 0) {
            helper_name.setVisibility(View.GONE);
            layout_edit.setVisibility(View.GONE);
        } else {
            helper_name.setVisibility(View.VISIBLE);
            layout_edit.setVisibility(View.VISIBLE);
        }
        helper_name.setText(items.get(position).getKey());
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
                // The outer position is captured for each bind. The listener must be set before
                // any tap, because it is called without a null check.
                itemClickListener.onItemClick(position, location);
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
