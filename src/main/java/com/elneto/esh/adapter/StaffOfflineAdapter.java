/*
 * Lists offline staff with avatar, name, last location time and location text. The adapter also
 * creates a GeoCoder and registers itself for its results. A reverse-geocode result replaces the
 * location text only when the location view's tag is the same LatLng object as the result
 * location. locationView is a single field that getView overwrites on every bind, so a result can
 * only reach the most recently bound row.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elneto.esh.R;
import com.elneto.esh.domain.track.StaffPositionInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;

import java.util.List;

public class StaffOfflineAdapter extends BaseCommonAdapter<StaffPositionInfo> implements OnGetGeoCoderResultListener {
    private Context context;
    private List<StaffPositionInfo> positions;
    private GeoCoder geoCoder;
    /**
     * Holds only the text view of the most recently bound row; earlier rows are not kept.
     */
    private TextView locationView;

    public StaffOfflineAdapter(Context context, List<StaffPositionInfo> list) {
        super(context, list);
        this.context = context;
        positions = list;
        // One GeoCoder per adapter, with this adapter as its listener, so both forward and reverse
        // results arrive in the two callbacks below.
        geoCoder = GeoCoder.newInstance(); // GeoCoder类对象
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_staff_offline, position);

        RoundedImageView imageView = (RoundedImageView) viewHolder.findView(R.id.image_head);
        HttpRequestUtils.loadImage(imageView,positions.get(position).getHeadImg());
        LogUtils.log("StaffOfflineAdapter", "getColumns-headImg:"+positions.get(position).getHeadImg());
        TextView textName = (TextView) viewHolder.findView(R.id.text_name);
        locationView = (TextView) viewHolder.findView(R.id.text_location);
        TextView textOfflineTime = (TextView) viewHolder.findView(R.id.text_offline_time);

        textName.setText(positions.get(position).getName());
        textOfflineTime.setText(positions.get(position).getLocTime());
        // The stored location text is shown first; a matching reverse-geocode result may later
        // replace it with a street name.
        locationView.setText( positions.get(position).getLocationText());
        return viewHolder.getItemView();
    }

    /**
     * Forward geocoding results are ignored.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        LogUtils.log("StaffOfflineAdapter", "time3---------------:"+System.currentTimeMillis());
        LogUtils.log("StaffOfflineAdapter", "onGetReverseGeoCodeResult-offLine-location:"+ new Gson().toJson(reverseGeoCodeResult.getLocation()));
        LogUtils.log("StaffOfflineAdapter", "onGetReverseGeoCodeResult-offLine-street:"+ reverseGeoCodeResult.getAddressDetail().street);
        LatLng latLng = reverseGeoCodeResult.getLocation();
        LogUtils.log("StaffOfflineAdapter", "time4---------------:"+System.currentTimeMillis());
        LogUtils.log("StaffOfflineAdapter", "location-编码--------------:"+ (locationView.getTag()==latLng));
        if (reverseGeoCodeResult == null ||reverseGeoCodeResult.getAddressDetail() == null) {

        } else {
            // The check uses reference equality (==), not equals. The street is written only when
            // the tag holds the very same LatLng instance the result returns; an equal copy does
            // not count.
            if (locationView.getTag()==latLng){
                locationView.setText(reverseGeoCodeResult.getAddressDetail().street);
            }else{
                LogUtils.log("StaffOfflineAdapter", "reverseGeoCodeResult--不想等:");
            }

        }
    }
}
