/*
 * Draws groups of helper entries. Each group has a key header and a nested ExpendListView filled
 * by HelperGridEditAdapter from the group's value list. The header uses one of two layouts, chosen
 * by the key's length. A divider appears only below the last group. Taps in a nested list go to
 * OnClickListener.onGridItemClick with the group index and the entry index.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HelperItemNewBean;
import com.elneto.esh.view.common.ExpendListView;

public class HomePageHelperListEditAdapter2 extends BaseCommonAdapter<HelperItemNewBean.ResultValueBean> {
    private Context context;
    private HomePageHelperListEditAdapter2.OnClickListener clickListener;
    /**
     * Replaced on every bind, so it holds the nested adapter of the group bound most recently.
     */
    private HelperGridEditAdapter gridAdapter;
    public void setOnClickListener(HomePageHelperListEditAdapter2.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public HomePageHelperListEditAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_homepage_helper_list_edit, position);
        RelativeLayout rlInfo1 = holder.findView(R.id.rl_info1);
        RelativeLayout rlInfo2 = holder.findView(R.id.rl_info2);
        TextView tvInfo1 = holder.findView(R.id.tv_info1);
        TextView tvInfo2 = holder.findView(R.id.tv_info2);
        ExpendListView listView = holder.findView(R.id.noScrollGridView);

        View viewDivider = holder.findView(R.id.view_divider);

        // A new nested adapter is made for each bind, so a reused row lists only the current
        // group's values.
        gridAdapter = new HelperGridEditAdapter(context,list.get(position).getValue());
        listView.setAdapter(gridAdapter);

        // Only the last group shows the divider. With three groups, only position 2 shows it. Both
        // branches set the visibility, so a reused row is corrected.
        if(position ==list.size()-1){
            viewDivider.setVisibility(View.VISIBLE);
        }else {
            viewDivider.setVisibility(View.GONE);
        }

        // A key of exactly two characters uses the rl_info1 header, and any other length uses
        // rl_info2. For example "AB" goes to rl_info1 and "ABC" goes to rl_info2. The key must not
        // be null, since its length is read. Each branch shows one header, hides the other and
        // sets only the shown header's text.
        if(list.get(position).getKey().length() ==2){
            rlInfo1.setVisibility(View.VISIBLE);
            rlInfo2.setVisibility(View.GONE);
            tvInfo1.setText(list.get(position).getKey());
        }else {
            rlInfo1.setVisibility(View.GONE);
            rlInfo2.setVisibility(View.VISIBLE);
            tvInfo2.setText(list.get(position).getKey());
        }


        // position is the group captured at bind time and position2 is the entry in the nested
        // list. clickListener must be set before any tap because it is not null-checked.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position2, long l) {
                clickListener.onGridItemClick(position,position2);
            }
        });

        return holder.getRootView();
    }

    /**
     * The single callback receives the group index first, then the entry index inside that group.
     */
    public interface OnClickListener {
        void onGridItemClick(int position, int position2);
    }
}
