/*
 * RecyclerView adapter listing CityModel entries as radio-button rows, one name per row. The
 * checked state shown is copied from each model's isChecked at bind time, so the selection must be
 * changed in the models and the rows rebound for it to show. Taps on a row go, as a position, to
 * the listener from setOnDistrictItemClickListener, and with no listener set, taps do nothing.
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
import com.elneto.esh.view.citypicker.model.CityModel;

import java.util.ArrayList;

public class CityDataAdapter extends RecyclerView.Adapter<CityDataAdapter.DistrictViewHolder> {
    private Context context;
    private ArrayList<CityModel> cities;

    public CityDataAdapter(Context context, ArrayList<CityModel> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setOnDistrictItemClickListener(OnDistrictItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(DistrictViewHolder holder, final int position) {
        holder.radioDistrict.setText(cities.get(position).getName());
        // Binding overwrites any checked state the recycled button had, so the model flag is the
        // only source of truth.
        holder.radioDistrict.setChecked(cities.get(position).isChecked());
        // Logs each bind with the city name under the tag TAG.
        LogUtils.log("TAG","onBindViewHolder:" + cities.get(position).getName());
        // The lambda captures the position passed to this bind, so the listener receives the row
        // index as it was when bound.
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
        // Uses the same radioitem_layout as the district and province adapters, which is why all
        // three holders bind R.id.radioDistrict.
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
