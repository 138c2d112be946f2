/*
 * RecyclerView adapter listing DistrictModel entries as radio-button rows, one name per row. The
 * checked state shown comes from each model's isChecked at bind time, so the selection has to be
 * changed in the models and the rows rebound for it to show. Taps on a row are passed, as a
 * position, to the listener from setOnDistrictItemClickListener, and nothing happens when no
 * listener is set.
 */
package com.elneto.esh.adapter.workorder.cityslect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.citypicker.model.DistrictModel;

import java.util.ArrayList;

public class DistrictDataAdapter extends RecyclerView.Adapter<DistrictDataAdapter.DistrictViewHolder> {
    private Context context;
    private ArrayList<DistrictModel> districts;

    public DistrictDataAdapter(Context context, ArrayList<DistrictModel> districts) {
        this.context = context;
        this.districts = districts;
    }

    public void setOnDistrictItemClickListener(OnDistrictItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    @Override
    public void onBindViewHolder(DistrictViewHolder holder, final int position) {
        holder.radioDistrict.setText(districts.get(position).getName());
        // Logs the whole model through string concatenation, not just its name.
        LogUtils.log("TAG","onBindViewHolder:" + districts.get(position));
        // Binding overwrites any checked state a recycled button carried, so the model flag
        // decides what is shown.
        holder.radioDistrict.setChecked(districts.get(position).isChecked());
        // The lambda captures this bind's position, so the listener receives the row index as it
        // was when bound.
        holder.itemView.setOnClickListener(view -> {
           if (itemClickListener != null) {
               LogUtils.log("TAG", "onProvinceClickListener");
               itemClickListener.onItemClick(position);
           }
        });

    }

    public interface OnDistrictItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the shared radioitem_layout, whose button has the id radioDistrict.
        return new DistrictViewHolder(LayoutInflater.from(context).inflate(R.layout.radioitem_layout, parent, false));
    }

    private OnDistrictItemClickListener itemClickListener;

    /**
     * The radioDistrict field is filled by ButterKnife.bind through the matching ViewBinder class.
     */
    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioDistrict;
        public DistrictViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
