/*
 * Thumbnail grid like GridImageAdapter, but it draws from the inherited items list (the
 * constructor passes only the context) and has no video handling. deletable starts true and
 * nothing in this class changes it, so each cell shows its delete badge. A delete acts only when a
 * listener is set: it removes the entry from items, refreshes and hands items to the listener.
 */
package com.elneto.esh.adapter;

import android.content.Context;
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
public class GridImageAdapterFault extends BaseCommonAdapter<String> {
    private boolean deletable = true;
    private OnImageDeleteListener listener;
    private Context context;

    public GridImageAdapterFault(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_image, i);
        ImageView imageView;
        ImageView image_delete;
        imageView = holder.findView(R.id.item_grid_image);
        image_delete = holder.findView(R.id.image_delete);
        if (!deletable) {
            image_delete.setVisibility(View.GONE);
        } else {
            image_delete.setVisibility(View.VISIBLE);
        }

        // Each cell loads the string at its index in the inherited items list.
        HttpRequestUtils.loadImage(imageView, items.get(i));

        // The index i is captured at bind time. notifyDataSetChanged rebinds the later cells so
        // they pick up their shifted indices.
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    items.remove(i);
                    notifyDataSetChanged();
                    listener.onPathsChanged(items);

                    items.size();

                }
            }
        });
        return holder.getItemView();
    }

    /**
     * Receives the inherited items list after each removal.
     */
    public interface OnImageDeleteListener {
        void onPathsChanged(List<String> paths);
    }

    public void setListener(OnImageDeleteListener listener) {
        this.listener = listener;
    }
}
