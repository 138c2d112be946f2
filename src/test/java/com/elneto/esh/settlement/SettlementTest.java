/*
 * Drives the settlement screens under Robolectric, opening each one from the App tab through
 * Screens.app and checking both what the screens show and what the backend's store holds
 * afterwards. A few small view walkers do the checking: one finds the first visible ListView that
 * has an adapter, one unwraps header adapters, and one flattens TextView texts into '|'-separated
 * strings that the assertions search. The flows move between activities by reading the intents
 * Robolectric records as started, building the next activity from them, and handing results back
 * with receiveResult. Each step therefore needs the previous screen to have already started its
 * successor.
 */
package com.elneto.esh.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementDetailActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementPayMainActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementPaySureMainActivity;
import com.elneto.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementAccountActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementChooseNetActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementCreateActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementRuleActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementDetailActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementOverActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementOverDetailActivity;
import com.elneto.esh.activity.application.settlement.netsettlementform.NetSettlementFormDetailActivity;
import com.elneto.esh.activity.application.settlement.staffsettlement.StaffSettlementCreateActivity;
import com.elneto.esh.activity.application.settlement.staffsettlement.StaffSettlementDetailActivity;
import com.elneto.esh.activity.application.settlement.staffsettlement.StaffSettlementRuleActivity;
import com.elneto.esh.activity.application.office.approval.ChooseStaffActivity;
import com.elneto.esh.activity.application.settlement.staffsettlementform.StaffSettlementFormOverActivity;
import com.elneto.esh.activity.mine.MyIncomeDetailActivity;
import com.elneto.esh.view.titlelayout.TitleLayout;
import org.robolectric.shadows.ShadowDialog;
import com.elneto.esh.common.Screens;
import com.elneto.esh.testing.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settlement screens as the App tab opens them, on the stand-in's settlement records. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Backend;
     * the tests reach its records through server().store().records(name).
     */
    @Rule public Backend backend = new Backend();

    /** The shown list, once loaded, has these rows; the first row shows the text. */
    private ListView assertList(Activity a, int rows, String firstShows) {
        // The search starts at the decor view, so lists inside any part of the window count, not
        // only the content view.
        View root = a.getWindow().getDecorView();
        // The list is searched for again on each check, because it may be hidden, replaced or
        // given its adapter only after loading finishes; the count is the unwrapped adapter's, so
        // header rows are never counted.
        Backend.waitUntil(() -> shownList(root) != null && rows(shownList(root)).getCount() == rows);
        ListView list = shownList(root);
        assertEquals(rows, rows(list).getCount());
        StringBuilder shown = new StringBuilder();
        // getView with a null convertView builds a fresh row for position 0 of the data rows, so
        // the check sees what the adapter draws even if the row is not laid out.
        texts(rows(list).getView(0, null, list), shown);
        assertTrue(shown.toString(), shown.toString().contains(firstShows));
        return list;
    }

    /**
     * For a list with headers or footers, getAdapter returns a HeaderViewListAdapter whose count
     * includes them. Unwrapping it gives the data rows only, so with one header and two records
     * the result counts 2, not 3.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static ListView shownList(View v) {
        // A view that is GONE or INVISIBLE ends the search for its whole subtree, so a list inside
        // a hidden tab or a closed panel is never returned.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A ListView whose adapter is still null is not taken. Because a ListView is a ViewGroup,
        // the search then goes on into its children.
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            // The search is depth-first in child order and stops at the first hit, so when two
            // visible lists exist, the earlier one in the tree wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = shownList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * Appends every TextView's text, EditTexts and Buttons included, each followed by '|', in
     * depth-first order. Visibility is not checked, so hidden texts are included. The '|' lets
     * assertions match a whole text, as in "工单类型：安装|". A TextView's own children are not visited.
     */
    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of all a list's rows, as its adapter draws them. */
    private static String rowTexts(ListView list) {
        // Each row comes from getView with no convertView, so rows scrolled out of sight are
        // included too.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows(list).getCount(); i++) {
            texts(rows(list).getView(i, null, list), shown);
        }
        return shown.toString();
    }

    /** What a screen shows: its views' texts, with the headers of its list (laid out or not). */
    private static String texts(Activity a) {
        // Header views that are already laid out appear in the decor-view walk and again in the
        // loop below; the tests only check contains(), so the repeats do no harm.
        StringBuilder shown = new StringBuilder();
        texts(a.getWindow().getDecorView(), shown);
        // The header positions are read from the raw adapter, not the unwrapped one, because in a
        // HeaderViewListAdapter positions below getHeaderViewsCount() return the header views.
        ListView list = shownList(a.getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getHeaderViewsCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), shown);
        }
        return shown.toString();
    }

    /** The ⋮ menu a detail offers once loaded, opened as a user opens it. */
    private static ListView more(Activity detail) {
        // The third right-hand title view becomes visible only once the detail has loaded, so
        // tapping before the wait could reach a view with nothing behind it.
        TitleLayout tl = detail.findViewById(R.id.tl);
        Backend.waitUntil(() -> tl.getRight3View().getVisibility() == View.VISIBLE);
        Backend.tap(tl.getRight3View());
        // The menu opens in a PopupWindow, so its list is taken from the latest popup Robolectric
        // recorded rather than from the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
    }

    /** The menu's entries' texts. */
    private static String entries(ListView menu) {
        StringBuilder shown = new StringBuilder();
        // Uses the menu's adapter directly, with no header unwrap, so menu positions in
        // performItemClick line up with these entries.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            texts(menu.getAdapter().getView(i, null, menu), shown);
        }
        return shown.toString();
    }

    /** Taps the first row; the screen it opens (once started) shows that row's record. */
    private Intent openFirst(ListView list, Class<? extends Activity> next, String key, String id) {
        // A row's position counts the headers, so getHeaderViewsCount() is the first data row; for
        // example, one header means position 1.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // peekNextStartedActivity only looks and leaves the intent queued; getNextStartedActivity
        // then takes it off the queue, so a later check sees only activities started after this
        // one.
        Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(next.getName(), opened.getComponent().getClassName());
        // The record id travels as a string extra under the given key, for example "id" set to
        // "cst-1".
        assertEquals(id, opened.getStringExtra(key));
        return opened;
    }

    /** 客户结算 from its App cell: the pending work order settled (75 of its 80) moves from 待结算 to 已结算, each row whole. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customerSettlementSettlesPendingWorkOrder() {
        // The list opens on its first tab, 待结算, which holds one record.
        Activity settlements = Screens.app(backend, "客户结算");
        ListView list = assertList(settlements, 1, "GD20261201");
        Intent detail = openFirst(list, CustomerSettlementDetailActivity.class, "id", "cst-1");
        // The detail is built from the recorded intent, as Robolectric does not start it by
        // itself.
        Activity settle = Robolectric.buildActivity(CustomerSettlementDetailActivity.class, detail).setup().get();
        EditText paid = settle.findViewById(R.id.et_price_realy);
        // The amount field is filled from the loaded statement with 80, so typing 75 before it
        // arrives would be overwritten.
        Backend.waitUntil(() -> "80".equals(paid.getText().toString()));
        paid.setText("75");
        Backend.tap(settle.findViewById(R.id.btn));
        Backend.waitUntil(settle::isFinishing);
        assertTrue(settle.isFinishing());
        // Record 0 of CustomerStatement is the one behind cst-1; after submitting, its
        // CustomerAmount is the typed 75, not the prefilled 80.
        JsonObject settled = backend.server().store().records("CustomerStatement").get(0).getAsJsonObject();
        assertEquals("75", settled.get("CustomerAmount").getAsString());
        assertEquals(2, settled.get("StatementState").getAsInt()); // 已结算
        // Returning to the list makes it reload, so the settled record leaves 待结算.
        Screens.backOn(settlements);
        Backend.waitUntil(() -> rows(shownList(settlements.getWindow().getDecorView())).getCount() == 0);
        assertEquals(0, rows(shownList(settlements.getWindow().getDecorView())).getCount()); // none left 待结算
        // Item 1 of the indicator is the second tab, 已结算.
        Backend.tap(((com.shizhefei.view.indicator.FixedIndicatorView) settlements.findViewById(R.id.indicator_myApproval)).getItemView(1));
        ListView settledList = assertList(settlements, 2, "GD20261201"); // 已结算: it, then the one settled before
        // At least two rows must fit whole on the 360×640 dp screen set by @Config.
        assertTrue(Screens.wholeRows(settledList) >= 2);
        String settledRows = rowTexts(settledList);
        // The absence of "null" shows that every field of the row was filled.
        assertTrue(settledRows, settledRows.contains("工单类型：安装|") && !settledRows.contains("null"));
    }

    /** 客户结算's 筛选 › 产品 变频空调, picked by finger: 待结算 leaves out GD20261201 (螺杆冷水机), 已结算 keeps GD20261102 (变频空调). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customerSettlementFilteredByProduct() {
        Activity settlements = Screens.app(backend, "客户结算");
        assertList(settlements, 1, "GD20261201");
        // Title icon 3 opens the filter popup; it is reached by Backend.touch so that the touch
        // goes through as a finger's would.
        View icon = Screens.titleIcon(settlements.findViewById(R.id.tl), 3);
        Backend.waitUntil(icon::isShown);
        Backend.touch(icon);
        // The filter popup is taken as the latest popup now; the product picker opened next
        // replaces it as the latest, which is why each is captured right after it opens.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(filter.findViewById(R.id.linear_product));
        View products = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(com.elneto.esh.accessory.AccessoryInventoryTest.find(products.findViewById(R.id.expendable_list_view), "变频空调"));
        Backend.touch(products.findViewById(R.id.tvFormSure));
        Backend.touch(filter.findViewById(R.id.tv_submit));
        // With 变频空调 picked, the one pending record, GD20261201, is filtered out, so the list stays
        // but shows no rows.
        assertEquals(0, rows(shownList(settlements.getWindow().getDecorView())).getCount());
        Backend.tap(((com.shizhefei.view.indicator.FixedIndicatorView) settlements.findViewById(R.id.indicator_myApproval)).getItemView(1));
        assertList(settlements, 1, "GD20261102");
    }

    /** Online pay as the screen opens it: its pay page, from the link the server made, shown until paid; the screen gets its result. */
    private static void paidOnline(Activity pay, String qrText) {
        // The pay screen starts its pay page for a result, and the page can appear only after the
        // server has answered with a link.
        Backend.waitUntil(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent link = shadowOf(pay).getNextStartedActivityForResult().intent;
        // The link must end in "/pay/" followed by the same payOrderNo that the intent carries;
        // for example, payOrderNo "P1" needs a URL ending "/pay/P1".
        assertTrue(link.getStringExtra("url"), link.getStringExtra("url").endsWith("/pay/" + link.getStringExtra("payOrderNo")));
        // The pay page is built from the very intent the pay screen sent, so it loads the link the
        // server made.
        org.robolectric.android.controller.ActivityController<com.elneto.esh.activity.application.settlement.customersettlement.PayUrlActivity> code =
                Robolectric.buildActivity(com.elneto.esh.activity.application.settlement.customersettlement.PayUrlActivity.class, link).setup();
        TextView info = code.get().findViewById(R.id.tv_info);
        // Both conditions are needed. The page finishing alone could happen before the code text
        // was drawn, and the text alone appears before payment.
        Backend.waitUntil(() -> code.get().isFinishing() && info.getText().length() > 0); // its code shown, then paid
        assertEquals(qrText, info.getText().toString());
        // The page's result intent is read before it is destroyed, then delivered to the pay
        // screen as a real result would be.
        Intent paid = shadowOf(code.get()).getResultIntent();
        // Driving the page through pause, stop and destroy ends its lifecycle, so it stops polling
        // the payment's state and does not keep running into later steps.
        code.pause().stop().destroy(); // its poll of the payment's state ends with it
        shadowOf(pay).receiveResult(link, Activity.RESULT_OK, paid);
        // The pay screen finishes only once it gets RESULT_OK with the page's result, which shows
        // it acts on that result.
        assertTrue(pay.isFinishing());
    }

    /** A customer settlement form from its App cell, with its fees: 确定 pays it by 微信支付 (no way chosen first) on its pay page, 确定 again confirms the money by 支付宝; 提交 within a phone's screen on both. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customerSettlementFormIsPaidThenConfirmed() {
        Activity forms = Screens.app(backend, "客户结算单");
        // Two forms are listed before filtering, and both rows show the same customer.
        assertList(forms, 2, "华东制冷厂");
        View icon = Screens.titleIcon(forms.findViewById(R.id.tl), 3); // its filter: 工单结算, applied by a touch where 确定 shows
        Backend.waitUntil(icon::isShown);
        Backend.tap(icon);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's list is left to lay out before the tap, so the item that find returns is in
        // place.
        Backend.idle();
        Backend.tap(com.elneto.esh.accessory.AccessoryInventoryTest.find(filter.findViewById(R.id.statement_type_item), "工单结算"));
        Backend.touch(filter.findViewById(R.id.confirm_tv));
        // Filtering to 工单结算 keeps KJ0001 and drops KJ0002 (其他结算), leaving one row.
        ListView list = assertList(forms, 1, "华东制冷厂"); // KJ0001, not KJ0002 (其他结算)
        Intent detail = openFirst(list, CustomerSettlementFormDetailActivity.class, "id", "cso-1");
        Activity form = Screens.start(CustomerSettlementFormDetailActivity.class, detail);
        ListView fees = form.findViewById(R.id.lv_service);
        // The fee list is read without header unwrap, as this screen's lv_service is checked
        // through its own adapter.
        Backend.waitUntil(() -> fees.getAdapter().getCount() == 1);
        StringBuilder fee = new StringBuilder();
        texts(fees.getAdapter().getView(0, null, fees), fee);
        assertTrue(fee.toString(), fee.toString().contains("上门费"));
        assertEquals("¥80.00", ((TextView) form.findViewById(R.id.tv_service_price)).getText().toString());
        // Before payment, the menu offers only progress tracking.
        assertEquals("跟踪进度|", entries(more(form)));
        Backend.tap(form.findViewById(R.id.btn)); // 支付
        Activity pay = Screens.next(form, CustomerSettlementPayMainActivity.class);
        // The total arrives from the server; until then, tapping submit would check an empty
        // amount.
        Backend.waitUntil(() -> ((TextView) pay.findViewById(R.id.tv_price_sure)).getText().toString().equals("¥ 80"));
        // Submitting with no payment way chosen must show the toast and stay put.
        Backend.tap(pay.findViewById(R.id.tv_submit));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请选择支付方式"));
        // find returns the option's text view, and its parent is the row, so the touch lands where
        // the row takes it.
        Backend.touch((View) com.elneto.esh.accessory.AccessoryInventoryTest.find(pay.findViewById(R.id.list_view), "微信支付").getParent()); // a finger on 微信支付's row
        // Screens.reachable checks that submit can be reached on the phone-sized screen, so a user
        // could tap it.
        assertTrue(Screens.reachable(pay.findViewById(R.id.tv_submit)));
        Backend.tap(pay.findViewById(R.id.tv_submit));
        paidOnline(pay, "请使用微信扫一扫，向我付钱");
        // Restarting the detail with the same intent shows the state after payment, where the
        // button now leads to confirming the money.
        Activity paid = Screens.start(CustomerSettlementFormDetailActivity.class, detail); // paid: the money to be confirmed
        Backend.waitUntil(() -> paid.findViewById(R.id.btn).getVisibility() == View.VISIBLE);
        Backend.tap(paid.findViewById(R.id.btn));
        Activity confirm = Screens.next(paid, CustomerSettlementPaySureMainActivity.class);
        Backend.waitUntil(() -> ((ListView) confirm.findViewById(R.id.list_view)).getAdapter().getCount() > 0);
        Backend.touch((View) com.elneto.esh.accessory.AccessoryInventoryTest.find(confirm.findViewById(R.id.list_view), "支付宝").getParent()); // a finger on 支付宝's row
        assertTrue(Screens.reachable(confirm.findViewById(R.id.tv_submit)));
        Backend.tap(confirm.findViewById(R.id.tv_submit));
        paidOnline(confirm, "请使用支付宝扫一扫，向我付钱");
        // Once confirmed, the detail hides its button (GONE), as there is no step left.
        Activity settled = Screens.start(CustomerSettlementFormDetailActivity.class, detail); // settled: nothing left to do
        Backend.waitUntil(() -> settled.findViewById(R.id.btn).getVisibility() == View.GONE);
        JsonObject stored = backend.server().store().records("CustomerStatementOrder").get(0).getAsJsonObject();
        // StatementState 5 is the confirmed state this flow ends in, and its Processes log
        // includes 确认收款.
        assertEquals(5, stored.get("StatementState").getAsInt());
        assertTrue(stored.get("Processes").toString(), stored.get("Processes").toString().contains("确认收款"));
        // Type 9 is the value the store keeps for confirming by 支付宝.
        assertEquals(9, backend.server().store().records("CustomerStatement").get(0).getAsJsonObject().get("Type").getAsInt()); // confirmed by 支付宝
    }

    /** 客户结算's pending work order opened while the network is down: its statement never comes, and 提交 with an amount typed leaves the screen open, nothing settled. */
    @Test
    public void customerSettlementSubmittedWithoutItsStatementStaysOpen() {
        // The list is loaded while the network is still up, so the detail's id is known before it
        // drops.
        ListView list = assertList(Screens.app(backend, "客户结算"), 1, "GD20261201");
        Intent detail = openFirst(list, CustomerSettlementDetailActivity.class, "id", "cst-1");
        // Port 1 on loopback takes no connection, so the detail's request for its statement fails.
        System.setProperty("esh.backend", "http://127.0.0.1:1"); // the network drops as the detail opens
        Activity settle = Screens.start(CustomerSettlementDetailActivity.class, detail);
        // Letting pending work settle makes the failed load finish before the network comes back,
        // so the statement is never fetched.
        Backend.settle();
        // Restoring the address before submitting means the submit could reach the server, so the
        // screen staying open comes from the missing statement, not from the network.
        System.setProperty("esh.backend", backend.server().baseUrl()); // and is back
        ((EditText) settle.findViewById(R.id.et_price_realy)).setText("75");
        Backend.tap(settle.findViewById(R.id.btn));
        Backend.settle();
        assertTrue(!settle.isFinishing());
        // StatementState 1 is still 待结算, so nothing was settled.
        assertEquals(1, backend.server().store().records("CustomerStatement").get(0).getAsJsonObject().get("StatementState").getAsInt()); // 待结算
    }

    /**
     * Opening the one network settlement leads to its detail with id "nst-1".
     */
    @Test
    public void netSettlementOpensItsDetail() {
        ListView list = assertList(Screens.app(backend, "网点结算"), 1, "十一月网点结算");
        openFirst(list, NetSettlementDetailActivity.class, "id", "nst-1");
    }

    /**
     * Deleting from the detail's menu removes the form from the store.
     */
    @Test
    public void netSettlementFormIsDeletedFromItsDetail() {
        ListView list = assertList(Screens.app(backend, "网点结算单"), 1, "WJ0001");
        Intent detail = openFirst(list, NetSettlementFormDetailActivity.class, "id", "nso-1");
        // The title bar is taken from the built detail, and its menu appears only once the detail
        // has loaded.
        TitleLayout tl = Robolectric.buildActivity(NetSettlementFormDetailActivity.class, detail).setup().get().findViewById(R.id.tl);
        Backend.waitUntil(() -> tl.getRight3View().getVisibility() == View.VISIBLE);
        Backend.tap(tl.getRight3View());
        ListView more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
        // Position 3 is 删除, after 跟踪进度, 对账 and 结账.
        more.performItemClick(null, 3, 0); // 删除, after 跟踪进度, 对账, 结账
        // Deleting asks for confirmation in a dialog, and nothing is removed until it is affirmed.
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        // The server's store becomes empty only after the delete request has gone through, so the
        // check waits for it.
        Backend.waitUntil(() -> backend.server().store().records("NetWorkStatementOrder").size() == 0);
        assertEquals(0, backend.server().store().records("NetWorkStatementOrder").size());
    }

    /**
     * Opening the one staff settlement leads to its detail with id "sst-1".
     */
    @Test
    public void staffSettlementOpensItsDetail() {
        ListView list = assertList(Screens.app(backend, "员工结算"), 1, "十一月员工结算");
        openFirst(list, StaffSettlementDetailActivity.class, "id", "sst-1");
    }

    /**
     * The title's third view opens the list of work orders already settled for staff.
     */
    @Test
    public void staffSettlementFormsLeadToSettledWorkOrders() {
        Activity forms = Screens.app(backend, "员工结算单");
        // The sum shown on form YJ0001 is its one work order's 120.
        String form = rowTexts(assertList(forms, 1, "YJ0001"));
        assertTrue(form, form.contains("结算汇总（元）：120|")); // its one work order's, GD20261130
        Backend.tap(((TitleLayout) forms.findViewById(R.id.tl)).getRight3View());
        // The next started intent is taken at once, without a wait, so the screen must start the
        // list synchronously on the tap.
        Intent settled = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StaffSettlementFormOverActivity.class.getName(), settled.getComponent().getClassName());
        // The settled-orders list shows one row, the work order behind the 120.
        assertList(Robolectric.buildActivity(StaffSettlementFormOverActivity.class, settled).setup().get(), 1, "GD20261130");
    }

    /** A network settlement form from its App cell: 对账 (no result chosen first) moves it on to 待结账, 结账 (no way chosen first) to 已结账. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void netSettlementFormIsReconciledThenSettled() {
        ListView list = assertList(Screens.app(backend, "网点结算单"), 1, "WJ0001");
        Intent detail = openFirst(list, NetSettlementFormDetailActivity.class, "id", "nso-1");
        Activity form = Screens.start(NetSettlementFormDetailActivity.class, detail);
        // The form's list holds its two work orders, and the first one shows 500.
        assertList(form, 2, "结算金额（元）：500"); // its work orders, with their amounts
        // Position 1 is 对账, right after 跟踪进度.
        more(form).performItemClick(null, 1, 0); // 对账, after 跟踪进度
        Activity account = Screens.next(form, NetSettlementAccountActivity.class);
        ((EditText) account.findViewById(R.id.et_content)).setText("账目一致");
        // Submitting with only a note and no result chosen must show the toast and leave the
        // screen open.
        Backend.tap(account.findViewById(R.id.btn));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请选择对账结果"));
        Backend.tap(account.findViewById(R.id.rl_result));
        android.app.Dialog results = ShadowDialog.getLatestDialog();
        // readsDown checks that the dialog reads from top to bottom: title, then list, then 取消 and
        // 确定.
        com.elneto.esh.customer.CustomerJobsTest.readsDown(results.getWindow().getDecorView(), "对账结果", results.findViewById(R.id.list), "取消", "确定");
        // The shadow's performItemClick(0) picks the first result, 平账, which is later read back
        // from CheckLog.
        shadowOf((ListView) results.findViewById(R.id.list)).performItemClick(0); // 平账
        Backend.tap(results.findViewById(R.id.operate_dialog_btn_ok));
        Backend.tap(account.findViewById(R.id.btn));
        Backend.waitUntil(account::isFinishing);
        assertTrue(account.isFinishing());
        Activity checked = Screens.start(NetSettlementFormDetailActivity.class, detail); // reconciled: 结账 next, its log to read
        ListView menu = more(checked);
        // After reconciling, the menu gains 结账 and the reconciliation log entry, and keeps 删除.
        assertEquals("跟踪进度|结账|对账信息|删除|", entries(menu));
        assertTrue(texts(checked).contains("待结账"));
        // Position 1 of the new menu is 结账.
        menu.performItemClick(null, 1, 0); // 结账
        Activity over = Screens.next(checked, NetSettlementOverActivity.class);
        ((EditText) over.findViewById(R.id.et_content)).setText("十一月款项已付");
        Backend.tap(over.findViewById(R.id.btn));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请选择结账方式"));
        Backend.tap(over.findViewById(R.id.ll_result));
        android.app.Dialog ways = ShadowDialog.getLatestDialog();
        com.elneto.esh.customer.CustomerJobsTest.readsDown(ways.getWindow().getDecorView(), "结账方式", ways.findViewById(R.id.lv_content), "取消", "确定");
        ((ListView) ways.findViewById(R.id.lv_content)).performItemClick(null, 2, 0); // 现金
        Backend.tap(ways.findViewById(R.id.tv_confirm));
        Backend.tap(over.findViewById(R.id.btn));
        Backend.waitUntil(over::isFinishing);
        assertTrue(over.isFinishing());
        Activity settled = Screens.start(NetSettlementFormDetailActivity.class, detail); // settled: only its logs left
        ListView logs = more(settled);
        // Once settled, only the logs remain, with no 结账 and no 删除.
        assertEquals("跟踪进度|对账信息|结账信息|", entries(logs));
        assertTrue(texts(settled).contains("已结账"));
        logs.performItemClick(null, 2, 0); // 结账信息
        Activity log = Screens.next(settled, NetSettlementOverDetailActivity.class);
        // The settlement log shows the way chosen and the note typed.
        assertTrue(texts(log), texts(log).contains("现金|") && texts(log).contains("十一月款项已付|"));
        JsonObject order = backend.server().store().records("NetWorkStatementOrder").get(0).getAsJsonObject();
        // State 3 is the settled state.
        assertEquals(3, order.get("State").getAsInt());
        assertEquals("平账", order.getAsJsonObject("CheckLog").get("CheckResultName").getAsString());
    }

    /** A network settlement from its App cell, with a rule (none first) and two networks (none first): its detail lists both, each network's form the work orders settled today, its amount their sum × 结算系数 + 补贴 − 扣款. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void netSettlementIsMadeWithARuleFromTheRules() {
        // Posting a customer settlement for cst-1 makes 80 settled today in the first network,
        // which becomes the base of that network's amount.
        backend.post("Statement/CustomerStatement", "{\"WorkOrderID\": \"cst-1\", \"TotalAmount\": \"80.00\", \"CustomerAmount\": \"80\","
                + " \"ServiceNetworkId\": \"5f0c7a2e-0000-4000-8000-000000000002\"}"); // 客户结算 as its screen posts it, in 总部网点
        Activity settlements = Screens.app(backend, "网点结算");
        assertList(settlements, 1, "十一月网点结算");
        Backend.tap(settlements.findViewById(R.id.img_create));
        // The create screen is built from the intent the list started when img_create was tapped.
        Activity create = Robolectric.buildActivity(NetSettlementCreateActivity.class, shadowOf(settlements).getNextStartedActivity()).setup().get();
        // The last field reachable on the phone-sized screen means the whole form can be scrolled
        // to.
        assertTrue(Screens.reachable(create.findViewById(R.id.edit_statement_type))); // the form's last field, on a phone's screen
        ((EditText) create.findViewById(R.id.et_title)).setText("十二月网点结算");
        ((EditText) create.findViewById(R.id.et_coefficient)).setText("0.9");
        ((EditText) create.findViewById(R.id.et_price_subsidy)).setText("50");
        ((EditText) create.findViewById(R.id.et_price_deduct)).setText("20");
        // readDown checks that the start date lies above the end date.
        assertTrue(Screens.readDown(create.getWindow().getDecorView(), R.id.tv_date_start, R.id.tv_date_end)); // 开始日期 over 结束日期, each a finger high
        // Each date opens a picker dialog, and tv_ok accepts the date it offers.
        for (int id : new int[]{R.id.tv_date_start, R.id.tv_date_end}) {
            Backend.touch(Screens.scrolledTo(create.findViewById(id)));
            Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        }
        Backend.tap(create.findViewById(R.id.btn));
        // The checks run in order, so with no rule chosen the toast asks for the rule before
        // anything else.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请选择结算规则"));
        Backend.tap(create.findViewById(R.id.rl_rule));
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        // The rules screen gets a copy of the request, as a device would give it its own intent.
        Activity rules = Robolectric.buildActivity(NetSettlementRuleActivity.class, new Intent(asked)).setup().get();
        ListView list = rules.findViewById(R.id.lv);
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // The rules screen's result is fed to the create screen under the original request.
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, shadowOf(rules).getResultIntent());
        assertEquals("按工单计费", ((TextView) create.findViewById(R.id.tv_rule)).getText().toString());
        Backend.tap(create.findViewById(R.id.btn));
        // With a rule set, the next check asks for the networks to settle.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请选择需要结算的网点"));
        Backend.tap(create.findViewById(R.id.img_net));
        Intent choose = shadowOf(create).getNextStartedActivityForResult().intent;
        // the chooser's own copy of the form's (empty) selection, as parcelling an intent gives it on a device
        Intent own = new Intent(choose).putExtra("data", new java.util.ArrayList<>());
        Activity nets = Robolectric.buildActivity(NetSettlementChooseNetActivity.class, own).setup().get();
        ListView netList = nets.findViewById(R.id.list_view);
        // Both networks must be listed before anything is picked.
        Backend.waitUntil(() -> netList.getAdapter() != null && rows(netList).getCount() == 2);
        assertTrue(Screens.wholeRows(netList) >= 2);
        assertTrue(nets.findViewById(R.id.edit_search_input).getWidth() > 0); // the search box's input has room
        Backend.touch(((TitleLayout) nets.findViewById(R.id.tl)).getRight3View()); // 筛选: 省 北京市 › 完成, 重置, 省 again: none reads ticked, a first touch picks 北京市, 确定 lists its networks (both) under a 北京市 banner
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(filter.findViewById(R.id.province_text_ll));
        com.elneto.esh.customer.CustomerJobsTest.province("北京市");
        Backend.touch(filter.findViewById(R.id.reset_tv));
        Backend.touch(filter.findViewById(R.id.province_text_ll));
        // After 重置, reopening the province list shows nothing ticked, so the reset cleared the
        // earlier pick.
        assertEquals("", com.elneto.esh.customer.CustomerJobsTest.ticked());
        com.elneto.esh.customer.CustomerJobsTest.province("北京市");
        assertEquals("北京市", ((TextView) filter.findViewById(R.id.work_place_text_tv)).getText().toString());
        Backend.touch(filter.findViewById(R.id.confirm_tv));
        // The list reloads under the filter, and the banner ll_show opens to name the province.
        Backend.waitUntil(() -> rows(netList).getCount() == 2 && nets.findViewById(R.id.ll_show).isShown());
        assertTrue(texts(nets), "北京市".equals(((TextView) nets.findViewById(R.id.tv_show)).getText().toString()) && rows(netList).getCount() == 2);
        // Tapping both data rows, headers skipped, picks the two networks in list order.
        netList.performItemClick(null, netList.getHeaderViewsCount(), 0);
        netList.performItemClick(null, netList.getHeaderViewsCount() + 1, 0);
        Backend.tap(nets.findViewById(R.id.btn_submit));
        // The chooser's result carries both networks back to the create screen.
        shadowOf(create).receiveResult(choose, Activity.RESULT_OK, shadowOf(nets).getResultIntent());
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        Screens.backOn(settlements);
        ListView listed = assertList(settlements, 2, "十一月网点结算"); // the list shows the one made
        assertTrue(rowTexts(listed), !rowTexts(listed).contains("null")); // each its period and time
        JsonArray made = backend.server().store().records("NetWorkStatement");
        // The new settlement is the last NetWorkStatement record.
        JsonObject settlement = made.get(made.size() - 1).getAsJsonObject();
        assertEquals("十二月网点结算", settlement.get("Caption").getAsString());
        // The picked network IDs are stored joined by a comma, in pick order.
        assertEquals("5f0c7a2e-0000-4000-8000-000000000002,5f0c7a2e-0000-4000-8000-000000000005", settlement.get("ServiceNetworkIDs").getAsString());
        // The new settlement is the second data row.
        listed.performItemClick(null, listed.getHeaderViewsCount() + 1, 0); // its detail: the networks it settles
        Activity detail = Screens.next(settlements, NetSettlementDetailActivity.class);
        ListView networks = assertList(detail, 2, "总部网点");
        StringBuilder second = new StringBuilder();
        texts(rows(networks).getView(1, null, networks), second);
        assertTrue(second.toString(), second.toString().contains("东城网点"));
        assertTrue(texts(detail), texts(detail).contains("十二月网点结算"));
        JsonArray forms = backend.server().store().records("NetWorkStatementOrder"); // each its form, in 网点结算单
        // Index 0 holds the earlier form WJ0001, so indexes 1 and 2 are the forms made now, one
        // per network.
        assertTrue(forms.toString(), forms.get(1).toString().contains("总部网点") && forms.get(2).toString().contains("东城网点"));
        // The first network had 80 settled, so 80 × 0.9 = 72, plus 50 is 122, minus 20 gives 102.
        assertEquals("102", forms.get(1).getAsJsonObject().get("Amount").getAsString()); // 80 × 0.9 + 50 − 20
        assertEquals("30", forms.get(2).getAsJsonObject().get("Amount").getAsString()); // none settled there: 0 × 0.9 + 50 − 20
        Activity formsListed = Screens.app(backend, "网点结算单");
        // The forms list now has three rows: WJ0001 and the two new forms.
        ListView formList = assertList(formsListed, 3, "WJ0001");
        assertTrue(Screens.wholeRows(formList) >= 2 && !formsListed.findViewById(R.id.ll_show).isShown()); // the forms whole, the filter panel closed
        // The second data row is the first network's form, which holds the work order settled
        // today.
        formList.performItemClick(null, formList.getHeaderViewsCount() + 1, 0); // 总部网点's: the work order settled, whole
        String settled = rowTexts(assertList(Screens.next(formsListed, NetSettlementFormDetailActivity.class), 1, "GD20261201"));
        assertTrue(settled, settled.contains("工单类型：维修|") && !settled.contains("null"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void staffSettlementIsMadeWithARuleFromTheRules() {
        Activity settlements = Screens.app(backend, "员工结算");
        assertList(settlements, 1, "十一月员工结算");
        Backend.tap(settlements.findViewById(R.id.img_create));
        Activity create = Robolectric.buildActivity(StaffSettlementCreateActivity.class, shadowOf(settlements).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("十二月员工结算");
        ((EditText) create.findViewById(R.id.et_remark)).setText("十二月提成");
        // DatePicker months count from 0, so month 10 is November, and the range runs from the 1st
        // to the 30th.
        for (int id : new int[]{R.id.tv_date_start, R.id.tv_date_end}) { // November: 李师傅's GD20261102 was settled then
            Backend.tap(create.findViewById(id));
            ((android.widget.DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker)).updateDate(2026, 10, id == R.id.tv_date_start ? 1 : 30);
            Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        }
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请选择结算规则"));
        // Choosing the rule goes through a second screen opened for a result, as with the network
        // settlement.
        Backend.tap(create.findViewById(R.id.ll_rule));
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity rules = Robolectric.buildActivity(StaffSettlementRuleActivity.class, new Intent(asked)).setup().get();
        ListView list = rules.findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, shadowOf(rules).getResultIntent());
        assertEquals("按工单提成", ((TextView) create.findViewById(R.id.tv_rule)).getText().toString());
        Backend.tap(create.findViewById(R.id.ll_staff));
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity staff = Robolectric.buildActivity(ChooseStaffActivity.class, new Intent(pick)).setup().get();
        ListView people = staff.findViewById(R.id.list_staff);
        // The count must go beyond headers, footers and one row, so at least two staff are listed
        // before the first two are tapped.
        Backend.waitUntil(() -> people.getAdapter() != null && people.getAdapter().getCount() > people.getHeaderViewsCount() + people.getFooterViewsCount() + 1);
        Backend.tap(people.getAdapter().getView(people.getHeaderViewsCount(), null, people));
        Backend.tap(people.getAdapter().getView(people.getHeaderViewsCount() + 1, null, people)); // 演示管理员 and 李师傅
        Backend.tap(staff.findViewById(R.id.btn_confirm_choice));
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        // With a title, dates, a rule and staff set, submitting finishes the screen.
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(create.isFinishing());
        Screens.backOn(settlements);
        ListView listed = assertList(settlements, 2, "十一月员工结算"); // the list shows the one made
        // Both rows fit whole and the filter banner stays closed, so the new row is not pushed out
        // of sight.
        assertTrue(Screens.wholeRows(listed) >= 2 && !settlements.findViewById(R.id.ll_show).isShown()); // both whole under the search row, the filter banner closed
        assertTrue(rowTexts(listed), !rowTexts(listed).contains("null")); // each its period and time
        JsonArray made = backend.server().store().records("StaffStatementLog");
        // The new settlement is the last StaffStatementLog record, and it keeps the rule ID
        // ssr-01.
        JsonObject settlement = made.get(made.size() - 1).getAsJsonObject();
        assertEquals("十二月员工结算", settlement.get("Caption").getAsString());
        assertEquals("ssr-01", settlement.get("StatementRuleID").getAsString());
        listed.performItemClick(null, listed.getHeaderViewsCount() + 1, 0); // its detail: the staff it settles
        // The detail lists the two picked staff in pick order.
        ListView staffListed = assertList(Screens.next(settlements, StaffSettlementDetailActivity.class), 2, "演示管理员");
        StringBuilder second = new StringBuilder();
        texts(rows(staffListed).getView(1, null, staffListed), second);
        assertTrue(second.toString(), second.toString().contains("李师傅"));
        JsonArray forms = backend.server().store().records("StaffStatementOrder"); // each its form, 我的收入 the user's
        // Three forms exist: the earlier YJ0001 at index 0, then one for each picked staff member,
        // and the second picked member's form carries the rule name.
        assertTrue(forms.toString(), forms.size() == 3 && forms.get(2).toString().contains("\"StaffName\":\"李师傅\"") && forms.get(2).toString().contains("按工单提成"));
        // Form index 1 belongs to the first picked staff member, the signed-in user, whose income
        // list shows only that form.
        JsonObject mine = forms.get(1).getAsJsonObject();
        Activity income = Screens.app(backend, "我的收入");
        ListView incomes = assertList(income, 1, mine.get("Number").getAsString()); // not 张师傅's YJ0001
        // The user's total is ¥ 0.00, as no work order was settled for the user in November.
        assertEquals("¥ 0.00", ((TextView) income.findViewById(R.id.tv_price)).getText().toString()); // nothing settled for the user yet
        // The income detail receives the form's ID under the extra "jieSuanId".
        Intent detail = openFirst(incomes, MyIncomeDetailActivity.class, "jieSuanId", mine.get("ID").getAsString());
        Activity opened = Robolectric.buildActivity(MyIncomeDetailActivity.class, detail).setup().get();
        Backend.waitUntil(() -> texts(opened).contains(mine.get("Number").getAsString()));
        assertTrue(texts(opened), texts(opened).contains("结算规则：按工单提成|") && texts(opened).contains("备注：十二月提成|") && !texts(opened).contains("null"));
        // The user's form settles no work orders, so its list is empty.
        assertEquals(0, rows(shownList(opened.getWindow().getDecorView())).getCount()); // none settled in it, not 张师傅's GD20261130
        JsonArray settled = backend.server().store().records("StaffStatementDetailed"); // the work orders settled in each: only 李师傅's GD20261102, under his
        // Record 0 is the work order settled before, under YJ0001; record 1 is the November one,
        // linked to form index 2 through StaffStatementID.
        assertEquals(2, settled.size());
        assertEquals(forms.get(2).getAsJsonObject().get("ID"), settled.get(1).getAsJsonObject().get("StaffStatementID"));
        assertEquals("GD20261102", settled.get(1).getAsJsonObject().get("WorkOrderNumber").getAsString());
    }
}
