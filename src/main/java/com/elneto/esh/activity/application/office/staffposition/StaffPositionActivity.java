/*
 * Shows staff positions in three tabs: online, offline and no positioning needed. Each tab is a
 * fragment in one container, and an indicator that shows per-tab counts switches between them by
 * hiding and showing. At start it reads the service id and tag from the application and builds an
 * active-time filter from the configured offline interval. It then asks for location permissions
 * and pages through the tracking service's entity list for the organization. Once every page has
 * been read, it fetches staff track info over HTTP and keeps only the staff that need location.
 * The fragments report their counts through listeners, which update staffNums and redraw the
 * indicator.
 */
package com.elneto.esh.activity.application.office.staffposition;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.CoordType;
import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackInfoResult;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.application.office.staffposition.StaffNeedlessPositionFragment;
import com.elneto.esh.fragment.application.office.staffposition.StaffOfflineFragment;
import com.elneto.esh.fragment.application.office.staffposition.StaffOnlineFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工定位界面
 */
public class StaffPositionActivity extends BaseAnnotationActivity {

    /**
     * Set by the view binder and cleared to null on unbind.
     */
    TitleLayout tl;
    private FragmentManager fragmentManager;
    //在线Fragment
    private StaffOnlineFragment onlineFragment;
    //离线Fragment
    private StaffOfflineFragment offlineFragment;
    //无需定位Fragment
    private StaffNeedlessPositionFragment needlessPositionFragment;
    //ViewPagerIndicator
    private FixedIndicatorView indicator;
    private StaffIndicatorAdapter indicatorAdapter;
    /**
     * Shared by reference with indicatorAdapter. Indexes 0, 1 and 2 are the online, offline and
     * needless tabs. The count listeners index into this list, so all three entries must exist
     * before any count arrives.
     */
    private List<StaffNum> staffNums = new ArrayList<>();

    /**
     * Default that initData replaces with the application's tag; serviceId is replaced the same
     * way. Both are passed to every EntityListRequest.
     */
    int tag = 10;
    long serviceId = 0;
    private MainApplication application;
    /**
     * In seconds, because the milliseconds are divided by 1000. The start value is now minus 300
     * seconds, and initData overwrites it with the configured interval.
     */
    private long activeStartTime = System.currentTimeMillis() / 1000L - 5 * 60;

    private FilterCondition filterCondition = new FilterCondition();
    private CoordType coordType = CoordType.bd09ll;
    /**
     * Page numbers start at 1. Each extra page increments this, so it carries over between calls
     * of queryEntities.
     */
    private int pageIndex = 1;
    private int pageSize = 1000;
    private RxPermissions permissions;
    private List<StaffTrackInfo> staffTrackList = new ArrayList<>();
    /**
     * Collects the entities of every page in turn; it is only appended to here.
     */
    private List<EntityInfo> entityList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_position;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {

        // ViewPagerIndicator加载切换事件
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Tab positions follow the order of staffNums. Any position other than 0, 1 or 2
                // changes nothing.
                switch (position) {
                    case 0:
                        showFragment(onlineFragment);
                        break;
                    case 1:
                        showFragment(offlineFragment);
                        break;
                    case 2:
                        showFragment(needlessPositionFragment);
                        break;
                }
                return false;
            }
        });

        //获取到在线的员工后通知适配器更新数据，显示在线数量
        onlineFragment.setOnLineStaffListener(new StaffOnlineFragment.OnOnLineStaffRequestListener() {
            @Override
            public void onStaffListReceived(List<StaffPositionInfo> list) {
                // The online tab takes the size of the list it receives, while the other two tabs
                // receive a ready count.
                staffNums.get(0).setStaffNum(list.size());
                indicatorAdapter.notifyDataSetChanged();
            }
        });

        //获取到离线的员工后通知适配器更新数据，显示离线数量
        offlineFragment.setRequestListener(new StaffOfflineFragment.OnOffLineStaffRequestListener() {
            @Override
            public void onCountChanged(int offlineNum) {
                staffNums.get(1).setStaffNum(offlineNum);
                indicatorAdapter.notifyDataSetChanged();
            }
        });

        //获取到无需定位的员工后通知适配器更新数据，显示无需定位的数量
        needlessPositionFragment.setRequestListener(new StaffNeedlessPositionFragment.OnNeedlessPositionRequestListener() {
            @Override
            public void onCountChanged(int needlessNum) {
                staffNums.get(2).setStaffNum(needlessNum);
                indicatorAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initData() {
        permissions = new RxPermissions(this);
        //百度加载
        application = (MainApplication) getApplicationContext();
        serviceId = application.serviceId;
        tag = application.getTag();
        //按配置的活跃时长设置过滤条件
        int activeDuration = getPreferences().getOfflineInterval();
        // Example: an interval of 600 gives a start time 600 seconds before now, so only entities
        // active after that moment pass the filter.
        activeStartTime = System.currentTimeMillis() / 1000L - activeDuration;
        filterCondition.setActiveTime(activeStartTime);
        //ViewPagerIndicator 加载三种状态
        staffNums.add(new StaffNum(0, "在线"));
        staffNums.add(new StaffNum(0, "离线"));
        staffNums.add(new StaffNum(0, "无需定位"));

        // Needs fragmentManager and the three fragments, which initView creates. initView must
        // therefore run before initData.
        initFragments();
        requestLocationPermission();
        queryEntities();
    }

    @Override
    public void initView() {

        //隐藏LoadingDialog，防止特殊情况下LoadingDialog没隐藏
        hideLoadingDialog();

        //设置顶部状态栏
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.search).setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {//搜索人员
                        Intent intent = new Intent(mContext, SearchStaffActivity.class);
                        startActivity(intent);
                    }
                });

        //界面初始化
        onlineFragment = new StaffOnlineFragment();
        offlineFragment = new StaffOfflineFragment();
        needlessPositionFragment = new StaffNeedlessPositionFragment();
        fragmentManager = getSupportFragmentManager();
        indicator = findViewById(R.id.indicator);
        //indicator的分割线
        indicator.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicator.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicator.setDividerDrawable(getResources().getDrawable(R.drawable.line_bc_height_45));
        // The orange slide bar under the selected tab, drawn with a height of 5.
        indicator.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.common_orange), 5));
        // The adapter keeps the same list object, so setStaffNum followed by notifyDataSetChanged
        // is enough to show the new counts.
        indicatorAdapter = new StaffIndicatorAdapter(this, staffNums);
        indicator.setAdapter(indicatorAdapter);

    }

    private void initFragments() {
        // Adds all three fragments once to fl_content and hides them, then shows only the online
        // one, all in one transaction. It must run only once, because adding a fragment that is
        // already added fails.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //在线
        transaction.add(R.id.fl_content, onlineFragment);
        transaction.hide(onlineFragment);
        //离线
        transaction.add(R.id.fl_content, offlineFragment);
        transaction.hide(offlineFragment);
        //无需定位
        transaction.add(R.id.fl_content, needlessPositionFragment);
        transaction.hide(needlessPositionFragment);

        //加載的頁面
        transaction.show(onlineFragment);
        transaction.commit();
    }

    //權限申請
    private void requestLocationPermission() {
        // requestEach emits one result per permission, so if both are denied the toast appears
        // twice.
        permissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(StaffPositionActivity.this, getString(R.string.str_permission_request_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 查询轨迹最新点
     */
    private void queryEntities() {
        Map<String, String> filterMap = new HashMap<>();
        // If there are no preferences, the columns map stays empty and no organization filter is
        // applied.
        if (getPreferences() != null) {
            filterMap.put("organization_id", getPreferences().getOrganizationId());
        }
        filterCondition.setColumns(filterMap);

        // Reuses the same filterCondition each time. Only pageIndex changes between pages, and
        // each page holds up to 1000 entities.
        EntityListRequest request = new EntityListRequest(tag, serviceId, filterCondition, coordType, pageIndex, pageSize);

        OnEntityListener entityListener = new OnEntityListener() {
            @Override
            public void onEntityListCallback(EntityListResponse response) {
                super.onEntityListCallback(response);
                List<EntityInfo> info = response.getEntities();
                int total = response.getTotal();
                if (info != null) {
                    entityList.addAll(info);
                }
                //如果总数大于已查询的数量,则需要再次查询（分页查询）
                if (total > pageSize * pageIndex) {
                    pageIndex++;
                    queryEntities();
                } else {//反之已全部查询到
                    //查询轨迹
                    requestTrackInfo();
                }
            }
        };
        // Asynchronous: the next page or the track request starts only from the callback.
        application.mClient.queryEntityList(request, entityListener);
    }

    //查询轨迹信息（queryEntities()完成后调用）
    private void requestTrackInfo() {
        //请求员工轨迹信息
        HttpRequestUtils.httpGet(ConstantValue.getLocationPersonnelUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // Any ResultCode other than 0 is ignored without a message. A JSON
                            // parse error is only printed.
                            if (resultCode == 0) {
                                //Request success
                                Gson gson = new Gson();
                                StaffTrackInfoResult staffTrackInfoResult
                                        = gson.fromJson(result, StaffTrackInfoResult.class);
                                List<StaffTrackInfo> trackInfoList = staffTrackInfoResult.getResultValue();
                                // Cleared first so a repeat request replaces the list instead of
                                // adding to it. Entries for which isNeedLocation is false are
                                // dropped.
                                staffTrackList.clear();
                                for (StaffTrackInfo info : trackInfoList) {
                                    if (info.isNeedLocation()) {
                                        //只保留需要定位的员工
                                        staffTrackList.add(info);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //加载界面
    private void showFragment(Fragment fragment) {
        // Hides all three and shows the chosen one in a single transaction, so exactly one tab is
        // visible after the commit.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(onlineFragment);//不显示在线Fragment
        ft.hide(offlineFragment);//不显示离线
        ft.hide(needlessPositionFragment);//不显示无需定位
        ft.show(fragment);
        ft.commit();
    }


    //当一个fragment刷新时，其他的2个fragment是隐藏的，所以需要主动调用其他2个fragment的刷新方法
    public void refreshOtherFragments(int position) {
        switch (position) {
            case 0://当刷新了在线的员工时，离线和无需定位的员工都应该刷新获取列表
                if (offlineFragment != null) {
                    offlineFragment.refreshOfflineStaff();
                }
                if (needlessPositionFragment != null) {
                    needlessPositionFragment.refreshNeedlessStaff();
                }
                break;
            case 1://当刷新了离线的员工时，在线和无需定位的员工都应该刷新获取列表
                if (onlineFragment != null) {
                    onlineFragment.refresh();
                }
                if (needlessPositionFragment != null) {
                    needlessPositionFragment.refreshNeedlessStaff();
                }
                break;
            case 2://当刷新了无需定位的员工时，在线和离线的员工都应该刷新获取列表
                if (onlineFragment != null) {
                    onlineFragment.refresh();
                }
                if (offlineFragment != null) {
                    offlineFragment.refreshOfflineStaff();
                }
                break;
        }
    }

    //ViewPagerIndicator
    class StaffIndicatorAdapter extends Indicator.IndicatorAdapter {

        private Context context;
        private List<StaffNum> staffNums;

        public StaffIndicatorAdapter(Context context, List<StaffNum> staffNums) {
            this.context = context;
            this.staffNums = staffNums;
        }

        @Override
        public int getCount() {
            // This is 0 until initData adds the three entries, and 3 after that.
            return staffNums.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item on every call and does not reuse convertView.
            View itemView = LayoutInflater.from(StaffPositionActivity.this).inflate(R.layout.include_indicator_item, parent, false);
            TextView textView = itemView.findViewById(R.id.tv_indicator);
            textView.setText(staffNums.get(position).getTitleName() + "（" + staffNums.get(position).getStaffNum() + "）");
            return itemView;
        }
    }
}
