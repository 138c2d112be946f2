/*
 * Shows one product's customer and warranty details and offers three actions: open the product
 * file, dial the customer, or navigate there in a map app. The ProductInfo arrives in the
 * arguments under the key "bean" written by newInstance and is read in initView, together with the
 * list of installed map apps. initData then fills the text views and builds addressInfo, the
 * location object that openMap later sends on. The navigation button branches on how many of the
 * two known map apps are installed: none leads to a store page, one opens directly, and more shows
 * a bottom popup to pick one.
 */
package com.elneto.esh.fragment.application.product.product;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.activity.common.WorkOrderMapActivity;
import com.elneto.esh.adapter.SimpleCommonAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * describe: 产品的基本信息（地图信息）
 */
public class CustomerProductMapFragment extends BaseAnnotationFragment {

    /**
     * Holds display names, not package names, of the installed map apps. openMap turns a chosen
     * name back into a map type code.
     */
    private ArrayList<String> mapApps = new ArrayList<>();

    @BindView(R.id.tv_name_customer)
    TextView tv_name_customer;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_name_product)
    TextView tv_name_product;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.ll_run)
    LinearLayout ll_run;

    private ProductInfo productInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_product_map;
    }

    @Override
    public void initView() {
        mapApps = getInstalledMapApps();
        // Throws if the fragment was created without arguments, so instances should come from
        // newInstance. initData relies on productInfo being set here.
        productInfo = getArguments().getParcelable("bean");
    }

    @Override
    public void initData() {
        // Runs first so that addressInfo exists before any ll_run click reaches openMap.
        fillLocationInfo();
        tv_name_customer.setText(productInfo.getCustomerName());
        tv_state.setText(productInfo.getWarrantyStatus());
        // The tv_state background must be a GradientDrawable, because this cast sits outside the
        // try below.
        GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground();
        // The status colour class is parsed as a colour string. For example, "#FF0000" gives a
        // 2-pixel red outline and red text. If Color.parseColor rejects the string, the exception
        // is swallowed and the default look stays.
        try {
            myGrad.setStroke(2, Color.parseColor(productInfo.getWarrantyStatusClass()));
            tv_state.setTextColor(Color.parseColor(productInfo.getWarrantyStatusClass()));
        } catch (Exception ex) {

        }
        tv_name_product.setText("产品名称：" + productInfo.getProductName());
        tv_type.setText("产品型号：" + productInfo.getProductType());
        tv_contact.setText("联系人：" + productInfo.getContact());
        tv_num.setText("联系电话：" + productInfo.getCustomerTelephone());
        tv_distance.setText(productInfo.getDistanceTxt());
    }

    @Override
    public void addListneer() {
        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductFileDetailActivity.class);
                intent.putExtra("productItemFlag", productInfo);
                startActivity(intent);
            }
        });
        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(productInfo.getCustomerTelephone())) {
                    showToast("暂无联系电话");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + productInfo.getCustomerTelephone()));
                startActivity(intent);
            }
        });

        ll_run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the installed count: 0 gives the hint plus the store link, 1 opens
                // that app directly, and 2 shows the chooser.
                if (mapApps.size() == 0) {
                    showToast(R.string.app_no_installed_map);
                    //下载百度地图
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent goBaiduMap = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goBaiduMap);
                    } catch (ActivityNotFoundException e) {
                        // 无应用商店，仅保留上面的提示
                    }
                } else if (mapApps.size() == 1) {
                    openMap(mapApps.get(0));
                } else {
                    showMapChooser();
                }
            }
        });

    }

    private PopupWindow popupWindow;

    private void showMapChooser() {
        // A new PopupWindow is built on every click and kept in the field, so the listeners below
        // can dismiss it.
        popupWindow = new PopupWindow(mContext);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable together with outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 得到contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_map, null);
        popupWindow.setContentView(contentView);

        ListView listView = (ListView) contentView.findViewById(R.id.popmenu_listview);
        listView.setAdapter(new SimpleCommonAdapter(mContext, mapApps));
        // position indexes mapApps directly because the adapter was built on the same list.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            openMap(mapApps.get(position));

            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        int heigth = 75;
        // Placed at the bottom of the window that holds ll_run and raised 75 pixels above it.
        popupWindow.showAtLocation(ll_run, Gravity.BOTTOM, 0, heigth);

        contentView.setOnTouchListener((v, event) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            // Returning false leaves the touch unconsumed even after the popup is dismissed.
            return false;
        });
    }

    private ArrayList<String> getInstalledMapApps() {
        ArrayList<String> mapApps = new ArrayList<>();
        Map<String, String> mapApps_tmp = new HashMap<>();
        mapApps_tmp.put("com.baidu.BaiduMap", "百度地图");
        mapApps_tmp.put("com.autonavi.minimap", "高德地图");

        // HashMap order is unspecified, so when both apps are installed the order in the chooser
        // is not fixed.
        Set set = mapApps_tmp.keySet();
        Iterator iterator = set.iterator();
        String key = "";
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            // Each call lists every installed package again, so the two keys cost two full scans.
            if (isMapAppInstalled(mContext, key)) {
                LogUtils.log("TAG", "安装的地图：" + key);
                mapApps.add(mapApps_tmp.get(key));
            }
        }

        return mapApps;
    }

    public static CustomerProductMapFragment newInstance(ProductInfo productInfo) {
        CustomerProductMapFragment fragment = new CustomerProductMapFragment();
        Bundle args = new Bundle();
        args.putParcelable("bean", productInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 检查是否安装了地图
     */
    public boolean isMapAppInstalled(Context mContext, String packageName) {
        // Compares the exact package name against all installed packages. A null package list
        // yields false.
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                packageNames.add(packages.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    AddressLocationInfo addressInfo;

    //拼接地图数据
    private void fillLocationInfo() {
        // A new object is built on each initData call. Latitude and longitude become strings by
        // concatenation, and the address also serves as the destination name.
        addressInfo = new AddressLocationInfo();
        addressInfo.setCustomerName(productInfo.getCustomerName());
        addressInfo.setCustomerAddress(productInfo.getAddress());
        //添加 纬度
        addressInfo.setLatitude(productInfo.getLatitude() + "");
        //添加 经度
        addressInfo.setLongitude(productInfo.getLongitude() + "");
        addressInfo.setDestinationName(productInfo.getAddress());
    }


    //打开地图
    private void openMap(String selectType) {
        Intent intent = new Intent(mContext, WorkOrderMapActivity.class);

        // Any name other than the two known ones leaves the type at -1.
        int mapType = -1;
        if ("百度地图".equals(selectType)) {
            mapType = 1;
        } else if ("高德地图".equals(selectType)) {
            mapType = 2;
        }
        // This changes the shared addressInfo, so the last chosen map type stays on it. The
        // receiving activity must read the extra under the exact key customerLcoationInfoFlag.
        addressInfo.setMapType(mapType);
        intent.putExtra("customerLcoationInfoFlag", addressInfo);
        startActivity(intent);
    }


}
