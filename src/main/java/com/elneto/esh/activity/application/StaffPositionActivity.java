/*
 * Shows staff grouped into three tabs (online, offline, and no positioning needed), with each tab
 * title showing a count, and collects the data behind them. initView builds the three fragments,
 * the fragment manager and the indicator, so it must run before initData and addListneer, which
 * use them. initData seeds the three tab counters, adds the fragments, asks for location
 * permission and starts the paged entity query against the trace client. When the last page
 * arrives, the backend personnel list is fetched. Each fragment reports its own count through a
 * listener, which writes into the shared staffNums list that the indicator adapter reads.
 */
package com.elneto.esh.activity.application;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.CoordType;
import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.StaffNum;
import com.elneto.esh.domain.track.StaffPositionInfo;
import com.elneto.esh.domain.track.StaffTrackInfo;
import com.elneto.esh.domain.track.StaffTrackInfoResult;
import com.elneto.esh.fragment.staff_position.StaffNeedlessPositionFragment;
import com.elneto.esh.fragment.staff_position.StaffOfflineFragment;
import com.elneto.esh.fragment.staff_position.StaffOnlineFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工定位界面
 */

public class StaffPositionActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * Application object that supplies the trace client, the trace service id and request sequence
     * numbers; it is set in initData and must be set before queryEntityList runs.
     */
    private MainApplication app;
    private FragmentManager fragmentManager;
    private FixedIndicatorView indicatorView;
    private StaffIndicatorAdapter indicatorAdapter;
    private StaffOnlineFragment onlineFragment;     //在线员工
    private StaffOfflineFragment offlineFragment;       //离线员工
    private StaffNeedlessPositionFragment needlessFragment;     //无需定位员工
    private RxPermissions permissions;
    /**
     * Tab counters in tab order (0 online, 1 offline, 2 no positioning needed); the adapter holds
     * this same list, and the listeners in addListneer update it by these indexes.
     */
    private List<StaffNum> staffNums = new ArrayList<>();

    /**
     * Default tag only; initData replaces it with the next sequence number from the application.
     */
    int requestTag = 10;
    long serviceId = 0;     //服务Id
    /**
     * Starts as five minutes before construction time, in seconds; initData overwrites it with the
     * configured offline interval before any query is sent.
     */
    private long activeTime = System.currentTimeMillis() / 1000 - 5 * 60;   //查询活动参数，表示查询从当前时间向前为5分钟内有活跃过的轨迹点的entity, 单位：秒
    private FilterCondition filterCondition = new FilterCondition();    //设置查询条件 Builder
    private CoordType coordType = CoordType.bd09ll;     //定位坐标系，必选定位坐标系 bd09ll(百度经纬度坐标系)
    /**
     * Page of the entity query, starting at 1; the query callback raises it while the reported
     * total exceeds the entities already covered.
     */
    private int pageIndex = 1;      //分页索引
    private int pageSize = 1000;        //分页大小

    /**
     * Holds only the backend staff entries marked as needing location; it is cleared before each
     * refill.
     */
    private List<StaffTrackInfo> trackedStaff = new ArrayList<>();  // 从接口请求到的员工信息
    /**
     * Entities from every fetched page, appended in page order.
     */
    private List<EntityInfo> entities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_position;
    }

    @Override
    public void initView() {
        hideLoadingDialog();   //隐藏加载对话框
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);
        onlineFragment = new StaffOnlineFragment();
        offlineFragment = new StaffOfflineFragment();
        needlessFragment = new StaffNeedlessPositionFragment();
        fragmentManager = getSupportFragmentManager();

        indicatorView = (FixedIndicatorView) findViewById(R.id.indicator);
        indicatorView.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        // The 15 dp divider padding is converted to pixels for the current screen density.
        indicatorView.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorView.setDividerDrawable(getResources().getDrawable(R.drawable.dividing_line_personal_info));

        // The colored slide bar under the selected tab is 5 in height.
        indicatorView.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color), 5));
        // The adapter keeps a reference to staffNums rather than a copy, so count changes show
        // once notifyDataSetChanged is called.
        indicatorAdapter = new StaffIndicatorAdapter(this, staffNums);
        indicatorView.setAdapter(indicatorAdapter);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tvSearch:
                Intent intent1 = new Intent(this, SearchStaffActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void initData() {
        permissions = new RxPermissions(this);
        app = (MainApplication) getApplicationContext();
        serviceId = app.traceServiceId;
        // A fresh sequence number from the application tags this activity's entity requests.
        requestTag = app.nextSequence();
        //从配置文件获取轨迹查询时间（秒）
        int activeDuration = getPreferences().getOfflineInterval();
        activeTime = System.currentTimeMillis() / 1000 - activeDuration;
        filterCondition.setActiveTime(activeTime);
        // These three entries must be added in this order, because tab positions and listener
        // indexes refer to them by position.
        staffNums.add(new StaffNum(0, "在线"));
        staffNums.add(new StaffNum(0, "离线"));
        staffNums.add(new StaffNum(0, "无需定位"));
        // Needs fragmentManager, which initView sets.
        initFragments();
        requestLocationPermission();
        // Starts the paging chain; its last page triggers loadTrackPersonnel.
        queryEntityList();      //查询所有track员工的实体
    }

    @Override
    public void addListneer() {
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Tab positions 0 to 2 map to the three fragments; any other position changes
                // nothing.
                switch (position) {
                    case 0:
                        showFragment(onlineFragment);
                        break;
                    case 1:
                        showFragment(offlineFragment);
                        break;
                    case 2:
                        showFragment(needlessFragment);
                        break;
                }
                return false;
            }
        });
        onlineFragment.setOnLineStaffRequestListener(new StaffOnlineFragment.OnOnLineStaffRequestListener() {
            @Override
            public void onOnlineStaffRequest(List<StaffPositionInfo> staffPostionList) {
                // The online count is the size of the returned list, while the other two fragments
                // report a number directly.
                staffNums.get(0).setStaffNum(staffPostionList.size());
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        offlineFragment.setOnOffLineStaffRequestListener(new StaffOfflineFragment.OnOffLineStaffRequestListener() {
            @Override
            public void onOfflineStaffCount(int staffCount) {
                staffNums.get(1).setStaffNum(staffCount);
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        needlessFragment.setOnNeedlessPositionRequestListener(new StaffNeedlessPositionFragment.OnNeedlessPositionRequestListener() {
            @Override
            public void onNeedlessStaffCount(int staffNeedlessCount) {
                staffNums.get(2).setStaffNum(staffNeedlessCount);
                indicatorAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initFragments() {
        // All three fragments are added and hidden in one transaction, then the online one is
        // shown, so later tab switches only toggle visibility and keep each fragment's state.
        fragmentManager.beginTransaction()
                .add(R.id.frameLayout, onlineFragment).hide(onlineFragment)
                .add(R.id.frameLayout, offlineFragment).hide(offlineFragment)
                .add(R.id.frameLayout, needlessFragment).hide(needlessFragment)
                .show(onlineFragment)
                .commit();
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // requestEach emits one result per permission, so if both permissions are denied the toast
        // appears twice.
        permissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(StaffPositionActivity.this, getString(R.string.toast_location_permission_deny), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 查询Entity列表(轮询查询所有track员工)
     */
    private void queryEntityList() {
        // The filter limits results to the current organization; if preferences are missing, the
        // filter map is left empty.
        Map<String, String> columnKey = new HashMap<>();
        if (getPreferences() != null) {
            columnKey.put("organization_id", getPreferences().getOrganizationId());      //还查询当前企业的员工
        }
        filterCondition.setColumns(columnKey);

        // Each call builds a request for the current pageIndex with the shared filter, coordinate
        // type and page size.
        EntityListRequest request = new EntityListRequest(
                requestTag, serviceId, filterCondition,
                coordType, pageIndex, pageSize);

        // 查询Entity列表
        app.lbsTraceClient.queryEntityList(request, new OnEntityListener() {
            // 查询Entity列表回调接口
            @Override
            public void onEntityListCallback(EntityListResponse response) {
                super.onEntityListCallback(response);
                List<EntityInfo> entities = response.getEntities();
                int total = response.getTotal();
                if (entities != null) {
                    StaffPositionActivity.this.entities.addAll(entities);
                }
                // Example: with a total of 2500 and a page size of 1000, page 1 gives 2500 > 1000,
                // so page 2 is fetched; then 2500 > 2000, so page 3 is fetched; then 2500 > 3000
                // is false, so personnel load. A total of 0 goes straight to personnel.
                if (total > pageSize * pageIndex) {
                    pageIndex++;
                    queryEntityList();
                } else {
                    loadTrackPersonnel();   //加载所有追踪人员
                }
            }
        });
    }

    /**
     * 调接口请求出所有在职人员信息
     */
    private void loadTrackPersonnel() {
        // The personnel query is scoped by service space, network id and network type taken from
        // preferences.
        String trackPersonnelUrl = "http://app.backend.example/newapi/BaiduMap/GetLocationPersonnel?serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(trackPersonnelUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    int resultCode = object.getInt("ResultCode");
                    // A non-zero ResultCode leaves trackedStaff unchanged.
                    if (resultCode == 0) {
                        StaffTrackInfoResult result = new Gson().fromJson(response, StaffTrackInfoResult.class);
                        List<StaffTrackInfo> staffInfoList = result.getResultValue();
                        trackedStaff.clear();
                        for (StaffTrackInfo staffTrackInfo : staffInfoList) {
                            if (staffTrackInfo.isNeedLocation()) {
                                trackedStaff.add(staffTrackInfo);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新其他两个界面
     *
     * @param index
     */
    public void refreshOtherFragments(int index) {
        // index is the tab whose data changed, and the other two tabs are refreshed; an index
        // outside 0 to 2 does nothing.
        if (index == 0) {
            //更新离线和无需定位员工列表
            if (offlineFragment != null) {
                offlineFragment.refreshStaff();     //刷新离线员工列表
            }
            if (needlessFragment != null) {
                needlessFragment.refreshStaff();        //刷新无需定位员工列表
            }
        } else if (index == 1) {
            //更新在线和无需定位员工列表
            if (onlineFragment != null) {
                onlineFragment.refreshStaff();     //刷新在线员工列表
            }
            if (needlessFragment != null) {
                needlessFragment.refreshStaff();        //刷新无需定位员工列表
            }
        } else if (index == 2) {
            //更新在线和离线员工列表
            if (onlineFragment != null) {
                onlineFragment.refreshStaff();     //刷新在线员工列表
            }
            if (offlineFragment != null) {
                offlineFragment.refreshStaff();     //刷新离线员工列表
            }
        }
    }

    /**
     * Every fragment is hidden before the target is shown, so exactly one is visible whichever tab
     * was active before.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(onlineFragment)
                .hide(offlineFragment)
                .hide(needlessFragment)
                .show(fragment)
                .commit();
    }

    /**
     * Turns each StaffNum into a tab title; its count follows the size of the list it was given.
     */
    class StaffIndicatorAdapter extends Indicator.IndicatorAdapter {
        private Context context;
        private List<StaffNum> items;

        public StaffIndicatorAdapter(Context context, List<StaffNum> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call, and the passed convertView is not reused.
            convertView = LayoutInflater.from(StaffPositionActivity.this).inflate(R.layout.single_branch_customer_indicator, parent, false);
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            // Example: the first entry with a count of 3 is shown as "在线（3）", using full-width
            // brackets.
            tvTitle.setText(staffNums.get(position).getTitleName() + "（" + staffNums.get(position).getStaffNum() + "）");
            return convertView;
        }
    }
}
