/*
 * Shows one customer from the customer map as a card and offers three actions: open the customer
 * detail screen, dial the phone number, or start a route. newInstance stores the customer as a
 * Serializable argument. initView reads it back and also collects the labels of installed map
 * apps. initData then fills the text fields and builds the AddressLocationInfo that openMap later
 * sends to WorkOrderMapActivity. The route action depends on how many of the two known map
 * packages are installed: with none it opens a store page, with one it opens that app, and with
 * both it shows a chooser popup.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.elneto.esh.activity.common.WorkOrderMapActivity;
import com.elneto.esh.adapter.SimpleCommonAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.application.customer.customer.CustomerMapBean;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NearCustomerFragment extends BaseAnnotationFragment {

    TextView tv_name;
    TextView tv_phone;
    TextView tv_contact;
    TextView tv_address;

    TextView tv_num;
    TextView tv_distance;

    LinearLayout ll_detail;
    LinearLayout ll_call;
    LinearLayout ll_run;

    /**
     * Display labels of the installed map apps, filled once in initView. The route button branches
     * on the size of this list.
     */
    private ArrayList<String> mapApps = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Read from the arguments in initView; every later method uses it without a null check.
     */
    private CustomerMapBean.ResultValueBean customer;

    /**
     * Built in initData from customer. openMap only sets its map type before sending it.
     */
    private AddressLocationInfo addressInfo;

    public static NearCustomerFragment newInstance(CustomerMapBean.ResultValueBean customer) {
        NearCustomerFragment fragment = new NearCustomerFragment();
        Bundle bundle = new Bundle();
        // Stored under the key bean, which initView reads back. A fragment created without
        // newInstance has no such argument.
        bundle.putSerializable("bean", customer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_map_detail;
    }

    @Override
    public void initData() {
        // Needs initView to have set customer first, because both this call and the text fields
        // below read it.
        initAddressInfo();
        tv_name.setText(customer.getName());
        tv_contact.setText("联系人：" + customer.getContact());
        tv_phone.setText("联系电话：" + customer.getTelephone());
        tv_address.setText("详细地址：" + customer.getAreaAddress());
        tv_num.setText(customer.getNumber());
    }

    @Override
    public void initView() {
        mapApps = findInstalledMapApps();
        customer = (CustomerMapBean.ResultValueBean) getArguments().getSerializable("bean");
    }

    @Override
    public void addListneer() {
        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CustomerDetailActivity.class);
                intent.putExtra("id", customer.getID());
                startActivity(intent);
            }
        });

        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without
                // placing the call.
                Uri data = Uri.parse("tel:" + customer.getTelephone());
                intent.setData(data);
                startActivity(intent);
            }
        });

        ll_run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No known map app is installed: show a hint and open the store listing for the
                // com.baidu.BaiduMap package.
                if (mapApps.size() == 0) {
                    showToast(R.string.install_map);
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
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


    /*=====================================私人方法=======================================*/
    private ArrayList<String> findInstalledMapApps() {
        ArrayList<String> mapApps = new ArrayList<>();
        // Maps each known package name to the label shown to the user. Only packages that
        // isAppInstalled finds are kept.
        Map<String, String> mapApp = new HashMap<>();
        mapApp.put("com.baidu.BaiduMap", "百度地图");
        mapApp.put("com.autonavi.minimap", "高德地图");

        // HashMap iteration order is not specified, so when both apps are installed the order of
        // entries in the chooser is not fixed.
        Set<String> keys = mapApp.keySet();
        for (String key : keys) {
            if (isAppInstalled(mContext, key)) {
                LogUtils.log("TAG", "安装的地图：" + key);
                mapApps.add(mapApp.get(key));
            }
        }
        return mapApps;
    }

    private void showMapChooser() {
        popupWindow = new PopupWindow(mContext);
        ColorDrawable dw = new ColorDrawable(0x77333333);
        // Giving the popup a background drawable, and also making it focusable and
        // outside-touchable, lets a tap outside it close it.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_map_chooser, null);
        popupWindow.setContentView(view);

        ListView lvMapChooser = view.findViewById(R.id.lv_map_chooser);
        lvMapChooser.setAdapter(new SimpleCommonAdapter(mContext, mapApps));
        // Row i of the chooser matches mapApps entry i, because the adapter is given this same
        // list.
        lvMapChooser.setOnItemClickListener((adapterView, view1, i, l) -> {
            openMap(mapApps.get(i));
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        //设置弹出窗体的宽
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ll_run serves only as the window anchor. The popup sits at the bottom of the screen,
        // raised by 75 pixels.
        popupWindow.showAtLocation(ll_run, Gravity.BOTTOM, 0, 75);
        //触摸弹出内容时关闭弹出框
        view.setOnTouchListener((v, event) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Returning false leaves the touch event unconsumed.
            return false;
        });

    }

    /**
     * Fetches every installed package and checks whether the given name is among them. If the
     * package list is null, it returns false.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();

        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    private void initAddressInfo() {
        addressInfo = new AddressLocationInfo();
        addressInfo.setCustomerName(customer.getName());
        addressInfo.setCustomerAddress(customer.getAddress());
        // Latitude and longitude are stored in their string form.
        addressInfo.setLatitude(customer.getLatitude() + "");
        addressInfo.setLongitude(customer.getLongitude() + "");
        addressInfo.setDestinationName(customer.getAddress());
    }

    private void openMap(String name) {
        Intent intent = new Intent(mContext, WorkOrderMapActivity.class);
        // The two known labels map to type 1 or type 2; any other name keeps -1. For example,
        // picking the second label in the chooser's checks gives type 2.
        int type = -1;
        if ("百度地图".equals(name)) {
            type = 1;
        } else if ("高德地图".equals(name)) {
            type = 2;
        }
        addressInfo.setMapType(type);
        // The whole AddressLocationInfo goes as one extra under this exact key, spelling included,
        // so WorkOrderMapActivity must read the same key.
        intent.putExtra("customerLcoationInfoFlag", addressInfo);
        startActivity(intent);
    }
}
