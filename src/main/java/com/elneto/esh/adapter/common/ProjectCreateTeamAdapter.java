/*
 * Shows the project's teams as card rows with a team name, leader and service network, plus a
 * delete icon. Deleting a row removes it from the list passed to the constructor, redraws the list
 * and gives the changed list to ChangeListener. The last row is styled differently from the
 * others, with a white background and a visible divider.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.project.project.ProjectCreateTeamBean;

import java.util.List;

public class ProjectCreateTeamAdapter extends BaseAdapter {
    private List<ProjectCreateTeamBean> teams;
    private Context context;
    private boolean editable;
    private ChangeListener changeListener;

    public ProjectCreateTeamAdapter(Context context, List<ProjectCreateTeamBean> list) {
        this.context = context;
        this.teams = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows.
        return teams == null ? 0 : teams.size();
    }

    @Override
    public Object getItem(int position) {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.row_project_create_team, parent, false);
        ImageView img_delete = view.findViewById(R.id.img_del);
        TextView txtName = view.findViewById(R.id.tv_team_name);
        TextView textName = view.findViewById(R.id.text_username);
        TextView text_phone = view.findViewById(R.id.text_phone);
        txtName.setText(teams.get(position).getName());
        textName.setText("班组长: " + teams.get(position).getLeaderName());
        text_phone.setText("服务网点: " + teams.get(position).getServiceNetWorkName());
        final RelativeLayout rl = view.findViewById(R.id.rl_bg_card_black);
        // The last row gets a white background and a visible divider, and the other rows get the
        // card style with no divider.
        if (position == teams.size() - 1) {
            rl.setBackgroundResource(R.color.white);
        } else {
            rl.setBackgroundResource(R.drawable.style_bg_card);
        }
        View view_line = view.findViewById(R.id.view_line);
        if (position != teams.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        // Removes the team at the position captured when this row was drawn. notifyDataSetChanged
        // then redraws all rows with positions counted again.
        img_delete.setOnClickListener(view1 -> {
            teams.remove(position);
            notifyDataSetChanged();
            if (changeListener != null) {
                changeListener.onChange(teams);
            }
        });
        return view;
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * onChange receives the adapter's own list object after the removal.
     */
    public interface ChangeListener {
        void onChange(List<ProjectCreateTeamBean> teams);
    }
}
