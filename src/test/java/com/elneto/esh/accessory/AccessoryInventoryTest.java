/*
 * Signs in against a seeded backend before each test, then opens accessory and inventory screens
 * from their App cells and drives them as a user would. Lists are read by drawing each adapter
 * row, and forms are filled in and submitted. Pickers that a form starts for a result are built
 * from that request, and their result is handed back by hand. What the screens posted is then
 * checked in the server's store. picker and handBack share the asked field, so each picker call
 * must be followed by its own handBack before the next picker call.
 */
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
import com.elneto.esh.activity.common.ChooseAccessoryProductMultiActivity;
import com.elneto.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailAuditActivity;
import com.elneto.esh.activity.application.accessory.inventoryallocation.WarehousesLocalActivity;
import com.elneto.esh.activity.application.accessory.inventoryallocation.CreateInventoryAllocationActivity;
import com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.CreateOutStorageActivity;
import com.elneto.esh.activity.common.WarehousesActivity;
import com.elneto.esh.fragment.application.accessory.stafftakesummary.StaffCollectionPickFragment;
import com.elneto.esh.activity.mine.MyAccessoryActivity;
import com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.CreateGetAccessoryActivity;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.CreateReturnAccessoryActivity;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.UserAccessoryActivity;
import com.elneto.esh.common.Screens;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Accessories & inventory: each job's entry screen as the App tab opens it, after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccessoryInventoryTest {
    /**
     * The rule supplies the seeded server for each test; its store is read back to check what the
     * screens sent.
     */
    @Rule public Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Runs before each test, so every screen opens for a signed-in account.
        backend.signIn();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass rewrites the given intent in place so it targets the screen. Callers pass a
        // copy when the original must stay as it was started.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    /** Waits until a row of the list shows the text (the row as its adapter draws it). */
    private static void assertRow(ListView list, String text) {
        // The wait lets replies from the server fill the list. The assert after it names the
        // missing text if the wait gives up.
        Backend.waitUntil(() -> row(list, text) >= 0);
        assertTrue(text + " listed", row(list, text) >= 0);
    }

    private static int row(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        // Returns the adapter position, with header rows counted, so it can go straight into
        // performItemClick. It returns -1 when no row shows the text or the list has no adapter.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Header and footer rows of a wrapped adapter report a negative view type and are
            // skipped. Every other row is drawn fresh with no convertView, so rows scrolled out of
            // sight are read too.
            View v = adapter.getItemViewType(i) < 0 ? null : adapter.getView(i, null, list);
            if (v != null && find(v, text) != null) return i;
        }
        return -1;
    }

    public static TextView find(View v, String text) {
        // A GONE or INVISIBLE view hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matches with contains, so a longer text that includes the search string also counts. The
        // first match found depth first is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the first row of a list with a pull header and returns the screen it opens. */
    private Intent tapFirstRow(Activity a, int listId, Class<?> next) {
        // Cleared so the activity read next is the one this click starts, not one left over from
        // opening the list.
        shadowOf(app).clearNextStartedActivities();
        ListView list = a.findViewById(listId);
        // Position 1 because the pull header sits at 0. The click passes no view and an id of 0.
        list.performItemClick(null, 1, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Compared by class name; if the row started nothing, the null intent throws here.
        assertEquals(next.getName(), started.getComponent().getClassName());
        return started;
    }

    /** 入库单 from its App cell: a row opens its detail, whose more menu deletes it. */
    @Test
    public void inStorageOrdersListAndOpenDetail() {
        AccessoryInStorageActivity a = Screens.app(backend, "入库单");
        assertRow(a.findViewById(R.id.list_view), "RK20260001");
        Intent detail = tapFirstRow(a, R.id.list_view, AccessoryInStorageDetailActivity.class);
        // The list hands the detail the order's id and a title as extras, and the detail loads
        // from them.
        assertEquals("so-in-01", detail.getStringExtra("id"));
        assertEquals("配件入库单", detail.getStringExtra("title"));
        AccessoryInStorageDetailActivity d = open(AccessoryInStorageDetailActivity.class, detail);
        Backend.waitUntil(() -> find(d.getWindow().getDecorView(), "RK20260001") != null);
        // The title bar's third right icon opens the detail's more menu as a popup.
        Backend.tap(((TitleLayout) d.findViewById(R.id.tl)).getRight3View());
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content)).performItemClick(null, 1, 0);
        // The menu row at position 1 raised a delete dialog, and its affirm button sends the
        // delete.
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        Backend.waitUntil(d::isFinishing);
        assertTrue(d.isFinishing());
        // Checks that the order is gone from the server's store, not only from the screen.
        assertFalse(backend.server().store().records("StockOrder").toString().contains("so-in-01"));
    }

    /**
     * 出入库单审核, 调拨单, 入库单 and 网点间调拨 from their cells, each filtered by a finger's touches: 总部仓库 keeps the transfer that
     * leaves it; 采购入库 leaves out the returns (RK20260003, and the in-order an exchange's 入库 makes), 退货入库 keeps them;
     * 调入申请 keeps DB20260001, not a 备件申请.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void stockOrderListsKeepTheChoiceFiltered() {
        // Entering an exchange into a warehouse makes an in-order that is a return. Its number is
        // read back as the last StockOrder record so the two 入库单 filters can be checked against
        // it.
        backend.post("Accessory/SaledEnter", "{\"DistributionID\": \"sd-01\", \"WarehouseId\": \"wh-01\", \"ProductType\": 1, \"Remark\": \"退回配件\"}");
        JsonArray orders = backend.server().store().records("StockOrder");
        String returned = orders.get(orders.size() - 1).getAsJsonObject().get("Number").getAsString();
        // Icon 3 of the audit list's title bar opens its filter, and 总部仓库 is the choice touched.
        String audit = filtered("出入库单审核", 3, "总部仓库", R.id.tv_in_and_out_review_sublime);
        assertTrue(audit, audit.contains("DB20260101") && audit.contains("RK20260001"));
        String transfers = filtered("调拨单", 2, "总部仓库", R.id.accessory_inventory_allocation_filter_submit); // 调出仓库
        assertTrue(transfers, transfers.contains("DB20260101"));
        // The same list is filtered twice. 采购入库 must drop the seeded return and the one just made,
        // while 退货入库 must keep exactly those two and drop the purchase.
        String bought = filtered("入库单", 2, "采购入库", R.id.tv_submit);
        assertTrue(bought, bought.contains("RK20260001") && !bought.contains("RK20260003") && !bought.contains(returned));
        String returns = filtered("入库单", 2, "退货入库", R.id.tv_submit);
        assertTrue(returns, returns.contains("RK20260003") && returns.contains(returned) && !returns.contains("RK20260001"));
        View pop = shadowOf(app).getLatestPopupWindow().getContentView(); // 入库单's: its group title 仓库 reads at the size of its 提交
        // A delta of 0 means the two sizes must be exactly equal.
        assertEquals(((TextView) pop.findViewById(R.id.tv_submit)).getTextSize(), ((TextView) pop.findViewById(R.id.tv_title)).getTextSize(), 0);
        // Makes a type 1 transfer through the API so the 调入申请 filter has an order to leave out.
        // Its number is read back as the last Allocation record.
        backend.post("Accessory/CreateAllocation", "{\"Type\": 1, \"ProductType\": 1, \"RequestNetworkID\": \"5f0c7a2e-0000-4000-8000-000000000002\"}");
        JsonArray transfersMade = backend.server().store().records("Allocation");
        String asked = transfersMade.get(transfersMade.size() - 1).getAsJsonObject().get("Number").getAsString();
        String moved = filtered("网点间调拨", 2, "调入申请", R.id.tv_confirm); // the 确定 the pop shows
        assertTrue(moved, moved.contains("DB20260001") && !moved.contains(asked));
    }

    /** The rows an App cell's list shows once its filter (this title icon) has this choice touched, then its confirm. */
    private String filtered(String cell, int icon, String choice, int confirm) {
        // icon is the title-bar icon's index. confirm is the id of the button that applies the
        // choice in that list's popup, which differs from one list to another.
        Activity list = Screens.app(backend, cell);
        View filter = Screens.titleIcon(list.findViewById(R.id.tl), icon);
        // The filter icon may show only once the list has loaded.
        Backend.waitUntil(filter::isShown);
        Backend.touch(filter);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // The choices can arrive from the server after the popup has opened.
        Backend.waitUntil(() -> find(pop, choice) != null);
        Backend.touch(find(pop, choice));
        Backend.touch(pop.findViewById(confirm));
        // Returns the texts of the list's whole window as HomeTabsTest.texts reads them, not only
        // the list's rows.
        return com.elneto.esh.home.HomeTabsTest.texts(list.getWindow().getDecorView());
    }

    /** 网点间调拨 from its App cell: + (the account's network makes transfers), a network and a part picked; the transfer shows with it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void networkTransferMadeWithAPickedNetworkAndAccessory() {
        AllocationListActivity a = Screens.app(backend, "网点间调拨");
        assertRow(a.findViewById(R.id.xlist_view), "DB20260001");
        // The + must be shown and also laid out with a width, not merely visible.
        assertTrue(a.findViewById(R.id.img_create).isShown() && a.findViewById(R.id.img_create).getWidth() > 0);
        Backend.tap(a.findViewById(R.id.img_create));
        AllocationCreateActivity create = Screens.next(a, AllocationCreateActivity.class);
        Backend.tap(create.findViewById(R.id.rl_service_net));
        // The form starts the network picker for a result, and picker builds the screen from that
        // request.
        AllocationChooseServiceNetActivity nets = picker(create, AllocationChooseServiceNetActivity.class);
        RecyclerView rows = nets.findViewById(R.id.recycle_chooseNet);
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(rows.getAdapter().getItemCount(), Screens.wholeRows(rows)); // each network whole
        Backend.touch(find(rows, "总部网点"));
        Backend.tap(find(nets.findViewById(R.id.tl), "确定"));
        // Hands the picked network back so the form can show its name.
        handBack(create, nets);
        assertEquals("总部网点", ((TextView) create.findViewById(R.id.tv_service_net)).getText().toString());
        Backend.tap(create.findViewById(R.id.rl_category)); // 备件返厂 and 配件 first: it asks for a warehouse
        // Picks 备件返厂 in the 申请类型 chooser that the tap opened.
        com.elneto.esh.customer.CustomerJobsTest.pick("申请类型", "备件返厂");
        Backend.tap(create.findViewById(R.id.rl_warehouse)); // the warehouse row before an item class: asks for the class
        assertTrue(ShadowToast.showedToast("请选择备件类型"));
        Backend.tap(create.findViewById(R.id.rl_class));
        com.elneto.esh.customer.CustomerJobsTest.pick("备件类型", "配件");
        Backend.tap(create.findViewById(R.id.rl_warehouse));
        Activity warehouses = picker(create, com.elneto.esh.activity.application.accessory.netallocation.NetAllocationChooseWarehousesActivity.class);
        assertEquals(" 易售后 确定", com.elneto.esh.customer.CustomerJobsTest.words(warehouses.getWindow().getDecorView())); // one title bar: not the other pickers' of its layout
        ListView stores = warehouses.findViewById(R.id.lv_common_list);
        assertRow(stores, "总部仓库");
        // row gives the position with the header counted, which performItemClick takes as it is.
        stores.performItemClick(null, row(stores, "总部仓库"), 0);
        Backend.tap(find(warehouses.findViewById(R.id.tl_warehouses), "确定"));
        handBack(create, warehouses);
        Backend.tap(create.findViewById(R.id.img_choose)); // the warehouse's stock picker lists its parts on opening, before any search
        assertRow(picker(create, com.elneto.esh.activity.common.ChooseAccessoryCategoryNumActivity.class).findViewById(R.id.list_view), "压缩机");
        Backend.tap(create.findViewById(R.id.rl_category)); // 坏件返厂: 废品仓库's stock, its count (1) on opening and in the search, not the catalogue's (2)
        com.elneto.esh.customer.CustomerJobsTest.pick("申请类型", "坏件返厂");
        Backend.tap(create.findViewById(R.id.rl_class));
        com.elneto.esh.customer.CustomerJobsTest.pick("备件类型", "配件");
        Backend.tap(create.findViewById(R.id.rl_warehouse));
        Activity scrap = picker(create, com.elneto.esh.activity.application.accessory.netallocation.NetAllocationChooseWarehousesActivity.class);
        ListView scrapRows = scrap.findViewById(R.id.lv_common_list);
        assertRow(scrapRows, "废品仓库");
        scrapRows.performItemClick(null, row(scrapRows, "废品仓库"), 0);
        Backend.tap(find(scrap.findViewById(R.id.tl_warehouses), "确定"));
        handBack(create, scrap);
        Backend.tap(create.findViewById(R.id.img_choose));
        Activity stock = picker(create, com.elneto.esh.activity.common.ChooseAccessoryCategoryNumActivity.class);
        // The count shown for the part comes from 废品仓库's stock.
        assertRow(stock.findViewById(R.id.list_view), "库存数量：1");
        android.widget.EditText key = ((com.elneto.esh.view.searchview.SimpleSearchView) stock.findViewById(R.id.mSimpleSearchView)).getEdit_searchInput();
        key.setText("压缩机");
        // The editor action runs the search the way the keyboard's search key would.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // More than 2 rows: the list's pull header and footer make 2, so at least one result has
        // come back.
        Backend.waitUntil(() -> stock.findViewById(R.id.xlist_view).isShown() && ((ListView) stock.findViewById(R.id.xlist_view)).getAdapter().getCount() > 2);
        assertRow(stock.findViewById(R.id.xlist_view), "库存数量：1");
        // No row may show the count from the catalogue.
        assertEquals(-1, row(stock.findViewById(R.id.xlist_view), "库存数量：2"));
        Backend.tap(create.findViewById(R.id.rl_category));
        com.elneto.esh.customer.CustomerJobsTest.pick("申请类型", "备件申请");
        Backend.tap(create.findViewById(R.id.rl_class));
        com.elneto.esh.customer.CustomerJobsTest.pick("备件类型", "配件");
        // Submitting with no part chosen must be refused with a toast and leave the form open.
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择配件"));
        Backend.tap(create.findViewById(R.id.img_choose));
        assertFalse(choose(create, ChooseAccessoryActivity.class, R.id.list_view, "压缩机", 0).findViewById(R.id.tab_layout).isShown()); // no empty tab bar
        Backend.tap(create.findViewById(R.id.btn));
        // The form finishes only once the server has accepted the transfer.
        Backend.waitUntil(create::isFinishing);
        JsonArray stored = backend.server().store().records("Allocation");
        // The transfer just made is the last Allocation record in the store.
        JsonObject made = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals(1, made.get("Type").getAsInt());
        assertEquals("5f0c7a2e-0000-4000-8000-000000000002", made.get("TargetNetworkID").getAsString()); // 总部网点, the network picked
        String number = made.get("Number").getAsString();
        // The list is opened again so that it loads the new transfer from the server.
        AllocationListActivity again = Screens.app(backend, "网点间调拨");
        ListView list = again.findViewById(R.id.xlist_view);
        assertRow(list, number);
        list.performItemClick(null, row(list, number), 0);
        AllocationDetailActivity detail = Screens.next(again, AllocationDetailActivity.class);
        Backend.waitUntil(() -> find(detail.getWindow().getDecorView(), number) != null);
        assertTrue(find(detail.getWindow().getDecorView(), "备件申请(配件)") != null);
        // its parts' rows, laid out or not
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(detail.getWindow().getDecorView()).contains("配件名称: 压缩机"));
        // A transfer that has just been requested awaits audit, so its detail offers 审核 as the
        // next action.
        assertEquals("审核", ((TextView) detail.findViewById(R.id.btn)).getText().toString());
    }

    /** 网点间调拨 › + › 备件返厂 from 总部仓库, its stock picker: 压缩机 searched, 查看更多 touched (no next page), then 温控器 searched: 压缩机 is listed no more. */
    @Test
    public void stockPickerNewSearchAfterMoreStartsAgain() {
        AllocationListActivity a = Screens.app(backend, "网点间调拨");
        Backend.waitUntil(() -> a.findViewById(R.id.img_create).isShown());
        Backend.tap(a.findViewById(R.id.img_create));
        AllocationCreateActivity create = Screens.next(a, AllocationCreateActivity.class);
        Backend.tap(create.findViewById(R.id.rl_category));
        com.elneto.esh.customer.CustomerJobsTest.pick("申请类型", "备件返厂");
        Backend.tap(create.findViewById(R.id.rl_class));
        com.elneto.esh.customer.CustomerJobsTest.pick("备件类型", "配件");
        Backend.tap(create.findViewById(R.id.rl_warehouse));
        Activity warehouses = picker(create, com.elneto.esh.activity.application.accessory.netallocation.NetAllocationChooseWarehousesActivity.class);
        ListView stores = warehouses.findViewById(R.id.lv_common_list);
        assertRow(stores, "总部仓库");
        stores.performItemClick(null, row(stores, "总部仓库"), 0);
        Backend.tap(find(warehouses.findViewById(R.id.tl_warehouses), "确定"));
        handBack(create, warehouses);
        Backend.tap(create.findViewById(R.id.img_choose));
        Activity stock = picker(create, com.elneto.esh.activity.common.ChooseAccessoryCategoryNumActivity.class);
        ListView found = stock.findViewById(R.id.xlist_view);
        android.widget.EditText key = ((com.elneto.esh.view.searchview.SimpleSearchView) stock.findViewById(R.id.mSimpleSearchView)).getEdit_searchInput();
        key.setText("压缩机");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertRow(found, "压缩机");
        // Row count - 1 is the footer's position, drawn fresh by the adapter so its 查看更多 text can
        // be tapped.
        Backend.tap(find(found.getAdapter().getView(found.getAdapter().getCount() - 1, null, found), "查看更多")); // the list's footer
        // Lets the load-more started by the footer finish before the next search begins.
        Backend.settle();
        key.setText("温控器");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Backend.settle();
        // Had the new search been appended to the earlier pages, 压缩机 would still be listed; -1
        // shows the search began from an empty list.
        assertEquals(-1, row(found, "压缩机"));
    }

    /** The transfer's detail as its next step leaves it: its state, and the action it offers next (none at the end). */
    private AllocationDetailActivity transferAt(Intent detail, String state) {
        // Starts a copy of the detail intent each time, so the same intent can serve every step of
        // a workflow.
        AllocationDetailActivity d = Screens.start(AllocationDetailActivity.class, new Intent(detail));
        // The state text appears only once the detail's reply has arrived.
        Backend.waitUntil(() -> find(d.getWindow().getDecorView(), state) != null);
        assertTrue(state, find(d.getWindow().getDecorView(), state) != null);
        // Cleared so that started activities left from earlier steps are not read as the one the
        // next tap starts.
        shadowOf(app).clearNextStartedActivities();
        return d;
    }

    /** A transfer's 审核处理: a row touched and then 取消 is no result; the dialog opened again and 确定 with no row touched keeps none, and 提交 asks for one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void transferAuditTakesNoCancelledResult() {
        AllocationListActivity list = Screens.app(backend, "网点间调拨");
        ListView rows = list.findViewById(R.id.xlist_view);
        assertRow(rows, "DB20260001");
        rows.performItemClick(null, row(rows, "DB20260001"), 0);
        AllocationDetailActivity d = transferAt(Screens.next(list, AllocationDetailActivity.class).getIntent(), "待审核");
        Backend.tap(d.findViewById(R.id.btn));
        AllocationExamineActivity audit = Screens.next(d, AllocationExamineActivity.class);
        Backend.tap(audit.findViewById(R.id.rl_result));
        Backend.settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Backend.touch((View) find(dialog, "不通过").getParent()); // a finger on 不通过's row
        // 取消 must drop the touched 不通过 rather than apply it.
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(dialog, "取消"));
        Backend.tap(audit.findViewById(R.id.rl_result));
        // Reopened with nothing touched, 确定 must leave the result empty.
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("", ((TextView) audit.findViewById(R.id.tv_result)).getText().toString());
        // Without a result the submit must be refused with a toast.
        Backend.tap(audit.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择审核结果"));
    }

    /** A network transfer's workflow from its App cell: 审核 (no result first, then 通过 with an opinion), 出库 from 总部仓库, 发货, 收货, 入库 into 废品仓库, each a step of its process; its parts leave 总部仓库 (公司库存) and stand in 废品仓库 (an out-order's parts picker). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void networkTransferGoesThroughItsWorkflow() {
        AllocationListActivity list = Screens.app(backend, "网点间调拨");
        ListView rows = list.findViewById(R.id.xlist_view);
        assertRow(rows, "DB20260001");
        rows.performItemClick(null, row(rows, "DB20260001"), 0);
        // The detail's intent is kept and restarted through transferAt at each step, so every step
        // is checked on a freshly loaded detail.
        Intent detail = Screens.next(list, AllocationDetailActivity.class).getIntent();
        AllocationDetailActivity d = transferAt(detail, "待审核");
        Backend.tap(d.findViewById(R.id.btn));
        AllocationExamineActivity audit = Screens.next(d, AllocationExamineActivity.class);
        // The first submit is made with no result chosen.
        Backend.tap(audit.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择审核结果"));
        Backend.tap(audit.findViewById(R.id.rl_result));
        com.elneto.esh.customer.CustomerJobsTest.pick("审核处理", "通过");
        assertEquals("备注 审核意见", ((TextView) audit.findViewById(R.id.tv_remarkTip)).getHint() + " " + ((TextView) audit.findViewById(R.id.edit)).getHint()); // the opinion's word and hint
        ((TextView) audit.findViewById(R.id.edit)).setText("冬季备件紧缺，同意调拨");
        Backend.tap(audit.findViewById(R.id.btn));
        // The audit form finishes once the server has stored the audit; transferAt then expects
        // 待出库.
        Backend.waitUntil(audit::isFinishing);

        d = transferAt(detail, "待出库");
        assertEquals("出库", ((TextView) d.findViewById(R.id.btn)).getText().toString());
        Backend.tap(d.findViewById(R.id.btn));
        com.elneto.esh.activity.application.accessory.netallocation.AllocationOutStorageActivity out =
                Screens.next(d, com.elneto.esh.activity.application.accessory.netallocation.AllocationOutStorageActivity.class);
        Backend.waitUntil(() -> find(out.findViewById(R.id.list_accessory), "压缩机") != null);
        // With no warehouse chosen yet, the refusal uses the screen's own string resource.
        Backend.tap(out.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast(out.getString(R.string.accessory_component_activity_allocationoutstorage_warehouse)));
        // The out form's picker offers 总部仓库, and the form shows it with its kind in brackets.
        pickWarehouse(out, "总部仓库", "总部仓库（良品）");
        Backend.tap(out.findViewById(R.id.btn));
        Backend.waitUntil(out::isFinishing);

        d = transferAt(detail, "待发货");
        Backend.tap(d.findViewById(R.id.btn));
        com.elneto.esh.activity.application.accessory.netallocation.AllocationSendActivity send =
                Screens.next(d, com.elneto.esh.activity.application.accessory.netallocation.AllocationSendActivity.class);
        Backend.waitUntil(() -> find(send.getWindow().getDecorView(), "演示路1号") != null); // the sender and receiver are in
        Backend.tap(send.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请选择货运方式"));
        Backend.tap(send.findViewById(R.id.rl_mode));
        // The send form starts the mode screen for a result, and the request is kept so the result
        // can be handed back to it.
        org.robolectric.shadows.ShadowActivity.IntentForResult how = shadowOf(send).getNextStartedActivityForResult();
        Activity mode = Screens.start(com.elneto.esh.activity.application.accessory.netallocation.AllocationModeActivity.class, how.intent);
        ((com.google.android.material.tabs.TabLayout) mode.findViewById(R.id.tab_layout)).getTabAt(2).select(); // 自行送货
        // Lets the tab switch show its page before its fields are touched.
        Backend.idle();
        Backend.tap(mode.findViewById(R.id.rl_time));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit)); // the first day offered
        ((TextView) mode.findViewById(R.id.edit_name)).setText("李师傅");
        ((TextView) mode.findViewById(R.id.edit_phone)).setText("13900000008");
        Backend.tap(mode.findViewById(R.id.btn_submit));
        // The result is handed back by hand with the original request, the same way handBack does
        // it for pickers.
        shadowOf(send).receiveResult(how.intent, Activity.RESULT_OK, shadowOf(mode).getResultIntent());
        Backend.tap(send.findViewById(R.id.btn_submit));
        Backend.waitUntil(send::isFinishing);

        d = transferAt(detail, "待收货");
        Backend.tap(d.findViewById(R.id.btn));
        com.elneto.esh.activity.application.accessory.netallocation.AllocationReceivingGoodsActivity receive =
                Screens.next(d, com.elneto.esh.activity.application.accessory.netallocation.AllocationReceivingGoodsActivity.class);
        // Waits for the sender's name to fill in before submitting.
        Backend.waitUntil(() -> ((TextView) receive.findViewById(R.id.tv_send_man)).length() > 0);
        Backend.tap(receive.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请选择物品情况"));
        Backend.tap(receive.findViewById(R.id.rl_state));
        android.app.Dialog unpicked = ShadowDialog.getLatestDialog();
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(unpicked.getWindow().getDecorView(), "取消")); // the shown 取消 closes it
        // 取消 must close the dialog without a choice being made.
        assertFalse(unpicked.isShowing());
        Backend.tap(receive.findViewById(R.id.rl_state));
        android.app.Dialog goods = ShadowDialog.getLatestDialog();
        // Row 0 of the dialog's own list is the first state offered.
        shadowOf((ListView) goods.findViewById(R.id.lv_dialog_order_list)).performItemClick(0); // 货品完好
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(goods.getWindow().getDecorView(), "确定"));
        Backend.tap(receive.findViewById(R.id.btn_submit));
        Backend.waitUntil(receive::isFinishing);

        d = transferAt(detail, "待入库");
        Backend.tap(d.findViewById(R.id.btn));
        com.elneto.esh.activity.application.accessory.netallocation.AllocationInStorageActivity in =
                Screens.next(d, com.elneto.esh.activity.application.accessory.netallocation.AllocationInStorageActivity.class);
        Backend.waitUntil(() -> find(in.findViewById(R.id.list_accessory), "压缩机") != null);
        Backend.tap(in.findViewById(R.id.btn));
        // With no warehouse yet, the screen's empty-warehouse string is shown as a toast.
        assertTrue(ShadowToast.showedToast(in.getString(R.string.empty_warehouse)));
        pickWarehouse(in, "废品仓库", "废品仓库（废品）");
        Backend.tap(in.findViewById(R.id.btn));
        Backend.waitUntil(in::isFinishing);

        d = transferAt(detail, "已完成"); // the end: nothing left to do
        // Once the transfer is done, its detail shows no action button.
        assertFalse(d.findViewById(R.id.btn).isShown());
        // The first Allocation record is the transfer walked through in this test.
        JsonObject transfer = backend.server().store().records("Allocation").get(0).getAsJsonObject();
        assertEquals("冬季备件紧缺，同意调拨", transfer.get("AuditMsg").getAsString());
        JsonArray steps = backend.server().store().records("AllocationProcess");
        // Five process steps in order: audit, out, send, receive and in, so the send is at index 2
        // and the receipt at index 3.
        assertEquals(5, steps.size());
        assertEquals("自行送货", steps.get(2).getAsJsonObject().get("Description").getAsString());
        assertEquals("货品完好", steps.get(3).getAsJsonObject().get("Description").getAsString());
        assertRow(Screens.app(backend, "公司库存").findViewById(R.id.list_view), "库存数量：10"); // 总部仓库's: the 2 压缩机 gone (12 → 10)
        AccessoryOutStorageActivity orders = Screens.app(backend, "出库单"); // 废品仓库's, as an out-order's parts picker lists its stock: they stand there (1 → 3)
        Backend.tap(orders.findViewById(R.id.img_create));
        Backend.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "出库单"));
        CreateOutStorageActivity form = Screens.next(orders, CreateOutStorageActivity.class);
        Backend.tap(form.findViewById(R.id.rl_warehouse));
        // Position 2 is 废品仓库, the second warehouse after the list's position 1.
        choose(form, WarehousesActivity.class, R.id.listView, "废品仓库", 2);
        Backend.tap(form.findViewById(R.id.iv_chooseAccessory));
        assertRow(picker(form, ChooseAccessoryProductMultiActivity.class).findViewById(R.id.listView), "库存数量：3");
    }

    /** In a transfer's out- or in-storage form: that warehouse from those it offers, shown as the form reads it. */
    private void pickWarehouse(Activity form, String house, String shown) {
        // house is the row's text in the picker, and shown is what the form's warehouse field must
        // read after the pick.
        Backend.tap(form.findViewById(R.id.rl_warehouse));
        Activity houses = picker(form, com.elneto.esh.activity.application.accessory.netallocation.AllocationWarehousesActivity.class);
        ListView rows = houses.findViewById(R.id.listView1);
        assertRow(rows, house);
        rows.performItemClick(null, row(rows, house), 0);
        Backend.tap(find(houses.findViewById(R.id.tl), "确定"));
        handBack(form, houses);
        assertEquals(shown, ((TextView) form.findViewById(R.id.tv_warehouse)).getText().toString());
    }

    /** 公司库存: its search finds 压缩机 by part of its name (the name sits under the stock row's Accessory). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void companyStockSearchFindsAPartByItsName() {
        InventoryOrgActivity stock = Screens.app(backend, "公司库存");
        assertRow(stock.findViewById(R.id.list_view), "型号：YS-1"); // 压缩机, whole
        // No field of the rows may print as the word null.
        assertFalse(com.elneto.esh.home.HomeTabsTest.texts(stock.findViewById(R.id.list_view)).contains("null"));
        Backend.touch(stock.findViewById(R.id.ll_clear_num)); // 数量筛选: 最小数量 over 最大数量
        assertTrue(stock.findViewById(R.id.et_num_start).getBottom() <= stock.findViewById(R.id.et_num_end).getTop());
        Backend.tap(Screens.titleIcon(stock.findViewById(R.id.tl), 2)); // its search
        com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSearchActivity search =
                Screens.next(stock, com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSearchActivity.class);
        android.widget.EditText box = ((com.elneto.esh.view.searchview.SimpleSearchView) search.findViewById(R.id.mySimpleSearchView)).getEdit_searchInput();
        // An empty search is refused with a toast before any query is sent.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
        // Part of the name is enough to find the part.
        box.setText("压缩");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertRow(search.findViewById(R.id.list_search), "压缩机");
    }

    /** 公司库存's 设置安全库存: the part picked, no count first, then 9 kept on its stock row. */
    @Test
    public void companyStockLowerLimitIsSet() {
        InventoryOrgActivity stock = Screens.app(backend, "公司库存");
        assertRow(stock.findViewById(R.id.list_view), "压缩机");
        Backend.tap(((TitleLayout) stock.findViewById(R.id.tl)).getRight3View());
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content)).performItemClick(null, 0, 0);
        // Row 0 of the more menu's popup list opened the lower-limit chooser.
        Activity choose = Screens.next(stock, com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSetLowerLimitChooseActivity.class);
        assertRow(choose.findViewById(R.id.xlist_view), "压缩机");
        ((ListView) choose.findViewById(R.id.xlist_view)).performItemClick(null, 1, 0);
        // Row 1, the first part after the pull header, was picked before confirming.
        Backend.tap(choose.findViewById(R.id.btn));
        Activity set = Screens.next(choose, com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSetLowerLimitActivity.class);
        // With no count typed, the form refuses with a toast.
        Backend.tap(set.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请输入库存数量"));
        ((android.widget.EditText) set.findViewById(R.id.et_count)).setText("9");
        Backend.tap(set.findViewById(R.id.btn));
        Backend.waitUntil(set::isFinishing);
        assertEquals("9", backend.server().store().records("OrgStock").get(0).getAsJsonObject().get("LowerLimit").getAsString()); // the stock row
    }

    /** 公司库存's 设置安全库存: a part picked, the list pulled down to refresh, the part picked again: it goes on, picked once. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void companyStockLowerLimitPickAfterARefresh() {
        InventoryOrgActivity stock = Screens.app(backend, "公司库存");
        assertRow(stock.findViewById(R.id.list_view), "压缩机");
        Backend.tap(((TitleLayout) stock.findViewById(R.id.tl)).getRight3View());
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content)).performItemClick(null, 0, 0);
        Activity choose = Screens.next(stock, com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSetLowerLimitChooseActivity.class);
        ListView rows = choose.findViewById(R.id.xlist_view);
        assertRow(rows, "压缩机");
        rows.performItemClick(null, 1, 0);
        int y = rows.getHeight() / 2; // pulled down from its top, as a finger does, and let go
        // A DOWN at x 20 in the middle of the list, at time 0.
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int step = 1; step <= 6; step++) { // the first steps go to the row under the finger, till the list takes over
            // Each move lands 100 px lower and 20 ms later. Once the list handles the moves, each
            // adds about 55 px to the header (100 / 1.8). A refresh needs more than 60 dp, which
            // is 120 px at xhdpi.
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20 * step, android.view.MotionEvent.ACTION_MOVE, 20, y + 100 * step, 0));
            // Idling lays out the header's new height before the next move reads it.
            Backend.idle();
        }
        // The UP comes at the last move's position. Released past its set height, the header
        // starts a refresh.
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 140, android.view.MotionEvent.ACTION_UP, 20, y + 600, 0));
        // Lets the refresh's reply reload the rows.
        Backend.settle();
        assertRow(rows, "压缩机");
        rows.performItemClick(null, 1, 0);
        Backend.tap(choose.findViewById(R.id.btn));
        // The pick made after the refresh must count as a chosen part.
        assertFalse(ShadowToast.showedToast("您还没有选择要设置的备件"));
        Activity set = Screens.next(choose, com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSetLowerLimitActivity.class);
        // Exactly one part is handed on: the part is neither lost nor counted twice across the
        // refresh.
        assertEquals(1, ((java.util.List<?>) set.getIntent().getSerializableExtra("list")).size());
    }

    /** The count range of a stock screen: 6–20 leaves out a part held 5 or 2 times; up to 20 shows it again. */
    private static void countRange(Activity stock, int toggle, int search, ListView rows, String held) {
        // toggle opens the count range, search applies it, and held is a text of the row being
        // watched.
        assertRow(rows, held);
        Backend.tap(stock.findViewById(toggle));
        assertTrue(stock.findViewById(R.id.et_num_start).getBottom() <= stock.findViewById(R.id.et_num_end).getTop()); // 最小数量 over 最大数量
        assertEquals("最小数量", ((TextView) stock.findViewById(R.id.et_num_start)).getHint().toString()); // the range's low bound, not 开始数量 of its id
        ((TextView) stock.findViewById(R.id.et_num_start)).setText("6");
        ((TextView) stock.findViewById(R.id.et_num_end)).setText("20");
        // With 6 to 20, a part held 5 or 2 times is below the low bound, so its row goes.
        Backend.tap(stock.findViewById(search));
        // Waits for the filtered reply to replace the rows.
        Backend.waitUntil(() -> row(rows, held) < 0);
        assertEquals(-1, row(rows, held));
        ((TextView) stock.findViewById(R.id.et_num_start)).setText("");
        // With the low bound cleared, only the upper bound of 20 applies and the row comes back.
        Backend.tap(stock.findViewById(search));
        assertRow(rows, held);
    }

    /** 网点持有: 电容 (5 held) is out of the range 6–20. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void networkStockCountRange() {
        InventoryNetActivity stock = Screens.app(backend, "网点持有");
        // The network list's toggle and search-button ids differ from those of the staff list.
        countRange(stock, R.id.number_toggle_button, R.id.search_number_button, stock.findViewById(R.id.list_view), "电容");
    }

    /** 员工持有: the staff's 压缩机 (2 held) is out of the range 6–20. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void staffStockCountRange() {
        InventoryStaffActivity stock = Screens.app(backend, "员工持有");
        // The staff list is watched by its row's staff-name line rather than by a part.
        countRange(stock, R.id.tv_num_filter, R.id.tv_btn, stock.findViewById(R.id.list_beiJian), "员工姓名：演示管理员");
    }

    /** 员工领用汇总表: its picks, and its 持有备件 tab the parts the staff holds (压缩机 ×2, as 员工持有 shows). */
    @Test
    public void staffTakeSummaryListsPicksAndHoldings() {
        StaffCollectionSummaryActivity a = Screens.app(backend, "员工领用汇总表");
        // Finds the pick tab's fragment by its type among the activity's fragments.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof StaffCollectionPickFragment) assertRow(f.getView().findViewById(R.id.list_view), "压缩机");
        }
        // Tab 4 is 持有备件, and its view is tapped the way a finger would.
        Backend.tap(((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(4).view);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elneto.esh.fragment.application.accessory.stafftakesummary.StaffCollectionHoldFragment) {
                ListView held = f.getView().findViewById(R.id.list_view);
                assertRow(held, "压缩机");
                // The row is drawn fresh by its adapter so its fields can be read.
                View shown = held.getAdapter().getView(row(held, "压缩机"), null, held);
                assertTrue(find(shown, "备件数量：2") != null && find(shown, "规格：5HP") != null); // its spec, as 员工持有 reads it
            }
        }
    }

    /**
     * Opens 备件销售, checks the seeded sales order is listed without null fields, and checks that its
     * row opens the detail with the order's id.
     */
    @Test
    public void salesOrdersListAndOpenDetail() {
        AccessorySellActivity a = Screens.app(backend, "备件销售");
        assertRow(a.findViewById(R.id.list_view), "XS20260001");
        // The list's own texts serve as the failure message, so a failure shows what printed as
        // null.
        assertFalse(com.elneto.esh.home.HomeTabsTest.texts(a.findViewById(R.id.list_view)), com.elneto.esh.home.HomeTabsTest.texts(a.findViewById(R.id.list_view)).contains("null")); // not yet sent: no 物流单号
        // The row passes its order's id to the detail under the extra id.
        assertEquals("od-01", tapFirstRow(a, R.id.list_view, AccessorySellDetailActivity.class).getStringExtra("id"));
    }

    /** A sales order's detail lists its part under the part's brand (谷轮), not its spec (5HP). */
    @Test
    public void salesOrderDetailShowsThePartsBrand() {
        AccessorySellActivity a = Screens.app(backend, "备件销售");
        assertRow(a.findViewById(R.id.list_view), "XS20260001");
        AccessorySellDetailActivity d = open(AccessorySellDetailActivity.class, tapFirstRow(a, R.id.list_view, AccessorySellDetailActivity.class));
        ListView goods = d.findViewById(R.id.list_view);
        assertRow(goods, "压缩机");
        // Read from the row as its adapter draws it.
        assertTrue(find(goods.getAdapter().getView(row(goods, "压缩机"), null, goods), "配件品牌：谷轮") != null);
    }

    /** A sold exchange from its App cell: its detail's 收货 opens the receipt of its own parts, which is kept on it; its 入库 keeps an in-order of the space, listed for audit. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void soldExchangeIsReceivedFromItsDetail() {
        SaledExchangeActivity a = Screens.app(backend, "已售退换");
        assertRow(a.findViewById(R.id.list_view), "单据类型：销售退货单");
        // The exchange's id is passed to its detail.
        Intent detail = tapFirstRow(a, R.id.list_view, SaledExchangeDetailActivity.class);
        assertEquals("sd-01", detail.getStringExtra("id"));
        SaledExchangeDetailActivity d = open(SaledExchangeDetailActivity.class, detail);
        TextView action = d.findViewById(R.id.btn);
        // The detail's button reads 收货 once the exchange has loaded in its first state.
        Backend.waitUntil(() -> "收货".contentEquals(action.getText()));
        assertEquals("北京市-北京市-东城区演示路1号", ((TextView) d.findViewById(R.id.tv_address)).getText().toString());
        assertFalse(com.elneto.esh.home.HomeTabsTest.texts(d.getWindow().getDecorView()).contains("res/")); // no image's path as a text
        Backend.tap(action);
        // The 收货 tap starts the receipt screen directly, not for a result.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SaledExchangeReceiveGoodsActivity.class.getName(), next.getComponent().getClassName());
        SaledExchangeReceiveGoodsActivity receive = open(SaledExchangeReceiveGoodsActivity.class, next);
        // Waits for the exchange's parts to load into the receipt form.
        Backend.waitUntil(() -> find(receive.getWindow().getDecorView(), "数量：1") != null);
        assertTrue(find(receive.findViewById(R.id.lv_accessory), "压缩机") != null); // the parts of sd-01
        assertEquals("演示管理员", ((TextView) receive.findViewById(R.id.tvSendeeName)).getText().toString());
        assertEquals("王经理 13900000001 上海市浦东新区世纪大道1号", ((TextView) receive.findViewById(R.id.tvSendName)).getText() + " " // the exchange's own sender
                + ((TextView) receive.findViewById(R.id.tvSendPhone)).getText() + " " + ((TextView) receive.findViewById(R.id.tvSendLocation)).getText());
        Backend.tap(receive.findViewById(R.id.btn_submit));
        // Without a goods state, the receipt is refused.
        assertTrue(ShadowToast.showedToast("请选择物品情况"));
        // The view with the id cancel opens the 货品情况 chooser.
        Backend.tap(receive.findViewById(R.id.cancel));
        com.elneto.esh.customer.CustomerJobsTest.pick("货品情况", "货品完好"); // its title over the rows, 取消 and 确定 under them
        assertEquals("货品完好", ((TextView) receive.findViewById(R.id.tvState)).getText().toString());
        ((TextView) receive.findViewById(R.id.edit)).setText("外包装完好");
        Backend.tap(receive.findViewById(R.id.btn_submit));
        Backend.waitUntil(receive::isFinishing);
        assertTrue(receive.isFinishing());
        JsonObject dist = backend.server().store().records("SaledDist").get(0).getAsJsonObject();
        assertEquals("sd-01", dist.get("ID").getAsString());
        // SignState 1 and the typed remark are stored on the exchange's record.
        assertEquals(1, dist.get("SignState").getAsInt());
        assertEquals("外包装完好", dist.get("Remark").getAsString());
        // The exchange's own part is sent along with the receipt.
        assertTrue(dist.get("Accessorys").toString().contains("acc-01"));
        assertEquals("王经理 13900000001", dist.get("SendManName").getAsString() + " " + dist.get("SendManMobile").getAsString()); // kept as it was
        SaledExchangeDetailActivity back = open(SaledExchangeDetailActivity.class, detail); // received: 入库 next, its 收货 step first
        TextView nextAction = back.findViewById(R.id.btn);
        Backend.waitUntil(() -> "入库".contentEquals(nextAction.getText()));
        ListView steps = back.findViewById(R.id.list_view_process);
        // The first row of the process list is the latest step.
        assertTrue(find(steps.getAdapter().getView(0, null, steps), "查看收货单") != null);
        // Touching that step opens the stored receipt.
        steps.performItemClick(null, 0, 0);
        SaledExchangeLookReceviceGoodsActivity look = open(SaledExchangeLookReceviceGoodsActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> "货品完好".contentEquals(((TextView) look.findViewById(R.id.tv_state)).getText()));
        assertEquals("外包装完好", ((TextView) look.findViewById(R.id.edit)).getText().toString());
        // Cleared so that the 入库 tap's screen is the next one read.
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
        // Row 1 of the warehouse picker was touched before confirming.
        Backend.tap(find(houses.findViewById(R.id.tl), "确定"));
        handBack(store, houses);
        assertEquals("总部仓库（良品）", ((TextView) store.findViewById(R.id.tv_warehouse)).getText().toString());
        ((TextView) store.findViewById(R.id.edit_remark)).setText("退回配件入总部仓库");
        Backend.tap(store.findViewById(R.id.btn));
        Backend.waitUntil(store::isFinishing);
        JsonArray orders = backend.server().store().records("StockOrder"); // an in-storage order of the exchange's parts
        // The in-order that 入库 made is the last StockOrder record.
        JsonObject entered = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("sd-01", entered.get("DistributionID").getAsString());
        assertEquals("wh-01", entered.get("WarehouseID").getAsString());
        assertTrue(entered.get("AccessoryDetails").toString().contains("acc-01"));
        // State 3 on the exchange record after it is put into storage.
        assertEquals(3, backend.server().store().records("SaledDist").get(0).getAsJsonObject().get("State").getAsInt());
        SaledExchangeDetailActivity stored = open(SaledExchangeDetailActivity.class, detail); // in storage: nothing left to do
        ListView done = stored.findViewById(R.id.list_view_process);
        Backend.waitUntil(() -> done.getAdapter().getCount() > 0 && find(done.getAdapter().getView(0, null, done), "查看入库单") != null);
        assertTrue(find(stored.getWindow().getDecorView(), "已入库") != null);
        // GONE rather than INVISIBLE: no action is left to offer.
        assertEquals(View.GONE, stored.findViewById(R.id.btn).getVisibility());
        done.performItemClick(null, 0, 0); // 查看入库单
        SaledExchangeLookInStorageActivity sheet = open(SaledExchangeLookInStorageActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> "总部仓库".contentEquals(((TextView) sheet.findViewById(R.id.tv_warehose)).getText()));
        assertEquals("退回配件入总部仓库", ((TextView) sheet.findViewById(R.id.tv_remark)).getText().toString());
        assertTrue(find(sheet.findViewById(R.id.list_accessory), "压缩机") != null);
        assertEquals("5f0c7a2e-0000-4000-8000-000000000001", entered.get("ServiceSpaceID").getAsString()); // the space's: listed for audit
        // The new in-order is listed for audit under its number.
        assertRow(Screens.app(backend, "出入库单审核").findViewById(R.id.list_view), entered.get("Number").getAsString());
    }

    /** The Me tab's 我的配件 row, tapped: the screen it opens. */
    private MyAccessoryActivity myAccessories() {
        // Hosts the Me tab's fragment on its own and taps its 我的配件 row.
        return Screens.fromMe(com.elneto.esh.home.FragmentHost.host(new com.elneto.esh.fragment.mine.FragmentMeIndex()), R.id.ll_my_accessory, MyAccessoryActivity.class);
    }

    /**
     * Lists the account's products on the first page of 我的配件 and its parts on the second page.
     */
    @Test
    public void myProductsThenMyAccessories() {
        MyAccessoryActivity a = myAccessories();
        assertRow(a.findViewById(R.id.list_view), "变频空调");
        // Indicator item 1 is the parts page, and the activity's second fragment holds its list.
        Backend.tap(((FixedIndicatorView) a.findViewById(R.id.mFixedIndicatorView)).getItemView(1));
        assertRow(a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list_view), "压缩机");
    }

    /** 我的申请 as the Me tab's 我的配件 opens it again: the row of that number, as its adapter draws it. */
    private String myApplicationRow(String number) {
        MyAccessoryActivity a = myAccessories();
        // Indicator item 2 is 我的申请, held by the third fragment.
        Backend.tap(((FixedIndicatorView) a.findViewById(R.id.mFixedIndicatorView)).getItemView(2));
        ListView list = a.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.listview_search_list);
        assertRow(list, number);
        // Returns all the texts of the row as drawn, for callers to search.
        return com.elneto.esh.home.HomeTabsTest.texts(list.getAdapter().getView(row(list, number), null, list));
    }

    /** 我的配件 › 退回: the part picker lists the 压缩机 the user holds in good stock (良品, its 型号 YS-1); one returned is listed in 我的申请. */
    @Test
    public void returnOfAHeldPartIsListedInMyApplications() {
        MyAccessoryActivity a = myAccessories();
        Backend.tap(a.findViewById(R.id.btn_return));
        CreateReturnAccessoryActivity create = Screens.next(a, CreateReturnAccessoryActivity.class);
        Backend.tap(create.findViewById(R.id.warehouse_choose_rltv));
        // The warehouse comes first: position 1 in the picker is 总部仓库.
        choose(create, WarehousesActivity.class, R.id.listView, "总部仓库", 1);
        Backend.tap(create.findViewById(R.id.add_button));
        choose(create, UserAccessoryActivity.class, R.id.list_view, "型号：YS-1", 1); // 压缩机, below the pull header
        Backend.tap(create.findViewById(R.id.submit_button));
        Backend.waitUntil(create::isFinishing);
        JsonObject order = lastStockOrder();
        // Type 1, as with the in-orders made here; the out-order is type 2 and the transfer type 3
        // in the tests below. The first detail holds the part and a count of 1, where the stepper
        // starts.
        assertEquals(1, order.get("Type").getAsInt());
        assertEquals("acc-01", order.getAsJsonArray("Details").get(0).getAsJsonObject().getAsJsonObject("Accessory").get("ID").getAsString());
        assertEquals(1, order.getAsJsonArray("Details").get(0).getAsJsonObject().get("AccessoryCount").getAsInt());
        String row = myApplicationRow(order.get("Number").getAsString());
        // The row shows the warehouse followed by the order's category.
        assertTrue(row, row.contains("总部仓库（退货入库）"));
    }

    /** 我的配件 › 退回 with the stepper of the held 压缩机 at 2: the row still shows 2 once laid out, and 2 are returned. */
    @Test
    public void returnSendsTheCountSetOnItsStepper() {
        MyAccessoryActivity a = myAccessories();
        Backend.tap(a.findViewById(R.id.btn_return));
        CreateReturnAccessoryActivity create = Screens.next(a, CreateReturnAccessoryActivity.class);
        Backend.tap(create.findViewById(R.id.warehouse_choose_rltv));
        choose(create, WarehousesActivity.class, R.id.listView, "总部仓库", 1);
        Backend.tap(create.findViewById(R.id.add_button));
        choose(create, UserAccessoryActivity.class, R.id.list_view, "型号：YS-1", 1);
        ListView parts = create.findViewById(R.id.accessory_listview);
        // Settling lays out the picked part's row; find and stepper search the list's laid-out
        // children.
        Backend.settle();
        // The first + found among the rows belongs to the only part picked.
        Backend.tap(find(parts, "+"));
        Backend.settle();
        assertEquals("2", stepper(parts).getText().toString());
        Backend.tap(create.findViewById(R.id.submit_button));
        Backend.waitUntil(create::isFinishing);
        assertEquals(2, lastStockOrder().getAsJsonArray("Details").get(0).getAsJsonObject().get("AccessoryCount").getAsInt());
    }

    /** 我的配件 › 配件 › the held 压缩机's 退回, its stepper raised to 2, then the warehouse picked again (the row drawn again) and the stepper brought to 1: 1 is returned. */
    @Test
    public void quickReturnSendsTheCountShownAfterARedraw() {
        MyAccessoryActivity a = myAccessories();
        Backend.tap(((FixedIndicatorView) a.findViewById(R.id.mFixedIndicatorView)).getItemView(1));
        ListView held = a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list_view);
        assertRow(held, "压缩机");
        Backend.tap(held.getAdapter().getView(row(held, "压缩机"), null, held).findViewById(R.id.btn_return));
        com.elneto.esh.activity.mine.QuickCreateReturnAccessoryActivity back = Screens.next(a, com.elneto.esh.activity.mine.QuickCreateReturnAccessoryActivity.class);
        ListView parts = back.findViewById(R.id.list_applyTelecom);
        assertRow(parts, "型号: YS-1");
        Backend.tap(back.findViewById(R.id.rl_WareHouse));
        choose(back, com.elneto.esh.activity.mine.MyAccessoryQuickChooseWarehousesActivity.class, R.id.list_warehouses, "总部仓库", 1);
        Backend.settle();
        Backend.tap(find(parts, "+"));
        assertEquals("2", stepper(parts).getText().toString());
        Backend.tap(back.findViewById(R.id.rl_WareHouse));
        choose(back, com.elneto.esh.activity.mine.MyAccessoryQuickChooseWarehousesActivity.class, R.id.list_warehouses, "总部仓库", 1);
        Backend.settle();
        // At most five - taps, stopping as soon as the stepper reads 1.
        for (int i = 0; i < 5 && !"1".equals(stepper(parts).getText().toString()); i++) {
            Backend.tap(find(parts, "-"));
        }
        Backend.tap(back.findViewById(R.id.btn_commitReturnAccessory));
        Backend.waitUntil(back::isFinishing);
        assertEquals(1, lastStockOrder().getAsJsonArray("Details").get(0).getAsJsonObject().get("AccessoryCount").getAsInt());
    }

    /** 入库单 › + › 退料单: the part picked for 演示管理员 (his 压缩机) goes once 李师傅 is chosen instead, so it is not returned in his name. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void returnOrderDropsThePartsOfTheStaffNoLongerChosen() {
        AccessoryInStorageActivity list = Screens.app(backend, "入库单");
        Backend.tap(list.findViewById(R.id.img_create));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text)); // 退料单
        com.elneto.esh.activity.application.accessory.accessoryinwarehouse.CreateReturnMaterialActivity create =
                Screens.next(list, com.elneto.esh.activity.application.accessory.accessoryinwarehouse.CreateReturnMaterialActivity.class);
        Backend.tap(create.findViewById(R.id.rl_warehouse));
        choose(create, WarehousesActivity.class, R.id.listView, "总部仓库", 1);
        pickStaff(create, 0); // 演示管理员
        Backend.tap(create.findViewById(R.id.iv_chooseAccessory));
        choose(create, UserAccessoryActivity.class, R.id.list_view, "型号：YS-1", 1);
        ListView parts = create.findViewById(R.id.list_accessory);
        // One part is picked for the first staff member.
        assertEquals(1, parts.getAdapter().getCount());
        pickStaff(create, 1); // 李师傅
        // Choosing the other staff member empties the parts list.
        assertEquals(0, parts.getAdapter().getCount());
        // Counted before the submit, to show that no order is stored.
        int orders = backend.server().store().records("StockOrder").size();
        Backend.tap(create.findViewById(R.id.btn));
        // With no parts left, the submit is refused.
        assertTrue(ShadowToast.showedToast("请选择配件"));
        assertEquals(orders, backend.server().store().records("StockOrder").size());
    }

    /** In the staff picker the form opened: touches row i (one staff, single choice), confirms and hands the pick back. */
    private void pickStaff(Activity form, int i) {
        Backend.tap(form.findViewById(R.id.rl_staff));
        Activity p = picker(form, com.elneto.esh.activity.application.office.approval.ChooseStaffActivity.class);
        ListView people = p.findViewById(R.id.list_staff);
        // Needs more rows than headers plus footers plus 1, so there are at least two staff rows,
        // enough for i = 1. With one header and one footer, the count must reach 4.
        Backend.waitUntil(() -> people.getAdapter() != null && people.getAdapter().getCount() > people.getHeaderViewsCount() + people.getFooterViewsCount() + 1);
        // i is counted after the header rows, and the drawn row view is tapped rather than clicked
        // as an item.
        Backend.tap(people.getAdapter().getView(people.getHeaderViewsCount() + i, null, people));
        Backend.tap(p.findViewById(R.id.btn_confirm_choice));
        handBack(form, p);
    }

    /** 我的配件 › 领用 (a quick pick) of a 压缩机 from 总部仓库's stock: listed in 我的申请 with its category, as the seeded pick reads. */
    @Test
    public void quickPickIsListedInMyApplications() {
        MyAccessoryActivity a = myAccessories();
        Backend.tap(a.findViewById(R.id.btn_take));
        CreateGetAccessoryActivity pick = Screens.next(a, CreateGetAccessoryActivity.class);
        assertFalse(pick.findViewById(R.id.title).isShown()); // one title bar: 工单 › 领取配件's is gone
        Backend.tap(pick.findViewById(R.id.ll_warehouse));
        choose(pick, WarehousesActivity.class, R.id.listView, "总部仓库", 1);
        Backend.tap(pick.findViewById(R.id.rl_choose));
        choose(pick, ChooseAccessoryProductMultiActivity.class, R.id.listView, "压缩机", 0);
        Backend.tap(pick.findViewById(R.id.btn_submit));
        Backend.waitUntil(pick::isFinishing);
        JsonObject order = lastStockOrder();
        // Type 2 marks an out-order.
        assertEquals(2, order.get("Type").getAsInt());
        String row = myApplicationRow(order.get("Number").getAsString());
        assertTrue(row, row.contains("总部仓库（领料出库）"));
    }

    /** My applications: tapping a return order opens its detail, loaded from the stand-in; the seeded 退料 and 领料 orders read their warehouse, 收货人 and parts as an app-made one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myApplicationsOpenReturnOrder() {
        MyAccessoryActivity a = myAccessories();
        Backend.tap(((FixedIndicatorView) a.findViewById(R.id.mFixedIndicatorView)).getItemView(2));
        ListView list = a.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.listview_search_list);
        assertRow(list, "RK20260001");
        assertRow(list, "总部仓库（领料出库）"); // CK20260001
        View page = (View) list.getParent();
        assertTrue(Screens.wholeRows(list) >= 2 && !page.findViewById(R.id.lv_accessoryapplication_my).isShown() && !page.findViewById(R.id.stv_accessoryapplication_my).isShown()); // 退料 and 领料 whole; the other fragment's list and search box not shown
        assertFalse(com.elneto.esh.home.HomeTabsTest.texts(list).contains("null"));
        Backend.tap(list.getAdapter().getView(row(list, "RK20260001"), null, list));
        Intent detail = shadowOf(app).getNextStartedActivity();
        // The row passes the order's id under the extra returnAccessoryFlag.
        assertEquals("so-in-01", detail.getStringExtra("returnAccessoryFlag"));
        CreateReturnAccessoryDetailActivity d = open(CreateReturnAccessoryDetailActivity.class, detail);
        // The detail fills from the server, and its category appears once loaded.
        Backend.waitUntil(() -> find(d.getWindow().getDecorView(), "采购入库") != null);
        assertTrue(find(d.getWindow().getDecorView(), "采购入库") != null);
        assertEquals("总部仓库（良品） 演示管理员", ((TextView) d.findViewById(R.id.tv_stockId)).getText() + " " + ((TextView) d.findViewById(R.id.tv_recipientId)).getText());
        list.setSelection(row(list, "CK20260001")); // the list scrolled to it, as a finger does
        Backend.settle();
        // find searches only laid-out rows, which the setSelection and settle above provide for
        // this order.
        Backend.touch(find(list, "CK20260001"));
        com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.CreateGetAccessoryDetailActivity pick =
                Screens.next(a, com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.CreateGetAccessoryDetailActivity.class);
        Backend.waitUntil(() -> find(pick.findViewById(R.id.accessory_list_view), "压缩机") != null);
        assertEquals("总部仓库（良品） 演示管理员", ((TextView) pick.findViewById(R.id.warehouse_name_text)).getText() + " " + ((TextView) pick.findViewById(R.id.recipient_text)).getText());
    }

    /**
     * The request that picker last matched, which handBack answers. It is shared across calls, so
     * each picker call needs its own handBack before the next picker call.
     */
    private Intent asked;

    /** Opens the picker the screen started for a result (earlier screens' requests passed over). */
    private <T extends Activity> T picker(Activity from, Class<T> type) {
        // Takes the requests started for a result in order and drops any that start another class.
        // When none matches, the null request throws.
        do {
            asked = shadowOf(from).getNextStartedActivityForResult().intent;
        } while (!type.getName().equals(asked.getComponent().getClassName()));
        // Opens a copy so that open's setClass leaves asked unchanged for handBack.
        return open(type, new Intent(asked));
    }

    /** The picker's result back to the screen that asked for it. */
    private void handBack(Activity from, Activity picker) {
        // Returns RESULT_OK with whatever result intent the picker set, against the form's
        // original request.
        shadowOf(from).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** In the picker the form opened: waits for the word in its list, picks row i, taps 确定 and hands the pick back; the picker. */
    private Activity choose(Activity from, Class<? extends Activity> type, int listId, String word, int i) {
        // i is the list position, with a pull header counted where the list has one.
        Activity p = picker(from, type);
        assertRow(p.findViewById(listId), word);
        ((ListView) p.findViewById(listId)).performItemClick(null, i, 0);
        // The title bar's 确定 sets the picker's result before it is handed back.
        Backend.tap(find(p.findViewById(R.id.tl), "确定"));
        handBack(from, p);
        // Returns the picker for callers that check the picker screen itself.
        return p;
    }

    /** Taps the stepper's + or - on a picked part's row until it shows the count (the row as its adapter draws it). */
    private static void stepTo(ListView parts, int count) {
        // Row 0 is drawn by the adapter with no convertView, and its stepper is read again after
        // each tap.
        View row = parts.getAdapter().getView(0, null, parts);
        TextView shown = stepper(row);
        // Example: the row shows 1 and the target is 4, so three + taps. The 50-tap limit ends the
        // loop if the value never moves, and the assert below then fails.
        for (int i = 0; i < 50 && Integer.parseInt(shown.getText().toString()) != count; i++) {
            Backend.tap(find(row, Integer.parseInt(shown.getText().toString()) < count ? "+" : "-"));
        }
        assertEquals(String.valueOf(count), shown.getText().toString());
    }

    private static android.widget.EditText stepper(View v) {
        // The first EditText found depth first is the stepper's count field; null is returned when
        // the view holds none.
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.EditText t = stepper(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /** The stock order the stand-in stored last. */
    private JsonObject lastStockOrder() {
        // Needs at least one stored order, because get(-1) on an empty array throws.
        JsonArray orders = backend.server().store().records("StockOrder");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** 入库单 from its App cell: + › 入库单 opens the in-storage form; the order made shows in the list and its detail with its parts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void inStorageOrderMadeFromItsCellShowsItsParts() {
        AccessoryInStorageActivity list = Screens.app(backend, "入库单");
        Backend.tap(list.findViewById(R.id.img_create));
        Backend.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "入库单"));
        CreateInStorageActivity create = Screens.next(list, CreateInStorageActivity.class);
        Backend.tap(create.findViewById(R.id.rl_warehouse));
        // Position 2 is 废品仓库; it is chosen first and replaced below.
        Activity houses = choose(create, WarehousesActivity.class, R.id.listView, "废品仓库", 2);
        assertEquals(" 易售后 确定", com.elneto.esh.customer.CustomerJobsTest.words(houses.getWindow().getDecorView())); // one title bar: not the other pickers' of its layout
        assertTrue(Screens.wholeRows(houses.findViewById(R.id.listView)) >= 2); // both warehouses show at a phone's size
        ListView houseRows = houses.findViewById(R.id.listView);
        assertEquals(" 总部仓库（良品） 废品仓库（废品）", com.elneto.esh.customer.CustomerJobsTest.words(houseRows.getChildAt(1 - houseRows.getFirstVisiblePosition())) + com.elneto.esh.customer.CustomerJobsTest.words(houseRows.getChildAt(2 - houseRows.getFirstVisiblePosition()))); // each row its warehouse alone: no grey 仓库名称 beside it
        assertEquals("废品仓库（废品）", ((TextView) create.findViewById(R.id.tv_warehouse)).getText().toString());
        Backend.tap(create.findViewById(R.id.rl_warehouse));
        choose(create, WarehousesActivity.class, R.id.listView, "总部仓库", 1);
        assertEquals("总部仓库（良品）", ((TextView) create.findViewById(R.id.tv_warehouse)).getText().toString());
        Backend.tap(create.findViewById(R.id.iv_chooseAccessory));
        choose(create, ChooseAccessoryActivity.class, R.id.list_view, "型号：YS-1", 0); // 压缩机, its model
        // Sets the picked part's stepper to 4.
        stepTo(create.findViewById(R.id.list_accessory), 4);
        ((TextView) create.findViewById(R.id.edit_remark)).setText("冬季保养季压缩机退回入库，外箱轻微破损");
        Backend.tap(create.findViewById(R.id.btn));
        // With no category chosen yet, the submit is refused.
        assertTrue(ShadowToast.showedToast("请选择类别"));
        Backend.tap(create.findViewById(R.id.rl_type));
        // Position 2 in the category picker is 退货入库.
        choose(create, InStorageTypeActivity.class, R.id.list_view, "退货入库", 2);
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        JsonObject order = lastStockOrder(); // an accessory in-order awaiting audit, its parts where the detail reads them
        assertEquals("wh-01", order.get("WarehouseID").getAsString());
        assertEquals("退货入库", order.get("CategoryName").getAsString());
        assertEquals(1, order.get("ProductType").getAsInt());
        // State 1, shown as 未审批 on the row below, means the order awaits audit.
        assertEquals(1, order.get("State").getAsInt());
        assertEquals("acc-01", order.getAsJsonArray("AccessoryDetails").get(0).getAsJsonObject().get("ID").getAsString());
        assertEquals(4, order.getAsJsonArray("AccessoryDetails").get(0).getAsJsonObject().get("Count").getAsInt());
        String number = order.get("Number").getAsString();
        AccessoryInStorageActivity again = Screens.app(backend, "入库单");
        ListView rows = again.findViewById(R.id.list_view);
        assertRow(rows, number);
        // The new order's row is found by its number and drawn by its adapter.
        assertTrue(find(rows.getAdapter().getView(row(rows, number), null, rows), "未审批") != null);
        rows.performItemClick(null, row(rows, number), 0);
        AccessoryInStorageDetailActivity detail = Screens.next(again, AccessoryInStorageDetailActivity.class);
        // The code field reads the order's number once the detail has loaded.
        Backend.waitUntil(() -> number.contentEquals(((TextView) detail.findViewById(R.id.tv_code)).getText()));
        assertEquals("配件入库单", ((TitleLayout) detail.findViewById(R.id.tl)).getTitle());
        assertEquals("冬季保养季压缩机退回入库，外箱轻微破损", ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString());
        ListView parts = detail.findViewById(R.id.list_accessory);
        assertTrue(find(parts.getAdapter().getView(0, null, parts), "压缩机") != null);
        assertTrue(find(parts.getAdapter().getView(0, null, parts), "数量：4") != null);
        assertTrue(find(parts.getAdapter().getView(0, null, parts), "规格：5HP") != null && find(parts.getAdapter().getView(0, null, parts), "型号：YS-1") != null); // the part's, though the form posts its id, code and name only
    }

    /** The order made, as its App cell lists it again: its row, then its detail's title, remark and part (name and count). */
    private <T extends Activity> T shownFromItsCell(String cell, String number, Class<T> detailType, String title) {
        // The remark and part checks expect what the callers type and pick: 压缩机, a count of 4 and
        // that exact remark. A caller using other values fails here.
        Activity list = Screens.app(backend, cell);
        ListView rows = list.findViewById(R.id.list_view);
        assertRow(rows, number);
        assertTrue(find(rows.getAdapter().getView(row(rows, number), null, rows), "未审批") != null);
        rows.performItemClick(null, row(rows, number), 0);
        T detail = Screens.next(list, detailType);
        Backend.waitUntil(() -> number.contentEquals(((TextView) detail.findViewById(R.id.tv_code)).getText()));
        assertEquals(title, ((TitleLayout) detail.findViewById(R.id.tl)).getTitle());
        assertEquals("冬季保养季压缩机退回入库，外箱轻微破损", ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString());
        ListView parts = detail.findViewById(R.id.list_accessory);
        assertTrue(find(parts.getAdapter().getView(0, null, parts), "压缩机") != null);
        assertTrue(find(parts.getAdapter().getView(0, null, parts), "数量：4") != null);
        assertTrue(find(parts.getAdapter().getView(0, null, parts), "规格：5HP") != null && find(parts.getAdapter().getView(0, null, parts), "型号：YS-1") != null); // the part's, though the form posts its id, code and name only
        return detail;
    }

    /** 出库单 from its App cell: + › 出库单, the parts from the picked warehouse's stock; the order shows with them. */
    @Test
    public void outStorageOrderMadeFromItsCellShowsItsParts() {
        AccessoryOutStorageActivity list = Screens.app(backend, "出库单");
        assertRow(list.findViewById(R.id.list_view), "出库类别：领料出库"); // the seed's CK20260001
        Backend.tap(list.findViewById(R.id.img_create));
        Backend.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "出库单"));
        CreateOutStorageActivity create = Screens.next(list, CreateOutStorageActivity.class);
        Backend.tap(create.findViewById(R.id.rl_warehouse));
        // A warehouse is chosen twice, and the second pick replaces the first.
        choose(create, WarehousesActivity.class, R.id.listView, "废品仓库", 2);
        Backend.tap(create.findViewById(R.id.rl_warehouse));
        choose(create, WarehousesActivity.class, R.id.listView, "总部仓库", 1);
        Backend.tap(create.findViewById(R.id.iv_chooseAccessory));
        choose(create, ChooseAccessoryProductMultiActivity.class, R.id.listView, "型号：YS-1", 0); // 压缩机 of the warehouse's stock, its model
        stepTo(create.findViewById(R.id.list_accessory), 4);
        ((TextView) create.findViewById(R.id.edit_remark)).setText("冬季保养季压缩机退回入库，外箱轻微破损");
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择类别"));
        Backend.tap(create.findViewById(R.id.rl_type));
        choose(create, InStorageTypeActivity.class, R.id.list_view, "领料出库", 1); // the out-categories only
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        JsonObject order = lastStockOrder();
        assertEquals(2, order.get("Type").getAsInt());
        assertEquals("领料出库", order.get("CategoryName").getAsString());
        assertEquals(1, order.get("ProductType").getAsInt());
        // Out-order numbers begin with CK.
        assertTrue(order.get("Number").getAsString().startsWith("CK"));
        shownFromItsCell("出库单", order.get("Number").getAsString(), AccessoryOutStorageDetailActivity.class, "配件出库单");
    }

    /** 调拨单 from its App cell: +, from 总部仓库 to the one other warehouse it offers; the order shows with its parts. */
    @Test
    public void transferOrderMadeFromItsCellShowsItsParts() {
        InventoryAllocationActivity list = Screens.app(backend, "调拨单");
        ListView seeded = list.findViewById(R.id.list_view);
        assertRow(seeded, "DB20260101");
        assertTrue(find(seeded.getAdapter().getView(row(seeded, "DB20260101"), null, seeded), "调入仓库：废品仓库") != null);
        Backend.tap(list.findViewById(R.id.img_create));
        CreateInventoryAllocationActivity create = Screens.next(list, CreateInventoryAllocationActivity.class);
        Backend.tap(create.findViewById(R.id.rl_warehouse));
        choose(create, WarehousesActivity.class, R.id.listView, "总部仓库", 1);
        Backend.tap(create.findViewById(R.id.iv_chooseAccessory));
        choose(create, ChooseAccessoryProductMultiActivity.class, R.id.listView, "压缩机", 0);
        stepTo(create.findViewById(R.id.list_accessory), 4);
        ((TextView) create.findViewById(R.id.edit_remark)).setText("冬季保养季压缩机退回入库，外箱轻微破损");
        Backend.tap(create.findViewById(R.id.btn));
        // The target warehouse is required before the submit.
        assertTrue(ShadowToast.showedToast("请选择调入仓库"));
        Backend.tap(create.findViewById(R.id.rl_in_warehouse));
        Activity to = picker(create, WarehousesLocalActivity.class);
        assertRow(to.findViewById(R.id.xListView), "废品仓库");
        assertEquals(" 易售后 确定", com.elneto.esh.customer.CustomerJobsTest.words(to.getWindow().getDecorView())); // one title bar: not the other pickers' of its layout
        ((ListView) to.findViewById(R.id.xListView)).performItemClick(null, 1, 0);
        // Row 1, the first after the header, was touched before confirming.
        Backend.tap(find(to.findViewById(R.id.titleLayout), "确定"));
        handBack(create, to);
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        JsonObject order = lastStockOrder();
        // Type 3, a stock transfer, with wh-02 as the target.
        assertEquals(3, order.get("Type").getAsInt());
        assertEquals("wh-02", order.get("TargetWarehouseID").getAsString());
        shownFromItsCell("调拨单", order.get("Number").getAsString(), InventoryAllocationDetailActivity.class, "配件库存调拨单");
        // The new transfer also waits in the audit list under the 库存调拨 category.
        ListView audit = Screens.app(backend, "出入库单审核").findViewById(R.id.list_view);
        assertRow(audit, order.get("Number").getAsString());
        assertTrue(find(audit.getAdapter().getView(row(audit, order.get("Number").getAsString()), null, audit), "出入库类别：库存调拨") != null); // as the seeded DB20260101's
    }

    /** 调拨单's 仓库调拨明细 › search: DB20260101 found by its number opens the transfer's own detail, with the warehouse it goes into. */
    @Test
    public void transferDetailSearchOpensTheTransfersDetail() {
        InventoryAllocationActivity list = Screens.app(backend, "调拨单");
        Backend.tap(((TitleLayout) list.findViewById(R.id.tl)).getRight3View());
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content)).performItemClick(null, 0, 0); // 仓库调拨明细
        // Row 0 of the popup, 仓库调拨明细, opened the info screen.
        Activity info = Screens.next(list, com.elneto.esh.activity.application.accessory.inventoryallocation.InventoryAllocationInfoActivity.class);
        assertRow(info.findViewById(R.id.list_view), "DB20260101");
        Backend.tap(Screens.titleIcon(info.findViewById(R.id.tl), 2)); // its search
        Activity search = Screens.next(info, com.elneto.esh.activity.application.accessory.inventoryallocation.InventoryAllocationInfoSearchActivity.class);
        android.widget.EditText box = ((com.elneto.esh.view.searchview.SimpleSearchView) search.findViewById(R.id.mySimpleSearchView)).getEdit_searchInput();
        box.setText("DB20260101");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ListView rows = search.findViewById(R.id.list_view);
        assertRow(rows, "DB20260101");
        rows.performItemClick(null, row(rows, "DB20260101"), 0);
        Activity detail = Screens.next(search, com.elneto.esh.activity.application.accessory.inventoryallocation.InventoryAllocationInfoDetailActivity.class);
        // The detail shows the warehouse the transfer goes into.
        assertEquals("废品仓库", ((TextView) detail.findViewById(R.id.tv_wareHouse_in)).getText().toString());
    }

    /** 出入库单审核: the transfer DB20260101 audited 不通过; 调拨单's detail of it then reads 未通过. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void transferRejectedReadsNotPassedInItsDetail() {
        InAndOutReviewActivity list = Screens.app(backend, "出入库单审核");
        ListView rows = list.findViewById(R.id.list_view);
        assertRow(rows, "DB20260101");
        rows.performItemClick(null, row(rows, "DB20260101"), 0);
        InAndOutReviewDetailActivity detail = Screens.next(list, InAndOutReviewDetailActivity.class);
        View audit = detail.findViewById(R.id.btn);
        // The audit button shows once the pending order's detail has loaded.
        Backend.waitUntil(audit::isShown);
        Backend.tap(audit);
        InAndOutReviewDetailAuditActivity form = Screens.next(detail, InAndOutReviewDetailAuditActivity.class);
        Backend.touch(form.findViewById(R.id.ll_result));
        com.elneto.esh.customer.CustomerJobsTest.pick("审核处理", "不通过");
        ((TextView) form.findViewById(R.id.et_approval_content)).setText("调入仓库有误，请重新调拨");
        Backend.tap(form.findViewById(R.id.btn));
        Backend.waitUntil(form::isFinishing);
        InventoryAllocationActivity transfers = Screens.app(backend, "调拨单");
        ListView orders = transfers.findViewById(R.id.list_view);
        assertRow(orders, "DB20260101");
        orders.performItemClick(null, row(orders, "DB20260101"), 0);
        InventoryAllocationDetailActivity shown = Screens.next(transfers, InventoryAllocationDetailActivity.class);
        // The approver block shows only once the order has been audited.
        Backend.waitUntil(() -> shown.findViewById(R.id.ll_approver).isShown());
        assertEquals("未通过", ((TextView) shown.findViewById(R.id.tv_approval_result)).getText().toString());
    }

    /** 出入库单审核: a pending order's 审核 with no result first, then 通过 with an opinion: audited, the button gone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void stockOrderAuditedFromItsCell() {
        InAndOutReviewActivity list = Screens.app(backend, "出入库单审核");
        ListView rows = list.findViewById(R.id.list_view);
        assertRow(rows, "RK20260001");
        assertFalse(com.elneto.esh.home.HomeTabsTest.texts(rows), com.elneto.esh.home.HomeTabsTest.texts(rows).contains("null")); // not yet audited: no 审批时间
        rows.performItemClick(null, row(rows, "RK20260001"), 0);
        InAndOutReviewDetailActivity detail = Screens.next(list, InAndOutReviewDetailActivity.class);
        View audit = detail.findViewById(R.id.btn);
        Backend.waitUntil(audit::isShown);
        ListView parts = detail.findViewById(R.id.list_accessory);
        assertTrue(find(parts.getAdapter().getView(0, null, parts), "压缩机") != null);
        Backend.tap(audit);
        InAndOutReviewDetailAuditActivity form = Screens.next(detail, InAndOutReviewDetailAuditActivity.class);
        Backend.tap(form.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择审核处理结果"));
        Backend.touch(form.findViewById(R.id.ll_result));
        com.elneto.esh.customer.CustomerJobsTest.pick("审核处理", "通过");
        assertEquals("通过", ((TextView) form.findViewById(R.id.tv_approval_result)).getText().toString());
        ((TextView) form.findViewById(R.id.et_approval_content)).setText("外箱破损已核实，同意入库");
        Backend.tap(form.findViewById(R.id.btn));
        Backend.waitUntil(form::isFinishing);
        // Index 1 of StockOrder is the seeded order audited here, as the ID check confirms.
        JsonObject order = backend.server().store().records("StockOrder").get(1).getAsJsonObject();
        assertEquals("so-in-01", order.get("ID").getAsString());
        // State 2 after 通过.
        assertEquals(2, order.get("State").getAsInt());
        assertEquals("外箱破损已核实，同意入库", order.get("AuditMsg").getAsString());
        InAndOutReviewDetailActivity again = Screens.start(InAndOutReviewDetailActivity.class, new Intent(detail.getIntent())); // audited: nothing left to do
        Backend.waitUntil(() -> again.findViewById(R.id.ll_approver).isShown());
        assertEquals("通过", ((TextView) again.findViewById(R.id.tv_approval_result)).getText().toString());
        assertEquals("采购入库", ((TextView) again.findViewById(R.id.tv_type)).getText().toString()); // its category, not service category 1
        assertFalse(again.findViewById(R.id.btn).isShown());
    }

    /** A sales order from its App cell: 出库 from a warehouse (none chosen first), then 发货 (no way chosen first), each moving it on. */
    @Test
    public void salesOrderGoesOutOfStockAndIsSent() {
        AccessorySellActivity orders = com.elneto.esh.common.Screens.app(backend, "备件销售");
        assertRow(orders.findViewById(R.id.list_view), "XS20260001");
        Intent detail = tapFirstRow(orders, R.id.list_view, AccessorySellDetailActivity.class);
        AccessorySellDetailActivity d = open(AccessorySellDetailActivity.class, detail);
        TextView action = d.findViewById(R.id.btn);
        // The action reads 出库 for an order not yet taken out of stock.
        Backend.waitUntil(() -> "出库".contentEquals(action.getText()));
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(action);
        AccessorySellOutStorageActivity out = open(AccessorySellOutStorageActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> find(out.getWindow().getDecorView(), "压缩机") != null);
        Backend.tap(out.findViewById(R.id.btn));
        // With no warehouse chosen, the submit is refused.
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
        // Cleared so that the 发货 tap's screen is the next one read.
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(send);
        com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity form =
                open(com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> "王经理".contentEquals(((TextView) form.findViewById(R.id.mTextSendeeName)).getText()));
        Backend.tap(form.findViewById(R.id.btn_submit));
        // With no delivery mode chosen, the submit is refused.
        assertTrue(ShadowToast.showedToast("请选择货运方式"));
        Backend.tap(form.findViewById(R.id.ll_mode));
        com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsModeActivity mode =
                picker(form, com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsModeActivity.class);
        ((com.google.android.material.tabs.TabLayout) mode.findViewById(R.id.tab_layout)).getTabAt(2).select(); // 自行送货
        Backend.idle();
        View myself = null;
        // Finds the 自行送货 page's fragment by its type. It stays null if the tab switch did not add
        // that fragment, and the taps below then throw.
        for (Fragment f : mode.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elneto.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeMyselfFragment) myself = f.getView();
        }
        Backend.tap(myself.findViewById(R.id.rl_time));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_substation)); // the first day offered
        ((TextView) myself.findViewById(R.id.edit_name)).setText("李师傅");
        ((TextView) myself.findViewById(R.id.edit_phone)).setText("13900000008");
        Backend.tap(mode.findViewById(R.id.btn_submit));
        // The mode's result goes back to the send form, which then shows the chosen mode.
        handBack(form, mode);
        assertEquals("自行送货", ((TextView) form.findViewById(R.id.tv_send_type)).getText().toString());
        Backend.tap(form.findViewById(R.id.btn_submit));
        Backend.waitUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        AccessorySellDetailActivity sent = open(AccessorySellDetailActivity.class, detail); // sent: nothing left but to change the sending
        Backend.waitUntil(() -> find(sent.getWindow().getDecorView(), "已发货") != null);
        // Once sent, the detail's action button is gone.
        assertEquals(View.GONE, sent.findViewById(R.id.btn).getVisibility());
        ListView steps = sent.findViewById(R.id.list_view_process); // its 发货 step first
        assertTrue(find(steps.getAdapter().getView(0, null, steps), "自行送货") != null);
        steps.performItemClick(null, 0, 0); // 查看物流: the delivery kept
        Activity look = open(com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> find(look.getWindow().getDecorView(), "李师傅") != null);
        assertTrue(find(look.getWindow().getDecorView(), "王经理") != null);
        JsonObject order = backend.server().store().records("OrderDist").get(0).getAsJsonObject();
        // State 3 on the sales-order record after sending.
        assertEquals(3, order.get("State").getAsInt());
        JsonArray outs = backend.server().store().records("StockOrder");
        // The out-order made by 出库 is the last StockOrder record.
        JsonObject made = outs.get(outs.size() - 1).getAsJsonObject();
        assertEquals("od-01", made.get("DistributionID").getAsString());
        assertEquals("wh-01", made.get("WarehouseID").getAsString());
        assertRow(Screens.app(backend, "出库单").findViewById(R.id.list_view), made.get("Number").getAsString());
        assertRow(Screens.app(backend, "出入库单审核").findViewById(R.id.list_view), made.get("Number").getAsString()); // awaiting audit
        // The delivery is kept with the 自行送货 details typed above.
        JsonObject delivery = backend.server().store().records("Delivery").get(0).getAsJsonObject();
        assertEquals("od-01", delivery.get("DistributionID").getAsString());
        assertEquals("李师傅", delivery.get("DeliveryPersonnel").getAsString());
    }

    /** A sales order's 发货 by 线下物流 with a fee that is no number (a lone point): the fee is asked for again, the form stays. */
    @Test
    public void salesOrderOfflineFeeThatIsNoNumberIsAskedAgain() {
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
        Backend.tap(out.findViewById(R.id.rl_warehouse));
        AccessorSellOutStorageChooseStorageActivity houses = picker(out, AccessorSellOutStorageChooseStorageActivity.class);
        ((ListView) houses.findViewById(R.id.list_warehouses)).performItemClick(null, 1, 0);
        Backend.tap(find(houses.findViewById(R.id.tl), "确定"));
        handBack(out, houses);
        // Taking the order out of stock first makes the detail offer 发货.
        Backend.tap(out.findViewById(R.id.btn));
        Backend.waitUntil(out::isFinishing);
        AccessorySellDetailActivity picked = open(AccessorySellDetailActivity.class, detail);
        TextView send = picked.findViewById(R.id.btn);
        Backend.waitUntil(() -> "发货".contentEquals(send.getText()));
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(send);
        com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity form =
                open(com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> "王经理".contentEquals(((TextView) form.findViewById(R.id.mTextSendeeName)).getText()));
        Backend.tap(form.findViewById(R.id.ll_mode));
        com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsModeActivity mode =
                picker(form, com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsModeActivity.class);
        ((com.google.android.material.tabs.TabLayout) mode.findViewById(R.id.tab_layout)).getTabAt(1).select(); // 线下物流
        Backend.idle();
        View offline = null;
        for (Fragment f : mode.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elneto.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeOfflineFragment) offline = f.getView();
        }
        Backend.tap(offline.findViewById(R.id.rl_logistics_company));
        // The offline page starts the company picker for a result on behalf of the mode screen.
        Intent which = shadowOf(mode).getNextStartedActivityForResult().intent;
        Activity companies = open(com.elneto.esh.activity.common.LogisticsCompanyActivity.class, new Intent(which));
        ListView names = companies.findViewById(R.id.mListView);
        Backend.waitUntil(() -> names.getAdapter() != null && find(names, "顺丰速运") != null);
        // The touch goes to the company name's row, which is its parent.
        Backend.touch((View) find(names, "顺丰速运").getParent());
        // The chosen company is handed back to the mode screen.
        shadowOf(mode).receiveResult(which, Activity.RESULT_OK, shadowOf(companies).getResultIntent());
        assertEquals("顺丰速运", ((TextView) offline.findViewById(R.id.tv_logistics_company)).getText().toString());
        ((TextView) offline.findViewById(R.id.tv_logistics_num)).setText("SF1234567890");
        ((TextView) offline.findViewById(R.id.tv_logistics_price)).setText(".");
        // The fee typed was ".", which is not a number.
        Backend.tap(mode.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请输入物流费用"));
        // The refusal leaves the mode screen open.
        assertFalse(mode.isFinishing());
    }

    /** A sales order's 发货 by 线上物流, the goods' photo taken with the camera: once it is in, the loading overlay is gone. */
    @Test
    public void salesOrderGoodsPhotoFromTheCameraEndsItsLoading() {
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
        Backend.tap(out.findViewById(R.id.rl_warehouse));
        AccessorSellOutStorageChooseStorageActivity houses = picker(out, AccessorSellOutStorageChooseStorageActivity.class);
        ((ListView) houses.findViewById(R.id.list_warehouses)).performItemClick(null, 1, 0);
        Backend.tap(find(houses.findViewById(R.id.tl), "确定"));
        handBack(out, houses);
        Backend.tap(out.findViewById(R.id.btn));
        Backend.waitUntil(out::isFinishing);
        AccessorySellDetailActivity picked = open(AccessorySellDetailActivity.class, detail);
        TextView send = picked.findViewById(R.id.btn);
        Backend.waitUntil(() -> "发货".contentEquals(send.getText()));
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(send);
        com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity form =
                open(com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity.class, shadowOf(app).getNextStartedActivity());
        Backend.waitUntil(() -> "王经理".contentEquals(((TextView) form.findViewById(R.id.mTextSendeeName)).getText()));
        Backend.tap(form.findViewById(R.id.ll_mode));
        com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsModeActivity mode =
                picker(form, com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsModeActivity.class);
        View online = null; // 线上物流, the page it opens on
        for (Fragment f : mode.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elneto.esh.fragment.application.accessory.accessorysell.AccesssorySellLogisticsModeOnlineFragment) online = f.getView();
        }
        // Touching the goods row opens its dialog.
        Backend.touch(online.findViewById(R.id.rl_goods_info));
        android.app.Dialog goods = ShadowDialog.getLatestDialog();
        com.elneto.esh.common.Screens.camera(mode, goods.findViewById(R.id.dialog_people_top)); // the goods' photo › 拍照
        View loading = mode.findViewById(R.id.pb_common);
        // Waits for the overlay to stop being VISIBLE; the next line then requires GONE, not just
        // INVISIBLE.
        Backend.waitUntil(() -> loading.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, loading.getVisibility()); // the photo compressed: the screen no longer loads
        assertTrue(((android.widget.ImageView) goods.findViewById(R.id.iv_logo)).getDrawable() != null); // and shows in the goods' dialog
    }
}
