/*
 * Shows maintenance employees in a RecyclerView. Each row has a name, a radio button that mirrors
 * the employee's checked flag, and a divider hidden on the last row. The adapter shares the
 * caller's list, so checkEmployee changes entries in place, and rows show the change only when
 * they are rebound. A tapped row's position goes to the listener set with
 * setOnEmployeeItemClickListener, if one is set.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.MaintainEmployee;

import java.util.List;

public class MaintainEmployerAdapter extends RecyclerView.Adapter<MaintainEmployerAdapter.EmployeeViewHolder> {
    private Context context;
    private List<MaintainEmployee> employees;
    private OnEmployeeItemClickLisener listener;
    public MaintainEmployerAdapter(Context contex, List<MaintainEmployee> employees){
        this.context= contex;
        this.employees = employees;
    }
    @Override
    public int getItemCount() {
        return employees.size();
    }

    /**
     * Marks as checked every employee whose ID equals id. Other entries keep their flags, so
     * earlier selections stay. A null or empty id marks nothing. Nothing is notified here, so the
     * caller must refresh the list before the change shows.
     */
    public void checkEmployee(String id) {
        for (int i = 0; i < employees.size(); i++) {
            MaintainEmployee employee = employees.get(i);
            if (!TextUtils.isEmpty(id)) {
                if (employee.getID().equals(id)) {
                    employees.get(i).setChecked(true);
                }
            }

        }
    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmployeeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_employee,parent,false));
    }

    public void setOnEmployeeItemClickListener(OnEmployeeItemClickLisener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(EmployeeViewHolder holder,final int position) {
        holder.mTvItemName.setText(employees.get(position).getName());
        // The radio state is read from the model on every bind, so a recycled row cannot keep
        // another employee's check.
        holder.mRadioItem.setChecked(employees.get(position).isChecked());
        if (position == employees.size() - 1) {
            holder.mLineDitribute.setVisibility(View.GONE);
        } else {
            holder.mLineDitribute.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }
    protected  class EmployeeViewHolder extends RecyclerView.ViewHolder {
        TextView mTvItemName;
        RadioButton mRadioItem;

        View mLineDitribute;



        public EmployeeViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills mTvItemName, mRadioItem and mLineDitribute from itemView here.
            // Those fields are package-visible rather than private so that the binder can assign
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnEmployeeItemClickLisener{
        void onItemClick(int position);
    }
}
