/*
 * Image grid over the inherited list of URL strings, each loaded into its cell through
 * HttpRequestUtils.loadImage. The delete icon shows by default and can be hidden with
 * setDeleteVisible(false). A tap removes the entry only when a delete listener is present, then
 * refreshes the grid and reports the remaining list.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.List;

/**
 * 功能描述：图片通用适配器（只可查看）
 */
public class BaseNoDelImgAdapter extends BaseCommonAdapter<String> {

    private Context context;
    /**
     * Defaults to true, so delete icons show until setDeleteVisible(false) is called.
     */
    private boolean showDelete = true;

    public interface OnImageDeleteListener {
        void onImagesChanged(List<String> images);
    }

    /**
     * While this is null, delete taps leave the list untouched.
     */
    private OnImageDeleteListener deleteListener;

    public BaseNoDelImgAdapter(Context context) {
        super(context);
        this.context =context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_image, position);
        ImageView imageView = holder.findView(R.id.iv_image);
        ImageView ivDelete = holder.findView(R.id.iv_delete);
        if (!showDelete) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
        }
        HttpRequestUtils.loadImage(imageView, list.get(position));
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Removes from the inherited list at the bound position. notifyDataSetChanged
                    // then rebinds the shifted rows.
                    list.remove(position);
                    notifyDataSetChanged();
                    deleteListener.onImagesChanged(list);
                    int num = list.size();
                }
            }
        });
        return holder.getRootView();
    }

    public void setDeleteVisible(boolean visible) {
        this.showDelete = visible;
    }
}
