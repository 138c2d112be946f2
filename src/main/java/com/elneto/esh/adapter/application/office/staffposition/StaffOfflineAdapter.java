/*
 * Binds offline staff to rows showing avatar, name, last location time and a location text, and
 * also serves as the result listener for a map geocoder created at construction. Row text comes
 * straight from each entry, including the stored location text. The reverse-geocode callback
 * replaces the location view's text with the street name only when the result's location object is
 * the same instance stored as that view's tag; otherwise it only logs. The location view it uses
 * is the one from the most recently bound row, held in a field.
 */
package com.elneto.esh.adapter.application.office.staffposition;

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
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;

import java.util.List;

/**
 * Description : 人员定位-离线
 */

public class StaffOfflineAdapter extends BaseCommonAdapter<StaffPositionInfo> implements OnGetGeoCoderResultListener {
    private List<StaffPositionInfo> staffPositions;
    private Context context;
    private GeoCoder geoCoder;
    private TextView locationView;

    public StaffOfflineAdapter(Context context, List<StaffPositionInfo> list) {
        super(context, list);
        this.context = context;
        staffPositions = list;
        // The geocoder is created once per adapter and sends both forward and reverse results to
        // this adapter's callbacks.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_offline, position);
        RoundedImageView imageView = (RoundedImageView) holder.findView(R.id.imv_head);
        HttpRequestUtils.bindImageDefault(imageView, staffPositions.get(position).getHeadImg());
        LogUtils.log("StaffOfflineAdapter", "getColumns-headImg:" + staffPositions.get(position).getHeadImg());
        TextView nameView = (TextView) holder.findView(R.id.tv_name);
        locationView = (TextView) holder.findView(R.id.tv_location);
        TextView timeView = (TextView) holder.findView(R.id.tv_time);
        nameView.setText(staffPositions.get(position).getName());
        timeView.setText(staffPositions.get(position).getLocTime());
        locationView.setText(staffPositions.get(position).getLocationText());
        return holder.getRootView();
    }

    /**
     * Forward geocode results are ignored; only reverse results can update a row.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        LogUtils.log("StaffOfflineAdapter", "time3---------------:" + System.currentTimeMillis());
        LogUtils.log("StaffOfflineAdapter", "onGetReverseGeoCodeResult-offLine-location:" + new Gson().toJson(reverseGeoCodeResult.getLocation()));
        LogUtils.log("StaffOfflineAdapter", "onGetReverseGeoCodeResult-offLine-street:" + reverseGeoCodeResult.getAddressDetail().street);
        LatLng ll = reverseGeoCodeResult.getLocation();
        LogUtils.log("StaffOfflineAdapter", "time4---------------:" + System.currentTimeMillis());
        // The check uses reference identity (==), not value equality. A LatLng with the same
        // coordinates but a different instance does not match.
        LogUtils.log("StaffOfflineAdapter", "location-编码--------------:" + (locationView.getTag() == ll));
        // Without braces, this condition guards the whole inner if/else, so a result without
        // address detail changes nothing.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.getAddressDetail() != null)
            if (locationView.getTag()==ll){
                locationView.setText(reverseGeoCodeResult.getAddressDetail().street);
            }else {
                LogUtils.log("StaffOfflineAdapter", "reverseGeoCodeResult--不想等:");
            }
    }
}
