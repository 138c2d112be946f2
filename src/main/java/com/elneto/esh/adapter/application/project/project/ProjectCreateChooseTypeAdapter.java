/*
 * Lists the project types to choose from, each with a background image and a text value. Glide
 * loads the image from the entry's image URL straight into the row's image view, and nothing is
 * shown there until that load completes. No click handling or selection state is kept here.
 */
package com.elneto.esh.adapter.application.project.project;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectCreateChooseTypeBean;

public class ProjectCreateChooseTypeAdapter extends BaseCommonAdapter<ProjectCreateChooseTypeBean.ResultValueBean> {

    public ProjectCreateChooseTypeAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_listview_project_create_choosetype, position);
        TextView tv_name = (TextView) mViewHolder.findView(R.id.tv_name);
        ImageView iv_img = (ImageView) mViewHolder.findView(R.id.iv_img);
        // A new Glide load is started on every bind, so a reused row's image view is pointed at
        // the current entry's image.
        Glide.with(context)
                .load(list.get(position).getBgImg())
                .into(iv_img);

        tv_name.setText(list.get(position).getValue());

        return mViewHolder.getRootView();
    }
}
