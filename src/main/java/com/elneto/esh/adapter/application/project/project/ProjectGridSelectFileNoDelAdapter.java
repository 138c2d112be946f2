/*
 * Shows file entries in a grid as the text before the first '|', with no delete control.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;

import top.zibin.luban.R;

public class ProjectGridSelectFileNoDelAdapter extends BaseCommonAdapter<String> {
    private Context context;

    public ProjectGridSelectFileNoDelAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The layout comes from the app's R, while the text ID is resolved from the imported
        // top.zibin.luban.R.
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, com.elneto.esh.R.layout.listitem_file_select_grid_no_del, position);
        TextView text = (TextView) holder.findView(R.id.text);
        // Keeps only what comes before the first '|': "a.pdf|x" shows "a.pdf". For a string with
        // no '|', indexOf returns -1 and substring throws.
        text.setText(list.get(position).substring(0,list.get(position).indexOf("|")));
        return holder.getRootView();
    }


}
