/*
 * Draws one row of a staff ranking list from the item at the row's position in the inherited list.
 * Ranks 1 to 3 show a medal image loaded with Glide and hide the big number text. Every other rank
 * hides the medal and shows its rank as zero-padded text. The staff name, score and head image are
 * then bound the same way for every rank.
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


public class HomeFragmentStaffRankAdapter extends BaseCommonAdapter<HomePageDataStaffItemBean.DataListBean> {

    public HomeFragmentStaffRankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // All five views come from the holder by id, so the item layout must contain each of these
        // ids.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_home_staffrank_item, position);
        ImageView ivRankPhoto = holder.findView(R.id.iv_rank_photo);
        RoundedImageView img_header = holder.findView(R.id.img_header);
        TextView tvName = holder.findView(R.id.tv_info1);
        TextView tvScore = holder.findView(R.id.tv_num);
        TextView tv_big_num = holder.findView(R.id.tv_big_num);

        // Cases 1 and 2 fall through to case 3, so ranks 1 to 3 share one branch. Both views have
        // their visibility set on every call, so a reused row that moves from rank 2 to rank 7
        // loses its medal. INVISIBLE rather than GONE keeps the medal's space in the row.
        switch (list.get(position).getRankNum()){
            case 1:

            case 2:

            case 3:

                ivRankPhoto.setVisibility(View.VISIBLE);
                tv_big_num.setVisibility(View.GONE);
                break;
            default:
                ivRankPhoto.setVisibility(View.INVISIBLE);
                tv_big_num.setVisibility(View.VISIBLE);

        }
        // Ranks 4 and up get number text, zero-padded to two digits: rank 4 shows "04".
        switch (list.get(position).getRankNum()){
            case 1:
                Glide.with(context).load(R.mipmap.home_one).into(ivRankPhoto);
                break;
            case 2:
                Glide.with(context).load(R.mipmap.home_two).into(ivRankPhoto);
                break;
            case 3:
                Glide.with(context).load(R.mipmap.home_three).into(ivRankPhoto);
                break;
            // Ranks 4 and 5 set fixed strings that match what the default format gives. Ranks 1 to
            // 3 set no text here because the number view is hidden for them. A rank of 0 would
            // show "00" through the default branch.
            case 4:
                tv_big_num.setText("04");
                break;
            case 5:
                tv_big_num.setText("05");
                break;
            default:
                tv_big_num.setText(String.format("%02d", list.get(position).getRankNum()));
        }
        // Name, score and head image are set on every call, whatever the rank.
        tvName.setText(list.get(position).getName());
        tvScore.setText(list.get(position).getValue());
        HttpRequestUtils.bindImageDefault(img_header,list.get(position).getHeadImg());


        return holder.getRootView();
    }
}
