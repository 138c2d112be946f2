/*
 * Builds one ranking row per staff entry. Ranks 1 to 3 get a badge image loaded with Glide and a
 * matching background on a second image view; other ranks have both cleared. The name and value
 * follow. The head image is then shown or hidden by a flag and loaded through HttpRequestUtils.
 * setShowHeadImg affects only rows bound after it is called, so rows already on screen change only
 * when getView runs again.
 */
package com.elneto.esh.adapter.application.datareport.staffreport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.datareport.staffreport.DataReportRankBean;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class DataReportStaffRankAdapter extends BaseCommonAdapter<DataReportRankBean.ResultValueBean.DataListBean> {
    /**
     * The flag controls only visibility; the head image is still bound below whether it is shown
     * or not.
     */
    private boolean showHeadImg = true;

    public DataReportStaffRankAdapter(Context context) {
        super(context);
    }

    public void setShowHeadImg(boolean showHeadImg) {
        this.showHeadImg = showHeadImg;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(
                convertView, parent, R.layout.item_report_rank, position);
        ImageView imageRank = (ImageView) viewHolder.findView(R.id.img_top);
        // This second image view carries only the rank background set further down.
        ImageView relativeLayout = (ImageView) viewHolder.findView(R.id.img_rank);
        RoundedImageView imageViewStaff = (RoundedImageView) viewHolder.findView(R.id.img_head);

        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);

        TextView tvWorkCount = (TextView) viewHolder.findView(R.id.tv_num);

        // Only ranks 1, 2 and 3 load a badge; for any other rank a pending load is
        // cancelled and imageRank is cleared.
        if (list.get(position).getRankNum() == 1) {
            Glide.with(context).load(Integer.valueOf(R.mipmap.data_report_top1)).into(imageRank);
        } else if (list.get(position).getRankNum() == 2) {
            Glide.with(context).load(Integer.valueOf(R.mipmap.data_report_top2)).into(imageRank);
        } else if (list.get(position).getRankNum() == 3) {
            Glide.with(context).load(Integer.valueOf(R.mipmap.data_report_top3)).into(imageRank);
        } else {
            Glide.clear(imageRank);
            imageRank.setImageDrawable(null);
        }

        // Ranks are compared one by one, so a rank of 0, a negative rank or any rank above 3 takes
        // the else branch.
        if (list.get(position).getRankNum() == 1) {
            relativeLayout.setBackgroundResource(R.mipmap.data_report_top11);
        } else if (list.get(position).getRankNum() == 2) {
            relativeLayout.setBackgroundResource(R.mipmap.data_report_top22);
        } else if (list.get(position).getRankNum() == 3) {
            relativeLayout.setBackgroundResource(R.mipmap.data_report_top33);
        } else {
            // Resource 0 removes the background, so a recycled row that showed a top rank does not
            // keep that background.
            relativeLayout.setBackgroundResource(0);
        }
        tvName.setText(list.get(position).getName());

        tvWorkCount.setText(list.get(position).getValue());

        if (showHeadImg) {
            imageViewStaff.setVisibility(View.VISIBLE);
        } else {
            imageViewStaff.setVisibility(View.GONE);
        }

        // Runs for every row regardless of showHeadImg, so a hidden view still receives the
        // current entry's image.
        HttpRequestUtils.bindImageDefault(imageViewStaff, list.get(position).getHeadImg());

        return viewHolder.getRootView();
    }

}
