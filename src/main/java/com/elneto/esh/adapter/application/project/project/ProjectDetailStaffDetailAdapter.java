/*
 * Shows a staff member's project documents with sign state and sign time, plus a sign action that
 * appears only where the given staff may sign. setData supplies both the documents and the staff
 * ID that getView checks against each document, then refreshes. Sign taps go to the listener set
 * through setOnSignClickListener.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectDocumentsBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailStaffDetailAdapter extends BaseCommonAdapter<ProjectDocumentsBean> {

    /**
     * Compared with each document's staff ID to decide whether the sign action is offered; it is
     * set only through setData.
     */
    private String staffId;
    private OnClickListener listener;

    public ProjectDetailStaffDetailAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView, so no visibility or background
        // from an earlier row can carry over.
        convertView = LayoutInflater.from(context).inflate(R.layout.listitem_project_detail_staff_detail,
                parent, false);
        TextView tvTitle = (TextView)convertView.findViewById(R.id.item_tv_title);
        TextView tvState = (TextView)convertView.findViewById(R.id.item_tv_state);
        TextView tvTime = (TextView)convertView.findViewById(R.id.item_tv_time);
        TextView tvDo = (TextView)convertView.findViewById(R.id.item_tv_sign);

        tvTitle.setText(list.get(position).getCaption());
        tvState.setText("签名状态："+list.get(position).getSignStateName());
        // A null sign date shows empty text after the label rather than "null".
        tvTime.setText("签名时间："+(list.get(position).getSignDate()==null?"":list.get(position).getSignDate()));

        // The sign action appears only when the state equals 1 and the document belongs to
        // staffId. For example, state 1 with another staff's ID stays hidden. getStaffID must not
        // be null here, because equals is called on it.
        if(list.get(position).getSignState()==1&&list.get(position).getStaffID().equals(staffId)){
            tvDo.setVisibility(View.VISIBLE);
        }else{
            tvDo.setVisibility(View.GONE);
        }

        RelativeLayout llRoot=(RelativeLayout) convertView.findViewById(R.id.ll_root);
        // The last row uses a different background drawable from all rows above it.
        if(position==list.size()-1){
            llRoot.setBackgroundResource(R.drawable.bottom_5dp_0dp_normal_pressed);
        }else{
            llRoot.setBackgroundResource(R.drawable.bg_list_normal_pressed);
        }

        View view=convertView.findViewById(R.id.view);
        // Works the opposite way from the divider in the team chooser: this view shows only under
        // the last row.
        if(position!=list.size()-1){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }

        tvDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSignClick(position);
            }
        });

        return convertView;
    }

    public void setData(List<ProjectDocumentsBean> list,String staffId) {
        // A null list is replaced with an empty one, so later reads of list find no entries
        // instead of failing.
        if(list == null){
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        this.staffId=staffId;
        notifyDataSetChanged();
    }

    public void setOnSignClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    public interface OnClickListener {
        void onSignClick(int position);
    }
}
