package com.elneto.esh.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageActivity;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailActivity;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.CreateReturnAccessoryDetailActivity;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.CreateInStorageActivity;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.InStorageTypeActivity;
import com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.AccessoryOutStorageActivity;
import com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.AccessoryOutStorageDetailActivity;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellActivity;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorSellOutStorageChooseStorageActivity;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellDetailActivity;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellOutStorageActivity;
import com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgActivity;
import com.elneto.esh.activity.application.accessory.inandoutaudit.InAndOutReviewActivity;
import com.elneto.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailActivity;
import com.elneto.esh.activity.application.accessory.inventoryallocation.InventoryAllocationActivity;
import com.elneto.esh.activity.application.accessory.inventoryallocation.InventoryAllocationDetailActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationChooseServiceNetActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationCreateActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationDetailActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationExamineActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationListActivity;
import com.elneto.esh.activity.application.accessory.netinventory.InventoryNetActivity;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeActivity;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeDetailActivity;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeInStorageActivity;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeLookInStorageActivity;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeLookReceviceGoodsActivity;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeReceiveGoodsActivity;
import com.elneto.esh.activity.application.accessory.staffinventory.InventoryStaffActivity;
import com.elneto.esh.activity.application.accessory.stafftakesummary.StaffCollectionSummaryActivity;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.WarehousesActivity;
import com.elneto.esh.fragment.application.accessory.stafftakesummary.StaffCollectionPickFragment;
import com.elneto.esh.activity.mine.MyAccessoryActivity;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Accessories & inventory: each job's entry screen as the App tab opens it, after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccessoryInventoryTest {
    @Rule public Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        backend.signIn();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    /** Waits until a row of the list shows the text (the row as its adapter draws it). */
    private static void assertRow(ListView list, String text) {
        Backend.waitUntil(() -> row(list, text) >= 0);
        assertTrue(text + " listed", row(list, text) >= 0);
    }

    private static int row(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View v = adapter.getItemViewType(i) < 0 ? null : adapter.getView(i, null, list);
            if (v != null && find(v, text) != null) return i;
        }
        return -1;
    }

    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the first row of a list with a pull header and returns the screen it opens. */
    private Intent tapFirstRow(Activity a, int listId, Class<?> next) {
        shadowOf(app).clearNextStartedActivities();
        ListView list = a.findViewById(listId);
        list.performItemClick(null, 1, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void inStorageOrdersListAndOpenDetail() {
        AccessoryInStorageActivity a = open(AccessoryInStorageActivity.class, new Intent());
        assertRow(a.findViewById(R.id.list_view), "RK20260001");
        Intent detail = tapFirstRow(a, R.id.list_view, AccessoryInStorageDetailActivity.class);
        assertEquals("so-in-01", detail.getStringExtra("id"));
        assertEquals("配件入库单", detail.getStringExtra("title"));
        AccessoryInStorageDetailActivity d = open(AccessoryInStorageDetailActivity.class, detail);
        Backend.waitUntil(() -> find(d.getWindow().getDecorView(), "RK20260001") != null);
        Backend.tap(((TitleLayout) d.findViewById(R.id.tl)).getRight3View());
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content)).performItemClick(null, 1, 0);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        Backend.waitUntil(d::isFinishing);
        assertTrue(d.isFinishing());
        assertFalse(backend.server().store().records("StockOrder").toString().contains("so-in-01"));
    }

    @Test
    public void outStorageOrdersListAndOpenDetail() {
        AccessoryOutStorageActivity a = open(AccessoryOutStorageActivity.class, new Intent());
        assertRow(a.findViewById(R.id.list_view), "CK20260001");
        assertEquals(-1, row(a.findViewById(R.id.list_view), "RK20260001")); // out-orders only (type=2)
        assertEquals("so-out-01", tapFirstRow(a, R.id.list_view, AccessoryOutStorageDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void auditListsOnlyPendingOrders() {
        InAndOutReviewActivity a = open(InAndOutReviewActivity.class, new Intent());
        assertRow(a.findViewById(R.id.list_view), "RK20260001");
        assertEquals(-1, row(a.findViewById(R.id.list_view), "CK20260001"));
        assertEquals("so-in-01", tapFirstRow(a, R.id.list_view, InAndOutReviewDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void transferOrdersListAndOpenDetail() {
        InventoryAllocationActivity a = open(InventoryAllocationActivity.class, new Intent());
        assertRow(a.findViewById(R.id.list_view), "DB20260101");
        assertEquals("so-tr-01", tapFirstRow(a, R.id.list_view, InventoryAllocationDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void networkTransfersListAndOpenDetail() {
        AllocationListActivity a = open(AllocationListActivity.class, new Intent());
        assertRow(a.findViewById(R.id.xlist_view), "DB20260001");
        Intent detail = tapFirstRow(a, R.id.xlist_view, AllocationDetailActivity.class);
        assertEquals("al-01", detail.getStringExtra(AllocationDetailActivity.EXTRA_ID));
    }

    @Test
    public void networkTransferMadeWithAPickedNetworkAndAccessory() {
        AllocationListActivity a = open(AllocationListActivity.class, new Intent());
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(a.findViewById(R.id.img_create));
        AllocationCreateActivity create = open(AllocationCreateActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.tap(create.findViewById(R.id.rl_service_net));
        AllocationChooseServiceNetActivity nets = picker(create, AllocationChooseServiceNetActivity.class);
        RecyclerView rows = nets.findViewById(R.id.recycle_chooseNet);
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        Backend.tap(row.itemView);
        Backend.tap(find(nets.findViewById(R.id.tl), "确定"));
        handBack(create, nets);
        assertEquals("总部网点", ((TextView) create.findViewById(R.id.tv_service_net)).getText().toString());
        for (int field : new int[]{R.id.rl_category, R.id.rl_class}) { // 备件申请, 配件
            Backend.tap(create.findViewById(field));
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            shadowOf((ListView) d.findViewById(R.id.listview)).performItemClick(0);
            Backend.tap(d.findViewById(R.id.set_checked));
        }
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择配件"));
        Backend.tap(create.findViewById(R.id.img_choose));
        choose(create, ChooseAccessoryActivity.class, R.id.list_view, "压缩机", 0);
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(create.isFinishing());
        JsonArray stored = backend.server().store().records("Allocation");
        JsonObject made = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals(1, made.get("Type").getAsInt());
        assertTrue(made.get("AccessoryDetails").toString().contains("acc-01"));
        assertEquals("5f0c7a2e-0000-4000-8000-000000000002", made.get("TargetNetworkID").getAsString()); // 总部网点, the network picked
    }

    @Test
    public void networkTransferDetailGoesToItsNextStep() {
        AllocationDetailActivity a = open(AllocationDetailActivity.class,
                new Intent().putExtra(AllocationDetailActivity.EXTRA_ID, "al-01"));
        Backend.waitUntil(() -> find(a.getWindow().getDecorView(), "DB20260001") != null);
        assertTrue(find(a.getWindow().getDecorView(), "待审核") != null);
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(a.findViewById(R.id.btn));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AllocationExamineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("al-01", next.getStringExtra(AllocationExamineActivity.allocationIdExtra));
    }

    @Test
    public void companyStockLists() {
        assertRow(open(InventoryOrgActivity.class, new Intent()).findViewById(R.id.list_view), "压缩机");
    }

    @Test
    public void companyStockLowerLimitIsSet() throws InterruptedException {
        Activity a = open(com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSetLowerLimitChooseActivity.class,
                new Intent().putExtra("warehouseid", "wh-01"));
        assertRow(a.findViewById(R.id.xlist_view), "压缩机");
        ((ListView) a.findViewById(R.id.xlist_view)).performItemClick(null, 1, 0);
        Backend.tap(a.findViewById(R.id.btn));
        Activity set = Robolectric.buildActivity(com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSetLowerLimitActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) set.findViewById(R.id.et_count)).setText("5");
        Backend.idle();
        Backend.tap(set.findViewById(R.id.btn));
        Backend.waitUntil(() -> "5".equals(backend.server().store().records("OrgStock").get(0).getAsJsonObject().get("LowerLimit").getAsString()));
        assertEquals("5", backend.server().store().records("OrgStock").get(0).getAsJsonObject().get("LowerLimit").getAsString()); // the stock row
    }

    @Test
    public void accessoriesOfAWarehouseToChooseFrom() {
        Activity a = open(com.elneto.esh.activity.common.ChooseAccessoryProductMultiActivity.class, new Intent().putExtra("warehouseId", "wh-01"));
        assertRow(a.findViewById(R.id.listView), "压缩机"); // its stock rows and categories, one object
    }

    @Test
    public void networkStockLists() {
        assertRow(open(InventoryNetActivity.class, new Intent()).findViewById(R.id.list_view), "电容");
    }

    @Test
    public void staffStockLists() {
        assertRow(open(InventoryStaffActivity.class, new Intent()).findViewById(R.id.list_beiJian), "员工姓名：演示管理员");
    }

    @Test
    public void staffTakeSummaryListsPicks() {
        StaffCollectionSummaryActivity a = open(StaffCollectionSummaryActivity.class, new Intent());
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof StaffCollectionPickFragment) assertRow(f.getView().findViewById(R.id.list_view), "压缩机");
        }
    }

    @Test
    public void salesOrdersListAndOpenDetail() {
        AccessorySellActivity a = open(AccessorySellActivity.class, new Intent());
        assertRow(a.findViewById(R.id.list_view), "XS20260001");
        assertEquals("od-01", tapFirstRow(a, R.id.list_view, AccessorySellDetailActivity.class).getStringExtra("id"));
    }

    /** A sold exchange from its list: its detail's 收货 opens the receipt of its own parts, which is kept on it. */
    @Test
    public void soldExchangeIsReceivedFromItsDetail() {
        SaledExchangeActivity a = open(SaledExchangeActivity.class, new Intent());
        assertRow(a.findViewById(R.id.list_view), "TH20260001");
        Intent detail = tapFirstRow(a, R.id.list_view, SaledExchangeDetailActivity.class);
        assertEquals("sd-01", detail.getStringExtra("id"));
        SaledExchangeDetailActivity d = open(SaledExchangeDetailActivity.class, detail);
        TextView action = d.findViewById(R.id.btn);
        Backend.waitUntil(() -> "收货".contentEquals(action.getText()));
        Backend.tap(action);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SaledExchangeReceiveGoodsActivity.class.getName(), next.getComponent().getClassName());
        SaledExchangeReceiveGoodsActivity receive = open(SaledExchangeReceiveGoodsActivity.class, next);
        Backend.waitUntil(() -> find(receive.getWindow().getDecorView(), "数量：1") != null);
        assertTrue(find(receive.findViewById(R.id.lv_accessory), "压缩机") != null); // the parts of sd-01
        assertEquals("演示管理员", ((TextView) receive.findViewById(R.id.tvSendeeName)).getText().toString());
        Backend.tap(receive.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请选择物品情况"));
        Backend.tap(receive.findViewById(R.id.cancel));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvValue)).performItemClick(null, 0, 0);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        assertEquals("货品完好", ((TextView) receive.findViewById(R.id.tvState)).getText().toString());
        ((TextView) receive.findViewById(R.id.edit)).setText("外包装完好");
        Backend.tap(receive.findViewById(R.id.btn_submit));
        Backend.waitUntil(receive::isFinishing);
        assertTrue(receive.isFinishing());
        JsonObject dist = backend.server().store().records("SaledDist").get(0).getAsJsonObject();
        assertEquals("sd-01", dist.get("ID").getAsString());
        assertEquals(1, dist.get("SignState").getAsInt());
        assertEquals("外包装完好", dist.get("Remark").getAsString());
        assertTrue(dist.get("Accessorys").toString().contains("acc-01"));
        SaledExchangeDetailActivity back = open(SaledExchangeDetailActivity.class, detail); // received: 入库 next, its 收货 step first
        TextView nextAction = back.findViewById(R.id.btn);
        Backend.waitUntil(() -> "入库".contentEquals(nextAction.getText()));
        ListView steps = back.findViewById(R.id.list_view_process);
        assertTrue(find(steps.getAdapter().getView(0, null, steps), "查看收货单") != null);
        steps.performItemClick(null, 0, 0);
        SaledExchangeLookReceviceGoodsActivity look = open(SaledExchangeLookReceviceGoodsActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> "货品完好".contentEquals(((TextView) look.findViewById(R.id.tv_state)).getText()));
        assertEquals("外包装完好", ((TextView) look.findViewById(R.id.edit)).getText().toString());
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(nextAction); // 入库
        Intent in = shadowOf(app).getNextStartedActivity();
        assertEquals(SaledExchangeInStorageActivity.class.getName(), in.getComponent().getClassName());
        SaledExchangeInStorageActivity store = open(SaledExchangeInStorageActivity.class, in);
        Backend.waitUntil(() -> find(store.getWindow().getDecorView(), "压缩机") != null);
        Backend.tap(store.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请先选择出库仓库")); // the screen's own words for no warehouse yet
        Backend.tap(store.findViewById(R.id.rl_warehouse));
        AccessorSellOutStorageChooseStorageActivity houses = picker(store, AccessorSellOutStorageChooseStorageActivity.class);
        ((ListView) houses.findViewById(R.id.list_warehouses)).performItemClick(null, 1, 0);
        Backend.tap(find(houses.findViewById(R.id.tl), "确定"));
        handBack(store, houses);
        assertEquals("总部仓库（良品）", ((TextView) store.findViewById(R.id.tv_warehouse)).getText().toString());
        ((TextView) store.findViewById(R.id.edit_remark)).setText("退回配件入总部仓库");
        Backend.tap(store.findViewById(R.id.btn));
        Backend.waitUntil(store::isFinishing);
        JsonArray orders = backend.server().store().records("StockOrder"); // an in-storage order of the exchange's parts
        JsonObject entered = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("sd-01", entered.get("DistributionID").getAsString());
        assertEquals("wh-01", entered.get("WarehouseID").getAsString());
        assertTrue(entered.get("AccessoryDetails").toString().contains("acc-01"));
        assertEquals(3, backend.server().store().records("SaledDist").get(0).getAsJsonObject().get("State").getAsInt());
        SaledExchangeDetailActivity stored = open(SaledExchangeDetailActivity.class, detail); // in storage: nothing left to do
        ListView done = stored.findViewById(R.id.list_view_process);
        Backend.waitUntil(() -> done.getAdapter().getCount() > 0 && find(done.getAdapter().getView(0, null, done), "查看入库单") != null);
        assertTrue(find(stored.getWindow().getDecorView(), "已入库") != null);
        assertEquals(View.GONE, stored.findViewById(R.id.btn).getVisibility());
        done.performItemClick(null, 0, 0); // 查看入库单
        SaledExchangeLookInStorageActivity sheet = open(SaledExchangeLookInStorageActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> "总部仓库".contentEquals(((TextView) sheet.findViewById(R.id.tv_warehose)).getText()));
        assertEquals("退回配件入总部仓库", ((TextView) sheet.findViewById(R.id.tv_remark)).getText().toString());
        assertTrue(find(sheet.findViewById(R.id.list_accessory), "压缩机") != null);
    }

    @Test
    public void myProductsThenMyAccessories() {
        MyAccessoryActivity a = open(MyAccessoryActivity.class, new Intent());
        assertRow(a.findViewById(R.id.list_view), "变频空调");
        Backend.tap(((FixedIndicatorView) a.findViewById(R.id.mFixedIndicatorView)).getItemView(1));
        assertRow(a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list_view), "压缩机");
    }

    /** My applications: tapping a return order opens its detail, loaded from the stand-in. */
    @Test
    public void myApplicationsOpenReturnOrder() {
        MyAccessoryActivity a = open(MyAccessoryActivity.class, new Intent());
        Backend.tap(((FixedIndicatorView) a.findViewById(R.id.mFixedIndicatorView)).getItemView(2));
        ListView list = a.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.listview_search_list);
        assertRow(list, "RK20260001");
        Backend.tap(list.getAdapter().getView(row(list, "RK20260001"), null, list));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("so-in-01", detail.getStringExtra("returnAccessoryFlag"));
        CreateReturnAccessoryDetailActivity d = open(CreateReturnAccessoryDetailActivity.class, detail);
        Backend.waitUntil(() -> find(d.getWindow().getDecorView(), "采购入库") != null);
        assertTrue(find(d.getWindow().getDecorView(), "采购入库") != null);
    }

    @Test
    public void pickAnAccessoryAndConfirm() {
        ChooseAccessoryActivity a = open(ChooseAccessoryActivity.class, new Intent());
        assertRow(a.findViewById(R.id.list_view), "压缩机");
        ListView list = a.findViewById(R.id.list_view);
        list.performItemClick(null, 0, 0);
        Backend.tap(find(a.findViewById(R.id.tl), "确定"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ArrayList<AccessoryItemDetail> chosen = shadowOf(a).getResultIntent().getParcelableArrayListExtra("Data");
        assertEquals("acc-01", chosen.get(0).getID());
    }

    private Intent asked;

    /** Opens the picker the screen started for a result (earlier screens' requests passed over). */
    private <T extends Activity> T picker(Activity from, Class<T> type) {
        do {
            asked = shadowOf(from).getNextStartedActivityForResult().intent;
        } while (!type.getName().equals(asked.getComponent().getClassName()));
        return open(type, new Intent(asked));
    }

    /** The picker's result back to the screen that asked for it. */
    private void handBack(Activity from, Activity picker) {
        shadowOf(from).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** In the picker the form opened: waits for the word in its list, picks row i, taps 确定 and hands the pick back. */
    private void choose(Activity from, Class<? extends Activity> type, int listId, String word, int i) {
        Activity p = picker(from, type);
        assertRow(p.findViewById(listId), word);
        ((ListView) p.findViewById(listId)).performItemClick(null, i, 0);
        Backend.tap(find(p.findViewById(R.id.tl), "确定"));
        handBack(from, p);
    }

    @Test
    public void stockInOfAnAccessoryIntoAWarehouse() {
        CreateInStorageActivity create = open(CreateInStorageActivity.class, new Intent());
        Backend.tap(create.findViewById(R.id.rl_warehouse));
        choose(create, WarehousesActivity.class, R.id.listView, "总部仓库（良品）", 1);
        assertEquals("总部仓库（良品）", ((TextView) create.findViewById(R.id.tv_warehouse)).getText().toString());
        Backend.tap(create.findViewById(R.id.iv_chooseAccessory));
        choose(create, ChooseAccessoryActivity.class, R.id.list_view, "压缩机", 0);
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择类别"));
        Backend.tap(create.findViewById(R.id.rl_type));
        choose(create, InStorageTypeActivity.class, R.id.list_view, "采购入库", 1);
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(create.isFinishing());
        JsonArray orders = backend.server().store().records("StockOrder");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("wh-01", order.get("WarehouseID").getAsString());
        assertEquals(1, order.get("AccessoryType").getAsInt());
        assertEquals(1, order.get("CategoryID").getAsInt());
        assertTrue(order.get("Details").toString().contains("acc-01"));
    }

    /** A sales order from its App cell: 出库 from a warehouse (none chosen first), then 发货 (no way chosen first), each moving it on. */
    @Test
    public void salesOrderGoesOutOfStockAndIsSent() {
        AccessorySellActivity orders = com.elneto.esh.common.Screens.app(backend, "备件销售");
        assertRow(orders.findViewById(R.id.list_view), "XS20260001");
        Intent detail = tapFirstRow(orders, R.id.list_view, AccessorySellDetailActivity.class);
        AccessorySellDetailActivity d = open(AccessorySellDetailActivity.class, detail);
        TextView action = d.findViewById(R.id.btn);
        Backend.waitUntil(() -> "出库".contentEquals(action.getText()));
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(action);
        AccessorySellOutStorageActivity out = open(AccessorySellOutStorageActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> find(out.getWindow().getDecorView(), "压缩机") != null);
        Backend.tap(out.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择仓库"));
        Backend.tap(out.findViewById(R.id.rl_warehouse));
        AccessorSellOutStorageChooseStorageActivity houses = picker(out, AccessorSellOutStorageChooseStorageActivity.class);
        ((ListView) houses.findViewById(R.id.list_warehouses)).performItemClick(null, 1, 0);
        Backend.tap(find(houses.findViewById(R.id.tl), "确定"));
        handBack(out, houses);
        ((TextView) out.findViewById(R.id.edit_remark)).setText("王经理订购的压缩机");
        Backend.tap(out.findViewById(R.id.btn));
        Backend.waitUntil(out::isFinishing);
        AccessorySellDetailActivity picked = open(AccessorySellDetailActivity.class, detail); // out of stock: 发货 next
        TextView send = picked.findViewById(R.id.btn);
        Backend.waitUntil(() -> "发货".contentEquals(send.getText()));
        assertTrue(find(picked.getWindow().getDecorView(), "待发货") != null);
        ((ListView) picked.findViewById(R.id.list_view_process)).performItemClick(null, 0, 0); // its 出库 step: the out-stock order
        com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookOutStorageActivity sheet =
                open(com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookOutStorageActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> "总部仓库".contentEquals(((TextView) sheet.findViewById(R.id.tv_warehose)).getText()));
        assertEquals("王经理订购的压缩机", ((TextView) sheet.findViewById(R.id.tv_remark)).getText().toString());
        assertTrue(find(sheet.findViewById(R.id.list_accessory), "压缩机") != null);
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(send);
        com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity form =
                open(com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> "王经理".contentEquals(((TextView) form.findViewById(R.id.mTextSendeeName)).getText()));
        Backend.tap(form.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请选择货运方式"));
        Backend.tap(form.findViewById(R.id.ll_mode));
        com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsModeActivity mode =
                picker(form, com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsModeActivity.class);
        ((com.google.android.material.tabs.TabLayout) mode.findViewById(R.id.tab_layout)).getTabAt(2).select(); // 自行送货
        Backend.idle();
        View myself = null;
        for (Fragment f : mode.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elneto.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeMyselfFragment) myself = f.getView();
        }
        Backend.tap(myself.findViewById(R.id.rl_time));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_substation)); // the first day offered
        ((TextView) myself.findViewById(R.id.edit_name)).setText("李师傅");
        ((TextView) myself.findViewById(R.id.edit_phone)).setText("13900000008");
        Backend.tap(mode.findViewById(R.id.btn_submit));
        handBack(form, mode);
        assertEquals("自行送货", ((TextView) form.findViewById(R.id.tv_send_type)).getText().toString());
        Backend.tap(form.findViewById(R.id.btn_submit));
        Backend.waitUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        AccessorySellDetailActivity sent = open(AccessorySellDetailActivity.class, detail); // sent: nothing left but to change the sending
        Backend.waitUntil(() -> find(sent.getWindow().getDecorView(), "已发货") != null);
        assertEquals(View.GONE, sent.findViewById(R.id.btn).getVisibility());
        ListView steps = sent.findViewById(R.id.list_view_process); // its 发货 step first
        assertTrue(find(steps.getAdapter().getView(0, null, steps), "自行送货") != null);
        steps.performItemClick(null, 0, 0); // 查看物流: the delivery kept
        Activity look = open(com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> find(look.getWindow().getDecorView(), "李师傅") != null);
        assertTrue(find(look.getWindow().getDecorView(), "王经理") != null);
        JsonObject order = backend.server().store().records("OrderDist").get(0).getAsJsonObject();
        assertEquals(3, order.get("State").getAsInt());
        JsonArray outs = backend.server().store().records("StockOrder");
        JsonObject made = outs.get(outs.size() - 1).getAsJsonObject();
        assertEquals("od-01", made.get("DistributionID").getAsString());
        assertEquals("wh-01", made.get("WarehouseID").getAsString());
        JsonObject delivery = backend.server().store().records("Delivery").get(0).getAsJsonObject();
        assertEquals("od-01", delivery.get("DistributionID").getAsString());
        assertEquals("李师傅", delivery.get("DeliveryPersonnel").getAsString());
    }
}
