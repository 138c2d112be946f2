/*
 * Binds each image string in the adapter's list into a grid cell, loading it through
 * HttpRequestUtils and showing a delete button when showDelete is true. A tap on that button
 * removes the item at the cell's bound position, refreshes the grid and then passes the shortened
 * list to the registered OnImageDeleteListener.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.List;

/**
 * 图片网格adapter，可删除图片
 */

public class GridImageAdapterFault extends BaseCommonAdapter<String> {
    /**
     * Read on every bind, and the setter does not refresh the grid, so a change reaches a cell
     * only when getView runs for it again.
     */
    private boolean showDelete = true;
    private OnImageDeleteListener onImageDeleteListener;
    private Context context;

    public GridImageAdapterFault(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_grid_gallery_fault,
                i);
        ImageView iv = (ImageView) holder.findView(R.id.item_grid_image);
        ImageView mImgDel = (ImageView) holder.findView(R.id.img_delete);

        if (!showDelete) {
            mImgDel.setVisibility(View.GONE);
        } else {
            mImgDel.setVisibility(View.VISIBLE);
        }
        HttpRequestUtils.loadImage(iv,list.get(i));
        mImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion happens only when a listener is registered; with none set, the button
                // does nothing.
                if (onImageDeleteListener != null) {
                    // i is the position captured when this cell was bound; notifyDataSetChanged
                    // makes the grid bind its cells again, so later taps use the shifted
                    // positions.
                    list.remove(i);
                    notifyDataSetChanged();
                    onImageDeleteListener.onImageDeleted(list);
                    list.size();
                }
            }
        });
        return holder.getRootView();
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setOnImageDeleteListener(
            OnImageDeleteListener onImageDeleteListener) {
        this.onImageDeleteListener = onImageDeleteListener;
    }

    public interface OnImageDeleteListener {
        void onImageDeleted(List<String> images);
    }
}
