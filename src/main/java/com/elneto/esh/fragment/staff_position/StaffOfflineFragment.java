/*
 * Shows the staff in the offline group of the same location-personnel reply that the
 * no-need-location fragment reads, with pull-to-refresh only. The list loads once when the view is
 * created, again on pull-to-refresh, and on reload from outside. A user refresh also calls
 * StaffPositionActivity.refreshOtherFragments with 1. Each successful reply replaces the contents
 * of staffList in place for the shared adapter. onFinished ends any refresh, switches between the
 * list and the empty view, hides the progress bar and reports the count to the listener.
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
import com.elneto.esh.adapter.StaffOfflineAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.track.StaffPositionData;
import com.elneto.esh.domain.track.StaffPositionInfo;
import com.elneto.esh.domain.track.StaffPositionInfoResult;
import com.elneto.esh.domain.track.StaffTrackInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffOfflineFragment extends BaseFragment implements XListView.IXListViewListener {
    private XListView listView;
    private StaffOfflineAdapter adapter;
    private Preferences preferences;
    private String keyword = "";
    private List<StaffPositionInfo> staffList = new ArrayList<>();
    private List<StaffTrackInfo> trackList = new ArrayList<>();

    private int pageIndex = 1;
    private int pageSize = 1000;

    /**
     * True while a refresh started by onRefresh or reload is in progress; onFinished resets it
     * after stopping the header, so a later plain load does not call stopRefresh.
     */
    private boolean refreshing;

    private ProgressBar progressBar;
    private ImageView emptyView;

    private OnOffLineStaffRequestListener listener;
    private StaffPositionActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires that StaffPositionActivity hosts this fragment; the reference is kept
        // so onRefresh can ask that activity to refresh its other fragments.
        activity = (StaffPositionActivity) getActivity();
        preferences = new Preferences(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_position_offline, container, false);
        listView = (XListView) view.findViewById(R.id.lv_fragment_staff_position_offline);
        emptyView = (ImageView) view.findViewById(R.id.iv_fragment_staff_position_offline_empty);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_fragment_staff_position_offline);
        listView.setAutoLoadEnable(false);
        listView.setPullRefreshEnable(true);
        // Pull-up loading is off; the request carries no page parameters and returns the whole
        // group.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new StaffOfflineAdapter(getActivity(), staffList);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadStaffList();
        if (activity != null) {
            // Passes 1 where the no-need-location fragment passes 2; what the number selects is
            // decided by the activity.
            activity.refreshOtherFragments(1);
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
        builder.append("?serviceSpaceId=").append(preferences.getServiceSpaceId());
        builder.append("&serviceNetworkId=").append(preferences.getServiceNetworkId());
        builder.append("&serviceNetworkType=").append(preferences.getServiceNetworkType());

        String onlineStaffUrl = builder.toString();
        HttpRequestUtils.httpGet(onlineStaffUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (refreshing) {
                    refreshing = false;
                    listView.stopRefresh();
                }
                // Both branches hide the progress bar; only the choice between list and empty view
                // depends on the count, which reflects the last successful reply.
                if (staffList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
                if (listener != null)
                    listener.onCountChanged(staffList == null ? 0 : staffList.size());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        StaffPositionInfoResult positionInfoResult = gson.fromJson(result, StaffPositionInfoResult.class);
                        StaffPositionData data = positionInfoResult.getResultValue();
                        // If ResultValue is null the previous offline rows stay in place.
                        if (data != null) {
                            List<StaffPositionInfo> offlineList = data.getListOffline();
                            staffList.clear();
                            staffList.addAll(offlineList);
                        }
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Entry point for outside callers: it reloads this list without asking the activity to refresh
     * the other fragments.
     */
    public void reload() {
        refreshing = true;
        loadStaffList();
    }

    /**
     * Implemented by the host to learn how many offline staff the list holds after each load.
     */
    public interface OnOffLineStaffRequestListener {
        void onCountChanged(int count);
    }

    public void setListener(OnOffLineStaffRequestListener listener) {
        this.listener = listener;
    }
}
