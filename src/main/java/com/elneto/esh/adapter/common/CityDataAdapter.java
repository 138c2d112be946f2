/*
 * Backs a RecyclerView of districts; each row is a RadioButton whose text and checked state come
 * from a CityModel. A tap only reports the row's position to the registered listener. The adapter
 * never changes checked flags itself, so the listener side must update the models and refresh
 * before the radio buttons change.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.citypicker.model.CityModel;

import java.util.ArrayList;

public class CityDataAdapter extends RecyclerView.Adapter<CityDataAdapter.DistrictViewHolder> {
    private Context context;

    // 声明接口对象
    private OnDistrictItemClickListener itemClickListener;

    private ArrayList<CityModel> cities;

    public CityDataAdapter(Context context, ArrayList<CityModel> cities) {
        this.context = context;
        this.cities = cities;
    }

    // 设置监听器的方法
    public void setItemClickListener(OnDistrictItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnDistrictItemClickListener {
        void onDistrictItemClick(int position);
    }


    @Override
    public DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching.
        CityDataAdapter.DistrictViewHolder viewHolder = new DistrictViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_district, parent, false));
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // cities must not be null; the list is held by reference, so the caller's changes appear
        // after a refresh.
        return cities.size();
    }

    @Override
    public void onBindViewHolder(CityDataAdapter.DistrictViewHolder holder, int position) {
        holder.radioDistrict.setText(cities.get(position).getName());
        holder.radioDistrict.setChecked(cities.get(position).isChecked());
        LogUtils.log("TAG", "onBindViewHolder:" + cities.get(position).getName());
        // The lambda captures the position passed at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                LogUtils.log("TAG", "onProvinceClickListener");
                itemClickListener.onDistrictItemClick(position);
            }
        });
    }


    /**
     * ButterKnife.bind fills radioDistrict through this holder's view binder. The field is
     * package-private so that binder can assign it.
     */
    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioDistrict;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
