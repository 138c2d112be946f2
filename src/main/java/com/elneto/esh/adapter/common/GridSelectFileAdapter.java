/*
 * Shows each selected CeShiBean in a grid cell as its name, with a delete button that removes the
 * item at the cell's bound position, refreshes the grid and hands the shortened list to the
 * registered OnImageDeleteListener.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;

import java.util.List;

/**
 * 已选文件网格adapter，显示文件名，可删除
 */

public class GridSelectFileAdapter extends BaseCommonAdapter<CeShiBean> {

    private OnImageDeleteListener onImageDeleteListener;
    private Context context;

    public GridSelectFileAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_grid_gallery,
                i);
        ImageView iv = (ImageView) holder.findView(R.id.item_grid_image);
        ImageView mImgDel = (ImageView) holder.findView(R.id.img_delete);
        TextView titleText = (TextView) holder.findView(R.id.tv_title_01);
        // Made visible on every bind, so the name shows whatever visibility a reused cell's title
        // had before.
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(list.get(i).getName());

        mImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal needs a registered listener; with none set, a tap changes nothing.
                if (onImageDeleteListener != null) {
                    // Removes by the index captured in this bind; the refresh that follows binds
                    // the cells again, so each button gets its new index.
                    list.remove(i);
                    notifyDataSetChanged();
                    onImageDeleteListener.onImageDeleted(list);
                    list.size();
                }
            }
        });
        return holder.getRootView();
    }



    public void setOnImageDeleteListener(
            OnImageDeleteListener onImageDeleteListener) {
        this.onImageDeleteListener = onImageDeleteListener;
    }

    public interface OnImageDeleteListener {
        void onImageDeleted(List<CeShiBean> images);
    }
}
