package com.elneto.esh.product;

import static com.elneto.esh.customer.CustomerJobsTest.find;
import static com.elneto.esh.customer.CustomerJobsTest.openFirst;
import static com.elneto.esh.customer.CustomerJobsTest.shows;
import static com.elneto.esh.accessory.AccessoryInventoryTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.product.product.ProductFileActivity;
import com.elneto.esh.activity.common.ChooseProductInfoActivity;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.activity.application.product.serviceplan.ChooseServiceTypeActivity;
import com.elneto.esh.activity.application.product.serviceplan.CreateServicePlanActivity;
import com.elneto.esh.activity.application.product.serviceplan.DeviceMultipleSeriActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanDetailActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindDetailActivity;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.fragment.application.product.serviceplan.PlanRemindFragment;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.xlistview.XListView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of JOBS.md "Products & service": each entry screen as the App tab (or the list) opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void productFiles() {
        backend.signIn();
        Activity a = Robolectric.buildActivity(ProductFileActivity.class, new Intent()).setup().get();
        ListView list = find(a.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> list.getAdapter().getCount() > 2);
        assertEquals(1 + 2, list.getAdapter().getCount());
        Backend.tap(list.getAdapter().getView(1, null, list));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("cp-1", next.<ProductInfo>getParcelableExtra("productItemFlag").getID());
    }

    /** 产品档案 › 设备地图, location allowed: the map asks for the devices within the box it shows (MapStatus.bound). */
    @Test
    public void deviceMap() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Backend.standAt(android.location.LocationManager.GPS_PROVIDER, 31.2397, 121.4998);
        Activity list = com.elneto.esh.common.Screens.app(backend, "产品档案");
        com.elneto.esh.customer.CustomerJobsTest.more(list, "设备地图");
        Activity map = com.elneto.esh.common.Screens.next(list, com.elneto.esh.activity.application.product.product.ProductMapActivity.class);
        com.baidu.mapapi.map.BaiduMap shown = find(map.getWindow().getDecorView(), com.baidu.mapapi.map.MapView.class).getMap();
        Backend.waitUntil(() -> shown.getOverlays().size() == 1);
        assertEquals(1, shown.getOverlays().size()); // the device
        com.baidu.mapapi.model.LatLngBounds box = shown.getMapStatus().bound; // around the camera, as tall and wide as the view
        assertTrue(box.contains(shown.getMapStatus().target) && box.northeast.latitude > box.southwest.latitude && box.northeast.longitude > box.southwest.longitude);
    }

    @Test
    public void deviceDetail() {
        backend.signIn();
        ProductInfo device = new Gson().fromJson("{\"ID\":\"cp-1\"}", ProductInfo.class);
        Activity a = Robolectric.buildActivity(ProductFileDetailActivity.class,
                new Intent().putExtra("productItemFlag", device)).setup().get();
        Backend.waitUntil(() -> shows(a.getWindow().getDecorView(), "螺杆冷水机"));
        assertTrue(shows(a.getWindow().getDecorView(), "螺杆冷水机"));
    }

    /** The product picker (as the booking form opens it) counts the customer's products, asked for under the user's id (userId=). */
    @Test
    public void productPickerCountsCustomerProducts() {
        backend.signIn();
        Activity a = Robolectric.buildActivity(ChooseProductInfoActivity.class,
                new Intent().putExtra("editProductFlag", true).putExtra("mCustomerIdFlag", "c-1")).setup().get();
        TabLayout tabs = a.findViewById(R.id.mTablayoutProductInfo);
        Backend.waitUntil(() -> "产品档案（1）".contentEquals(tabs.getTabAt(1).getText()));
        assertEquals("产品档案（1）", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void qrCodesMadeInABatch() throws InterruptedException {
        backend.signIn();
        Activity a = Robolectric.buildActivity(com.elneto.esh.activity.application.product.qrcode.ProductQrCodeCreateActivity.class, new Intent()).setup().get();
        ((android.widget.EditText) a.findViewById(com.elneto.esh.R.id.et_num)).setText("3");
        Backend.tap(a.findViewById(com.elneto.esh.R.id.ll_rule));
        android.app.Dialog rules = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf((ListView) rules.findViewById(com.elneto.esh.R.id.lv_dialog)).performItemClick(0); // 系统生成
        Backend.tap(rules.findViewById(com.elneto.esh.R.id.tv_dialog_confirm));
        Backend.tap(a.findViewById(com.elneto.esh.R.id.btn));
        Backend.waitUntil(() -> backend.server().store().records("CustomerProductQRCode").size() == 4);
        assertEquals(4, backend.server().store().records("CustomerProductQRCode").size()); // BatchSize codes
    }

    @Test
    public void servicePlans() {
        assertEquals("sp-1", openFirst(backend, ServicePlanActivity.class, "ServicePlan", ServicePlanDetailActivity.class).getStringExtra("servicePlanId"));
    }

    /** The plan's reminders tab asks for them under the user's id (userId=), the space sent under its own name or not at all. */
    @Test
    public void servicePlanReminders() {
        ServicePlanDetailActivity d = Robolectric.buildActivity(ServicePlanDetailActivity.class,
                openFirst(backend, ServicePlanActivity.class, "ServicePlan", ServicePlanDetailActivity.class)).setup().get();
        Backend.waitUntil(() -> d.getPermissionBean() != null);
        Backend.tap(((FixedIndicatorView) d.findViewById(R.id.indicator)).getItemView(1));
        ListView reminders = find(d.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlanRemindFragment).findFirst().get().getView(), XListView.class);
        Backend.waitUntil(() -> reminders.getAdapter().getCount() == 1 + 2);
        assertTrue(shows(reminders.getAdapter().getView(1, null, reminders), "华东制冷厂"));
    }

    @Test
    public void serviceReminders() {
        assertEquals("sr-1", openFirst(backend, ServiceRemindActivity.class, "ServiceReminder", ServiceRemindDetailActivity.class).getStringExtra("serviceReminderId"));
    }

    @Test
    public void servicePlanMadeThroughItsForm() {
        backend.signIn();
        Activity create = Robolectric.buildActivity(CreateServicePlanActivity.class, new Intent()).setup().get();
        ((EditText) create.findViewById(R.id.et_name)).setText("年度保养计划");
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择服务类型"));
        Backend.idle();
        Backend.tap(create.findViewById(R.id.ll_service_type));
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity types = Robolectric.buildActivity(ChooseServiceTypeActivity.class, new Intent(asked)).setup().get();
        ListView list = types.findViewById(R.id.list_view);
        Backend.waitUntil(() -> shows(list, "保养"));
        list.performItemClick(null, 3, 0);
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("保养", ((TextView) create.findViewById(R.id.tv_service_type)).getText().toString());
        Backend.idle();
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请输入提前提醒天数")); // the plan runs once unless changed
        ((EditText) create.findViewById(R.id.et_price_get)).setText("3");
        Backend.tap(create.findViewById(R.id.ll_date_get));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        String day = ((TextView) create.findViewById(R.id.tv_date_get)).getText().toString();
        Backend.tap(create.findViewById(R.id.img_accessory)); // the product files the plan is for
        Intent pickDevices = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity devices = Robolectric.buildActivity(DeviceMultipleSeriActivity.class, new Intent(pickDevices)).setup().get();
        ListView deviceRows = find(devices.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> deviceRows.getAdapter().getCount() == 1 + 2);
        deviceRows.performItemClick(null, 1, 0);
        Backend.tap(find(devices.findViewById(R.id.tl), "确定"));
        shadowOf(create).receiveResult(pickDevices, Activity.RESULT_OK, shadowOf(devices).getResultIntent());
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(ShadowToast.showedToast("成功"));
        JsonArray plans = backend.server().store().records("ServicePlan");
        JsonObject plan = plans.get(plans.size() - 1).getAsJsonObject();
        assertEquals("年度保养计划", plan.get("PlanName").getAsString());
        assertEquals("3", plan.get("ServiceCategoryID").getAsString());
        assertEquals(day, plan.get("PlanStart").getAsString());
        assertEquals("cp-1", plan.getAsJsonArray("CustomerProducts").get(0).getAsJsonObject().get("ID").getAsString());
        Activity planList = Robolectric.buildActivity(ServicePlanActivity.class, new Intent()).setup().get();
        ListView rows = find(planList.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() - 2 == plans.size());
        View row = rows.getAdapter().getView(plans.size(), null, rows);
        assertTrue(shows(row, "年度保养计划") && shows(row, "服务类型：保养") && shows(row, day));
        assertTrue(shows(row, "计划编号：JH0002") && shows(row, "计划类型：执行一次") && shows(row, "关联类型：产品档案") && shows(row, "进行中"));
    }
}
