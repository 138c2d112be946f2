/*
 * Lists groups, each with a title and a nested grid built from the group's value list through
 * HelperRightGridViewAdapter. The key's length picks one of two title layouts, and only the last
 * row shows the bottom view. Taps on nested cells reach the registered OnClickListener as (group
 * position, cell position).
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.home.HelperRightGridViewAdapter;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HelperItemNewBean;
import com.elneto.esh.view.common.MyGridView;

import java.util.List;

/**
 * 网格gridview
 */

public class HelperListRightAdapter extends BaseCommonAdapter<HelperItemNewBean.ResultValueBean> {
    /**
     * Holds only the grid adapter of the row bound last; each getView makes a new one.
     */
    private HelperRightGridViewAdapter gridAdapter;
    private Context context;
    private OnClickListener onClickListener;

    public HelperListRightAdapter(Context context, List<HelperItemNewBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
        // Sets the inherited list field to the caller's list, which getView and the last-row test
        // read.
        this.list = list;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_helper_list_right, i);
        RelativeLayout rl_title01 = (RelativeLayout) holder.findView(R.id.rl_title_01);
        RelativeLayout rl_title02 = (RelativeLayout) holder.findView(R.id.rl_title_02);
        TextView tv_title_01 = (TextView) holder.findView(R.id.tv_title_01);
        TextView tv_title_02 = (TextView) holder.findView(R.id.tv_title_02);
        View bottomView = holder.findView(R.id.view_0001);
        GridView grid = (MyGridView) holder.findView(R.id.grid);

        gridAdapter = new HelperRightGridViewAdapter(context, list.get(i).getValue());
        grid.setAdapter(gridAdapter);

        // A two-character key such as "ab" shows rl_title_01 with the key; "abc" or a
        // one-character key shows rl_title_02. Both branches set both layouts' visibility, so a
        // recycled row does not keep the other style. A null key throws here.
        if (list.get(i).getKey().length() == 2) {
            rl_title01.setVisibility(View.VISIBLE);
            rl_title02.setVisibility(View.GONE);
            tv_title_01.setText(list.get(i).getKey());
        } else {
            rl_title01.setVisibility(View.GONE);
            rl_title02.setVisibility(View.VISIBLE);
            tv_title_02.setText(list.get(i).getKey());
        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No null check: the listener must be set before the first tap.
                onClickListener.onChildClick(i, position);
            }
        });
        // With five groups, only i == 4 shows it; the else hides it again on rows reused from the
        // last position.
        if(i==list.size()-1){// 最后一项显示底部view
            bottomView.setVisibility(View.VISIBLE);
        }else{
            bottomView.setVisibility(View.GONE);
        }
        return holder.getRootView();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

}
