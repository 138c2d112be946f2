/*
 * RecyclerView adapter listing ProvinceModel entries as radio-button rows, one name per row. Each
 * row's checked state is copied from the model's isChecked when the row is bound, so a new
 * selection has to be written into the models and the rows rebound to appear. Row taps go, as a
 * position, to the listener from setOnDistrictItemClickListener, and taps are ignored while no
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
import com.elneto.esh.view.citypicker.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

public class ProvinceDataAdapter extends RecyclerView.Adapter<ProvinceDataAdapter.DistrictViewHolder> {
    private Context context;
    /**
     * The empty list set here is always replaced by the constructor's argument.
     */
    private List<ProvinceModel> provinces = new ArrayList<>();

    public ProvinceDataAdapter(Context context, List<ProvinceModel> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    public void setOnDistrictItemClickListener(OnDistrictItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    @Override
    public void onBindViewHolder(DistrictViewHolder holder, final int position) {
        holder.radioDistrict.setText(provinces.get(position).getName());
        // Logs each bind with the province name under the tag TAG.
        LogUtils.log("TAG","onBindViewHolder:" + provinces.get(position).getName());
        // Binding overwrites any checked state a recycled button carried, so the model flag
        // decides what is shown.
        holder.radioDistrict.setChecked(provinces.get(position).isChecked());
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
        // Rows use the shared radioitem_layout, so the holder type is named DistrictViewHolder
        // here too.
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
