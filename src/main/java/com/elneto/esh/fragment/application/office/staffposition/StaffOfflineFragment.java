/*
 * Shows the staff the server reports as offline, in a pull-to-refresh list over one shared list.
 * onViewCreated starts the first load, and pull-to-refresh or refreshOfflineStaff start later
 * ones. Each load sends the same preference-built GET, and a ResultCode of 0 replaces the list
 * with the offline entries. onFinished then updates visibility, reports the count and redraws the
 * adapter. The refresh flag is read when a response finishes, not when it is sent.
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
import com.elneto.esh.adapter.application.office.staffposition.StaffOfflineAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionData;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfoResult;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已经离线的人员的fragment
 */
public class StaffOfflineFragment extends BaseFragment implements XListView.IXListViewListener {

    private XListView listView;//listView
    private ImageView emptyImage;//为空的时候弹出来的
    private String placeholder = "";
    private StaffOfflineAdapter adapter;//离线人员的Adapter
    /**
     * Set by onRefresh and refreshOfflineStaff, and cleared by whichever load finishes next while
     * it is true.
     */
    private boolean isRefreshing;//是否正在刷新
    /**
     * The adapter holds this instance, so loads only clear and refill it.
     */
    private List<StaffPositionInfo> offlineStaffList = new ArrayList<>();//人员列表
    private List<StaffTrackInfo> trackList = new ArrayList<>();//人员轨迹，目前没用
    private int pageIndex = 1;//页码，目前没用
    private int pageSize = 1000;//页码的大小，大体可以理解为一页放多少数据
    private StaffPositionActivity activity;//人员定位界面
    /**
     * Optional; when set, it gets the offline count after each finished request.
     */
    private OnOffLineStaffRequestListener requestListener;
    private ProgressBar progressBar;//加载进度条
    private Preferences preferences;//偏好设置的东西

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a StaffPositionActivity host, or this cast throws ClassCastException.
        activity = (StaffPositionActivity) getActivity();
        preferences = new Preferences(getActivity());
    }

    /**
     * 创建视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_staff_offline, container, false);
        listView = (XListView) itemView.findViewById(R.id.offline_staff_listView);
        emptyImage = (ImageView) itemView.findViewById(R.id.iv_layout_empty_offline_staff);
        progressBar = (ProgressBar) itemView.findViewById(R.id.offline_progressBar);
        listView.setAutoLoadEnable(false);//自动加载使能
        listView.setPullRefreshEnable(true);//下拉刷新使能
        // Paging stays off, which is why onLoadMore is empty.
        listView.setPullLoadEnable(false);//上拉加载使能
        listView.setXListViewListener(this);
        //设置这个类的适配器
        adapter = new StaffOfflineAdapter(getActivity(), offlineStaffList);
        // The adapter reads offlineStaffList directly, so notifyDataSetChanged is all that is
        // needed after a refill.
        listView.setAdapter(adapter);
        return itemView;
    }

    /**
     * 下拉刷新，重新加载数据
     */
    @Override
    public void onRefresh() {
        isRefreshing = true;
        loadStaffList();
        if (activity != null) {
            // Also asks the host to reload its other tabs, passing 1; skipped when onCreate got no
            // activity.
            activity.refreshOtherFragments(1);
        }

    }

    /**
     * 加载更多(不用管)
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 视图布局加载完
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load waits for the views, since onFinished uses listView, emptyImage and
        // progressBar.
        loadStaffList();
    }

    /**
     * 加载人员名单
     */
    private void loadStaffList() {
        // Builds the same URL as the needless-position tab from the space id and the network id
        // and type; only the parsed list differs.
        final String onlineStaffUrl = ConstantValue.getLocationPersonnelUrl + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        HttpRequestUtils.httpGet(onlineStaffUrl, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Any load finishing while the flag is true stops the animation and clears the
                // flag, so a later load that finishes does not call stopRefresh again.
                if (isRefreshing) {
                    isRefreshing = false;
                    listView.stopRefresh();
                }
                // Both branches hide the progress bar; only the image and list visibility differ,
                // with an empty list showing the image.
                if (offlineStaffList.size() == 0) {
                    emptyImage.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
                if (requestListener != null) {
                    // Defaults to zero; otherwise it takes the current size, which after a failed
                    // request is the previous count.
                    int count = 0;
                    if (offlineStaffList != null) {
                        count = offlineStaffList.size();
                    }
                    //通知离线人数
                    requestListener.onCountChanged(count);
                }
                //每次请求计数改变，都刷新显示
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jo = new JSONObject(result);
                    int resultCode = jo.getInt("ResultCode");
                    // Zero means success; any other code shows ErrorMsg as a toast and keeps the
                    // old rows.
                    if (resultCode == 0) {
                        //解析网络数据
                        StaffPositionInfoResult staffResult = new Gson().fromJson(result, StaffPositionInfoResult.class);
                        StaffPositionData staffData = staffResult.getResultValue();
                        // A null ResultValue leaves the list untouched.
                        if (staffData != null) {
                            //离线的员工信息列表
                            List<StaffPositionInfo> offlineStaffListList = staffData.getListOffline();
                            //先清空staff列表数据,然后再把从网络得到的数据放到列表里
                            offlineStaffList.clear();
                            // Clearing first replaces the old rows instead of appending
                            // duplicates.
                            offlineStaffList.addAll(offlineStaffListList);
                        }
                    } else {
                        String errorMsg = jo.getString("ErrorMsg");
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing ResultCode or ErrorMsg ends here, and the list
                    // is kept as it was.
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * OnOffline请求监听器
     *
     * @param listener 监听(注意点)
     */
    public void setRequestListener(OnOffLineStaffRequestListener listener) {
        // Takes effect from the next finished request; no count is sent on assignment.
        this.requestListener = listener;
    }

    /**
     * 刷新离线的员工
     */
    public void refreshOfflineStaff() {
        // Like onRefresh, but it does not ask the host to refresh its other tabs.
        isRefreshing = true;
        loadStaffList();
    }

    /**
     * Lets the host learn how many staff are offline after each load.
     */
    public interface OnOffLineStaffRequestListener {
        void onCountChanged(int count);
    }

}
