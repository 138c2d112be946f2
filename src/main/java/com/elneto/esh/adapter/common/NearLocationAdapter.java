/*
 * Shows a RecyclerView list of nearby-location suggestions, each row giving the suggestion's key
 * and, below it, its city followed by its district. The list passed to the constructor is kept as
 * given, so its size drives getItemCount and each position indexes straight into it.
 * onCreateViewHolder inflates a row whose holder binds its two text views through ButterKnife.
 * onBindViewHolder fills them and sets a row click that reports the bound position to the
 * listener, if one is set.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.elneto.esh.R;

import java.util.List;

/**
 *
 * 附近位置列表
 *
 */
public class NearLocationAdapter extends RecyclerView.Adapter<NearLocationAdapter.LocationViewHolder> {


    private List<SuggestionResult.SuggestionInfo> suggestions; // 附近搜索的结果
    private Context context;
    private OnPoiLocationClickListener listener;

    public NearLocationAdapter(Context context, List<SuggestionResult.SuggestionInfo> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so changes made to that list appear only once
        // the adapter is notified.
        return suggestions.size();
    }

    public void setOnPoiLocationClickListener(OnPoiLocationClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_near_location, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, final int position) {
        holder.mTvPoiInfo.setText(suggestions.get(position).getKey());
        // City and district are joined with no separator, e.g. a city "A" and a district "B" show
        // as "AB".
        holder.mTvDistrictInfo.setText(suggestions.get(position).getCity() + suggestions.get(position).getDistrict());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; clicks made before setOnPoiLocationClickListener is
                // called are ignored.
                if (listener != null) {
                    listener.onPoiClick(position);
                }
            }
        });
    }

    /**
     * Fields are package-visible so the view binder can assign them.
     */
    protected class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView mTvPoiInfo;
        TextView mTvDistrictInfo;

        public LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPoiLocationClickListener {
        /**
         * poi子对象点击
         * @param position
         */
        void onPoiClick(int position);
    }
}
