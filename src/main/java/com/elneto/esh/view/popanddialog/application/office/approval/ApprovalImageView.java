/*
 * Shows a labelled grid of remote images, four per row, and reports each tap by its index. The
 * constructor inflates view_approval_image into this layout and binds its TextView and
 * RecyclerView. It then installs a non-scrolling GridLayoutManager and the inner
 * ApprovalImageAdapter. The adapter reads the outer imageData list directly, so setImageData
 * copies new URLs into that list and calls notifyDataSetChanged. Each bound row loads its URL with
 * Picasso and forwards clicks to the registered OnImageItemClickLisener.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ApprovalImageView extends LinearLayout {

    TextView tvItemName;
    RecyclerView recycleImageItem;
    private ApprovalImageAdapter adapter;
    /**
     * Owned by this view and never replaced: the adapter reads this same list for its count and
     * its URLs, so callers' lists are copied in rather than kept.
     */
    private List<String> imageData = new ArrayList<>();
    private Context context;
    private OnImageItemClickLisener onImageItemClickListener;

    class ApprovalImageViewHolder extends RecyclerView.ViewHolder {
        ImageView ivApprovalImage;

        public ApprovalImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner, non-static class, so it can read imageData, context and the click listener of the
     * enclosing view.
     */
    class ApprovalImageAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return imageData.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ApprovalImageViewHolder approvalImageViewHolder = (ApprovalImageViewHolder) holder;
            // The listener captures the position at bind time. It stays correct because
            // setImageData refreshes with notifyDataSetChanged, which rebinds every row and
            // replaces the listener. While no listener is registered, taps do nothing.
            approvalImageViewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onImageItemClickListener != null) {
                        onImageItemClickListener.onItemClick(position);
                    }
                }
            });
            // Null or empty URLs skip loading, cancel any pending load and clear the row's ImageView.
            if (!TextUtils.isEmpty(imageData.get(position))) {
                RequestCreator creator = Picasso.with(context).load(imageData.get(position));
                // The same mipmap is shown while the image loads and also if loading fails.
                creator.error(R.mipmap.zhanweitu_s);
                creator.placeholder(R.mipmap.zhanweitu_s);
                creator.into(approvalImageViewHolder.ivApprovalImage);
            } else {
                Picasso.with(context).cancelRequest(approvalImageViewHolder.ivApprovalImage);
                approvalImageViewHolder.ivApprovalImage.setImageDrawable(null);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ApprovalImageViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_approval_image, viewGroup, false));
        }
    }

    public ApprovalImageView(Context context) {
        this(context, null);
    }

    public ApprovalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * inflateView must run before setupRecycler, because binding is what assigns recycleImageItem.
     */
    public ApprovalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
        setupRecycler();
    }

    private void setupRecycler() {
        // Four columns with vertical scrolling turned off. For example, six URLs give two rows,
        // four then two, and the grid itself cannot be scrolled.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleImageItem.setLayoutManager(gridLayoutManager);
        adapter = new ApprovalImageAdapter();
        recycleImageItem.setAdapter(adapter);
    }

    private void inflateView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_approval_image, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * A null or empty list returns early, so the previous images stay on screen and this method
     * cannot clear the grid. Otherwise, passing three URLs, for example, replaces the old contents
     * with exactly those three.
     */
    public void setImageData(List<String> imageData) {
        if (imageData == null) {
            return;
        }
        if (imageData.size() == 0) {
            return;
        }
        this.imageData.clear();
        this.imageData.addAll(imageData);
        adapter.notifyDataSetChanged();
    }

    public void setItemName(String name) {
        tvItemName.setText(name);
    }

    public void setOnImageItemClickLisener(OnImageItemClickLisener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }

    public interface OnImageItemClickLisener {
        void onItemClick(int position);
    }
}
