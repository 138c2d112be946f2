/*
 * Shows customer projects in a RecyclerView with a formatted number, a formatted name and a
 * divider between rows. Row taps are reported by position to an optional listener.
 * onCreateViewHolder inflates the row layout, and the holder fills its fields through ButterKnife.
 * onBindViewHolder then sets them from the project list passed to the constructor. That list is
 * held by reference, so callers that change it must notify the adapter.
 */
package com.elneto.esh.adapter.workorder;

import com.elneto.esh.R;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneto.esh.domain.workorder.CustomerProject;

import java.util.List;

public class CustomerProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnProjectItemClickListener listener;
    private Context context;
    /**
     * The caller's list, kept by reference; getItemCount and binding read it directly.
     */
    private List<CustomerProject> projects;

    public CustomerProjectAdapter(Context context, List<CustomerProject> projects) {
        this.context = context;
        this.projects = projects;
    }

    public void setOnProjectItemClickListener(OnProjectItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder, which only builds CustomerProjectViewHodler,
        // so this cast matches.
        CustomerProjectViewHodler hodler = (CustomerProjectViewHodler) holder;
        hodler.tvProjectNo.setText(context.getString(R.string.project_no_format, projects.get(position).getNumber()));
        hodler.tvProjectName.setText(context.getString(R.string.project_name_format, projects.get(position).getProjectName()));
        //设置分割线
        if (position < projects.size() - 1) {
            // The divider shows under each row except the last: with 4 projects, positions 0 to 2
            // show it and position 3 hides it. Both branches set it because holders are reused.
            hodler.lineUserProject.setVisibility(View.VISIBLE);
        } else {
            hodler.lineUserProject.setVisibility(View.GONE);
        }
        // A new click listener is set on each bind and reports the position that bind received.
        // The listener field is checked at tap time, so a listener set later still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but does not attach, since RecyclerView
        // attaches the item view itself.
        return new CustomerProjectViewHodler(LayoutInflater.from(context).inflate(R.layout.item_customerproject_list, parent, false));
    }

    /**
     * 项目的Item的点击事件
     */
    public interface OnProjectItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder {
        TextView tvProjectNo;
        TextView tvProjectName;
        View lineUserProject;

        public CustomerProjectViewHodler(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills tvProjectNo, tvProjectName and lineUserProject from itemView;
            // without this call those fields stay null when onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
