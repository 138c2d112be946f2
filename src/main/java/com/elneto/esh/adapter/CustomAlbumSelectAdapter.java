/*
 * Shows albums as cover thumbnails with titles and reuses row views through a tag-held holder.
 * Each bind makes the cover square, using itemWidth as both width and height. The cover image is
 * loaded with Glide, with a placeholder shown while it loads.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.domain.common.Album;

import java.util.ArrayList;

public class CustomAlbumSelectAdapter extends CustomGenericAdapter<Album> {
    public CustomAlbumSelectAdapter(Context context, ArrayList<Album> items) {
        super(context, items);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A view is inflated only when there is no recycled one. The holder is stored in the
        // view's tag, so later binds skip findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.dragrecycle_gallery_albumselect_item, null);
            viewHolder = new ViewHolder();
            viewHolder.coverView = (ImageView) view.findViewById(R.id.albumselect_item_cover);
            viewHolder.titleView = (TextView) view.findViewById(R.id.albumselect_item_title);
            view.setTag(viewHolder);
        } else viewHolder = (ViewHolder) view.getTag();
        // Both sides are set to itemWidth on every bind, new or recycled, which makes each cover
        // square.
        viewHolder.coverView.getLayoutParams().width = itemWidth;
        viewHolder.coverView.getLayoutParams().height = itemWidth;
        viewHolder.titleView.setText(items.get(i).name);
        // The placeholder shows until the cover loads, and centerCrop fills the square without
        // stretching the image.
        DrawableRequestBuilder builder = Glide.with(context).load(items.get(i).cover);
        builder.placeholder(R.drawable.repair_gallery_default);
        builder.centerCrop();
        builder.into(viewHolder.coverView);
        return view;
    }

    private static class ViewHolder {
        public ImageView coverView;
        public TextView titleView;
    }

}
