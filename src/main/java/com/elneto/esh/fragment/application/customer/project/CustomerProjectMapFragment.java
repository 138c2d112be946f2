/*
 * Shows one customer project's summary card and offers three actions: open the project detail
 * screen, dial the project's phone number, or start route guidance in an in-app map screen. The
 * project bean arrives as a serializable argument set by newInstance and is read in initView,
 * which also lists the supported map apps installed on the device. initView has to run before
 * initData, because initData builds the address record for routing and fills the text views from
 * that bean. The route action depends on how many supported map apps are installed: with none it
 * opens an app-store page, with one it opens that app directly, and with two it shows a popup
 * chooser.
 */
package com.elneto.esh.fragment.application.customer.project;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.project.AppCustomerProjectDetailActivity;
import com.elneto.esh.activity.common.WorkOrderMapActivity;
import com.elneto.esh.adapter.SimpleCommonAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.application.customer.project.CustomerProjectMapBean;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerProjectMapFragment extends BaseAnnotationFragment {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_name_project)
    TextView tv_name_project;
    @BindView(R.id.tv_name_contact)
    TextView tv_name_contact;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.ll_run)
    LinearLayout ll_run;

    private PopupWindow popupWindow;
    /**
     * Holds display labels of the installed supported map apps, not package names. openMap turns
     * these labels back into a type number.
     */
    private ArrayList<String> mapApps = new ArrayList<>();
    /**
     * Stays null until initView reads the "bean" argument; initData and every click handler
     * dereference it.
     */
    private CustomerProjectMapBean.ResultValueBean projectBean;
    /**
     * Built once by fillAddressInfo and reused by every openMap call, which only overwrites its
     * map type.
     */
    private AddressLocationInfo addressInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_map;
    }

    @Override
    public void addListneer() {
        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AppCustomerProjectDetailActivity.class);
                // The detail activity receives only the project id, under the "projectId" key.
                intent.putExtra("projectId", projectBean.getID());
                startActivity(intent);
            }
        });
        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number shows a toast instead of opening the dialer with a bare
                // "tel:" URI.
                if (TextUtils.isEmpty(projectBean.getTelephone())) {
                    showToast("暂无联系电话");
                    return;
                }
                // ACTION_DIAL only pre-fills the dialer and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + projectBean.getTelephone());
                intent.setData(data);
                startActivity(intent);
            }
        });
        ll_run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no supported map app is installed, the toast is followed by a store listing
                // opened through a market: URI.
                if (mapApps.size() == 0) {
                    showToast(R.string.app_no_map);
                    Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } else if (mapApps.size() == 1) {
                    openMap(mapApps.get(0));
                } else {
                    showMapChooser();
                }
            }
        });
    }

    @Override
    public void initData() {
        // This runs first so the address record exists before any route click can reach openMap.
        fillAddressInfo();
        tv_name.setText(projectBean.getProjectName());
        tv_customer_name.setText("客户名称："+projectBean.getCustomerName());
        tv_name_contact.setText("联系人："+projectBean.getContact());
        tv_phone.setText("联系电话："+projectBean.getTelephone());
        tv_num.setText(projectBean.getNumber());
        tv_distance.setText(projectBean.getDistanceTxt());
    }

    @Override
    public void initView() {
        // The installed-app scan happens only here, so an app installed later is not offered until
        // initView runs again.
        mapApps = queryInstalledMapApps();
        // Expects the bundle set by newInstance. The cast requires the stored object to be a
        // ResultValueBean.
        projectBean = (CustomerProjectMapBean.ResultValueBean) getArguments().getSerializable("bean");
    }


    private void showMapChooser() {
        popupWindow = new PopupWindow(mContext);
        // ARGB colour: a dark grey at about 47% opacity (0x77 is 119 of 255), drawn behind the
        // chooser list.
        ColorDrawable dw = new ColorDrawable(0x77333333);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true); // 设置弹出窗口可获取焦点
        popupWindow.setOutsideTouchable(true); // 设置弹出窗口外可点击

        View view = LayoutInflater.from(mContext).inflate(R.layout.map_pop, null);
        popupWindow.setContentView(view);

        ListView mLvPop = (ListView) view.findViewById(R.id.lv_map);
        mLvPop.setAdapter(new SimpleCommonAdapter(mContext, mapApps));

        // The clicked position indexes mapApps directly, because the adapter was built from that
        // same list.
        mLvPop.setOnItemClickListener((parent, view1, position, id) -> {
            openMap(mapApps.get(position));
            // 如果窗口存在，则取消
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom of the window that holds ll_run and raised 75 pixels from that
        // edge.
        popupWindow.showAtLocation(ll_run, Gravity.BOTTOM, 0, 75);

        // A touch that reaches the content view closes the popup. Returning false leaves the touch
        // unconsumed.
        view.setOnTouchListener((v, event) -> {
            // 如果窗口存在，则取消
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        });
    }

    private ArrayList<String> queryInstalledMapApps() {
        ArrayList<String> mapApps = new ArrayList<>();
        //判断地图
        Map<String, String> map = new HashMap<>();
        map.put("com.baidu.BaiduMap", "百度地图");
        map.put("com.autonavi.minimap", "高德地图");

        for (String key : map.keySet()) {
            if (isPackageInstalled(mContext, key) == true) {
                LogUtils.log("TAG", "安装的地图：" + key);
                mapApps.add(map.get(key));
            }
        }
        return mapApps;
    }

    public static CustomerProjectMapFragment newInstance(CustomerProjectMapBean.ResultValueBean bean) {
        CustomerProjectMapFragment customerProjectMapFragment = new CustomerProjectMapFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        customerProjectMapFragment.setArguments(bundle);
        return customerProjectMapFragment;
    }

    /**
     * Copies every installed package name into a list and checks for the given name. A null
     * package list leaves that list empty, so the result is false.
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }

        return pName.contains(packageName);
    }


    private void fillAddressInfo() {
        addressInfo = new AddressLocationInfo();
        addressInfo.setCustomerName(projectBean.getCustomerName());
        addressInfo.setCustomerAddress(projectBean.getAddress());
        addressInfo.setLatitude(projectBean.getLatitude() + "");
        addressInfo.setLongitude(projectBean.getLongitude() + "");
        addressInfo.setDestinationName(projectBean.getAddress());
    }

    private void openMap(String mapName) {
        Intent intent = new Intent(mContext, WorkOrderMapActivity.class);
        // Any label other than the two known ones keeps type -1. For example, picking the second
        // supported label sets type 2 on the shared address record before it is sent.
        int type = -1;
        if ("百度地图".equals(mapName)) {
            type = 1;
        } else if ("高德地图".equals(mapName)) {
            type = 2;
        }
        //1为百度地图，2为高德地图
        addressInfo.setMapType(type);
        // The map screen reads the address record under this exact key.
        intent.putExtra("customerLcoationInfoFlag", addressInfo);
        startActivity(intent);
    }


}
