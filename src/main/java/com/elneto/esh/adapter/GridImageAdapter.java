/*
 * Grid of thumbnails built from a list of image paths or URLs, with an optional delete badge on
 * each cell. Entries ending in ".mp4" show a play icon and load a thumbnail from the same path
 * with ".png" in place of ".mp4". Deleting works only once a listener is set. It removes the entry
 * from paths, refreshes the grid and passes the list to the listener.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.List;

/**
 * <p>
 * 用 途 维修详情图片列表adapter
 * </p>
 */
public class GridImageAdapter extends BaseCommonAdapter<String> {
    /**
     * The same list passed to the superclass; removals here change the caller's list.
     */
    private List<String> paths;
    /**
     * Defaults to true; DeviceFileDetailAttributeAdapter turns it off for read-only display.
     */
    private boolean deletable = true;
    private OnImageDeleteListener listener;
    private Context context;
    private final MediaMetadataRetriever retriever;//视频处理

    public GridImageAdapter(List<String> imageUrls, Context context) {
        super(context, imageUrls);
        this.paths = imageUrls;
        this.context = context;
        retriever = new MediaMetadataRetriever();

    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_image, i);
        ImageView imageView;
        ImageView image_play;
        ImageView image_delete;
        imageView = holder.findView(R.id.item_grid_image);
        image_play = holder.findView(R.id.play);
        image_delete = holder.findView(R.id.image_delete);

        if (!deletable) {
            image_delete.setVisibility(View.GONE);
        } else {
            image_delete.setVisibility(View.VISIBLE);
        }
        // Example: "x/clip.mp4" loads "x/clip.png" with the play icon shown. replace swaps every
        // ".mp4" in the string, not only the ending.
        if (paths.get(i).endsWith(".mp4")) {
            image_play.setVisibility(View.VISIBLE);
            HttpRequestUtils.loadImage(imageView, paths.get(i).replace(".mp4", ".png"));
        } else {
            image_play.setVisibility(View.GONE);
            HttpRequestUtils.loadImage(imageView, paths.get(i));
        }
        // With no listener a tap does nothing. The index i is fixed at bind time, so the refresh
        // is needed to rebind later cells with their shifted indices.
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    paths.remove(i);
                    notifyDataSetChanged();
                    listener.onPathsChanged(paths);

                    paths.size();

                }
            }
        });
        return holder.getItemView();
    }

    /**
     * Called after each removal with the same, now shorter, list.
     */
    public interface OnImageDeleteListener {
        void onPathsChanged(List<String> paths);
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setListener(OnImageDeleteListener listener) {
        this.listener = listener;
    }
}
