/*
 * Fills grid cells for images, each a square Glide thumbnail with a mask view that marks
 * selection. Cells are reused through a ViewHolder kept in the view tag. The size comes from the
 * base imageSize, and the selection state comes from each Image's isSelected flag.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.domain.common.Image;

import java.util.ArrayList;

public class CustomImageSelectAdapter extends CustomGenericAdapter<Image> {
    public CustomImageSelectAdapter(Context context, ArrayList<Image> items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New cells get their holder stored as the tag, and recycled cells read it back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_csa_grid_image, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image_view);
            holder.selectionMask = convertView.findViewById(R.id.selector_mask);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image and the mask are both set to imageSize, so the mask covers the thumbnail
        // exactly.
        holder.image.getLayoutParams().width = this.imageSize;
        holder.image.getLayoutParams().height = this.imageSize;
        holder.selectionMask.getLayoutParams().width = this.imageSize;
        holder.selectionMask.getLayoutParams().height = this.imageSize;
        // Selected items get a half-transparent mask and a done icon as the cell's foreground;
        // unselected items clear both, so a recycled cell does not keep the previous item's look.
        // The cast requires the cell layout's root to be a FrameLayout.
        if (items.get(position).isSelected) {
            holder.selectionMask.setAlpha(0.5f);
            ((FrameLayout) convertView).setForeground(context.getResources().getDrawable(R.mipmap.ic_done_white));
        } else {
            holder.selectionMask.setAlpha(0.0f);
            ((FrameLayout) convertView).setForeground(null);
        }
        // Loads the image at its path with no crop and shows the fallback drawable if loading
        // fails.
        DrawableRequestBuilder builder = Glide.with(context).load(items.get(position).path);
        builder.error(R.drawable.image_background);
        builder.into(holder.image);
        return convertView;
    }

    private static class ViewHolder {
        public ImageView image;
        public View selectionMask;
    }
}
