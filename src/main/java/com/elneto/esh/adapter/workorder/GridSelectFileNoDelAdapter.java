/*
 * Read-only version of the file grid: it always hides the delete icon and shows the text before
 * the first '|' of each entry as the file name.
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

public class GridSelectFileNoDelAdapter extends BaseCommonAdapter<String> {
    private Context context;


    public GridSelectFileNoDelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.gridview_item_image_new, position);

        ImageView tv_img_delete = holder.findView(R.id.tv_img_delete);

        TextView tvFileName = holder.findView(R.id.tv_img_name);
        tv_img_delete.setVisibility(View.GONE);
        tvFileName.setVisibility(View.VISIBLE);
        // Entries need a '|'; without one indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        tvFileName.setText(list.get(position).substring(0, list.get(position).indexOf("|")));

        return holder.getRootView();
    }

}
