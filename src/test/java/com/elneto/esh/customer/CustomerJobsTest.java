package com.elneto.esh.customer;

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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.accessory.AccessoryInventoryTest;
import com.elneto.esh.activity.application.customer.contact.CreateCustomerContactActivity;
import com.elneto.esh.activity.application.customer.contact.CustomerContactDetailActivity;
import com.elneto.esh.activity.application.customer.contract.CustomerContractDetailActivity;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CreateDynamicCustomerActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerFileActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerMergeActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerMergeChooseCustomerActivity;
import com.elneto.esh.activity.application.customer.project.AppCustomerProjectActivity;
import com.elneto.esh.activity.application.customer.project.AppCustomerProjectDetailActivity;
import com.elneto.esh.activity.application.customer.project.CreateCustomerProjectActivity;
import com.elneto.esh.activity.application.customer.returnmanager.ChooseContractActivity;
import com.elneto.esh.activity.application.customer.returnmanager.ReturnManagerDetailActivity;
import com.elneto.esh.activity.application.customer.returnmanager.ReturnMannagerCreatePlanActivity;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.common.Screens;
import com.elneto.esh.project.ProjectListsTest;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of JOBS.md "Customers": each entry screen opened as the App tab opens it, after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {
    @Rule public Backend backend = new Backend();

    /** Opens the list from its App cell, checks it shows the stored records, taps the first: the screen it opens. */
    public static Intent openFirst(Backend backend, String cell, String entity, Class<?> detail) {
        Activity a = Screens.app(backend, cell);
        ListView list = find(a.getWindow().getDecorView(), XListView.class);
        int rows = backend.server().store().records(entity).size();
        Backend.waitUntil(() -> list.getAdapter().getCount() - 2 == rows);
        assertEquals(rows, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return next;
    }

    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && !(v instanceof ListView && ((ListView) v).getAdapter() == null)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the entry of the screen's more menu (its title bar's third button) that shows this text. */
    public static void more(Activity a, String entry) {
        View moreIcon = find(a.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        Backend.waitUntil(moreIcon::isShown);
        Backend.tap(moreIcon);
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        int i = 0;
        while (!shows(more.getAdapter().getView(i, null, more), entry)) i++;
        more.performItemClick(more.getAdapter().getView(i, null, more), i, 0);
    }

    /** The rows a list shows once it holds this many (its header and footer aside). */
    public static ListView rows(Activity a, int count) {
        ListView list = find(a.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - 2 == count);
        assertEquals(count, list.getAdapter().getCount() - 2);
        return list;
    }

    /**
     * Picks the row of an option dialog with a confirm of its own (the pay mode's) that shows this text as a
     * finger does at a phone's size: its options (two or more) show whole, the row is touched where it lies, then the
     * dialog's confirm, within reach, is tapped.
     */
    public static void pick(String text, int confirm) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ListView list = find(d.getWindow().getDecorView(), ListView.class);
        assertTrue(Screens.wholeRows(list) >= 2);
        int i = 0;
        while (!shows(list.getChildAt(i), text)) i++;
        Backend.touch(list.getChildAt(i));
        View ok = d.findViewById(confirm);
        assertTrue(Screens.reachable(ok) && ok.getHeight() > 0);
        Backend.tap(ok);
    }

    /**
     * Picks the row of an option dialog that shows this text by finger, then touches the 确定 it shows (see choose),
     * the dialog holding at least two whole rows and closing on it.
     */
    public static void pick(String title, String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(Screens.wholeRows(find(d.getWindow().getDecorView(), ListView.class)) >= 2);
        choose(title, text, "确定");
        assertFalse(d.isShowing());
    }

    /**
     * Picks the row of an option dialog that shows this text as a finger does at a phone's size: the dialog shows its
     * title, its rows, then one 取消 and one confirm (this word), each a finger high, under the rows and inside the
     * window, and no other word; the row and then the confirm are touched where they show.
     */
    public static void choose(String title, String text, String confirm) {
        Backend.settle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = find(root, ListView.class);
        assertEquals(title + " 取消 " + confirm, words(root).trim());
        readsDown(root, title, list, "取消", confirm);
        int i = 0;
        while (!shows(list.getChildAt(i), text)) i++;
        Backend.touch(list.getChildAt(i));
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(root, confirm));
    }

    /**
     * A dialog as a user reads it at a phone's size: its title over its rows or message (body), then under them each
     * button (these words), a finger high and inside the window.
     */
    public static void readsDown(View root, String title, View body, String... buttons) {
        Backend.settle();
        int[] top = new int[2], at = new int[2];
        body.getLocationInWindow(top);
        View head = com.elneto.esh.project.ProjectListsTest.shown(root, title);
        head.getLocationInWindow(at);
        assertTrue(title + " over the rows", at[1] + head.getHeight() <= top[1]);
        for (String word : buttons) {
            View button = com.elneto.esh.project.ProjectListsTest.shown(root, word);
            button.getLocationInWindow(at);
            assertTrue(word, at[1] >= top[1] + body.getHeight() && button.getHeight() >= 48 * root.getResources().getDisplayMetrics().density
                    && at[1] + button.getHeight() <= root.getHeight());
        }
    }

    /** The words a user reads on the view outside its lists' rows: each shown text, or its hint where it has none. */
    public static String words(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            CharSequence word = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
            if (word != null && word.length() > 0) sb.append(' ').append(word);
        }
        for (int i = 0; v instanceof ViewGroup && !(v instanceof android.widget.AdapterView) && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(words(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void customerList() {
        assertEquals("c-1", openFirst(backend, "客户档案", "Customer", CustomerDetailActivity.class).getStringExtra("id"));
    }

    /** 客户档案 › + (touched with three customers listed): its fields stack at a phone's width; a blank name is refused; the customer made in 嘉兴市南湖区 shows its address (AreaAddress) in the list and detail; made 重要客户 from 主动开发 (the 筛选's options), 筛选 › 等级 重要客户 lists it with 华东制冷厂, 来源 主动开发 with 北方机电公司. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void createCustomer() {
        backend.post("Customer/CreateCustomer", "{\"ServiceSpaceID\": \"5f0c7a2e-0000-4000-8000-000000000001\", \"CustomFields\": [{\"Key\": \"Name\", \"Value\": \"杭州冷链\"}]}");
        CustomerFileActivity list = Screens.app(backend, "客户档案");
        rows(list, 3);
        Backend.waitUntil(() -> list.findViewById(R.id.img_create).isShown());
        Backend.touch(list.findViewById(R.id.img_create));
        Activity a = Screens.next(list, CreateDynamicCustomerActivity.class);
        ViewGroup fields = a.findViewById(R.id.ll_customerForm);
        Backend.waitUntil(() -> fields.getChildCount() == 6); // name, dial code (+86), area, address, 等级, 来源
        Screens.stacked(fields);
        Backend.touch(Screens.scrolledTo(fields.getChildAt(2).findViewById(R.id.tv_selected_text))); // 所在地区: the district picker, +86 being the code
        district(a, "浙江省", "嘉兴市", "南湖区");
        find(fields.getChildAt(3), EditText.class).setText("东栅街道88号");
        Backend.touch(Screens.scrolledTo(fields.getChildAt(4).findViewById(R.id.rl_has_text))); // 等级, of the filter's
        pick("等级", "重要客户");
        Backend.touch(Screens.scrolledTo(fields.getChildAt(5).findViewById(R.id.rl_has_text))); // 来源
        pick("来源", "主动开发");
        Backend.tap(a.findViewById(R.id.btn_createCustomerSubmit));
        assertTrue(ShadowToast.showedToast("客户名称不能为空"));
        find(fields.getChildAt(0), EditText.class).setText("嘉兴南湖冷藏物流");
        Backend.touch(a.findViewById(R.id.btn_createCustomerSubmit));
        Backend.waitUntil(a::isFinishing);
        assertTrue(ShadowToast.showedToast("新建成功"));
        JsonObject made = backend.server().store().records("Customer").get(3).getAsJsonObject();
        assertEquals("嘉兴南湖冷藏物流", made.get("Name").getAsString());
        assertEquals("浙江省-嘉兴市-南湖区", made.get("Area").getAsString());
        assertEquals("+86", made.get("Dial").getAsString());
        Screens.backOn(list); // back on the list, which reloads
        ListView lv = rows(list, 4);
        assertTrue(shows(lv.getAdapter().getView(4, null, lv), "联系地址：浙江省-嘉兴市-南湖区东栅街道88号"));
        lv.performItemClick(lv.getAdapter().getView(4, null, lv), 4, 4);
        Activity d = Screens.next(list, CustomerDetailActivity.class);
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "联系地址：浙江省-嘉兴市-南湖区东栅街道88号"));
        assertTrue(shows(d.getWindow().getDecorView(), "嘉兴南湖冷藏物流"));
        Screens.backOn(list);
        assertEquals("华东制冷厂 嘉兴南湖冷藏物流", filteredTo(list, "重要客户")); // not 北方机电公司 (普通客户), nor 杭州冷链 (none)
        assertEquals("北方机电公司 嘉兴南湖冷藏物流", filteredTo(list, "主动开发"));
    }

    /** 客户档案 › +: 普通客户 touched in 等级's dialog, which the back key then closes; 来源's 确定, nothing touched there, sets no 来源. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void optionLeftInADialogClosedByBackIsNotTakenByTheNext() {
        CustomerFileActivity list = Screens.app(backend, "客户档案");
        Backend.waitUntil(() -> list.findViewById(R.id.img_create).isShown());
        Backend.touch(list.findViewById(R.id.img_create));
        Activity a = Screens.next(list, CreateDynamicCustomerActivity.class);
        ViewGroup fields = a.findViewById(R.id.ll_customerForm);
        Backend.waitUntil(() -> fields.getChildCount() == 6);
        Screens.stacked(fields);
        Backend.touch(Screens.scrolledTo(fields.getChildAt(4).findViewById(R.id.rl_has_text))); // 等级
        android.app.Dialog level = ShadowDialog.getLatestDialog();
        Backend.touch(find(level.getWindow().getDecorView(), ListView.class).getChildAt(1)); // 普通客户
        level.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        level.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(level.isShowing());
        Backend.touch(Screens.scrolledTo(fields.getChildAt(5).findViewById(R.id.rl_has_text))); // 来源
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertFalse(shows(fields.getChildAt(5), "客户介绍")); // 来源's second option, not picked
    }

    /** 客户档案 › 筛选 (its title's second icon) › 重置, these options touched (等级 重要客户, 来源 主动开发) › 确定: the names of the customers it then lists. */
    public static String filteredTo(Activity list, String... options) {
        View filter = Screens.titleIcon(find(list.getWindow().getDecorView(), TitleLayout.class), 2);
        Backend.waitUntil(filter::isShown);
        Backend.touch(filter);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.text_reset)));
        for (String option : options) Backend.touch(Screens.scrolledTo(AccessoryInventoryTest.find(pop, option)));
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.text_submit)));
        Backend.settle();
        ListView lv = find(list.getWindow().getDecorView(), XListView.class);
        String names = "";
        for (int i = 1; i < lv.getAdapter().getCount() - 1; i++) names += " " + ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.customer_name)).getText();
        return names.trim();
    }

    /** 客户档案 › 筛选: its 等级 group reads its title and its 全部 once, not once per inflated copy. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void filterGroupShownOnce() {
        CustomerFileActivity list = Screens.app(backend, "客户档案");
        rows(list, 2);
        View filter = Screens.titleIcon(find(list.getWindow().getDecorView(), TitleLayout.class), 2);
        Backend.waitUntil(filter::isShown);
        Backend.touch(filter);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.settle();
        assertEquals("等级 全部", words(pop.findViewById(R.id.item_level)).trim());
    }

    /** 产品档案 › + › 所属客户 › + makes a customer (新建成功); 应用 › 客户档案, opened after, lists the three customers once each. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customerMadeInAPickerListedOnce() {
        Activity devices = Screens.app(backend, "产品档案");
        View plus = devices.findViewById(R.id.img_create);
        Backend.waitUntil(plus::isShown);
        Backend.touch(plus);
        Activity device = Screens.next(devices, com.elneto.esh.activity.application.product.product.CreateDynamicDeviceFileActivity.class);
        ViewGroup fields = device.findViewById(R.id.mLlDeviceFileForm);
        Backend.waitUntil(() -> fields.getChildCount() == 4);
        Backend.touch(fields.getChildAt(0).findViewById(R.id.rl_has_text)); // 所属客户
        Activity customers = Screens.start(ChooseCustomerActivity.class, new Intent(shadowOf(device).getNextStartedActivityForResult().intent));
        View add = Screens.titleIcon(find(customers.getWindow().getDecorView(), TitleLayout.class), 3);
        Backend.waitUntil(add::isShown);
        Backend.touch(add);
        Activity form = Screens.next(customers, CreateDynamicCustomerActivity.class);
        ViewGroup asked = form.findViewById(R.id.ll_customerForm);
        Backend.waitUntil(() -> asked.getChildCount() == 6);
        find(asked.getChildAt(0), EditText.class).setText("嘉兴南湖冷藏物流");
        Backend.touch(form.findViewById(R.id.btn_createCustomerSubmit));
        Backend.waitUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("新建成功"));
        rows(Screens.app(backend, "客户档案"), 3); // not 6
    }

    /** 产品档案 › + › 所属客户: 北方 searched, then + touched and the picker come back to: it still lists what was searched, not every customer. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customerPickerKeepsItsSearchOnReturn() {
        Activity devices = Screens.app(backend, "产品档案");
        View plus = devices.findViewById(R.id.img_create);
        Backend.waitUntil(plus::isShown);
        Backend.touch(plus);
        Activity device = Screens.next(devices, com.elneto.esh.activity.application.product.product.CreateDynamicDeviceFileActivity.class);
        ViewGroup fields = device.findViewById(R.id.mLlDeviceFileForm);
        Backend.waitUntil(() -> fields.getChildCount() == 4);
        Backend.touch(fields.getChildAt(0).findViewById(R.id.rl_has_text)); // 所属客户
        Activity customers = Screens.start(ChooseCustomerActivity.class, new Intent(shadowOf(device).getNextStartedActivityForResult().intent));
        ListView list = customers.findViewById(R.id.choose_lv_showResult);
        Backend.waitUntil(() -> com.elneto.esh.home.HomeTabsTest.texts(list).contains("华东制冷厂"));
        EditText key = ((com.elneto.esh.view.searchview.SimpleSearchView) customers.findViewById(R.id.custom_searchView)).getEdit_searchInput();
        key.setText("北方");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Backend.waitUntil(() -> !com.elneto.esh.home.HomeTabsTest.texts(list).contains("华东制冷厂"));
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(list).contains("北方机电公司"));
        Backend.touch(Screens.titleIcon(find(customers.getWindow().getDecorView(), TitleLayout.class), 3));
        Screens.next(customers, CreateDynamicCustomerActivity.class);
        Screens.backOn(customers);
        Backend.settle();
        String listed = com.elneto.esh.home.HomeTabsTest.texts(list);
        assertTrue(listed, listed.contains("北方机电公司") && !listed.contains("华东制冷厂"));
    }

    /** 客户档案 › filter at a phone's size: the icon shows once the filter and the provinces are in; 北京市, touched, keeps the Beijing customer, not the Shanghai one nor one of no area; 等级 and 来源 each keep the seeded customer of that choice. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customersFilteredByProvince() {
        backend.post("Customer/CreateCustomer", "{\"ServiceSpaceID\": \"5f0c7a2e-0000-4000-8000-000000000001\", \"CustomFields\": [{\"Key\": \"Name\", \"Value\": \"嘉兴南湖冷藏物流\"}, {\"Key\": \"Area\", \"Value\": null}]}");
        CustomerFileActivity list = Screens.app(backend, "客户档案");
        rows(list, 3);
        View filter = Screens.titleIcon(find(list.getWindow().getDecorView(), TitleLayout.class), 2);
        Backend.waitUntil(filter::isShown);
        Backend.touch(filter);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.layout_province)));
        province("北京市");
        Backend.touch(pop.findViewById(R.id.text_submit));
        ListView lv = rows(list, 1);
        assertTrue(shows(lv.getAdapter().getView(1, null, lv), "北方机电公司"));
        Backend.touch(filter); // 标签 重点客户, touched after 重置: the customer that holds it
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.text_reset)));
        Backend.touch(Screens.scrolledTo(com.elneto.esh.accessory.AccessoryInventoryTest.find(pop, "重点客户")));
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.text_submit)));
        Backend.waitUntil(() -> shows(lv.getAdapter().getView(1, null, lv), "华东制冷厂"));
        assertTrue(shows(rows(list, 1).getAdapter().getView(1, null, lv), "华东制冷厂"));
        Backend.touch(filter); // 重置, 省份 again: no province ticked, and 北京市 touched once is picked: its customer alone
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.text_reset)));
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.layout_province)));
        assertEquals("", ticked());
        province("北京市");
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.text_submit)));
        Backend.waitUntil(() -> shows(lv.getAdapter().getView(1, null, lv), "北方机电公司"));
        assertTrue(shows(rows(list, 1).getAdapter().getView(1, null, lv), "北方机电公司"));
        assertEquals("华东制冷厂", filteredTo(list, "重要客户"));
        assertEquals("北方机电公司", filteredTo(list, "主动开发"));
    }

    /** The district picker a form's touch opened: these places (province, city, district) touched, each as it shows; the form takes what it hands back. */
    public static void district(Activity form, String... places) {
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity districts = Screens.start(com.elneto.esh.activity.common.SelectCicyInfoDialogActivity.class, new Intent(pick));
        for (String place : places) {
            Backend.settle();
            Backend.tap((View) com.elneto.esh.accessory.AccessoryInventoryTest.find(districts.findViewById(R.id.fl_content_province), place).getParent());
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(districts).getResultIntent());
    }

    /** The names of the rows ticked in the province list a filter's 省份 row opened. */
    public static String ticked() {
        ListView p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        String names = "";
        for (int i = 0; i < p.getChildCount(); i++) {
            if (((android.widget.CheckBox) p.getChildAt(i).findViewById(R.id.cb_certificate)).isChecked()) names += ((TextView) p.getChildAt(i).findViewById(R.id.tv_name)).getText();
        }
        return names;
    }

    /** In the province list a filter's 省份 row opened, this province touched, then 完成. */
    public static void province(String name) {
        View provinces = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView p = provinces.findViewById(R.id.listView);
        int i = 0;
        while (!shows(p.getAdapter().getView(i, null, p), name)) i++;
        Backend.touch(p.getChildAt(i - p.getFirstVisiblePosition()));
        Backend.touch(provinces.findViewById(R.id.btn_done));
    }

    /** 客户档案 › more › 合并客户: both customers checked, the first kept. */
    @Test
    public void customersMergedIntoTheOneKept() {
        CustomerFileActivity list = Screens.app(backend, "客户档案");
        rows(list, 2);
        Backend.waitUntil(() -> list.findViewById(R.id.img_create).isShown()); // the permissions, 合并客户 among them, are in
        more(list, "合并客户");
        Activity choose = Screens.next(list, CustomerMergeChooseCustomerActivity.class);
        ListView customers = rows(choose, 2);
        customers.performItemClick(null, 1, 0); // c-1
        customers.performItemClick(null, 2, 0); // c-2
        Backend.tap(choose.findViewById(R.id.btn));
        Activity merge = Screens.next(choose, CustomerMergeActivity.class);
        find(merge.getWindow().getDecorView(), XListView.class).performItemClick(null, 1, 0); // keep c-1
        Backend.tap(merge.findViewById(R.id.btn));
        Backend.waitUntil(() -> backend.server().store().records("Customer").size() == 1);
        assertEquals("c-1", backend.server().store().records("Customer").get(0).getAsJsonObject().get("ID").getAsString()); // c-2 merged away
    }

    @Test
    public void customerDetailDelete() {
        Activity a = Screens.start(CustomerDetailActivity.class, openFirst(backend, "客户档案", "Customer", CustomerDetailActivity.class));
        View moreIcon = find(a.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        Backend.waitUntil(() -> shows(a.getWindow().getDecorView(), "华东制冷厂") && moreIcon.isShown());
        assertTrue(shows(a.getWindow().getDecorView(), "华东制冷厂"));
        Backend.tap(moreIcon);
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        int last = more.getAdapter().getCount() - 1; // 删除客户, after what the permissions allow
        more.performItemClick(more.getAdapter().getView(last, null, more), last, 0);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        Backend.waitUntil(a::isFinishing);
        assertEquals(1, backend.server().store().records("Customer").size());
    }

    /** 客户档案 › a customer › 编辑客户: the form shows what the customer holds, its 等级 and 来源 too; the name and the 等级 changed (普通客户) are kept: the form opened again shows them, 筛选 › 等级 普通客户 lists it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customerEditedShowsWhatItHolds() {
        Intent detail = openFirst(backend, "客户档案", "Customer", CustomerDetailActivity.class);
        ActivityController<CustomerDetailActivity> shown = Robolectric.buildActivity(CustomerDetailActivity.class, detail).setup();
        Activity d = shown.get();
        View moreIcon = find(d.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "华东制冷厂") && moreIcon.isShown());
        Backend.tap(moreIcon);
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        int edit = 0;
        while (!shows(more.getAdapter().getView(edit, null, more), "编辑客户")) edit++;
        more.performItemClick(more.getAdapter().getView(edit, null, more), edit, 0);
        Activity form = Robolectric.buildActivity(CreateDynamicCustomerActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        ViewGroup fields = form.findViewById(R.id.ll_customerForm);
        Backend.waitUntil(() -> fields.getChildCount() == 7);
        String[] held = {"华东制冷厂", "王经理", "+86", "13900000001", "上海市浦东新区1号", "重要客户", "客户介绍"}; // name, contact, dial code, phone, address, 等级, 来源
        for (int i = 0; i < held.length; i++) {
            assertTrue(held[i], shows(fields.getChildAt(i), held[i]));
        }
        assertFalse(com.elneto.esh.home.HomeTabsTest.texts(fields).contains("null")); // the phone's dial code too
        EditText name = find(fields.getChildAt(0), EditText.class);
        name.setText("");
        Backend.tap(form.findViewById(R.id.btn_createCustomerSubmit));
        assertTrue(ShadowToast.showedToast("客户名称不能为空"));
        name.setText("华东制冷设备厂");
        Backend.touch(Screens.scrolledTo(fields.getChildAt(5).findViewById(R.id.rl_has_text))); // 等级
        pick("等级", "普通客户");
        Backend.tap(form.findViewById(R.id.btn_createCustomerSubmit));
        Backend.waitUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        JsonObject stored = backend.server().store().records("Customer").get(0).getAsJsonObject();
        assertEquals("华东制冷设备厂", stored.get("Name").getAsString());
        assertEquals("13900000001", stored.get("Telephone").getAsString());
        shown.pause().resume(); // back on the customer's detail
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "华东制冷设备厂"));
        assertTrue(shows(d.getWindow().getDecorView(), "华东制冷设备厂"));
        Backend.tap(moreIcon); // 编辑客户 again: the 等级 picked
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        menu.performItemClick(menu.getAdapter().getView(edit, null, menu), edit, 0);
        Activity again = Robolectric.buildActivity(CreateDynamicCustomerActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        ViewGroup now = again.findViewById(R.id.ll_customerForm);
        Backend.waitUntil(() -> now.getChildCount() == 7);
        assertEquals("等级 普通客户", words(now.getChildAt(5)).trim());
        assertEquals("华东制冷设备厂 北方机电公司", filteredTo(Screens.app(backend, "客户档案"), "普通客户"));
    }

    /** 客户档案 › customer › more › 新建产品档案: the device form, its customer filled in; a blank 产品 is refused; the device made is the customer's. Its 新建客户项目: the project form's fields, the project the customer's, of the 项目类型 picked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deviceOfACustomer() {
        Activity d = Screens.start(CustomerDetailActivity.class, openFirst(backend, "客户档案", "Customer", CustomerDetailActivity.class));
        more(d, "新建产品档案");
        Activity form = Screens.next(d, com.elneto.esh.activity.application.customer.customer.CustomerDetailCreateDeviceActivity.class);
        ViewGroup fields = form.findViewById(R.id.ll_device_file_form);
        Backend.waitUntil(() -> fields.getChildCount() == 4); // customer, product, model, serial number
        assertTrue(shows(fields.getChildAt(0), "华东制冷厂"));
        Backend.tap(form.findViewById(R.id.btn_create));
        assertTrue(ShadowToast.showedToast("请选择产品"));
        pickProduct(form, fields.getChildAt(1)); // 产品, from the catalogue
        find(fields.getChildAt(3), EditText.class).setText("SN2026-88");
        Backend.tap(form.findViewById(R.id.btn_create));
        Backend.waitUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));
        JsonArray devices = backend.server().store().records("CustomerProduct");
        JsonObject device = devices.get(devices.size() - 1).getAsJsonObject();
        assertEquals("c-1", device.get("CustomerID").getAsString());
        assertEquals("华东制冷厂", device.get("CustomerName").getAsString());
        assertEquals("变频空调", device.get("ProductName").getAsString());
        assertEquals("SN2026-88", device.get("SerialNumber1").getAsString());
        more(d, "新建客户项目"); // the project form: its name and address, no 操作失败; the project made is the customer's
        Activity project = Screens.next(d, com.elneto.esh.activity.application.customer.customer.CustomerDetailCreateCustomerProjectActivity.class);
        ViewGroup asked = project.findViewById(R.id.ll_deviceFileForm);
        Backend.waitUntil(() -> asked.getChildCount() == 3);
        assertTrue(words(asked), words(asked).contains("项目名称") && words(asked).contains("项目类型") && words(asked).contains("项目地址") && !ShadowToast.showedToast("操作失败，请稍后重试"));
        find(asked.getChildAt(0), EditText.class).setText("闵行三号冷库");
        Backend.touch(asked.getChildAt(1).findViewById(R.id.rl_has_text)); // 项目类型, of the seed's types
        pick("项目类型", "新建");
        Backend.touch(project.findViewById(R.id.btn_deviceFileSubmit));
        Backend.waitUntil(project::isFinishing);
        JsonArray projects = backend.server().store().records("CustomerProject");
        JsonObject made = projects.get(projects.size() - 1).getAsJsonObject();
        assertEquals("c-1 闵行三号冷库 新建", made.get("CustomerID").getAsString() + " " + made.get("ProjectName").getAsString() + " " + made.get("ProjectTypeName").getAsString());
    }

    @Test
    public void contactsDelete() {
        Intent detail = openFirst(backend, "联系人名片", "CustomerContact", CustomerContactDetailActivity.class);
        Activity d = Robolectric.buildActivity(CustomerContactDetailActivity.class, detail).setup().get();
        TextView delete = d.findViewById(R.id.btn);
        TextView edit = (TextView) Screens.titleIcon(find(d.getWindow().getDecorView(), TitleLayout.class), 0);
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "13900000001") && delete.isShown() && edit.isShown());
        assertEquals("删除", delete.getText().toString()); // each button the word of what it does
        assertEquals("编辑", edit.getText().toString());
        Backend.tap(delete);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        Backend.waitUntil(d::isFinishing);
        assertFalse(backend.server().store().records("CustomerContact").toString().contains("\"cc-1\"")); // the contact shown, not the others
    }

    /** 客户合同's first contract, its 附件 tab: a file's 编辑 asks for the 文件名称, and the dialog's 确定, touched where it shows, renames it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void contracts() {
        Intent detail = openFirst(backend, "客户合同", "CustomerContract", CustomerContractDetailActivity.class);
        assertEquals("ct-1", detail.getStringExtra("contractId"));
        Activity d = Robolectric.buildActivity(CustomerContractDetailActivity.class, detail).setup().get();
        Backend.waitUntil(() -> shows(d.findViewById(R.id.tv_contract_number), "HT"));
        assertEquals(" 创建时间 华东制冷厂 2026-12-31 12000.00 元 年度维保合同 HT0001 - 2026-01-01 王经理 2026-01-01 维保合同", // the contract's fields only, no 审批提示 … of another version
                words((View) d.findViewById(R.id.tv_contract_number).getParent()));
        Backend.touch(((com.shizhefei.view.indicator.FixedIndicatorView) d.findViewById(R.id.indicator)).getItemView(3));
        Backend.waitUntil(() -> AccessoryInventoryTest.find(d.getWindow().getDecorView(), "维保合同扫描件.pdf") != null);
        Backend.touch(((View) AccessoryInventoryTest.find(d.getWindow().getDecorView(), "维保合同扫描件.pdf").getParent()).findViewById(R.id.tv_edit));
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = find(rename.getWindow().getDecorView(), EditText.class);
        assertEquals("文件名称", name.getHint().toString());
        name.setText("维保合同签字版");
        Backend.touch(ProjectListsTest.shown(rename.getWindow().getDecorView(), "确定"));
        Backend.waitUntil(() -> AccessoryInventoryTest.find(d.getWindow().getDecorView(), "维保合同签字版.pdf") != null);
        assertEquals("维保合同签字版", backend.server().store().records("CustomerContractFile").get(0).getAsJsonObject().get("FileName").getAsString());
    }

    @Test
    public void receivables() {
        assertEquals("rp-1", openFirst(backend, "回款管理", "ReceivablesPlan", ReturnManagerDetailActivity.class).getStringExtra("receivablesPlanId"));
    }

    /** 客户项目 › row › 编辑客户项目: the form holds the project; after the edit its detail and the list show the new name; its 新建产品档案 makes the project's customer's device. */
    @Test
    public void projectEditedShowsWhatItHolds() {
        Activity list = Screens.app(backend, "客户项目");
        ListView rows = rows(list, 2);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("pj-1", detail.getStringExtra("projectId"));
        ActivityController<AppCustomerProjectDetailActivity> shown = Robolectric.buildActivity(AppCustomerProjectDetailActivity.class, detail).setup();
        Activity d = shown.get();
        View moreIcon = find(d.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "冷库改造项目") && moreIcon.isShown());
        Backend.tap(moreIcon);
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        int edit = 0;
        while (!shows(more.getAdapter().getView(edit, null, more), "编辑客户项目")) edit++;
        more.performItemClick(more.getAdapter().getView(edit, null, more), edit, 0);
        Activity form = Robolectric.buildActivity(CreateCustomerProjectActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        ViewGroup fields = form.findViewById(R.id.ll_deviceFileForm);
        Backend.waitUntil(() -> fields.getChildCount() == 2);
        EditText name = find(fields.getChildAt(0), EditText.class);
        assertEquals("冷库改造项目", name.getText().toString());
        assertEquals("上海市浦东新区1号冷库", find(fields.getChildAt(1), EditText.class).getText().toString());
        name.setText("冷库二期改造");
        Backend.tap(form.findViewById(R.id.btn_deviceFileSubmit));
        Backend.waitUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("冷库二期改造", backend.server().store().records("CustomerProject").get(0).getAsJsonObject().get("ProjectName").getAsString());
        shown.pause().resume(); // back on the project's detail
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "冷库二期改造"));
        assertTrue(shows(d.getWindow().getDecorView(), "冷库二期改造"));
        more(d, "新建产品档案"); // the device form, the project's customer filled in; the device made is the project's and its customer's
        Activity device = Screens.next(d, com.elneto.esh.activity.application.customer.project.CustomerProjectCreateDeviceActivity.class);
        ViewGroup deviceFields = device.findViewById(R.id.ll_device_file_form);
        Backend.waitUntil(() -> deviceFields.getChildCount() == 4 && shows(deviceFields.getChildAt(0), "华东制冷厂"));
        pickProduct(device, deviceFields.getChildAt(1)); // 产品
        find(deviceFields.getChildAt(3), EditText.class).setText("SN2026-99");
        Backend.tap(device.findViewById(R.id.btn_create));
        Backend.waitUntil(device::isFinishing);
        JsonArray devices = backend.server().store().records("CustomerProduct");
        JsonObject made = devices.get(devices.size() - 1).getAsJsonObject();
        assertEquals("c-1 华东制冷厂 pj-1 SN2026-99", made.get("CustomerID").getAsString() + " " + made.get("CustomerName").getAsString() + " " + made.get("ProjectID").getAsString() + " " + made.get("SerialNumber1").getAsString());
        Screens.backOn(list);
        ListView after = rows(list, 2); // not blank: the edit's CustomFields kept as the text the list reads
        assertTrue(shows(after.getAdapter().getView(1, null, after), "冷库二期改造"));
    }

    /** 客户项目 › filter at a phone's size (冷库扩建项目 停用): a 项目类型, 保修期, 启用状态, 保修类型 or 保修状态 touched, after 重置, keeps the project that holds it, not the other. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void projectsFilteredByWarranty() {
        backend.post("Customer/EditCustomerProject", "{\"ID\": \"pj-2\", \"EnabledState\": 0, \"EnabledStateName\": \"停用\"}"); // 停用, as the web sets it
        Activity list = Screens.app(backend, "客户项目");
        ListView lv = rows(list, 2);
        View filter = Screens.titleIcon(find(list.getWindow().getDecorView(), TitleLayout.class), 2);
        Backend.waitUntil(filter::isShown);
        Object[][] picks = {{R.id.sel_project_type, "改造", "冷库改造项目"}, {R.id.sel_warranty_period, "两年", "冷库扩建项目"}, {R.id.sel_enabled_state, "启用", "冷库改造项目"},
                {R.id.sel_warranty_type, "配件保修", "冷库扩建项目"}, {R.id.sel_warranty_status, "在保", "冷库改造项目"}};
        Backend.touch(filter); // 交付开始日期 2025-01-01, turned on the wheel: the project delivered since (2026-03-01), not the one delivered before (2024-05-01)
        View dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(Screens.scrolledTo(dates.findViewById(R.id.tv_delivery_date_from)));
        ((android.widget.DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker)).updateDate(2025, 0, 1);
        Backend.touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Backend.touch(Screens.scrolledTo(dates.findViewById(R.id.btn_submit)));
        Backend.waitUntil(() -> lv.getAdapter().getCount() - 2 == 1);
        assertTrue(lv.getAdapter().getCount() - 2 == 1 && shows(lv.getAdapter().getView(1, null, lv), "冷库改造项目"));
        for (Object[] p : picks) {
            Backend.touch(filter);
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.btn_reset)));
            assertTrue(words(pop), words(pop).contains("保修截止开始日期")); // the date pairs read what they filter, after 重置 too
            Backend.touch(Screens.scrolledTo(com.elneto.esh.project.ProjectListsTest.shown(pop.findViewById((int) p[0]), (String) p[1])));
            Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.btn_submit)));
            Backend.waitUntil(() -> lv.getAdapter().getCount() - 2 == 1 && shows(lv.getAdapter().getView(1, null, lv), (String) p[2]));
            assertTrue(p[1] + ": " + p[2], lv.getAdapter().getCount() - 2 == 1 && shows(lv.getAdapter().getView(1, null, lv), (String) p[2]));
        }
        backend.post("Customer/EditCustomerProject", "{\"ID\": \"pj-2\", \"Area\": \"北京市-北京市-海淀区\"}"); // 冷库扩建项目 moved to 北京市, as the web edits it
        Backend.touch(filter); // 省份 北京市 › 完成, 重置, 省份 again: no row ticked, and one touch on 北京市 picks it: 确定 lists 北京市's project alone
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.sel_province)));
        province("北京市");
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.btn_reset)));
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.sel_province)));
        assertEquals("", ticked());
        province("北京市");
        Backend.touch(Screens.scrolledTo(pop.findViewById(R.id.btn_submit)));
        Backend.waitUntil(() -> lv.getAdapter().getCount() - 2 == 1 && shows(lv.getAdapter().getView(1, null, lv), "冷库扩建项目"));
        assertTrue(lv.getAdapter().getCount() - 2 == 1 && shows(lv.getAdapter().getView(1, null, lv), "冷库扩建项目"));
    }

    /** 回款管理 › +: a plan of a customer's contract, within what the contract has left; its row shows its status (未收款), and 筛选 › 状态 each status with its word. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void receivablePlanOfAContract() {
        Activity receivables = Screens.app(backend, "回款管理");
        rows(receivables, 1);
        Backend.waitUntil(() -> receivables.findViewById(R.id.img_create).isShown());
        Backend.tap(receivables.findViewById(R.id.img_create));
        Activity plan = Screens.next(receivables, ReturnMannagerCreatePlanActivity.class);
        String form = words(plan.getWindow().getDecorView()); // each field by what the code posts, 确定 under them all, a finger high; no bill's field before 部分收款
        assertTrue(form, form.endsWith(" 状态 预计回款日期 备注 编号 计划回款金额 确定") && Screens.readDown(plan.getWindow().getDecorView(), R.id.btn));
        String next = String.format("HK%04d", backend.server().store().records("ReceivablesPlan").size() + 1);
        assertEquals(next, contractPicked(plan)); // the code after the store's plans, not a fixed one
        EditText amount = plan.findViewById(R.id.et_price);
        amount.setText("8000"); // within the contract's 12000, over the 7000 its earlier plan (5000) leaves
        Backend.tap(plan.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("计划回款金额不能大于合同金额"));
        amount.setText("6000");
        Backend.idle();
        Backend.tap(plan.findViewById(R.id.ll_date));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Backend.idle();
        Backend.touch(plan.findViewById(R.id.btn));
        Backend.waitUntil(plan::isFinishing);
        assertTrue(plan.isFinishing());
        JsonArray plans = backend.server().store().records("ReceivablesPlan");
        JsonObject made = plans.get(plans.size() - 1).getAsJsonObject();
        assertEquals("ct-1", made.get("CustomerContractId").getAsString());
        assertEquals(next, made.get("ReceivablesNum").getAsString());
        assertEquals("6000", made.get("PlanedAmount").getAsString());
        com.elneto.esh.training.TrainingTest.filtered(backend, "回款管理", "未收款", R.id.pop_tv_ensure, "未收款", "HK0001");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("部分收款\n未收款\n", com.elneto.esh.home.HomeTabsTest.texts(pop.findViewById(R.id.select_status).findViewById(R.id.gridView)));
        for (String[] b : new String[][]{{next, "1000", "部分收款"}, {"HK0001", "4000", "已收款"}}) { // a bill of 1000 of the new plan's 6000, then one of all HK0001 has left: each plan reads what its bills brought
            Activity again = Screens.app(backend, "回款管理");
            ListView lv = rows(again, 2);
            int row = shows(lv.getAdapter().getView(1, null, lv), b[0]) ? 1 : 2;
            lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
            Activity d = Screens.next(again, ReturnManagerDetailActivity.class);
            more(d, "新增回款单");
            Activity a = Screens.next(d, com.elneto.esh.activity.application.customer.returnmanager.CreateReturnOrderActivity.class);
            Backend.settle();
            ((EditText) a.findViewById(R.id.et_price)).setText(b[1]);
            Backend.tap(a.findViewById(R.id.ll_date));
            Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
            Backend.tap(a.findViewById(R.id.ll_type_pay));
            pick("银行转账", R.id.textView_sure);
            Backend.tap(a.findViewById(R.id.btn));
            Backend.waitUntil(a::isFinishing);
            Screens.backOn(d);
            TextView state = d.findViewById(R.id.tv_state);
            Backend.waitUntil(() -> b[2].contentEquals(state.getText()));
            assertEquals(b[0], b[2], state.getText().toString());
        }
        String offered = com.elneto.esh.training.TrainingTest.filtered(backend, "回款管理", "部分收款", R.id.pop_tv_ensure, next, "HK0001");
        assertFalse(offered, offered.contains("未收款")); // no plan waits for its money: 未收款 lists none of them
    }

    /** In 回款管理 › +'s form: 华东制冷厂 and its 年度维保合同 picked by touching their rows, as the pickers hand them back; the plan's code, once filled in. */
    private static String contractPicked(Activity plan) {
        Backend.touch(plan.findViewById(R.id.ll_customer));
        Intent pickCustomer = shadowOf(plan).getNextStartedActivityForResult().intent;
        CustomerInfo.CustomerMessage customer = new CustomerInfo.CustomerMessage();
        customer.setID("c-1");
        customer.setName("华东制冷厂");
        shadowOf(plan).receiveResult(pickCustomer, Activity.RESULT_OK, new Intent().putExtra("Data", customer));
        Backend.idle();
        Backend.touch(plan.findViewById(R.id.ll_contract));
        Intent pickContract = shadowOf(plan).getNextStartedActivityForResult().intent;
        Activity contracts = Robolectric.buildActivity(ChooseContractActivity.class, new Intent(pickContract)).setup().get();
        ListView list = contracts.findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getCount() > 1 && shows(list.getAdapter().getView(1, null, list), "年度维保合同")); // the row it taps
        list.performItemClick(null, 1, 0);
        shadowOf(plan).receiveResult(pickContract, Activity.RESULT_OK, shadowOf(contracts).getResultIntent());
        EditText code = plan.findViewById(R.id.et_code);
        Backend.waitUntil(() -> code.getText().length() > 0);
        return code.getText().toString();
    }

    /**
     * 回款管理 › + with 状态 部分收款: the first bill's 回款日期, 回款金额 and 支付方式 show in its section (none while the
     * state is 未收款), the 支付方式 pick in its row, each date dialog titled by its date; the plan made with a bill of 500
     * reads it in its row: 实际回款金额 500.00 and that date, 部分收款.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void receivablePlanWithItsFirstBill() {
        Activity receivables = Screens.app(backend, "回款管理");
        rows(receivables, 1);
        Backend.waitUntil(() -> receivables.findViewById(R.id.img_create).isShown());
        Backend.touch(receivables.findViewById(R.id.img_create));
        Activity plan = Screens.next(receivables, ReturnMannagerCreatePlanActivity.class);
        View root = plan.getWindow().getDecorView(), section = plan.findViewById(R.id.ll_section);
        String number = contractPicked(plan);
        ((EditText) plan.findViewById(R.id.et_price)).setText("6000");
        Backend.touch(plan.findViewById(R.id.ll_date));
        assertEquals("预计回款日期", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.date_text)).getText().toString());
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertFalse(words(root), words(root).contains("回款日期 ") || words(root).contains("支付方式")); // 未收款 (the contract's): no bill
        Backend.touch(plan.findViewById(R.id.ll_state));
        pick("部分收款", R.id.tv_tab_on_cancel);
        for (int id : new int[]{R.id.ll_date_get, R.id.et_price_get, R.id.ll_type_pay}) assertTrue(words(root), Screens.inside(plan.findViewById(id), section));
        Backend.touch(plan.findViewById(R.id.ll_date_get));
        assertEquals("回款日期", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.date_text)).getText().toString());
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        String paid = ((TextView) plan.findViewById(R.id.tv_date_get)).getText().toString();
        ((EditText) plan.findViewById(R.id.et_price_get)).setText("500");
        Backend.touch(plan.findViewById(R.id.ll_type_pay));
        pick("银行转账", R.id.tv_tab_on_cancel);
        View payRow = plan.findViewById(R.id.ll_type_pay);
        assertTrue(words(payRow), " 支付方式 银行转账".equals(words(payRow)) && Screens.inside(plan.findViewById(R.id.tv_state_pay), payRow) && Screens.readDown(root, R.id.ll_type_pay, R.id.btn));
        Backend.touch(plan.findViewById(R.id.btn));
        Backend.waitUntil(plan::isFinishing);
        assertTrue(plan.isFinishing());
        Activity again = Screens.app(backend, "回款管理");
        ListView lv = rows(again, 2);
        View row = lv.getAdapter().getView(shows(lv.getAdapter().getView(1, null, lv), number) ? 1 : 2, null, lv);
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(row), shows(row, number) && shows(row, "部分收款") && shows(row, "实际回款金额：500.00 元") && shows(row, "实际回款日期：" + paid) && paid.length() == 10);
    }

    /** 联系人名片 › + (the permission the list reads): a contact of a picked customer, with its area; shown in the list. The form shows none of a contract's fields. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void contactOfAPickedCustomerTakesItsArea() {
        Activity list = Screens.app(backend, "联系人名片");
        rows(list, 3);
        Backend.waitUntil(() -> list.findViewById(R.id.img_create).isShown());
        Backend.tap(list.findViewById(R.id.img_create));
        Activity create = Screens.next(list, CreateCustomerContactActivity.class);
        String form = words(create.getWindow().getDecorView());
        for (String contract : new String[]{"编号", "价格", "类型", "日期"}) assertFalse(contract + " in" + form, form.contains(contract));
        pickCustomer(create, create.findViewById(R.id.customer));
        assertEquals("上海市-上海市-浦东新区", ((TextView) create.findViewById(R.id.tvConstractArea)).getText().toString());
        ((EditText) create.findViewById(R.id.et_name)).setText("赵工");
        ((EditText) create.findViewById(R.id.et_phone)).setText("13900000021");
        Backend.tap(create.findViewById(R.id.female_radio_b));
        EditText mail = create.findViewById(R.id.et_mail);
        mail.setText("zhao@");
        Backend.idle();
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请输入正确的邮箱"));
        mail.setText("zhao@example.com");
        Backend.idle();
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(create.isFinishing());
        JsonArray contacts = backend.server().store().records("CustomerContact");
        String made = contacts.get(contacts.size() - 1).toString();
        assertTrue(made, made.contains("c-1") && made.contains("赵工") && made.contains("浦东新区") && made.contains("\"Gender\":2"));
        Screens.backOn(list);
        ListView lv = rows(list, 4);
        assertTrue(shows(lv.getAdapter().getView(4, null, lv), "赵工"));
        View filter = find(list.getWindow().getDecorView(), TitleLayout.class).getRight3View(); // 筛选's 省份 北京市, 确定, then 重置 and 省份 again: none ticked, 北京市 touched once is picked
        Backend.touch(filter);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(pop.findViewById(R.id.rl_province));
        province("北京市");
        Backend.touch(pop.findViewById(R.id.iv_submit_filtering_item));
        rows(list, 2);
        Backend.touch(filter);
        Backend.touch(pop.findViewById(R.id.iv_reset_filtering_item));
        Backend.touch(pop.findViewById(R.id.rl_province));
        assertEquals("", ticked());
        province("北京市");
        Backend.touch(pop.findViewById(R.id.iv_submit_filtering_item));
        String shown = com.elneto.esh.home.HomeTabsTest.texts(rows(list, 2));
        assertTrue(shown, shown.contains("李工") && shown.contains("许采购") && !shown.contains("赵工"));
    }

    /** 客户权益 › + (the permission the list reads): a customer's fee item till a date, shown in the list by its item's name. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void equityOfACustomer() {
        Activity list = Screens.app(backend, "客户权益");
        assertTrue(!com.elneto.esh.home.HomeTabsTest.texts(rows(list, 1)).contains("null")); // fi-1 whole: its end date, its start
        Backend.waitUntil(() -> list.findViewById(R.id.img_create).isShown());
        Backend.tap(list.findViewById(R.id.img_create));
        Activity a = Screens.next(list, com.elneto.esh.activity.application.customer.equity.CustomerEquityCreateActivity.class);
        pickCustomer(a, a.findViewById(R.id.ll_customer));
        Backend.tap(a.findViewById(R.id.rl_add));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity items = Screens.start(com.elneto.esh.activity.common.ServiceItemActivity.class, new Intent(pick));
        ListView lv = items.findViewById(R.id.xListView);
        Backend.waitUntil(() -> lv.getAdapter().getCount() > 2);
        lv.performItemClick(null, 1, 0);
        Backend.tap(Screens.titleIcon(find(items.getWindow().getDecorView(), TitleLayout.class), 0)); // 确定
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(items).getResultIntent());
        String item = ((com.elneto.esh.domain.common.OtherServiceItem.ServiceItem) shadowOf(items).getResultIntent().getParcelableArrayListExtra("Data").get(0)).getName();
        Backend.tap(a.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择有效日期"));
        Backend.tap(a.findViewById(R.id.ll_date));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        JsonObject made = backend.server().store().records("CustomerFeeItem").get(1).getAsJsonObject();
        assertEquals("c-1", made.get("CustomerID").getAsString());
        assertEquals(item, made.get("FeeItemName").getAsString());
        Screens.backOn(list);
        ListView rows = rows(list, 2);
        assertTrue(shows(rows.getAdapter().getView(2, null, rows), item));
        assertTrue(Screens.wholeRows(rows) >= 2 && !list.findViewById(R.id.ll_show).isShown()); // both fee items whole, the filter panel closed
    }

    /**
     * 客户档案 › 客户地图, location allowed: the map asks for the customers within the box it shows (MapStatus.bound) and marks
     * them; a marker tapped shows the customer with its 导航, on screen, which opens a map app's page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customerMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Backend.standAt(android.location.LocationManager.GPS_PROVIDER, 31.2397, 121.4998);
        CustomerFileActivity list = Screens.app(backend, "客户档案");
        more(list, "客户地图");
        Activity map = Screens.next(list, com.elneto.esh.activity.application.customer.customer.CustomerMapNewActivity.class);
        com.baidu.mapapi.map.BaiduMap shown = find(map.getWindow().getDecorView(), com.baidu.mapapi.map.MapView.class).getMap();
        Backend.waitUntil(() -> shown.getOverlays().size() == 2);
        assertEquals(2, shown.getOverlays().size()); // the two customers
        com.baidu.mapapi.model.LatLngBounds box = shown.getMapStatus().bound; // around the camera, as tall and wide as the view
        assertTrue(box.contains(shown.getMapStatus().target) && box.northeast.latitude > box.southwest.latitude && box.northeast.longitude > box.southwest.longitude);
        View view = find(map.getWindow().getDecorView(), com.baidu.mapapi.map.MapView.class);
        android.graphics.Point at = shown.getProjection().toScreenLocation(new com.baidu.mapapi.model.LatLng(31.2215, 121.5441)); // 华东制冷厂's marker, tapped
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, at.x, at.y - 4, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, at.x, at.y - 4, 0));
        View run = map.findViewById(R.id.ll_run); // 导航, below the customer's rows, within the screen
        Backend.waitUntil(run::isShown);
        assertTrue(shows(map.findViewById(R.id.ll_show), "华东制冷厂") && Screens.whole(run));
        Backend.touch(run);
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(map).getNextStartedActivity().getDataString()); // no map app here: Baidu Map's page
    }

    /** 客户项目 › more › 项目地图, location allowed: the map marks the projects near where the user stands; a marker tapped shows the project with its 导航, on a phone's screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void projectMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Backend.standAt(android.location.LocationManager.GPS_PROVIDER, 31.2397, 121.4998);
        Activity list = Screens.app(backend, "客户项目");
        more(list, "项目地图");
        Activity map = Screens.next(list, com.elneto.esh.activity.application.customer.project.CustomerProjectNewMapActivity.class);
        com.baidu.mapapi.map.BaiduMap shown = find(map.getWindow().getDecorView(), com.baidu.mapapi.map.MapView.class).getMap();
        Backend.waitUntil(() -> shown.getOverlays().size() == 2);
        assertEquals(2, shown.getOverlays().size()); // pj-1, in Pudong; pj-2, in Minhang
        View run = map.findViewById(R.id.ll_run);
        assertFalse(run.isShown()); // no project's panel until one is tapped
        View view = find(map.getWindow().getDecorView(), com.baidu.mapapi.map.MapView.class);
        android.graphics.Point at = shown.getProjection().toScreenLocation(new com.baidu.mapapi.model.LatLng(31.2304, 121.544)); // pj-1's marker, tapped
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, at.x, at.y - 4, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, at.x, at.y - 4, 0));
        Backend.waitUntil(run::isShown);
        android.graphics.Rect onScreen = new android.graphics.Rect();
        assertTrue(shows(map.findViewById(R.id.ll_show), "冷库改造项目") && run.getGlobalVisibleRect(onScreen) && onScreen.height() >= run.getHeight() && run.getHeight() > 0); // its 导航 within the screen
    }

    /** Taps a form's 产品 field and picks the catalogue's first product (变频空调), as a user does. */
    public static void pickProduct(Activity form, View field) {
        Backend.tap(field.findViewById(R.id.rl_has_text));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity products = Screens.start(com.elneto.esh.activity.common.ChooseProductActivity.class, new Intent(pick));
        ListView rows = find(products.getWindow().getDecorView(), ListView.class);
        Backend.waitUntil(() -> shows(rows, "变频空调"));
        rows.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(products).getResultIntent());
    }

    /** Picks the first customer in the screen's customer picker (the field's), as a user taps it. */
    public static void pickCustomer(Activity a, View field) {
        Backend.tap(field);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity customers = Screens.start(ChooseCustomerActivity.class, new Intent(pick));
        ListView list = customers.findViewById(R.id.choose_lv_showResult);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> rows.getCount() > 0);
        Backend.tap(rows.getView(0, null, list));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
    }

    /** 客户合同 › +: the form shows no view of another screen; its 合同类型 row opens the space's types, whole at a phone's size, and shows the pick; a blank signer is refused; the contract gets the next number. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void createContract() {
        Activity list = Screens.app(backend, "客户合同");
        rows(list, 1);
        Backend.waitUntil(() -> list.findViewById(R.id.img_create).isShown());
        Backend.tap(list.findViewById(R.id.img_create));
        Activity a = Screens.next(list, com.elneto.esh.activity.application.customer.contract.CreateCustomerContractActivity.class);
        pickCustomer(a, a.findViewById(R.id.ll_customer));
        ((EditText) a.findViewById(R.id.et_name)).setText("南湖冷库维保合同");
        String form = words(a.getWindow().getDecorView());
        for (String other : new String[]{"联系人职位", "搜索输入", "规格名称", "工单暂无数据", "签到名称", "选择客户", "首页", "邮箱", "男"}) assertFalse(other + " in" + form, form.contains(other));
        View type = (View) ProjectListsTest.shown(a.getWindow().getDecorView(), "合同类型").getParent();
        Backend.touch(Screens.scrolledTo(type));
        pick("合同类型", "租赁合同");
        assertTrue(shows(type, "租赁合同")); // in the row that reads 合同类型
        ((EditText) a.findViewById(R.id.et_price)).setText("20000");
        for (int id : new int[]{R.id.ll_date_sign, R.id.ll_date_start, R.id.ll_date_end}) {
            Backend.tap(a.findViewById(id));
            Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        }
        Backend.tap(a.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请输入签订人"));
        ((EditText) a.findViewById(R.id.et_sign_name)).setText("陈经理");
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        JsonObject made = backend.server().store().records("CustomerContract").get(1).getAsJsonObject();
        assertEquals("租赁合同", made.get("ContractTypeName").getAsString());
        assertEquals("HT0002", made.get("ContractNumber").getAsString());
        Screens.backOn(list);
        ListView lv = rows(list, 2);
        assertTrue(shows(lv.getAdapter().getView(2, null, lv), "合同编号：HT0002"));
    }

    /** 客户档案 › 北方机电公司 › more › 新建客户合同: the form holds the customer; its 合同类型 row, the form's last, is scrolled to and touched on a phone's screen and shows the pick; a blank 合同名称 is refused; the contract made is the customer's, in 客户合同 and on the customer's 客户合同 tab. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void contractOfACustomer() {
        CustomerFileActivity list = Screens.app(backend, "客户档案");
        ListView customers = rows(list, 2);
        customers.performItemClick(customers.getAdapter().getView(2, null, customers), 2, 2); // c-2
        Activity d = Screens.next(list, CustomerDetailActivity.class);
        more(d, "新建客户合同");
        Activity a = Screens.next(d, com.elneto.esh.activity.application.customer.customer.CustomerCreateCustomerContractActivity.class);
        TextView customer = a.findViewById(R.id.tv_customer);
        Backend.waitUntil(() -> customer.getText().length() > 0);
        assertEquals("北方机电公司", customer.getText().toString());
        View type = (View) ProjectListsTest.shown(a.getWindow().getDecorView(), "合同类型").getParent();
        Backend.touch(Screens.scrolledTo(type));
        pick("合同类型", "销售合同");
        assertTrue(shows(type, "销售合同")); // in the row that reads 合同类型
        ((EditText) a.findViewById(R.id.et_price)).setText("8000");
        ((EditText) a.findViewById(R.id.et_sign_name)).setText("李工");
        for (int id : new int[]{R.id.ll_date_sign, R.id.ll_date_start, R.id.ll_date_end}) {
            Backend.tap(a.findViewById(id));
            Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        }
        Backend.tap(a.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请输入合同名称"));
        ((EditText) a.findViewById(R.id.et_name)).setText("北方机电销售合同");
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        JsonObject made = backend.server().store().records("CustomerContract").get(1).getAsJsonObject();
        assertEquals("c-2", made.get("CustomerID").getAsString());
        assertEquals("北方机电公司", made.get("CustomerName").getAsString());
        assertEquals("销售合同", made.get("ContractTypeName").getAsString());
        Activity contracts = Screens.app(backend, "客户合同");
        ListView lv = rows(contracts, 2);
        assertTrue(shows(lv.getAdapter().getView(2, null, lv), "北方机电销售合同"));
        assertTrue(shows(lv.getAdapter().getView(2, null, lv), "客户名称：北方机电公司"));
        View panel = contracts.findViewById(R.id.ll_show);
        assertTrue(Screens.wholeRows(lv) >= 2 && !panel.isShown()); // both contracts whole, the filter panel closed
        com.elneto.esh.view.titlelayout.TitleLayout title = contracts.findViewById(R.id.tl);
        Backend.waitUntil(() -> title.getRight3View().isShown());
        Backend.tap(title.getRight3View()); // the filter icon
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.amountMinInput)).setText("5000");
        Backend.idle();
        Backend.tap(com.elneto.esh.accessory.AccessoryInventoryTest.find(filter.findViewById(R.id.filterContractType), "销售合同"));
        Backend.touch(filter.findViewById(R.id.submitButton)); // in the window, under the choices
        assertTrue(panel.isShown() && shows(panel, "销售合同") && shows(panel, "合同金额：5000") && Screens.reachable(contracts.findViewById(R.id.img_first_data))); // the panel opens above the list, its reset with it
        assertTrue(shows(rows(contracts, 1).getAdapter().getView(1, null, lv), "北方机电销售合同")); // 销售合同 only: not ct-1, a 维保合同
        com.shizhefei.view.indicator.ScrollIndicatorView tabs = d.findViewById(R.id.indicator);
        int tab = 0;
        while (tab < tabs.getIndicatorAdapter().getCount() && !shows(tabs.getItemView(tab), "客户合同")) tab++;
        assertTrue("a 客户合同 tab", tab < tabs.getIndicatorAdapter().getCount());
        Backend.tap(tabs.getItemView(tab));
        Backend.settle();
        ListView theirs = rows(d, 1); // the customer's own, not 华东制冷厂's ct-1
        assertTrue(shows(theirs.getAdapter().getView(1, null, theirs), "北方机电销售合同"));
    }

    /** 回款管理 › plan › 新增回款单: no more than the plan has left (its 5000 less its bills); the plan then shows what its bills brought and when (its latest bill's date), and its 回款单 tab the bill. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void receivableBillOfAPlan() {
        Activity list = Screens.app(backend, "回款管理");
        ListView lv = rows(list, 1);
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Activity d = Screens.next(list, ReturnManagerDetailActivity.class);
        more(d, "新增回款单");
        Activity a = Screens.next(d, com.elneto.esh.activity.application.customer.returnmanager.CreateReturnOrderActivity.class);
        Backend.settle(); // its form is in (what the plan has left), which fills the amount
        EditText amount = a.findViewById(R.id.et_price);
        amount.setText("6000");
        Backend.tap(a.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("回款金额不能大于计划回款金额"));
        amount.setText("3000");
        Backend.tap(a.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择回款日期"));
        Backend.tap(a.findViewById(R.id.ll_date));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Backend.tap(a.findViewById(R.id.ll_type_pay));
        pick("银行转账", R.id.textView_sure);
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        JsonObject bill = backend.server().store().records("ReceivablesBill").get(1).getAsJsonObject();
        assertEquals("rp-1", bill.get("ReceivablesPlanId").getAsString());
        assertEquals("3000", bill.get("Amount").getAsString());
        Screens.backOn(d); // the plan shows what its bills brought (1000 before), its 回款单 tab the bill
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "实际回款金额：4000.00 元"));
        assertTrue(shows(d.getWindow().getDecorView(), "实际回款金额：4000.00 元"));
        Backend.tap(((com.shizhefei.view.indicator.FixedIndicatorView) d.findViewById(R.id.indicator)).getItemView(1));
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "回款金额：3000.00 元"));
        String bills = com.elneto.esh.home.HomeTabsTest.texts(d.getWindow().getDecorView());
        assertTrue(bills, bills.contains("回款金额：3000.00 元") && bills.contains("支付方式：银行转账") && !bills.contains("null"));
        Screens.backOn(list);
        Backend.waitUntil(() -> shows(lv.getAdapter().getView(1, null, lv), "实际回款金额：4000.00 元"));
        assertTrue(shows(lv.getAdapter().getView(1, null, lv), "实际回款金额：4000.00 元"));
        assertTrue(shows(lv.getAdapter().getView(1, null, lv), "实际回款日期：" + bill.get("ReceivablesDate").getAsString())); // after the seeded bill's 2026-03-01
    }

    /** 回款管理 › plan › 新增回款单: an amount of only a decimal point is refused as a missing amount; the form stays open. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void receivableBillOfOnlyAPointRefused() {
        Activity list = Screens.app(backend, "回款管理");
        ListView lv = rows(list, 1);
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Activity d = Screens.next(list, ReturnManagerDetailActivity.class);
        more(d, "新增回款单");
        Activity a = Screens.next(d, com.elneto.esh.activity.application.customer.returnmanager.CreateReturnOrderActivity.class);
        Backend.settle();
        ((EditText) a.findViewById(R.id.et_price)).setText(".");
        Backend.tap(a.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请填写回款金额"));
        assertFalse(a.isFinishing());
        assertEquals(1, backend.server().store().records("ReceivablesBill").size());
    }

    /** 客户项目 › +: 新建 touched in 项目类型's dialog, which the back key then closes; the dialog opened again and 确定 with nothing touched sets no 项目类型. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void projectTypeLeftInADialogClosedByBackIsNotTaken() {
        Activity list = Screens.app(backend, "客户项目");
        Backend.waitUntil(() -> list.findViewById(R.id.img_create).isShown());
        Backend.tap(list.findViewById(R.id.img_create));
        Activity form = Screens.next(list, CreateCustomerProjectActivity.class);
        ViewGroup fields = form.findViewById(R.id.ll_deviceFileForm);
        Backend.waitUntil(() -> fields.getChildCount() == 5);
        Backend.touch(fields.getChildAt(1).findViewById(R.id.rl_has_text)); // 项目类型
        android.app.Dialog type = ShadowDialog.getLatestDialog();
        Backend.touch((View) AccessoryInventoryTest.find(type.getWindow().getDecorView(), "新建").getParent());
        type.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        type.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(type.isShowing());
        Backend.touch(fields.getChildAt(1).findViewById(R.id.rl_has_text));
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertFalse(shows(fields.getChildAt(1), "新建"));
    }

    /**
     * 客户项目 › +, once no project is left (the list empty, not another store's): a blank name is refused; the project of
     * the customer picked, its area picked again (嘉兴市南湖区) and its 项目类型 (改造), shows whole in the list (its CustomFields kept as text, as the seed's projects hold them);
     * 筛选 offers its type and states with their words (改造, 启用, 在保).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void createProject() {
        backend.post("Customer/DeleteCustomerProject", "{\"projectId\": \"pj-1\"}");
        backend.post("Customer/DeleteCustomerProject", "{\"projectId\": \"pj-2\"}");
        Activity list = Screens.app(backend, "客户项目");
        Backend.waitUntil(() -> list.findViewById(R.id.img_create).isShown());
        rows(list, 0);
        Backend.tap(list.findViewById(R.id.img_create));
        Activity form = Screens.next(list, CreateCustomerProjectActivity.class);
        ViewGroup fields = form.findViewById(R.id.ll_deviceFileForm);
        Backend.waitUntil(() -> fields.getChildCount() == 5); // name, type, customer, area, address
        Backend.touch(fields.getChildAt(1).findViewById(R.id.rl_has_text)); // 项目类型, of the seed's types: 改造
        pick("项目类型", "改造");
        pickCustomer(form, fields.getChildAt(2).findViewById(R.id.rl_has_text));
        Backend.tap(fields.getChildAt(3).findViewById(R.id.rl_has_text)); // 所属区域: the district picker
        district(form, "浙江省", "嘉兴市", "南湖区");
        find(fields.getChildAt(4), EditText.class).setText("嘉兴市南湖区冷库");
        Backend.tap(form.findViewById(R.id.btn_deviceFileSubmit));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("项目名称"));
        find(fields.getChildAt(0), EditText.class).setText("南湖冷库项目");
        Backend.tap(form.findViewById(R.id.btn_deviceFileSubmit));
        Backend.waitUntil(form::isFinishing);
        JsonObject made = backend.server().store().records("CustomerProject").get(0).getAsJsonObject();
        assertEquals("南湖冷库项目", made.get("ProjectName").getAsString());
        assertTrue(made.get("CustomFields").getAsJsonPrimitive().isString());
        Screens.backOn(list);
        ListView lv = rows(list, 1);
        View row = lv.getAdapter().getView(1, null, lv);
        assertTrue(shows(row, "南湖冷库项目") && shows(row, "所属客户：华东制冷厂") && shows(row, "所属区域：浙江省-嘉兴市-南湖区") && shows(row, "嘉兴市南湖区冷库") && shows(row, "项目分类：改造"));
        Activity again = Screens.app(backend, "客户项目");
        rows(again, 1);
        View filter = Screens.titleIcon(find(again.getWindow().getDecorView(), TitleLayout.class), 2);
        Backend.waitUntil(filter::isShown);
        Backend.touch(filter);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StringBuilder ticks = new StringBuilder();
        for (int group : new int[]{R.id.sel_project_type, R.id.sel_warranty_period, R.id.sel_enabled_state, R.id.sel_warranty_type, R.id.sel_warranty_status}) {
            ticks.append(com.elneto.esh.home.HomeTabsTest.texts(pop.findViewById(group).findViewById(R.id.gridView)));
        }
        assertEquals("改造\n启用\n在保\n", ticks.toString());
    }

    /** 客户档案 › a customer › 历史工单, and back out before its orders have come: the app goes on when they come. */
    @Test
    public void historyLeftBeforeItsOrdersCome() {
        Intent detail = openFirst(backend, "客户档案", "Customer", CustomerDetailActivity.class);
        ActivityController<CustomerDetailActivity> shown = Robolectric.buildActivity(CustomerDetailActivity.class, detail).setup();
        CustomerDetailActivity d = shown.get();
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "历史工单"));
        Backend.tap(((com.shizhefei.view.indicator.ScrollIndicatorView) d.findViewById(R.id.indicator)).getItemView(5)); // 历史工单
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the tab shows and asks for its orders
        d.onBackPressed();
        shown.pause().stop().destroy();
        Backend.settle(); // the orders come
        assertTrue(d.isFinishing());
    }
}
