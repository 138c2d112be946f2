/*
 * Fills a grid of help items. Each cell shows an image that Glide loads from the item's URL, with
 * the item's caption below. MsgVideoListAdapter builds one of these for every list row, from that
 * row's help list.
 */
package com.elneto.esh.adapter.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.msg.MsgTypeBean;

import java.util.List;

public class MsgVideoGridAdapter extends BaseCommonAdapter<MsgTypeBean.ResultValueBean.HelpListBean> {
    /**
     * getView reads every cell through this reference to the list given to the constructor, so the
     * list must hold an item for each position the grid asks for.
     */
    private List<MsgTypeBean.ResultValueBean.HelpListBean> helpList;
    private Context context;

    public MsgVideoGridAdapter(Context ctx, List<MsgTypeBean.ResultValueBean.HelpListBean> helpList) {
        super(ctx, helpList);
        context = ctx;
        this.helpList = helpList;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_video_grid, position);
        ImageView ivImg = (ImageView) viewHolder.findView(R.id.iv_img);
        TextView tvCaption = (TextView) viewHolder.findView(R.id.tv_caption);
        Glide.with(context).load(helpList.get(position).getImgUrl()).into(ivImg);
        tvCaption.setText(helpList.get(position).getCaption());
        //每次都返回rootView
        return viewHolder.getRootView();
    }


}
