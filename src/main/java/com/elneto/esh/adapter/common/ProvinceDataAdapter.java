/*
 * Shows ProvinceModel entries in a RecyclerView, one radio button per entry. Each button's checked
 * state is copied from the model's isChecked on every bind. A tap passes only the row position to
 * OnDistrictItemClickListener, so a caller changes selection by updating the models and notifying
 * the adapter. Row views are filled in by ButterKnife through the generated binder for
 * DistrictViewHolder.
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
import com.elneto.esh.view.citypicker.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

public class ProvinceDataAdapter extends RecyclerView.Adapter<ProvinceDataAdapter.DistrictViewHolder> {
    private Context context;
    /**
     * The empty list set here is replaced by the constructor argument.
     */
    private List<ProvinceModel> provinces = new ArrayList<>();
    private OnDistrictItemClickListener listener;

    public ProvinceDataAdapter(Context context, List<ProvinceModel> list) {
        this.context = context;
        this.provinces = list;
    }

    public interface OnDistrictItemClickListener {
        void onItemClick(int position);
    }

    public void setOnDistrictItemClickListener(OnDistrictItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    @Override
    public void onBindViewHolder(DistrictViewHolder holder, final int position) {
        //省市区数据展示
        holder.radioDistrict.setText(provinces.get(position).getName());
        LogUtils.log("TAG","onBindViewHolder:"+ provinces.get(position).getName());
        // The button only mirrors the model. Tapping the row does not store a choice until the
        // listener updates isChecked and the row is bound again.
        holder.radioDistrict.setChecked(provinces.get(position).isChecked());
        // The lambda captures the position passed to this bind call, and the listener gets that
        // number.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                LogUtils.log("TAG","onProvinceClickListener");
                //选择
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public DistrictViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        return new DistrictViewHolder(LayoutInflater.from(context).inflate(R.layout.row_province, arg0, false));
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioDistrict;

        public DistrictViewHolder(View view) {
            super(view);
            // Sets radioDistrict from the inflated row, using the generated ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

}
