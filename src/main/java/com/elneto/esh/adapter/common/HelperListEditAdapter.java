/*
 * Shows each group as a title plus a nested grid whose cells come from the group's value list, and
 * hides the title and background when that list is empty. A tap on a nested cell reaches the
 * registered OnClickListener as the pair (group position, cell position).
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HelperItemNewBean;
import com.elneto.esh.view.common.MyGridView;

/**
 * 网格gridview
 */

public class HelperListEditAdapter extends BaseCommonAdapter<HelperItemNewBean.ResultValueBean> {
    /**
     * Replaced on every bind, so it holds only the grid adapter of the row bound last.
     */
    private HelperGridEditAdapter gridAdapter;
    private Context context;
    private OnClickListener onClickListener;

    public HelperListEditAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_helper_list_edit, i);
        final LinearLayout ll_bg = (LinearLayout) holder.findView(R.id.ll_bg);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title_01);
        GridView grid = (MyGridView) holder.findView(R.id.grid);

        // A new grid adapter is made on each bind, recycled rows included, so the nested grid
        // always shows this group's values.
        gridAdapter = new HelperGridEditAdapter(context, list.get(i).getValue());
        grid.setAdapter(gridAdapter);
        // getValue must not be null here. A group with zero values hides both title and
        // background, though its grid still receives an adapter.
        if (list.get(i).getValue().size() == 0) {
            tv_title.setVisibility(View.GONE);
            ll_bg.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            ll_bg.setVisibility(View.VISIBLE);
        }
        tv_title.setText(list.get(i).getKey());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No null check: a tap before setOnClickListener has been called throws
                // NullPointerException.
                onClickListener.onChildClick(i, position);
            }
        });

        return holder.getRootView();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

}
