/*
 * Shows a customer's projects in a RecyclerView, one row per CustomerProject with name, number,
 * type, area and address, and reports taps by position. onCreateViewHolder creates each row, and
 * its holder gets its fields from ButterKnife.bind. onBindViewHolder then fills the row. The list
 * is the caller's own object, so changes to it need a notify call before the view shows them.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.CustomerProject;

import java.util.List;

public class CustomerProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept as passed, not copied.
     */
    private List<CustomerProject> projects;

    public CustomerProjectAdapter(Context context, List<CustomerProject> projectClientBeanList) {
        this.context = context;
        this.projects = projectClientBeanList;
    }

    public void setListener(OnProjectItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * May be null; taps are then ignored.
     */
    private OnProjectItemClickListener listener;

    @Override
    public int getItemCount() {
        return this.projects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds for the adapter's single
        // view type.
        CustomerProjectViewHodler hodler = (CustomerProjectViewHodler) holder;
        hodler.tvProjectName.setText(projects.get(position).getProjectName());
        hodler.tvProjectNo.setText("项目编号：" + projects.get(position).getNumber());
        hodler.tv_type.setText("项目分类：" + projects.get(position).getProjectTypeName());
        hodler.tv_area.setText("所属区域：" + projects.get(position).getArea());
        hodler.tv_address.setText("详细地址：" + projects.get(position).getAddress());
        // The lambda captures the bind-time position and passes it to the listener.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so the row gets proper layout params, but not attached;
        // RecyclerView attaches it.
        return new CustomerProjectViewHodler(LayoutInflater.from(context).inflate(R.layout.item_customerproject_list, parent, false));
    }

    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder {
        TextView tvProjectNo;
        TextView tvProjectName;
        TextView tv_type;
        TextView tv_area;
        TextView tv_address;

        public CustomerProjectViewHodler(View view) {
            super(view);
            // Fills the five fields below by view id from the inflated row.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnProjectItemClickListener {
        void onItemClick(int position);
    }
}
