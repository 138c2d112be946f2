/*
 * Shows map search suggestions as a RecyclerView list and reports taps by row position. The caller
 * passes the suggestion list to the constructor. onCreateViewHolder inflates one row layout, and
 * the row's holder fills its two text views through ButterKnife. onBindViewHolder writes the
 * suggestion key and the city-plus-district text into those views. A listener set with
 * setOnPoiLocationClickListener receives the tapped position.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.elneto.esh.R;

import java.util.List;

public class NearLocationAdapter extends RecyclerView.Adapter<NearLocationAdapter.LocationViewHolder> {
    private Context context;
    private List<SuggestionResult.SuggestionInfo> items;
    private OnPoiLocationClickListener listener;
    public NearLocationAdapter(Context context, List<SuggestionResult.SuggestionInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because its size is read directly.
        return items.size();
    }

    public void setOnPoiLocationClickListener(OnPoiLocationClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout parameters but
        // leaves attaching it to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.recyle_location_item,viewGroup,false);
        return new LocationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, final int position) {
        holder.mTvPoiInfo.setText(items.get(position).getKey());
        // City and district are joined with no separator, so city "A" and district "B" show as
        // "AB". A null part is written as the text null by string concatenation.
        holder.mTvDistrictInfo.setText(items.get(position).getCity()+items.get(position).getDistrict());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, a tap does nothing. The position passed is the one
                // captured when this row was bound.
                if (listener != null){
                    listener.onPoiClick(position);
                }
            }
        });
    }

    public interface OnPoiLocationClickListener{
        void onPoiClick(int position);
    }

    protected class LocationViewHolder extends RecyclerView.ViewHolder{

        TextView mTvPoiInfo;

        TextView mTvDistrictInfo;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
