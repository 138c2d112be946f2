/*
 * Fills grid cells for album entries, each with a square cover thumbnail loaded by Glide and the
 * album name under it. Cells are reused through a ViewHolder kept in the view tag. The square's
 * side comes from imageSize, which is set on the base adapter.
 */
package com.elneto.esh.adapter.common;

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

/**
 * 图片选择适配器
 */
public class CustomAlbumSelectAdapter extends CustomGenericAdapter<Album> {

    public CustomAlbumSelectAdapter(Context context, ArrayList<Album> items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the holder is stored as the tag so recycled cells skip
            // the view lookups.
            convertView = inflater.inflate(R.layout.item_csa_grid_album, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The size is applied again on every bind so reused cells follow the current imageSize; it
        // stays 0 until setImageSize is called.
        holder.image.getLayoutParams().width = this.imageSize;
        holder.image.getLayoutParams().height = this.imageSize;
        holder.title.setText(items.get(position).name);
        // Loads the album cover, shows the fallback drawable if loading fails and crops the image
        // to fill the square.
        DrawableRequestBuilder builder = Glide.with(context).load(items.get(position).cover);
        builder.error(R.drawable.image_background);
        builder.centerCrop();
        builder.into(holder.image);
        return convertView;
    }

    private static class ViewHolder {
        public ImageView image;
        public TextView title;
    }
}
