package com.elneto.esh.product;

import static com.elneto.esh.customer.CustomerJobsTest.find;
import static com.elneto.esh.customer.CustomerJobsTest.shows;
import static com.elneto.esh.customer.CustomerJobsTest.pickProduct;
import static com.elneto.esh.accessory.AccessoryInventoryTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.product.product.CreateDynamicDeviceFileActivity;
import com.elneto.esh.activity.application.product.product.CustomerProductDetailBomEditActivity;
import com.elneto.esh.activity.application.product.product.CustomerProductDetailCreatePlanActivity;
import com.elneto.esh.activity.application.product.product.ProductDetailCreateProcessActivity;
import com.elneto.esh.activity.application.product.product.ProductFileActivity;
import com.elneto.esh.fragment.application.product.product.CustomerProductDetailBomFragment;
import com.elneto.esh.fragment.application.product.product.ProductDetailProcessFragment;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.elneto.esh.activity.application.product.qrcode.ProductQrCodeActivity;
import com.elneto.esh.activity.application.product.qrcode.ProductQrCodeCreateActivity;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.common.Screens;
import com.elneto.esh.home.HomeTabsTest;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.activity.application.product.serviceplan.ChooseServiceTypeActivity;
import com.elneto.esh.activity.application.product.serviceplan.CreateServicePlanActivity;
import com.elneto.esh.activity.application.product.serviceplan.DeviceMultipleSeriActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanDetailActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindCreateOrderActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindDetailActivity;
import com.elneto.esh.fragment.application.product.serviceplan.PlanRemindFragment;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of JOBS.md "Products & service": each entry screen as the App tab (or the list) opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    @Rule public Backend backend = new Backend();

    /**
     * 产品档案 from its App cell: its + opens the device form with the stand-in's fields, an empty 产品序列号 is refused,
     * the device made (its model the picked product's) shows in the list and on its detail; the detail's more menu offers what the administrator may
     * do (edit, 添加动态, BOM, 新建服务计划, delete), and the edit is stored and shown. At a phone's size, the fields stack
     * in the form's scroll and 产品序列号 is touched where it shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deviceFileMadeAndEdited() {
        ProductFileActivity list = Screens.app(backend, "产品档案");
        CreateDynamicDeviceFileActivity form = deviceForm(list);
        LinearLayout fields = form.findViewById(R.id.mLlDeviceFileForm);
        assertTrue(shows(fields, "北方机电公司") && shows(fields, "变频空调-KT-9"));
        Backend.tap(form.findViewById(R.id.btn_create));
        assertTrue(ShadowToast.showedToast("产品序列号不能为空"));
        Backend.touch(Screens.scrolledTo(find(fields.getChildAt(3), EditText.class)));
        find(fields.getChildAt(3), EditText.class).setText("SN2026-77");
        Backend.touch(form.findViewById(R.id.btn_create));
        Backend.waitUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("新建成功"));
        JsonArray devices = backend.server().store().records("CustomerProduct");
        JsonObject device = devices.get(devices.size() - 1).getAsJsonObject();
        assertEquals("c-2", device.get("CustomerID").getAsString());
        assertEquals("北方机电公司", device.get("CustomerName").getAsString());
        assertEquals("变频空调", device.get("ProductName").getAsString());
        assertEquals("KT-9", device.get("ProductType").getAsString()); // 产品型号 left empty: the picked product's model
        assertEquals("SN2026-77", device.get("SerialNumber1").getAsString());
        assertEquals("SB0002", device.get("Number").getAsString());
        Screens.backOn(list);
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 2 + 2);
        View row = rows.getAdapter().getView(2, null, rows);
        assertTrue(shows(row, "北方机电公司") && shows(row, "设备编号：SB0002") && shows(row, "产品名称：变频空调") && shows(row, "产品型号：KT-9") && shows(row, "产品序列号：SN2026-77") && shows(row, "在保"));
        Backend.tap(row);
        ProductFileDetailActivity detail = Screens.next(list, ProductFileDetailActivity.class);
        ListView more = moreMenu(detail);
        assertTrue(shows(detail.getWindow().getDecorView(), "设备编号：SB0002") && shows(detail.getWindow().getDecorView(), "产品型号：KT-9") && shows(detail.getWindow().getDecorView(), "北方机电公司") && shows(detail.getWindow().getDecorView(), "SN2026-77"));
        assertEquals("编辑产品档案\n添加动态\n编辑设备BOM\n新建服务计划\n删除产品档案\n", HomeTabsTest.texts(more));
        more.performItemClick(more.getAdapter().getView(0, null, more), 0, 0);
        CreateDynamicDeviceFileActivity edit = Screens.next(detail, CreateDynamicDeviceFileActivity.class);
        LinearLayout editFields = edit.findViewById(R.id.mLlDeviceFileForm);
        Backend.waitUntil(() -> editFields.getChildCount() == 4);
        EditText serial = find(editFields.getChildAt(3), EditText.class);
        assertEquals("SN2026-77", serial.getText().toString()); // the form holds what the device has
        Backend.touch(Screens.scrolledTo(serial));
        serial.setText("SN2026-78");
        Backend.tap(edit.findViewById(R.id.btn_create));
        Backend.waitUntil(edit::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("SN2026-78", backend.server().store().records("CustomerProduct").get(1).getAsJsonObject().get("SerialNumber1").getAsString());
        assertEquals("c-2", backend.server().store().records("CustomerProduct").get(1).getAsJsonObject().get("CustomerID").getAsString());
        Screens.backOn(detail);
        Backend.waitUntil(() -> shows(detail.getWindow().getDecorView(), "SN2026-78"));
        assertTrue(shows(detail.getWindow().getDecorView(), "SN2026-78"));
    }

    /** The list's +: the device form, its fields stacked, 客户 北方机电公司 and 产品 变频空调 picked in it by finger. */
    private static CreateDynamicDeviceFileActivity deviceForm(ProductFileActivity list) {
        View plus = list.findViewById(R.id.img_create);
        Backend.waitUntil(plus::isShown);
        Backend.touch(plus);
        CreateDynamicDeviceFileActivity form = Screens.next(list, CreateDynamicDeviceFileActivity.class);
        LinearLayout fields = form.findViewById(R.id.mLlDeviceFileForm);
        Backend.waitUntil(() -> fields.getChildCount() == 4);
        Screens.stacked(fields);
        Backend.tap(fields.getChildAt(0).findViewById(R.id.rl_has_text)); // 客户
        Intent pickCustomer = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity customers = Screens.start(ChooseCustomerActivity.class, new Intent(pickCustomer));
        ListView customerRows = customers.findViewById(R.id.choose_lv_showResult);
        Backend.waitUntil(() -> shows(customerRows, "北方机电公司"));
        Backend.tap(((HeaderViewListAdapter) customerRows.getAdapter()).getWrappedAdapter().getView(1, null, customerRows));
        shadowOf(form).receiveResult(pickCustomer, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        pickProduct(form, fields.getChildAt(1)); // 产品, from the catalogue
        return form;
    }

    /** 产品档案 › 设备地图, location allowed: the map asks for the devices within the box it shows (MapStatus.bound); at a phone's size it takes the room, the device's panel closed until a marker is tapped. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        View view = find(map.getWindow().getDecorView(), com.baidu.mapapi.map.MapView.class);
        assertTrue(Screens.reachable(map.findViewById(R.id.tv_search)) && view.getHeight() * 2 > view.getRootView().getHeight() && !map.findViewById(R.id.ll_show).isShown());
    }

    /** The device's more menu 添加动态: an empty one is refused; the new one is stored for the device and shows in its 设备动态 tab. */
    @Test
    public void deviceDynamicAdded() {
        ProductFileDetailActivity detail = firstDevice();
        ListView more = moreMenu(detail);
        more.performItemClick(more.getAdapter().getView(1, null, more), 1, 1); // 添加动态
        Activity add = Screens.next(detail, ProductDetailCreateProcessActivity.class);
        Backend.tap(add.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请输入产品动态内容"));
        ((EditText) add.findViewById(R.id.et_remark)).setText("更换冷凝器风扇");
        Backend.tap(add.findViewById(R.id.btn));
        Backend.waitUntil(add::isFinishing);
        JsonObject dynamic = backend.server().store().records("CustomerProductProcess").get(0).getAsJsonObject();
        assertEquals("cp-1", dynamic.get("CustomerProductID").getAsString());
        assertEquals("更换冷凝器风扇", dynamic.get("Description").getAsString());
        Screens.backOn(detail);
        ScrollIndicatorView tabs = detail.findViewById(R.id.indicator);
        Backend.waitUntil(() -> tabs.getIndicatorAdapter() != null && tabs.getIndicatorAdapter().getCount() == 5);
        Backend.tap(tabs.getItemView(4)); // 设备动态
        Backend.settle(); // the tab's fragment in
        ListView dynamics = find(detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProductDetailProcessFragment).findFirst().get().getView(), XListView.class);
        Backend.waitUntil(() -> dynamics.getAdapter().getCount() == 1 + 2);
        View row = dynamics.getAdapter().getView(1, null, dynamics);
        assertTrue(shows(row, "更换冷凝器风扇") && shows(row, "总部网点"));
    }

    /** The device's more menu 新建服务计划: the plan form holds the device already, refused without a service type; the plan is stored for the device. */
    @Test
    public void deviceServicePlanMade() {
        ProductFileDetailActivity detail = firstDevice();
        ListView more = moreMenu(detail);
        more.performItemClick(more.getAdapter().getView(3, null, more), 3, 3); // 新建服务计划
        Activity create = Screens.next(detail, CustomerProductDetailCreatePlanActivity.class);
        assertTrue(HomeTabsTest.texts(create.findViewById(R.id.list_view)).contains("螺杆冷水机")); // the device
        assertFalse(create.findViewById(R.id.ll_correlation_type).isShown()); // no 关联类型 row
        ((EditText) create.findViewById(R.id.et_name)).setText("冷水机半年保养");
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择服务类型"));
        Backend.tap(create.findViewById(R.id.ll_service_type));
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity types = Screens.start(ChooseServiceTypeActivity.class, new Intent(asked));
        ListView typeRows = types.findViewById(R.id.list_view);
        Backend.waitUntil(() -> shows(typeRows, "保养"));
        typeRows.performItemClick(null, 3, 0);
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        ((EditText) create.findViewById(R.id.et_price_get)).setText("5");
        Backend.tap(create.findViewById(R.id.ll_date_get));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        JsonArray plans = backend.server().store().records("ServicePlan");
        JsonObject plan = plans.get(plans.size() - 1).getAsJsonObject();
        assertEquals("冷水机半年保养", plan.get("PlanName").getAsString());
        assertEquals("3", plan.get("ServiceCategoryID").getAsString());
        assertEquals("cp-1", plan.getAsJsonArray("CustomerProducts").get(0).getAsJsonObject().get("ID").getAsString());
    }

    /**
     * The device's more menu 编辑设备BOM: its accessory picker refuses an empty pick; the accessory picked and saved
     * is the device's BOM, as the stand-in keeps it and the device's 设备BOM tab shows it.
     */
    @Test
    public void deviceBomEdited() {
        ProductFileDetailActivity detail = firstDevice();
        ListView more = moreMenu(detail);
        more.performItemClick(more.getAdapter().getView(2, null, more), 2, 2); // 编辑设备BOM
        CustomerProductDetailBomEditActivity edit = Screens.next(detail, CustomerProductDetailBomEditActivity.class);
        Backend.tap(edit.findViewById(R.id.chooseAccessoryView));
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity picker = Screens.start(ChooseAccessoryActivity.class, new Intent(asked));
        ListView accessories = picker.findViewById(R.id.list_view); // its ViewBinder's list
        Backend.waitUntil(() -> accessories.getAdapter().getCount() > 0 && shows(accessories.getAdapter().getView(0, null, accessories), "压缩机"));
        Backend.tap(find(picker.findViewById(R.id.tl), "确定"));
        assertTrue(ShadowToast.showedToast("请选择配件"));
        accessories.performItemClick(null, 0, 0);
        Backend.tap(find(picker.findViewById(R.id.tl), "确定"));
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ListView picked = edit.findViewById(R.id.list_view);
        assertEquals(1, picked.getAdapter().getCount());
        assertTrue(shows(picked.getAdapter().getView(0, null, picked), "压缩机"));
        Backend.tap(edit.findViewById(R.id.btn));
        Backend.waitUntil(edit::isFinishing);
        assertTrue(ShadowToast.showedToast("操作成功"));
        JsonArray bom = backend.server().store().records("CustomerProduct").get(0).getAsJsonObject().getAsJsonArray("AccessoryList");
        assertEquals(1, bom.size());
        assertEquals("acc-01", bom.get(0).getAsJsonObject().get("ID").getAsString());
        Screens.backOn(detail);
        ScrollIndicatorView tabs = detail.findViewById(R.id.indicator);
        Backend.waitUntil(() -> tabs.getIndicatorAdapter() != null && tabs.getIndicatorAdapter().getCount() == 5);
        Backend.tap(tabs.getItemView(1)); // 设备BOM
        Backend.settle(); // the tab's fragment in
        ListView rows = find(detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomerProductDetailBomFragment).findFirst().get().getView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 1 + 2);
        View row = rows.getAdapter().getView(1, null, rows);
        assertTrue(shows(row, "压缩机") && shows(row, "编号：PJ0001") && shows(row, "使用数量：2"));
    }

    /** The device's more menu 删除产品档案, confirmed: the device is gone from the store and the list. */
    @Test
    public void deviceFileDeleted() {
        ProductFileDetailActivity detail = firstDevice();
        ListView more = moreMenu(detail);
        more.performItemClick(more.getAdapter().getView(4, null, more), 4, 4); // 删除产品档案
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        Backend.waitUntil(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertEquals(0, backend.server().store().records("CustomerProduct").size());
    }

    /** 产品档案 from its App cell, its first device tapped: the device's detail. */
    private ProductFileDetailActivity firstDevice() {
        ProductFileActivity list = Screens.app(backend, "产品档案");
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 1 + 2);
        Backend.tap(rows.getAdapter().getView(1, null, rows));
        return Screens.next(list, ProductFileDetailActivity.class);
    }

    /** The detail's more menu, once the permissions are in. */
    private static ListView moreMenu(Activity detail) {
        View moreIcon = find(detail.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        Backend.waitUntil(moreIcon::isShown);
        Backend.tap(moreIcon);
        return find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
    }

    /**
     * 产品档案's filter from its App cell: it shows once its choices are in (GetCustomerProductFilter, the provinces);
     * 保外, touched at a phone's size, and the confirm under it keep none of the devices (cp-1 and one the form made are 保内) and name it above the list; clearing it brings them back.
     * 保修期 一年 then keeps SB0001, which holds it, not the device made by the form, which posts no 保修期.
     * 省份 北京市 keeps the device made by finger in the form for 北方机电公司, 上海市 SB0001 alone: each carries its customer's area.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deviceFilesFiltered() {
        ProductFileActivity list = Screens.app(backend, "产品档案");
        CreateDynamicDeviceFileActivity form = deviceForm(list); // 北方机电公司's device, made as a user makes it: the form posts its customer's area
        EditText serial = find(((LinearLayout) form.findViewById(R.id.mLlDeviceFileForm)).getChildAt(3), EditText.class);
        Backend.touch(Screens.scrolledTo(serial));
        serial.setText("SN2026-80");
        Backend.touch(form.findViewById(R.id.btn_create));
        Backend.waitUntil(form::isFinishing);
        Screens.backOn(list);
        View moreIcon = ((TitleLayout) list.findViewById(R.id.tl)).getRight3View();
        ViewGroup bar = (ViewGroup) moreIcon.getParent();
        View filter = bar.getChildAt(bar.indexOfChild(moreIcon) - 1); // the bar's filter icon, left of its more
        Backend.waitUntil(filter::isShown);
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 2 + 2);
        Backend.touch(filter);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.idle(); // the pop laid out
        View state = pop.findViewById(R.id.si_product_file_filter_warranty_status);
        assertTrue(HomeTabsTest.texts(state).contains("保内") && HomeTabsTest.texts(state).contains("保外"));
        Backend.touch(find(state, "保外"));
        Backend.touch(pop.findViewById(R.id.tv_customer_maintenance_job_filter_right));
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 0 + 2);
        assertEquals("保外", ((TextView) list.findViewById(R.id.tv_show)).getText().toString());
        Backend.tap(list.findViewById(R.id.reset));
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 2 + 2);
        assertTrue(shows(rows.getAdapter().getView(1, null, rows), "华东制冷厂"));
        Backend.touch(filter);
        Backend.idle();
        Backend.touch(Screens.scrolledTo(com.elneto.esh.project.ProjectListsTest.shown(pop.findViewById(R.id.si_product_file_filter_warranty_period), "一年")));
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.tv_customer_maintenance_job_filter_right)));
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 1 + 2);
        assertTrue(HomeTabsTest.texts(rows), rows.getAdapter().getCount() == 1 + 2 && shows(rows.getAdapter().getView(1, null, rows), "SB0001"));
        Backend.touch(filter); // 省份 北京市 › 完成, 重置, 省份 again: no row ticked, and one touch on 北京市 picks it: 确定 lists 北京市's (c-2's) device alone
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.rl_product_file_filter_three)));
        com.elneto.esh.customer.CustomerJobsTest.province("北京市");
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.tv_customer_maintenance_job_filter_left)));
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.rl_product_file_filter_three)));
        assertEquals("", com.elneto.esh.customer.CustomerJobsTest.ticked());
        com.elneto.esh.customer.CustomerJobsTest.province("北京市");
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.tv_customer_maintenance_job_filter_right)));
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 1 + 2 && shows(rows.getAdapter().getView(1, null, rows), "北方机电公司"));
        assertTrue(HomeTabsTest.texts(rows), rows.getAdapter().getCount() == 1 + 2 && shows(rows.getAdapter().getView(1, null, rows), "北方机电公司"));
        Backend.touch(filter); // 重置, 省份 上海市: the seed's SB0001 alone (华东制冷厂's, 上海市-上海市-浦东新区)
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.tv_customer_maintenance_job_filter_left)));
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.rl_product_file_filter_three)));
        com.elneto.esh.customer.CustomerJobsTest.province("上海市");
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.tv_customer_maintenance_job_filter_right)));
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 1 + 2 && shows(rows.getAdapter().getView(1, null, rows), "SB0001"));
        assertTrue(HomeTabsTest.texts(rows), rows.getAdapter().getCount() == 1 + 2 && shows(rows.getAdapter().getView(1, null, rows), "SB0001"));
    }


    /** 产品档案's filter: 产品分类 空调, 产品 变频空调, then 产品分类 冷水机组 and the confirm: the summary above the list names 冷水机组 alone, not the product the new category dropped. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deviceFilterCategoryChangeDropsProducts() {
        ProductFileActivity list = Screens.app(backend, "产品档案");
        View moreIcon = ((TitleLayout) list.findViewById(R.id.tl)).getRight3View();
        ViewGroup bar = (ViewGroup) moreIcon.getParent();
        View filter = bar.getChildAt(bar.indexOfChild(moreIcon) - 1); // the bar's filter icon, left of its more
        Backend.waitUntil(filter::isShown);
        Backend.touch(filter);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.idle();
        filterCategory(pop, "空调");
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.rl_product_file_filter_nine)));
        View products = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.waitUntil(() -> find(products, "变频空调") != null);
        Backend.touch(find(products, "变频空调"));
        Backend.touch(products.findViewById(R.id.tvFormSure));
        filterCategory(pop, "冷水机组");
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.tv_customer_maintenance_job_filter_right)));
        TextView summary = list.findViewById(R.id.tv_show);
        Backend.waitUntil(summary::isShown);
        assertEquals("冷水机组", summary.getText().toString());
    }

    /** In a filter's 产品分类 row: the category touched in the list it opens, then its confirm. */
    private static void filterCategory(View pop, String name) {
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.rl_product_file_filter_two)));
        View categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.waitUntil(() -> find(categories, name) != null);
        Backend.touch(find(categories, name));
        Backend.touch(categories.findViewById(R.id.tv_title_left));
    }

    /** 产品码 from its App cell: + makes a batch by a rule of its own, refused without its prefix; the codes carry the prefix (NBLL0001..) in the store and the list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void qrCodesMadeInABatch() {
        ProductQrCodeActivity list = Screens.app(backend, "产品码");
        View plus = list.findViewById(R.id.img_create);
        Backend.waitUntil(plus::isShown);
        Backend.tap(plus);
        ProductQrCodeCreateActivity a = Screens.next(list, ProductQrCodeCreateActivity.class);
        ((EditText) a.findViewById(R.id.et_num)).setText("3");
        Backend.touch(a.findViewById(R.id.ll_rule));
        android.app.Dialog rules = ShadowDialog.getLatestDialog();
        com.elneto.esh.customer.CustomerJobsTest.readsDown(rules.getWindow().getDecorView(), "编号规则", rules.findViewById(R.id.lv_dialog), "取消", "确定");
        shadowOf((ListView) rules.findViewById(R.id.lv_dialog)).performItemClick(1); // 自定义规则
        Backend.tap(rules.findViewById(R.id.tv_dialog_confirm));
        View rule = a.findViewById(R.id.ll_rule); // the pick in its row, not under 数量 in a field hinted 计划类型
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.words(rule), " 规则 自定义规则".equals(com.elneto.esh.customer.CustomerJobsTest.words(rule)) && Screens.inside(a.findViewById(R.id.tv_plan_type), rule));
        Backend.tap(a.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("编号前缀不能为空"));
        assertEquals("编号前缀", ((EditText) a.findViewById(R.id.et_code_head)).getHint().toString()); // the field the toast names, not 编号头像 of its id
        ((EditText) a.findViewById(R.id.et_code_head)).setText("NBLL");
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        JsonArray codes = backend.server().store().records("CustomerProductQRCode");
        assertEquals(1 + 3, codes.size()); // BatchSize codes
        assertEquals("NBLL0001", codes.get(1).getAsJsonObject().get("Number").getAsString());
        assertEquals("NBLL0003", codes.get(3).getAsJsonObject().get("Number").getAsString());
        Screens.backOn(list);
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 4 + 2);
        assertTrue(shows(rows.getAdapter().getView(4, null, rows), "NBLL0003") && shows(rows.getAdapter().getView(4, null, rows), "未关联"));
    }

    /**
     * 服务计划 from its App cell: the plan's detail lists its reminders (asked for under the user's id) and its more menu
     * opens the plan's form filled from it; an emptied name is refused, the edit is stored and the detail shows it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void servicePlanEditedFromItsDetail() {
        ServicePlanActivity list = Screens.app(backend, "服务计划");
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 1 + 2);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        ServicePlanDetailActivity d = Screens.next(list, ServicePlanDetailActivity.class);
        View moreIcon = find(d.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        Backend.waitUntil(moreIcon::isShown);
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.words(d.getWindow().getDecorView()).endsWith(" 计划编号 JH0001 季度巡检 进行中 计划类型 重复执行 服务类型 巡检"));
        // a repeated plan: its cycle, reminder, start and end, no field of a plan done once; each value beside its word, not bare (90 7 否)
        assertEquals(" 计划编号 JH0001 计划名称 季度巡检 服务类型 巡检 计划类型 重复执行 循环周期天数 90 提前提醒天数 7 开始日期 2026-01-01 结束日期 2026-12-31 已停止 否 描述 每季度上门巡检一次 备注 - 创建时间 创建时间",
                com.elneto.esh.customer.CustomerJobsTest.words((View) d.findViewById(R.id.onceContainer).getParent()));
        assertEquals("", com.elneto.esh.customer.CustomerJobsTest.words(d.findViewById(R.id.indicator))); // its tabs' titles are "": blank, no grey 免
        Backend.tap(((FixedIndicatorView) d.findViewById(R.id.indicator)).getItemView(1));
        ListView reminders = find(d.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlanRemindFragment).findFirst().get().getView(), XListView.class);
        Backend.waitUntil(() -> reminders.getAdapter().getCount() == 1 + 2);
        assertTrue(shows(reminders.getAdapter().getView(1, null, reminders), "华东制冷厂"));
        Backend.tap(moreIcon);
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        more.performItemClick(more.getAdapter().getView(0, null, more), 0, 0); // its first entry: the plan's form
        CreateServicePlanActivity edit = Screens.next(d, CreateServicePlanActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("季度巡检", name.getText().toString());
        assertEquals("90", ((EditText) edit.findViewById(R.id.et_loop_time)).getText().toString());
        name.setText("");
        Backend.tap(edit.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请输入计划名称"));
        name.setText("季度巡检（加密）");
        ((EditText) edit.findViewById(R.id.et_loop_time)).setText("60");
        Backend.tap(edit.findViewById(R.id.btn));
        Backend.waitUntil(edit::isFinishing);
        JsonObject plan = backend.server().store().records("ServicePlan").get(0).getAsJsonObject();
        assertEquals("季度巡检（加密）", plan.get("PlanName").getAsString());
        assertEquals(60, plan.get("ExecutionCycle").getAsInt());
        assertEquals("c-1", plan.getAsJsonArray("Customers").get(0).getAsJsonObject().get("ID").getAsString());
        Screens.backOn(d);
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "季度巡检（加密）"));
        assertTrue(shows(d.getWindow().getDecorView(), "季度巡检（加密）"));
    }

    /**
     * 服务提醒 from its App cell: the reminder reads whole in its row and detail, its more menu offers the delete, and
     * its 处理 makes a work order for the reminder's customer (an empty 服务描述 refused); the reminder is 已处理 after.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void serviceReminderProcessed() {
        ServiceRemindActivity list = Screens.app(backend, "服务提醒");
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 2 + 2);
        assertTrue(Screens.wholeRows(rows) >= 2 && !list.findViewById(R.id.ll_show).isShown()); // both reminders whole under the search row, the filter banner closed
        View row = rows.getAdapter().getView(1, null, rows);
        assertTrue(shows(row, "华东制冷厂") && shows(row, "巡检") && shows(row, "2026-04-01") && shows(row, "待处理"));
        assertFalse(HomeTabsTest.texts(row).contains("null"));
        rows.performItemClick(row, 1, 1);
        ServiceRemindDetailActivity detail = Screens.next(list, ServiceRemindDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        TextView process = detail.findViewById(R.id.btn);
        Backend.waitUntil(process::isShown);
        assertEquals("处理", process.getText().toString());
        assertTrue(shows(screen, "王经理") && shows(screen, "+86 13900000001") && shows(screen, "客户档案") && shows(screen, "待处理"));
        assertFalse(HomeTabsTest.texts(screen).contains("null"));
        Backend.tap(((TitleLayout) detail.findViewById(R.id.tl)).getRight3View());
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals("删除服务提醒\n", HomeTabsTest.texts(more));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Backend.tap(process);
        ServiceRemindCreateOrderActivity form = Screens.next(detail, ServiceRemindCreateOrderActivity.class);
        LinearLayout fields = form.findViewById(R.id.layout_form);
        assertFalse(form.findViewById(R.id.title_layout).isShown()); // one title bar
        Backend.waitUntil(() -> fields.getChildCount() == 3);
        assertTrue(shows(fields, "华东制冷厂") && shows(fields, "13900000001")); // the reminder's customer and contact phone
        Backend.tap(form.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请输入服务描述"));
        find(fields.getChildAt(2), EditText.class).setText("季度巡检：检查压缩机与冷媒");
        Backend.tap(form.findViewById(R.id.btn_submit));
        Backend.waitUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("创建工单成功"));
        JsonArray orders = backend.server().store().records("WorkOrder");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("c-1", order.get("CustomerID").getAsString());
        assertEquals("季度巡检：检查压缩机与冷媒", order.get("Description").getAsString());
        assertEquals("sr-1", order.get("ServiceReminderID").getAsString());
        assertEquals("13900000001", order.get("CustomerPhone").getAsString()); // the detail's 联系电话
        assertEquals(2, backend.server().store().records("ServiceReminder").get(0).getAsJsonObject().get("ProcessState").getAsInt());
        Screens.backOn(detail);
        Backend.waitUntil(() -> shows(screen, "已处理"));
        assertFalse(process.isShown()); // processed: no 处理 any more
    }

    /** 服务计划's + makes a plan through its form; the list, at a phone's size, shows both plans whole under its search row, the filter banner closed, and its filter icon opens the filter. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void servicePlanMadeThroughItsForm() {
        ServicePlanActivity planList = Screens.app(backend, "服务计划");
        View plus = planList.findViewById(R.id.img_create);
        Backend.waitUntil(plus::isShown);
        Backend.tap(plus);
        CreateServicePlanActivity create = Screens.next(planList, CreateServicePlanActivity.class);
        ((EditText) create.findViewById(R.id.et_name)).setText("年度保养计划");
        Backend.touch(Screens.scrolledTo(create.findViewById(R.id.ll_correlation_type)));
        com.elneto.esh.customer.CustomerJobsTest.pick("关联类型", "产品档案");
        assertEquals("产品档案", ((TextView) create.findViewById(R.id.tv_correlation_type)).getText().toString());
        for (String type : new String[]{"重复执行", "执行一次"}) { // each read back in its field; the plan runs once
            Backend.touch(Screens.scrolledTo(create.findViewById(R.id.ll_plan_type)));
            com.elneto.esh.customer.CustomerJobsTest.pick("计划类型", type);
            assertEquals(type, ((TextView) create.findViewById(R.id.tv_plan_type)).getText().toString());
        }
        // the once-plan's fields (ll_section), each by what the code reads from it; none of the repeated plan's (ll_section_2)
        assertEquals(" 提前提醒天数 执行日期 执行日期", com.elneto.esh.customer.CustomerJobsTest.words(create.findViewById(R.id.ll_section))
                + com.elneto.esh.customer.CustomerJobsTest.words(create.findViewById(R.id.ll_section_2)));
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
        assertEquals(" 执行日期 " + day, com.elneto.esh.customer.CustomerJobsTest.words(create.findViewById(R.id.ll_date_get))); // the pick in its row
        Backend.tap(create.findViewById(R.id.img_accessory)); // the product files the plan is for
        Intent pickDevices = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity devices = Robolectric.buildActivity(DeviceMultipleSeriActivity.class, new Intent(pickDevices)).setup().get();
        ListView deviceRows = find(devices.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> deviceRows.getAdapter().getCount() == 1 + 2);
        deviceRows.performItemClick(null, 1, 0);
        Backend.tap(find(devices.findViewById(R.id.tl), "确定"));
        shadowOf(create).receiveResult(pickDevices, Activity.RESULT_OK, shadowOf(devices).getResultIntent());
        View plusRow = (View) create.findViewById(R.id.img_accessory).getParent(); // the + named by its records' name, over the device it added
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.words(plusRow), " 关联产品档案".equals(com.elneto.esh.customer.CustomerJobsTest.words(plusRow)) && plusRow.getBottom() <= create.findViewById(R.id.list_view).getTop());
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(ShadowToast.showedToast("成功"));
        JsonArray plans = backend.server().store().records("ServicePlan");
        JsonObject plan = plans.get(plans.size() - 1).getAsJsonObject();
        assertEquals("年度保养计划", plan.get("PlanName").getAsString());
        assertEquals("3", plan.get("ServiceCategoryID").getAsString());
        assertEquals(day, plan.get("PlanStart").getAsString());
        assertEquals("cp-1", plan.getAsJsonArray("CustomerProducts").get(0).getAsJsonObject().get("ID").getAsString());
        Screens.backOn(planList);
        ListView rows = find(planList.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() - 2 == plans.size());
        View row = rows.getAdapter().getView(plans.size(), null, rows);
        assertTrue(shows(row, "年度保养计划") && shows(row, "服务类型：保养") && shows(row, day));
        assertTrue(shows(row, "计划编号：JH0002") && shows(row, "计划类型：执行一次") && shows(row, "关联类型：产品档案") && shows(row, "进行中"));
        assertTrue(Screens.wholeRows(rows) >= 2 && !planList.findViewById(R.id.ll_show).isShown());
        View filter = ((TitleLayout) planList.findViewById(R.id.tl)).getRight3View();
        Backend.waitUntil(filter::isShown);
        Backend.tap(filter);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.idle();
        Backend.tap(com.elneto.esh.accessory.AccessoryInventoryTest.find(pop.findViewById(R.id.plan_type_select), "重复执行"));
        Backend.touch(pop.findViewById(R.id.submit)); // in the window, under the choices
        Backend.waitUntil(() -> rows.getAdapter().getCount() - 2 == 1);
        assertTrue(shows(rows.getAdapter().getView(1, null, rows), "季度巡检") && planList.findViewById(R.id.ll_show).isShown()); // the plans of that type (not the one made, 执行一次), the filter banner open
    }

    /** A device's 历史工单 tab, and back out before its orders have come: the app goes on when they come. */
    @Test
    public void deviceHistoryLeftBeforeItsOrdersCome() {
        ProductFileActivity list = Screens.app(backend, "产品档案");
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 1 + 2);
        Backend.tap(rows.getAdapter().getView(1, null, rows));
        org.robolectric.android.controller.ActivityController<ProductFileDetailActivity> shown =
                Robolectric.buildActivity(ProductFileDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        ProductFileDetailActivity detail = shown.get();
        ScrollIndicatorView tabs = detail.findViewById(R.id.indicator);
        Backend.waitUntil(() -> tabs.getIndicatorAdapter() != null && tabs.getIndicatorAdapter().getCount() == 5);
        int history = 0;
        while (!shows(tabs.getItemView(history), "历史工单")) history++;
        Backend.tap(tabs.getItemView(history));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the tab shows and asks for its orders
        detail.onBackPressed();
        shown.pause().stop().destroy();
        Backend.settle(); // the orders come
        assertTrue(detail.isFinishing());
    }
}
