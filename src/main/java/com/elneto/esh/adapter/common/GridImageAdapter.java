/*
 * Shows a grid of image and video URLs through Glide. An entry ending in .mp4 shows the play
 * overlay and loads the same path with .png as its thumbnail. An optional delete button removes
 * the entry from the shared list and reports the remaining list. setShowDelete switches the delete
 * buttons for all rows on the next draw.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;

import java.util.List;

/**
 * Used for:用于显示图片
 */
public class GridImageAdapter extends BaseCommonAdapter<String> {

    private OnImageDeleteListener deleteListener;
    private List<String> images;
    private Context context;
    private final MediaMetadataRetriever retriever;
    /**
     * Read on every bind, so it must be set before the rows are drawn; callers that only display
     * pass false.
     */
    private boolean showDelete = true;

    public GridImageAdapter(List<String> imageUrl, Context context) {
        super(context, imageUrl);
        this.images = imageUrl;
        this.context = context;
        retriever = new MediaMetadataRetriever();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_work_order_attachment, position);

        ImageView imgPhoto = (ImageView) holder.findView(R.id.img_photo);
        ImageView imgBg = (ImageView) holder.findView(R.id.img_play_bg);
        ImageView imgDelete = (ImageView) holder.findView(R.id.img_photo_delete);

        if (!showDelete) {
            imgDelete.setVisibility(View.GONE);
        } else {
            imgDelete.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(images.get(position))) {
            if (images.get(position).endsWith(".mp4")) {
                imgBg.setVisibility(View.VISIBLE);
                // Example: clip.mp4 loads clip.png; replace swaps every occurrence of .mp4 in the
                // string, not only the suffix.
                DrawableRequestBuilder picasso=Glide.with(context).load(images.get(position).replace(".mp4",".png"));
                // The placeholder shows while the load runs.
                picasso.placeholder(R.drawable.pictures_no);
                picasso.into(imgPhoto);
            } else {
                imgBg.setVisibility(View.GONE);
                DrawableRequestBuilder picasso=Glide.with(context).load(images.get(position));
                picasso.placeholder(R.drawable.pictures_no);
                picasso.into(imgPhoto);
            }
        } else {
            // An empty URL hides the play overlay and clears the image view; no image is loaded for it.
            imgBg.setVisibility(View.GONE);
            // Glide.clear cancels any load still aimed at this recycled view before it is emptied.
            Glide.clear(imgPhoto);
            imgPhoto.setImageDrawable(null);
        }
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing, so the list changes only when
                // someone is told.
                if (deleteListener != null) {
                    // Removes by the bind-time index from the list passed in, which the caller
                    // also holds; deleting index 1 of [a, b, c] leaves [a, c], and the rows rebind
                    // with new positions.
                    images.remove(position);
                    notifyDataSetChanged();
                    deleteListener.onImageDelete(images);
                    int userImageSize = images.size();
                }
            }
        });
        return holder.getRootView();
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setOnImageDeleteListener(OnImageDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnImageDeleteListener {
        void onImageDelete(List<String> imagesList);
    }
}
