/*
 * Shows one nearby work order passed in through newInstance and offers three actions on it:
 * opening the order detail, dialing the contact and routing to the address. initView reads the
 * order from the arguments and finds which of two map apps are installed. initData then fills the
 * card and prepares the AddressLocationInfo that openMap passes on. Routing opens the map screen
 * directly when one app is installed, shows a picker when two are, and opens an app store listing
 * when none is.
 */
package com.elneto.esh.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.WorkOrderMapActivity;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.adapter.SimpleCommonAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.home.HomeNearOrderBean;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NearOrderFragment extends BaseAnnotationFragment {


    TextView tv_type;
    TextView tv_state;
    TextView tv_customer_name;
    TextView tv_address;
    TextView tv_num;
    TextView tv_distance;
    LinearLayout ll_detail;
    LinearLayout ll_call;
    LinearLayout ll_run;
    private HomeNearOrderBean.ResultValueBean resultBean;
    private PopupWindow popupWindow;

    /**
     * Holds display names, not package names; openMap turns a name back into a map type.
     */
    private ArrayList<String> mapApps = new ArrayList<>();

    private AddressLocationInfo addressInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_order;
    }

    @Override
    public void initData() {
        // Reads resultBean, so initView must have run first to take it from the arguments.
        buildAddressInfo();
        tv_type.setText(resultBean.getServiceCategory());
        tv_state.setText(resultBean.getPendStateName());
        GradientDrawable gradientDrawable=(GradientDrawable)tv_state.getBackground();
        // An unparsable or missing color from the order is ignored, and the badge keeps the
        // background color the layout gave it.
        try {
            gradientDrawable.setColor(Color.parseColor(resultBean.getPendStateClass()));
        } catch (Exception e){}
        tv_customer_name.setText(resultBean.getCustomerName());
        tv_address.setText(resultBean.getAddress());
        tv_num.setText(resultBean.getNumber());
        tv_distance.setText(resultBean.getDistanceTxt());
   }

    @Override
    public void initView() {
        mapApps = getInstalledMapApps();
        resultBean =(HomeNearOrderBean.ResultValueBean) getArguments().getSerializable("bean");
    }

    @Override
    public void addListneer() {
        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WorkOrderDetailActivity.class);
                intent.putExtra("fragment_type", 1);
                intent.putExtra("isFragmentIndexOrder", true);
                intent.putExtra("workOrderId", resultBean.getID());
                startActivity(intent);
            }
        });

        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + resultBean.getContactNumber());
                intent.setData(data);
                startActivity(intent);
            }
        });

        ll_run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no map app found, the store page for one of the two apps opens instead.
                if(mapApps.size()==0){
                    showToast(R.string.not_installed_map);
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }else  if(mapApps.size()==1){
                    openMap(mapApps.get( 0));
                }else {
                    showMapPicker();
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    private   ArrayList<String>   getInstalledMapApps(){
        ArrayList<String>   array  =new ArrayList<>();
        Map<String,String> map = new HashMap<>();
        map.put("com.baidu.BaiduMap","百度地图");
        map.put("com.autonavi.minimap","高德地图");
        Set<String> keySet = map.keySet();
        // A HashMap gives no fixed key order, so with both apps installed the order in the picker
        // is not guaranteed.
        for(String packageName: keySet){
            if(isAppInstalled(mContext,packageName)){
                LogUtils.log("TAG","安装的地图："+packageName);
                array.add(map.get(packageName));
            }
        }
        return    array;
    }

    private void showMapPicker() {
        // A new popup is created on each tap, and the field keeps the latest one so the item and
        // touch handlers can dismiss it.
        popupWindow = new PopupWindow(mContext);
        ColorDrawable dw = new ColorDrawable(0x77333333);
        popupWindow.setBackgroundDrawable(dw);//设置透明度对应到 Alpha ,Alpha范围为0-255, 0为全透明,255为不透明
        popupWindow.setFocusable(true);
        // Because the popup is focusable and outside-touchable with a background set, a tap
        // outside it or the back key closes it.
        popupWindow.setOutsideTouchable(true);
        View   contentView =LayoutInflater.from(mContext).inflate(R.layout.popup_map_app_list,null);
        popupWindow.setContentView(contentView);
        ListView   mMapListView = (ListView) contentView.findViewById(R.id.lv);
        mMapListView.setAdapter(new SimpleCommonAdapter(mContext, mapApps));
        mMapListView.setOnItemClickListener((parent, view, position, id) ->{
            openMap(mapApps.get( position));
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        // Anchored to the bottom of the window that holds ll_run and raised 75 pixels.
        popupWindow.showAtLocation(ll_run, Gravity.BOTTOM, 0, 75);
        contentView.setOnTouchListener((v, event) -> {
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Returning false leaves the touch unconsumed after the popup is dismissed.
            return false;
        });
    }

    /**
     * The bean travels in the arguments bundle, so it must be Serializable, and it is restored
     * along with the fragment.
     */
    public static NearOrderFragment newInstance(HomeNearOrderBean.ResultValueBean resultBean){
        NearOrderFragment sampleFragment = new NearOrderFragment();
        Bundle   bundle = new Bundle();
        bundle.putSerializable("bean",resultBean);
        sampleFragment.setArguments(bundle);
        return sampleFragment;
    }
    public boolean isAppInstalled(Context context,String packageName){
        PackageManager pm = context.getPackageManager();
        // Scans the full installed-package list on every call, once per candidate map; returns
        // false if that list is null.
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        List<String> installed = new ArrayList<>();
        if(installedPackages != null){
            for (int i = 0; i < installedPackages.size(); i++) {
                installed.add(installedPackages.get(i).packageName);
            }
        }
        return installed.contains(packageName);
    }




    private void buildAddressInfo() {
        addressInfo = new AddressLocationInfo();
        addressInfo.setCustomerName(resultBean.getCustomerName());
        addressInfo.setCustomerAddress(resultBean.getAddress());
        // The coordinates are turned into text by string concatenation before they are stored.
        addressInfo.setLatitude(resultBean.getLat()+"");
        addressInfo.setLongitude(resultBean.getLng()+"");
        addressInfo.setDestinationName(resultBean.getAddress());

    }

    private void openMap( String type) {
        Intent   intent  =new Intent(mContext, WorkOrderMapActivity.class);
        // Stays -1 for a name that matches neither app; the value is written into the shared
        // addressInfo on every call.
        int mapType = -1;
        if("百度地图".equals(type)){
            mapType = 1;
        }else if("高德地图".equals(type)){
            mapType = 2;
        }
        addressInfo.setMapType(mapType);
        intent.putExtra("customerLcoationInfoFlag",addressInfo);
        startActivity(intent);
    }
}
