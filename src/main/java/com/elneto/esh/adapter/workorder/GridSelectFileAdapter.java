/*
 * Lists selected files by name in a grid, where each entry is a string whose text before the first
 * '|' is the file name. The delete icon removes its entry from the base adapter's list, refreshes
 * the grid and passes the remaining list to the listener given to setDeleteListener. With no
 * listener set, taps on the icon do nothing.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;

import java.util.List;

public class GridSelectFileAdapter extends BaseCommonAdapter<String> {
    private Context context;
    private OnImageDeleteListener deleteListener;


    public GridSelectFileAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.gridview_item_image_new, position);
        ImageView imageView = holder.findView(R.id.iv_imv);
        ImageView tv_img_delete = holder.findView(R.id.tv_img_delete);
        TextView tvFileName = holder.findView(R.id.tv_img_name);
        tvFileName.setVisibility(View.VISIBLE);
        // Each entry must contain '|', because indexOf returns -1 otherwise and substring(0, -1)
        // throws. For "plan.pdf|x" the name shown is "plan.pdf".
        tvFileName.setText(list.get(position).substring(0, list.get(position).indexOf("|")));
        tv_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs a listener, and the list is shortened before the listener
                // receives it.
                if (deleteListener != null) {
                    list.remove(position);
                    GridSelectFileAdapter.this.notifyDataSetChanged();
                    GridSelectFileAdapter.this.deleteListener.onImagesChanged(list);
                    int qualityState = list.size();

                }
            }
        });
        return holder.getRootView();
    }


    /**
     * Setting a listener is what turns on deletion from the delete icons.
     */
    public void setDeleteListener(OnImageDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnImageDeleteListener {
        void onImagesChanged(List<String> list);
    }
}
