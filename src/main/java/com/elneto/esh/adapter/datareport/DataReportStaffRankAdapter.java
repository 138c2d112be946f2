/*
 * Renders ranking rows with a name, a value and an avatar; ranks 1 to 3 also get a medal icon and
 * a tinted background. getView checks the item's rank number twice, once to pick the icon that
 * Glide loads and once to pick the background. It then fills the text and loads the avatar through
 * HttpRequestUtils.
 */
package com.elneto.esh.adapter.datareport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.datareport.DataReportRankBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * 数据报表 服务人员排名 Adapter
 */

public class DataReportStaffRankAdapter extends BaseCommonAdapter<DataReportRankBean.ResultValueBean.DataListBean> {

    /**
     * Read on every bind, so after setShowAvatar only rows bound afterwards pick up the new
     * visibility.
     */
    private boolean showAvatar = true; // 是否显示头像

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public DataReportStaffRankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_report_rank, position);
        ImageView ivRank = (ImageView) holder.findView(R.id.iv_rank);
        ImageView ivRankBg = (ImageView) holder.findView(R.id.iv_rank_bg);
        RoundedImageView ivAvatar = (RoundedImageView) holder.findView(R.id.avatar);
        TextView tvName = (TextView) holder.findView(R.id.name);
        TextView tvValue = (TextView) holder.findView(R.id.value);

        // Only ranks 1 to 3 get a medal icon and background. Other ranks cancel a pending
        // load and clear ivRank and ivRankBg.
        if (items.get(position).getRankNum() == 1) {
            Glide.with(context).load(R.drawable.ic_rank_1).into(ivRank);
        } else if (items.get(position).getRankNum() == 2) {
            Glide.with(context).load(R.drawable.ic_rank_2).into(ivRank);
        } else if (items.get(position).getRankNum() == 3) {
            Glide.with(context).load(R.drawable.ic_rank_3).into(ivRank);
        } else {
            // Clearing matters because rows are recycled: a rank-5 row reusing a rank-1 row's view
            // would otherwise keep the rank-1 icon.
            Glide.clear(ivRank);
            ivRank.setImageDrawable(null);
        }

        if (items.get(position).getRankNum() == 1) {
            ivRankBg.setBackgroundResource(R.drawable.shape_report_rank_1);
        } else if (items.get(position).getRankNum() == 2) {
            ivRankBg.setBackgroundResource(R.drawable.shape_report_rank_2);
        } else if (items.get(position).getRankNum() == 3) {
            ivRankBg.setBackgroundResource(R.drawable.shape_report_rank_3);
        } else {
            // Resource id 0 removes the background, so a medal background from a recycled row does
            // not carry over.
            ivRankBg.setBackgroundResource(0);
        }

        tvName.setText(items.get(position).getName());
        tvValue.setText(items.get(position).getValue());
        if (showAvatar) {
            ivAvatar.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setVisibility(View.GONE);
        }
        // The avatar is requested even when it is hidden, so setShowAvatar(false) does not skip
        // the image load.
        HttpRequestUtils.loadImage(ivAvatar, items.get(position).getHeadImg());
        return holder.getItemView();
    }
}
