/*
 * Shows staff as rows, each with a name and a tappable line image, and reports the tapped row's
 * position to a listener. setData replaces the list and redraws it, and the count stays zero until
 * setData is called. Each holder binds its views when it is created, and onBindViewHolder fills in
 * the name and attaches the click handler.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.StaffInfo;

import java.util.ArrayList;

public class WorkOrderChoosePrincipalRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener itemClickListener;
    private ArrayList<StaffInfo> staffList;

    public WorkOrderChoosePrincipalRecycleAdapter(Context context){
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, counts as empty instead of failing.
        return staffList != null ? staffList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CustomerProjectViewHodler viewHolder = (CustomerProjectViewHodler) holder;
        viewHolder.mTextName.setText(staffList.get(position).getName());

        // Only the line image reacts to taps, not the whole row. The listener is read when the tap
        // happens, so it can be set after rows are bound.
        viewHolder.mImageLine.setOnClickListener(view -> {
            if(itemClickListener != null){
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerProjectViewHodler(LayoutInflater.from(context).inflate(R.layout.item_choose_principal,parent,false));
    }

    /**
     * The list is kept by reference, so later changes to it appear only after another setData or
     * notify call.
     */
    public void setData(ArrayList<StaffInfo> staffList) {
        this.staffList = staffList;
        notifyDataSetChanged();
    }

    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder{

        TextView mTextName;
        ImageView mImageLine;

        public CustomerProjectViewHodler(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
