/*
 * Lists the documents needed to create a project, each with a caption and a choose button. A tap
 * on the button is passed to the registered listener as that row's position. setListener has to be
 * called before any button is tapped, because the click handler calls the listener without
 * checking it.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectCreateDocBean;

import java.util.List;

public class ProjectCreateDocAdapter extends BaseCommonAdapter<ProjectCreateDocBean> {


    /**
     * Receives every choose-button tap. It is set only through setListener, so it is unset until
     * that call is made.
     */
    private OnClickListener mListener;

    public ProjectCreateDocAdapter(Context context, List<ProjectCreateDocBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_listview_project_create_doc, position);

        TextView tv_name = (TextView) mViewHolder.findView(R.id.tv_name);
        TextView btn_choose = (TextView) mViewHolder.findView(R.id.btn_choose);

        tv_name.setText(list.get(position).getCaption());
        // A new click handler is set on each bind and captures this row's position, so a reused
        // button reports the position of the document it now shows.
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position);
            }
        });


        return mViewHolder.getRootView();
    }

    /**
     * Replaces any listener set earlier, and every row's button uses the new one from its next
     * tap.
     */
    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Callback for choose-button taps. The position it receives is the index into the document
     * list given to the constructor.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
