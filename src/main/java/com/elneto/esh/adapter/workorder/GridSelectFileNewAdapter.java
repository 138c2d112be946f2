/*
 * Shows selected files in a grid as cells with an image view, a visible file name and a cancel
 * icon. Tapping the cancel icon removes that entry from the adapter's items, refreshes the grid
 * and hands the shortened list to OnImageDeleteListener. Removal only happens once
 * setOnImageDeleteListener has supplied a listener; until then, taps on the icon do nothing.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.common.CeShiBean;

import java.util.List;

public class GridSelectFileNewAdapter extends BaseCommonAdapter<CeShiBean> {
    private Context mContext;
    /**
     * Also gates deletion: while it is null, the cancel icon removes nothing.
     */
    private OnImageDeleteListener listener;

    public GridSelectFileNewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_grid_select_file_new, position);
        ImageView mReportPostImg = (ImageView) holder.findView(R.id.report_post_img);//图片
        ImageView mReporrPostCanel = (ImageView) holder.findView(R.id.report_post_canel);//取消图标
        TextView tvFileName = (TextView) holder.findView(R.id.tv_file_name);
        // The name is made visible on every bind rather than left to the layout.
        tvFileName.setVisibility(View.VISIBLE);
        tvFileName.setText(items.get(position).getName());
        // A new listener is set on each bind and captures this bind's position;
        // notifyDataSetChanged rebinds the rows, so the captured positions follow the shortened
        // list.
        mReporrPostCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Removes from the list the adapter displays. With 3 files, cancelling
                    // position 1 leaves 2, and the former position 2 is shown at 1 after the
                    // refresh.
                    items.remove(position);
                    notifyDataSetChanged();
                    // Receives the adapter's own current list.
                    listener.onImagesChanged(items);
                    items.size();
                }
            }
        });
        return holder.getItemView();
    }

    /**
     * Setting a listener is what enables deletion from the cancel icon.
     */
    public void setOnImageDeleteListener(OnImageDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnImageDeleteListener {
        /**
         * Called after each removal with the adapter's list as it stands.
         */
        void onImagesChanged(List<CeShiBean> images);
    }
}
