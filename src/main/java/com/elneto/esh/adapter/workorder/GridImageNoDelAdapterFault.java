/*
 * Shows a grid of image URLs, loading each picture through HttpRequestUtils and giving each cell a
 * delete icon whose visibility follows setDeleteVisible. Tapping the icon removes that URL from
 * the base adapter's list, refreshes the grid and reports the shorter list, but only when
 * deleteListener is non-null.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.List;

public class GridImageNoDelAdapterFault extends BaseCommonAdapter<String> {
    private Context context;
    private OnImageDeleteListener deleteListener;
    /**
     * Defaults to true, so the delete icon shows until setDeleteVisible(false) is called.
     */
    private boolean deleteVisible = true;

    public GridImageNoDelAdapterFault(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.gridview_item_image_new2, position);

        ImageView imageView = holder.findView(R.id.iv_imv);
        ImageView tv_img_delete = holder.findView(R.id.tv_img_delete);
        // Both branches set the visibility, so the icon's state depends only on the current flag.
        if (!deleteVisible) {
            tv_img_delete.setVisibility(View.GONE);
        } else {
            tv_img_delete.setVisibility(View.VISIBLE);
        }

        HttpRequestUtils.loadImage(imageView, list.get(position));

        tv_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal sits inside the listener check, so with no listener a tap changes
                // nothing.
                if (GridImageNoDelAdapterFault.this.deleteListener != null) {
                    // position is the index captured when this cell was bound;
                    // notifyDataSetChanged then rebinds the cells so their captured indices match
                    // the shortened list.
                    list.remove(position);
                    notifyDataSetChanged();
                    GridImageNoDelAdapterFault.this.deleteListener.onImagesChanged(list);
                    int qualityState = list.size();
                }
            }
        });
        return holder.getRootView();
    }


    /**
     * Only getView reads the flag, so cells already on screen change only after they are bound
     * again.
     */
    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    public interface OnImageDeleteListener {
        void onImagesChanged(List<String> list);
    }
}
