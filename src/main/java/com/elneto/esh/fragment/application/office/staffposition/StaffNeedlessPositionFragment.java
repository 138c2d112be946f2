/*
 * Shows the staff the server lists as needing no location, in a pull-to-refresh list. onCreateView
 * builds the views and ties the adapter to one shared list, onViewCreated starts the first load,
 * and pull-to-refresh or refreshNeedlessStaff start later ones. Each load sends one GET built from
 * preference values. onSuccess replaces the list contents when ResultCode is 0, and onFinished
 * then toggles the empty image, reports the count, redraws the adapter and hides the progress bar.
 * The refresh flag is captured per request, so only refresh-started loads stop the pull animation.
 */
package com.elneto.esh.fragment.application.office.staffposition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.staffposition.StaffPositionActivity;
import com.elneto.esh.adapter.application.office.staffposition.StaffNeedlessPositionAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionData;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfoResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 不需要定位的fragment
 */
public class StaffNeedlessPositionFragment extends BaseFragment implements XListView.IXListViewListener {

    /**
     * onFinished calls this view directly, so it must exist before any load completes.
     */
    private XListView listView;//不需要定位的人员的ListView
    private StaffNeedlessPositionAdapter adapter;//不需要定位的人员的ListView的Adapter
    private ProgressBar progressBar;//加载进度条
    private Preferences preferences;//偏好设置
    private ImageView emptyImage;//一张没什么卵用的图，空的时候弹出来的
    /**
     * Set by onRefresh and refreshNeedlessStaff, then read and cleared by loadStaffList at the
     * moment a request is sent.
     */
    private boolean isRefreshing;//是否刷新，最先默认是false
    /**
     * This same instance is handed to the adapter, so loads change it in place with clear and
     * addAll instead of assigning a new list.
     */
    private List<StaffPositionInfo> staffList = new ArrayList<>();//人员信息
    private StaffPositionActivity activity;//人员定位界面
    /**
     * Optional; when set, it receives the list size after each finished request, and null skips
     * the call.
     */
    private OnNeedlessPositionRequestListener requestListener;

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies the ids in the request URL; it is ready before onViewCreated triggers the first
        // load.
        preferences = new Preferences(getActivity());
        // The cast requires the host to be StaffPositionActivity; any other host throws
        // ClassCastException here.
        activity = (StaffPositionActivity) getActivity();
    }

    /**
     * 创建视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_staff_needless_position, container, false);
        //获取控件
        listView = (XListView) itemView.findViewById(R.id.needless_position_staff_listView);
        emptyImage = (ImageView) itemView.findViewById(R.id.iv_layout_empty_position_needless_staff);
        progressBar = (ProgressBar) itemView.findViewById(R.id.needless_position_progressBar);
        //关闭自动加载
        listView.setAutoLoadEnable(false);
        //listView下拉
        listView.setPullRefreshEnable(true);
        // Only pull-down is enabled, matching the empty onLoadMore; the whole list arrives in one
        // response.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        //设置这个ListView的Adapter
        adapter = new StaffNeedlessPositionAdapter(getActivity(), staffList);
        // The adapter reads staffList itself, so notifyDataSetChanged after a load is enough to
        // show new rows.
        listView.setAdapter(adapter);
        return itemView;
    }

    /**
     * 下拉回调方法
     */
    @Override
    public void onRefresh() {
        // Marks the next load as a refresh so that its onFinished stops the pull animation.
        isRefreshing = true;
        LogUtils.log("StaffNeedlessPositionFr", "StaffNeedlessPositionFragment-refresh");
        //重新加载网络数据
        loadStaffList();
        //活动不为空，就刷新其他
        if (activity != null) {
            // Asks the host to reload its other tabs as well, passing 2; skipped when onCreate got
            // no activity.
            activity.refreshOtherFragments(2);
        }
    }

    /**
     * 加载更多回调方法
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 视图确定了回调方法
     *
     * @param view               视图
     * @param savedInstanceState 存储的实例
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The first load starts here, after every view exists, because onFinished touches
        // listView, emptyImage and progressBar.
        super.onViewCreated(view, savedInstanceState);
        //加载员工名单
        loadStaffList();
    }

    /**
     * 加载员工名单
     */
    private void loadStaffList() {
        // The URL is the constant prefix followed by the space id, then network id and type as
        // query parameters; for example, ids 5 and 7 with type 1 give prefix +
        // "5&serviceNetworkId=7&serviceNetworkType=1".
        final String onlineStaffUrl = ConstantValue.getLocationPersonnelUrl + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        LogUtils.log("StaffNeedlessPositionFr", "onlineStaffUrl:" + onlineStaffUrl);
        // The flag is copied into a final local and cleared before sending, so each request
        // remembers its own refresh state; a plain first load never calls stopRefresh.
        final boolean refreshing = isRefreshing;
        isRefreshing = false;
        HttpRequestUtils.httpGet(onlineStaffUrl, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Only a load started by onRefresh or refreshNeedlessStaff stops the refresh.
                if (refreshing) {
                    listView.stopRefresh();
                }
                // An empty list, including one that was never filled, shows the image in place of
                // the list.
                if (staffList.size() == 0) {
                    emptyImage.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                if (requestListener != null) {
                    // After a failed request this reports the previous count, since the list was
                    // left as it was.
                    requestListener.onCountChanged(staffList.size());
                }
                //每次请求计数改变，都刷新显示
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jo = new JSONObject(result);
                    int resultCode = jo.getInt("ResultCode");
                    // Zero means success; any other code shows ErrorMsg as a toast and keeps the
                    // old list.
                    if (resultCode == 0) {
                        //解析网络数据
                        StaffPositionInfoResult staffResult = new Gson().fromJson(result, StaffPositionInfoResult.class);
                        StaffPositionData staffData = staffResult.getResultValue();
                        // A null ResultValue leaves the current list unchanged.
                        if (staffData != null) {
                            //不需要定位的员工信息列表
                            List<StaffPositionInfo> needlessStaffList = staffData.getListNoNeedLocation();
                            LogUtils.log("StaffNeedlessPositionFr", "requestNeedlessStaffList:" + new Gson().toJson(needlessStaffList));
                            //先清空staff列表数据,然后再把从网络得到的数据放到列表里
                            staffList.clear();
                            // Clearing first keeps rows from a previous load from piling up.
                            staffList.addAll(needlessStaffList);
                        }
                    } else {
                        String errorMsg = jo.getString("ErrorMsg");
                        //如果失败，弹一个小框框
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing ResultCode or ErrorMsg lands here, and the list
                    // stays as it was.
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 设置监听
     *
     * @param listener 监听
     */
    public void setRequestListener(OnNeedlessPositionRequestListener listener) {
        // Takes effect from the next finished request; no count is sent when it is set.
        this.requestListener = listener;
    }

    /**
     * 刷新这个不需要定位的人员们
     */
    public void refreshNeedlessStaff() {
        // Same as a pull refresh, except that it does not call refreshOtherFragments on the host.
        isRefreshing = true;
        LogUtils.log("StaffNeedlessPositionFr", "onStaffPositionRefresh-noneedless");
        //重新加载数据
        loadStaffList();
    }

    /**
     * Lets the host learn how many staff are listed after each load.
     */
    public interface OnNeedlessPositionRequestListener {
        void onCountChanged(int count);
    }

}
