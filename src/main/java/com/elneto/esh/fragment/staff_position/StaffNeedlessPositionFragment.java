/*
 * Shows the staff in the no-need-location group returned by the location-personnel service, with
 * pull-to-refresh but no paging. The list loads once when the view is created, again on
 * pull-to-refresh, and whenever reload is called from outside. Each successful reply replaces the
 * contents of staffList, which the adapter shares. onFinished then switches between the list and
 * the empty view, reports the new count to the registered listener and hides the progress bar. A
 * user refresh also asks the hosting StaffPositionActivity to refresh its other fragments, passing
 * 2.
 */
package com.elneto.esh.fragment.staff_position;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.StaffPositionActivity;
import com.elneto.esh.adapter.StaffNeedlessPositionAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.track.StaffPositionData;
import com.elneto.esh.domain.track.StaffPositionInfo;
import com.elneto.esh.domain.track.StaffPositionInfoResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffNeedlessPositionFragment extends BaseFragment implements XListView.IXListViewListener{
    private XListView listView;
    private ImageView emptyView;
    private StaffNeedlessPositionAdapter adapter;
    private Preferences preferences;
    /**
     * Shared with the adapter and refilled in place with clear and addAll, so notifyDataSetChanged
     * alone updates the rows.
     */
    private List<StaffPositionInfo> staffList = new ArrayList<>();
    /**
     * Set by onRefresh and reload; onFinished checks it to stop the pull-to-refresh header.
     */
    private boolean refreshing;
    private OnNeedlessPositionRequestListener listener;
    private StaffPositionActivity activity;
    private ProgressBar progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Preferences(getActivity());
        // Kept as the concrete activity type so onRefresh can call refreshOtherFragments; the cast
        // requires that StaffPositionActivity hosts this fragment.
        activity = (StaffPositionActivity)getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_position,container,false);
        listView = (XListView) view.findViewById(R.id.lv_fragment_staff_position);
        emptyView = (ImageView) view.findViewById(R.id.iv_fragment_staff_position_empty);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_fragment_satff_position);
        listView.setAutoLoadEnable(false);
        listView.setPullRefreshEnable(true);
        // Pull-up loading is off because the request sends no page parameters and returns the
        // whole group at once.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new StaffNeedlessPositionAdapter(getActivity(),staffList);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        refreshing = true;
        LogUtils.log("StaffNeedlessPositionFr","StaffNeedlessPositionFragment-refresh");
        loadStaffList();
        if (activity != null) {
            // Only a user pull refreshes the sibling fragments; reload does not call the activity.
            activity.refreshOtherFragments(2);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts here, after the views exist, because the callbacks touch listView,
        // emptyView and progressBar.
        loadStaffList();
    }

    private void loadStaffList() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://app.fieldservice.example/newapi/BaiduMap/GetLocationPersonnel");
        // The other staff fragment builds this same URL; this one keeps only the no-need-location
        // group of the reply.
        builder.append("?serviceSpaceId=").append(preferences.getServiceSpaceId());
        builder.append("&serviceNetworkId=").append(preferences.getServiceNetworkId());
        builder.append("&serviceNetworkType=").append(preferences.getServiceNetworkType());

        String onlineStaffUrl = builder.toString();
        LogUtils.log("StaffNeedlessPositionFr","onlineStaffUrl:"+onlineStaffUrl);
        HttpRequestUtils.httpGet(onlineStaffUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (refreshing) listView.stopRefresh();
                // The check reads whatever staffList holds after onSuccess, so a failed or
                // rejected request leaves the previous rows and their visibility in place.
                if (staffList.size()==0){
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }else{
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                // The listener gets the size after this request, e.g. three staff in the group
                // reports 3; it is also called when the request failed.
                if (listener!=null) listener.onCountChanged(staffList.size());
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode")==0){
                        Gson gson = new Gson();
                        StaffPositionInfoResult  positionInfoResult = gson.fromJson(result,StaffPositionInfoResult.class);
                        StaffPositionData data = positionInfoResult.getResultValue();
                        // A null ResultValue keeps the previous rows rather than clearing them.
                        if (data != null) {
                            List needlessList = data.getListNoNeedLocation();
                            LogUtils.log("StaffNeedlessPositionFr","requestNeedlessStaffList:"+ new Gson().toJson(needlessList));
                            staffList.clear();
                            staffList.addAll(needlessList);
                        }
                    }else{
                        // The toast is skipped once the fragment is no longer attached to an
                        // activity.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(),jsonObject.getString("ErrorMsg"),Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(OnNeedlessPositionRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Entry point for outside callers: it reloads this list without asking the activity to refresh
     * the other fragments.
     */
    public void reload() {
        refreshing = true;
        LogUtils.log("StaffNeedlessPositionFr","onStaffPositionRefresh-noneedless");
        loadStaffList();
    }

    /**
     * Implemented by the host to learn how many staff the list holds after each load.
     */
    public interface OnNeedlessPositionRequestListener {
        void onCountChanged(int count);
    }
}
