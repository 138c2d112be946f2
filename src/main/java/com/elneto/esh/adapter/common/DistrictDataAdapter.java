/*
 * RecyclerView adapter that shows each DistrictModel as a radio button named after the district
 * and checked from its isChecked flag. A row tap only reports its position to the registered
 * OnDistrictItemClickListener. Updating the checked flags and refreshing are left to that
 * listener.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.citypicker.model.DistrictModel;

import java.util.ArrayList;

/**
 * Used for:地区数据选择器中的地区选择
 */
public class DistrictDataAdapter extends RecyclerView.Adapter<DistrictDataAdapter.DistrictViewHolder> {
    private Context context;
    private ArrayList<DistrictModel> districts;
    private OnDistrictItemClickListener itemClickListener;

    public class DistrictViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_district)
        RadioButton radioDistrict;

        public DistrictViewHolder(View view) {
            super(view);
            // ButterKnife fills radioDistrict here; the field must stay non-private so the binder
            // can assign it.
            ButterKnife.bind(this, view);
        }
    }

    public DistrictDataAdapter(Context context, ArrayList<DistrictModel> cities) {
        this.context = context;
        // The caller's list is kept, not copied, so the caller must notify the adapter after
        // changing it.
        this.districts = cities;
    }

    public void setOnDistrictItemClickListener(OnDistrictItemClickListener onDistrictItemClickListener) {
        this.itemClickListener = onDistrictItemClickListener;
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    @Override
    public void onBindViewHolder(final DistrictViewHolder holder, final int position) {
        holder.radioDistrict.setText(districts.get(position).getName());
        LogUtils.log("TAG", "onBindViewHolder:" + String.valueOf(districts.get(position)));
        holder.radioDistrict.setChecked(districts.get(position).isChecked());
        // The listener is read at tap time, so one set after binding still gets taps; the position
        // is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                LogUtils.log("TAG", "onProvinceClickListener");
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the view itself.
        return new DistrictViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_district_data, parent, false));
    }

    public interface OnDistrictItemClickListener {
        void onItemClick(int positon);
    }
}
