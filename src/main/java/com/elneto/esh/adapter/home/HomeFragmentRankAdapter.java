/*
 * Draws one leaderboard row per staff entry. Ranks 1 to 3 show a medal image loaded with Glide in
 * place of the rank number, and lower ranks show the number padded to at least two digits. Each
 * row also shows the entry's name and value, and an avatar bound from its head image.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HomePageDataStaffItemBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class HomeFragmentRankAdapter extends BaseCommonAdapter<HomePageDataStaffItemBean.DataListBean> {


    public HomeFragmentRankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.layout_datafragment_rank_item, position);
        ImageView rank = viewHolder.findView(R.id.rank);
        RoundedImageView mRoundedImageView = viewHolder.findView(R.id.imgHead);
        TextView name = viewHolder.findView(R.id.name);
        TextView value = viewHolder.findView(R.id.value);
        TextView rankNum = viewHolder.findView(R.id.text3);
        // For ranks other than 1 to 3, the medal view becomes INVISIBLE, not GONE, so the row
        // keeps the medal's space. When a medal shows, the number text is removed with GONE.
        if (list.get(position).getRankNum() == 1 || list.get(position).getRankNum() == 2 || list.get(position).getRankNum() == 3) {
            rank.setVisibility(View.VISIBLE);
            rankNum.setVisibility(View.GONE);
        } else {
            rank.setVisibility(View.INVISIBLE);
            rankNum.setVisibility(View.VISIBLE);
        }
        // Medals load through Glide using the adapter's context. For ranks above 3 no load
        // happens, so any old image stays only in the hidden medal view.
        if (list.get(position).getRankNum() == 1) {
            Glide.with(context).load(R.mipmap.medal1).into(rank);
        } else if (list.get(position).getRankNum() == 2) {
            Glide.with(context).load(R.mipmap.medal2).into(rank);
        } else if (list.get(position).getRankNum() == 3) {
            Glide.with(context).load(R.mipmap.medal3).into(rank);
        } else if (list.get(position).getRankNum() == 4) {
            rankNum.setText("04");
        } else if (list.get(position).getRankNum() == 5) {
            rankNum.setText("05");
        } else {
            rankNum.setText(String.format("%02d", list.get(position).getRankNum()));
        }
        name.setText(list.get(position).getName());
        value.setText(list.get(position).getValue());

        // The avatar helper is called on every bind with the current entry's head image, so a
        // reused row is rebound to the right person.
        HttpRequestUtils.bindImageDefault(mRoundedImageView, list.get(position).getHeadImg());
        return viewHolder.getRootView();
    }
}
