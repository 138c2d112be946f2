/*
 * Holds the staff image and name views of one row; the package-private fields are assigned
 * directly by the matching binder.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class ChaoSongPersonAdapter$StaffViewHolder extends RecyclerView.ViewHolder {
    RoundedImageView ivStaffImage;
    TextView tvStaffName;

    protected ChaoSongPersonAdapter$StaffViewHolder() {
        super(null);
    }
}
