/*
 * Shows a grid of thumbnails for image and video URLs loaded with Glide. A URL ending in ".mp4"
 * shows the play icon and loads the same path with ".png" in place of ".mp4". The delete icon is
 * visible unless setDeleteVisible(false) was called. A tap removes the entry from the shared list
 * only when a delete listener is present, then rebinds and reports the new list.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;

import java.util.List;

/**
 * 功能描述：显示视频缩略图通用适配器
 */
public class BaseGridImageAdapter extends BaseCommonAdapter<String> {

    /**
     * Read on each getView, so a change shows after the next refresh.
     */
    private boolean showDelete = true;
    /**
     * The same reference given to the constructor, so a deletion changes the caller's list too.
     */
    private List<String> images;
    private Context context;

    public interface OnImageDeleteListener {
        void onImagesChanged(List<String> images);
    }

    /**
     * While this is null, taps on the delete icon do nothing.
     */
    private OnImageDeleteListener deleteListener;
    private final MediaMetadataRetriever retriever;

    public BaseGridImageAdapter(List<String> images, Context context) {
        super(context, images);
        this.images = images;
        this.context = context;
        retriever = new MediaMetadataRetriever();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_imagethumbnail, position);
        ImageView imageView = holder.findView(R.id.iv_image);
        ImageView ivPlay = holder.findView(R.id.iv_play);
        ImageView ivDelete = holder.findView(R.id.iv_delete);
        if (!showDelete) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
        }
        // For example "v/a.mp4" loads "v/a.png". replace changes every ".mp4" in the string, not
        // only the suffix.
        if (images.get(position).endsWith(".mp4")) {
            ivPlay.setVisibility(View.VISIBLE);
            DrawableRequestBuilder thumbnailBuilder = Glide.with(context).load((images.get(position)).replace(".mp4", ".png"));
            thumbnailBuilder.placeholder(R.mipmap.ic_pictures_no);
            thumbnailBuilder.into(imageView);
        } else {
            ivPlay.setVisibility(View.GONE);
            DrawableRequestBuilder thumbnailBuilder = Glide.with(context).load(images.get(position));
            thumbnailBuilder.placeholder(R.mipmap.ic_pictures_no);
            thumbnailBuilder.into(imageView);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Removes by the position captured at bind time, then rebinds so the positions
                    // shift down.
                    images.remove(position);
                    notifyDataSetChanged();
                    deleteListener.onImagesChanged(images);
                    int num = images.size();
                }
            }
        });

        return holder.getRootView();
    }

    public void setDeleteVisible(boolean visible) {
        this.showDelete = visible;
    }
}
