/*
 * Robolectric tests that walk the customer-service screens (service bookings, shop orders and shop
 * returns) the way a user would. Each test opens a list through Screens.app, reaches a detail or a
 * form by tapping, and then checks both what the screen shows and what the Backend rule's server
 * store holds afterwards. The framework does not follow pickers started for a result, so a test
 * takes the intent the form asked with, starts the picker on a copy of it, acts there and hands
 * the picker's result intent back with receiveResult. The static helpers firstRow, row, menu and
 * confirmed are shared steps that several tests reuse. Some tests first change server state with
 * backend.post, so their screens open on that state.
 */
package com.elneto.esh.customerservice;

import static com.elneto.esh.customer.CustomerJobsTest.find;
import static com.elneto.esh.accessory.AccessoryInventoryTest.find;
import static com.elneto.esh.customer.CustomerJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterBookingCreateActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterBookingTypeActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterCustomerOrderCreateActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterCustomerOrderCreateChooseInvoiceActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterOrderGoodsChooseServiceActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterSaledExceptionActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterSaledLogisticeModeActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopSaledLogisticeSendActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.elneto.esh.activity.common.ChooseContactActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailAuditActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailRefundActivity;
import com.elneto.esh.home.HomeTabsTest;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.activity.common.ChooseProductInfoActivity;
import com.elneto.esh.fragment.common.ProdectInfoFragment;
import com.elneto.esh.R;
import com.elneto.esh.common.Screens;
import com.elneto.esh.customer.CustomerJobsTest;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of JOBS.md "Customer service": each list as the App tab opens it, its first record tapped. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobsTest {
    /**
     * JUnit makes a new test-class instance for each test method, and so a new Backend, which
     * means records one test stores never reach the next; every test reads the store through
     * backend.server().store().
     */
    @Rule public Backend backend = new Backend();

    /** The first row of a list the App cell opened, touched: the detail it opens. */
    static <T extends Activity> T firstRow(Activity list, Class<T> detail) {
        // Position 1 is the first record, since the list's header sits at position 0.
        return row(list, 1, detail);
    }

    /** The list's row at the position (its header 0), touched where it shows, opens the detail. */
    static <T extends Activity> T row(Activity list, int position, Class<T> detail) {
        // Of the two statically imported find methods, Java picks this one by its arguments, a
        // view tree and a class, and it yields the XListView under the window's decor view.
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        // Rows arrive after the list opens, so this waits until the adapter exists and holds more
        // than position + 1 entries: at least 3 for position 1, which leaves room for the entry
        // after the requested row too.
        Backend.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > position + 1);
        // getChildAt indexes only the views on screen, so the adapter position is shifted by the
        // first visible position: position 2 with position 1 at the top becomes child 1. Without
        // the shift, a scrolled list would have the wrong row touched.
        Backend.touch(rows.getChildAt(position - rows.getFirstVisiblePosition()));
        // The touch started the detail, and Screens.next hands that started screen back typed as
        // the detail class.
        return Screens.next(list, detail);
    }

    /**
     * Seeded booking YY0001 from the 服务预约 list: its row and its detail show no missing values, and
     * the more menu's first entry marks it accepted, so the store's Status becomes "2". Both the
     * detail and the list row then reload as 已受理, while the menu drops that entry.
     */
    @Test
    public void bookingAccepted() {
        Activity list = Screens.app(backend, "服务预约");
        Activity d = firstRow(list, CallCenterCustomerBookingDetailActivity.class);
        // The list activity stays alive under the detail, so its row can still be rebuilt and read
        // here.
        ListView booked = find(list.getWindow().getDecorView(), XListView.class);
        // getView(1, null, ...) builds the first record's row afresh; a literal "null" in its text
        // would mean a field bound from a missing value.
        assertFalse(HomeTabsTest.texts(booked.getAdapter().getView(1, null, booked)).contains("null")); // YY0001 whole: its phone, its time
        View moreIcon = find(d.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        // The detail fills in after loading, so the test waits for the seeded contact's name and
        // the more icon together, making sure both the record and the title bar are ready before
        // the icon is kept for taps.
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "王经理") && moreIcon.isShown());
        Backend.waitUntil(() -> HomeTabsTest.texts(d.getWindow().getDecorView()).contains("螺杆冷水机-LG-200"));
        String details = HomeTabsTest.texts(d.getWindow().getDecorView()); // its details, their list laid out or not
        // texts puts each text on its own line, so the newline on both sides demands the product
        // name as a whole line rather than inside a longer text; the details string is the message
        // shown if the check fails.
        assertTrue(details, details.contains("\n螺杆冷水机-LG-200\n") && !details.contains("null")); // its product, its phone, its time
        Backend.tap(moreIcon);
        // The more menu is a popup window, so it is reached through the application shadow's
        // latest popup rather than through the activity's views.
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Clicking position 0 with the view the adapter builds for it picks the first entry
        // without that entry having to be laid out.
        more.performItemClick(more.getAdapter().getView(0, null, more), 0, 0); // 标记已受理
        Backend.waitUntil(() -> ShadowToast.showedToast("成功"));
        // Only the CustomerSubscribe record at index 0 is read, and its Status is stored as the
        // string "2", not as a number.
        assertEquals("2", backend.server().store().records("CustomerSubscribe").get(0).getAsJsonObject().get("Status").getAsString());
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "已受理")); // reloaded in its next state
        assertFalse(shows(d.getWindow().getDecorView(), "待受理"));
        // Reopening the menu builds a new popup, so the menu is looked up again rather than
        // reused.
        Backend.tap(moreIcon);
        ListView after = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Every entry is built and checked, so the accept entry must be absent from the whole
        // menu, not just from its first line.
        for (int i = 0; i < after.getAdapter().getCount(); i++) {
            assertFalse(shows(after.getAdapter().getView(i, null, after), "标记已受理")); // accepted already
        }
        // Back on the list, the wait lets the first row catch up with the new state before the
        // assertion reads it.
        Screens.backOn(list);
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> shows(rows.getAdapter().getView(1, null, rows), "已受理"));
        assertTrue(shows(rows.getAdapter().getView(1, null, rows), "已受理"));
    }

    /** Opened by its class: only the mail detail starts it, and that detail loads no record (README "What does not work"), so its 链接 passes mailID null. */
    @Test
    public void customerMailLinkedToACustomer() {
        // The screen is built directly instead of through Screens.app, so the test signs in itself
        // and supplies the mailID extra.
        backend.signIn();
        Activity link = Robolectric.buildActivity(com.elneto.esh.activity.application.customerservice.customeremail.CallCenterEmailLinkCustomerActivity.class,
                new Intent().putExtra("mailID", "cm-1")).setup().get();
        // Tapping the customer row starts a picker for a result; the picker never runs, and its
        // answer is built below.
        Backend.tap(link.findViewById(com.elneto.esh.R.id.ll_customer));
        // The customer handed back is made in code with an ID, a name and a contact ID, and it is
        // sent under the "Data" extra of the result intent.
        com.elneto.esh.domain.common.CustomerInfo.CustomerMessage customer = new com.elneto.esh.domain.common.CustomerInfo.CustomerMessage();
        customer.setID("c-2");
        customer.setName("北方机电公司");
        customer.setContactID("cc-2");
        // receiveResult delivers RESULT_OK for the exact intent the screen started, so the screen
        // handles it as the answer to its own request.
        shadowOf(link).receiveResult(shadowOf(link).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("Data", customer));
        Backend.tap(link.findViewById(com.elneto.esh.R.id.btn));
        // Finishing marks the link as done, and the store is read only after it.
        Backend.waitUntil(link::isFinishing);
        com.google.gson.JsonObject mail = backend.server().store().records("CustomerMail").get(0).getAsJsonObject();
        assertEquals("北方机电公司", mail.get("CustomerName").getAsString()); // the mail MailID names, not the customer
        // The whole Customer array, rendered as one string, is searched for the mail's ID to show
        // that no customer record took it.
        assertFalse(backend.server().store().records("Customer").toString().contains("cm-1"));
    }

    /**
     * 商城订单 from its App cell: + opens the order form, refused without a customer and without goods; the customer
     * brings its contact and phone, the goods come from the shop's catalogue; the order is stored 待付款 with its goods
     * and shows in the list and on its detail. 商城订单 opened again, its filter's 渠道 offers the seeded order's 微信商城,
     * no blank row for the order made (Channel 0, no name). At a phone's size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shopOrderMadeThroughItsForm() {
        Activity list = Screens.app(backend, "商城订单");
        View plus = list.findViewById(R.id.img_create);
        // The + icon shows only once the list has laid out, so the tap waits for it.
        Backend.waitUntil(plus::isShown);
        Backend.tap(plus);
        Activity create = Screens.next(list, CallCenterCustomerOrderCreateActivity.class);
        // words is matched with a leading and a trailing space, so each label must appear as a
        // whole word and the labels must come in exactly this order.
        assertTrue(CustomerJobsTest.words(create.getWindow().getDecorView()).contains(" 区号 发票类型 电话 地址 备注 优惠金额 所在地区 商品金额 应收金额 ")); // each field names what it holds
        Backend.touch(Screens.scrolledTo(create.findViewById(R.id.tv_invoice))); // 发票 › 是否开票 是: 保存 whole under the form, a finger high
        // The invoice page is started on a copy of the intent the form launched for a result; its
        // answer is never handed back, since this part only checks its refusal.
        Activity invoice = Screens.start(CallCenterCustomerOrderCreateChooseInvoiceActivity.class, new Intent(shadowOf(create).getNextStartedActivityForResult().intent));
        Backend.touch(Screens.scrolledTo(invoice.findViewById(R.id.ll_has)));
        CustomerJobsTest.choose("是否开票", "是", "确定");
        View save = invoice.findViewById(R.id.ll_save);
        // Both layout checks on the save button must hold before a finger touches it.
        assertTrue(Screens.whole(save) && Screens.readDown(save, R.id.ll_save));
        Backend.touch(save);
        // With 是否开票 set to 是 and no title chosen, saving is refused with this toast.
        assertTrue(ShadowToast.showedToast("请选择抬头名称"));
        // Submitting the order form with nothing picked is refused for the customer first; once a
        // customer is chosen, it is refused for the goods.
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择客户"));
        Backend.tap(create.findViewById(R.id.ll_customer));
        // getNextStartedActivityForResult takes the next started-for-result intent off
        // Robolectric's queue, so it must be read right after the tap that started the picker.
        Intent pickCustomer = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity customers = Screens.start(ChooseCustomerActivity.class, new Intent(pickCustomer));
        ListView customerRows = customers.findViewById(R.id.choose_lv_showResult);
        Backend.waitUntil(() -> shows(customerRows, "华东制冷厂"));
        // getWrappedAdapter skips the header views, so index 0 is the first customer row itself,
        // and tapping it sets the picker's result.
        Backend.tap(((HeaderViewListAdapter) customerRows.getAdapter()).getWrappedAdapter().getView(0, null, customerRows));
        // The picker's result intent is handed to the form as the answer to the same intent it
        // asked with.
        shadowOf(create).receiveResult(pickCustomer, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        // Choosing a customer fills the contact from that customer, here the first seeded
        // customer's contact.
        assertEquals("王经理", ((TextView) create.findViewById(R.id.tv_contact)).getText().toString());
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择商品"));
        Backend.tap(create.findViewById(R.id.tv_goods));
        Intent pickGoods = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity goods = Screens.start(CallCenterOrderGoodsChooseServiceActivity.class, new Intent(pickGoods));
        ListView goodsRows = goods.findViewById(R.id.list_view_right);
        // The test waits for the goods list to hold four entries, and position 1 is read only once
        // they are there.
        Backend.waitUntil(() -> goodsRows.getAdapter().getCount() == 2 + 2);
        assertTrue(shows(goodsRows.getAdapter().getView(1, null, goodsRows), "空调深度清洗"));
        // As in row, position 1 becomes a child index by subtracting the first visible position.
        Backend.touch(goodsRows.getChildAt(1 - goodsRows.getFirstVisiblePosition())); // a finger on the row's middle, not on its picture
        // 确定 is found by its text inside the picker's title layout, and tapping it returns the
        // picked goods as the picker's result.
        Backend.tap(find(goods.findViewById(R.id.tl), "确定"));
        shadowOf(create).receiveResult(pickGoods, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        assertTrue(HomeTabsTest.texts(create.findViewById(R.id.lv_goods)).contains("空调深度清洗"));
        assertTrue(Screens.readDown(create.getWindow().getDecorView(), R.id.tv_district, R.id.btn)); // 确定 under the form's last field
        // scrolledTo brings the submit button on screen first, since touch acts where the view
        // shows.
        Backend.touch(Screens.scrolledTo(create.findViewById(R.id.btn)));
        Backend.waitUntil(create::isFinishing);
        assertTrue(ShadowToast.showedToast("创建成功"));
        JsonArray orders = backend.server().store().records("CustomerOrder");
        // The new order is the last record, and the seeded one stays before it.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("c-1", order.get("CustomerID").getAsString());
        assertEquals("王经理", order.get("ContactName").getAsString());
        assertEquals("gd-1", order.getAsJsonArray("Details").get(0).getAsJsonObject().get("ID").getAsString());
        // DD0002 is the number that follows the seeded DD0001.
        assertEquals("DD0002", order.get("Number").getAsString());
        Screens.backOn(list);
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        // With two orders, the header and one more entry around them make 2 + 2, and the new order
        // sits at position 2.
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 2 + 2);
        View row = rows.getAdapter().getView(2, null, rows);
        assertTrue(shows(row, "DD0002") && shows(row, "王经理") && shows(row, "待付款"));
        // performItemClick with position and id 2 opens the second order's detail without touching
        // the screen.
        rows.performItemClick(row, 2, 2);
        Activity d = Screens.next(list, CallCenterShopOrderDetailActivity.class);
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "DD0002"));
        // The detail must name the customer and its goods, and show 客服代客下单, the way the order was
        // placed.
        assertTrue(shows(d.getWindow().getDecorView(), "华东制冷厂") && HomeTabsTest.texts(d.getWindow().getDecorView()).contains("空调深度清洗") && shows(d.getWindow().getDecorView(), "客服代客下单"));
        assertEquals("上海市-上海市-浦东新区上海市浦东新区1号", ((TextView) d.findViewById(R.id.tv_address)).getText().toString()); // the contact's area, then its address
        // Opening 商城订单 again makes a new list, and that list fetches its filter choices now that
        // the made order is stored.
        Activity again = Screens.app(backend, "商城订单"); // the filter's choices, as the list asks for them when it opens
        // The filter icon is taken from the title layout at index 3 and waited for until it shows,
        // so the touch lands on it.
        View filter = Screens.titleIcon(find(again.getWindow().getDecorView(), TitleLayout.class), 3);
        Backend.waitUntil(filter::isShown);
        Backend.settle();
        Backend.touch(filter);
        Backend.idle();
        // The channel grid lives in the filter popup and is read from the latest popup window
        // after the touch.
        View channels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_channel);
        // Only one entry with its line break is allowed: the seeded order's channel, with nothing
        // added for the made order, which has Channel 0 and no name.
        assertEquals("微信商城\n", HomeTabsTest.texts(channels.findViewById(R.id.gridView))); // its ticks
    }

    /** The entries of a detail's more menu, one a line (the menu opened and closed again). */
    static String menu(Activity d) {
        View moreIcon = find(d.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        // The icon shows only after the detail has loaded, so the menu is never opened before the
        // record is in.
        Backend.waitUntil(moreIcon::isShown);
        Backend.tap(moreIcon);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // texts lists the entries one per line, each ending in a line break; two entries read, for
        // example, "编辑\n取消订单\n".
        String entries = HomeTabsTest.texts(find(popup.getContentView(), ListView.class));
        // Dismissing the popup leaves no menu open, so the next tap on the screen or on the icon
        // starts from a closed menu.
        popup.dismiss();
        return entries;
    }

    /** The more menu's entry tapped and its dialog confirmed, once the detail has reloaded to show this. */
    static void confirmed(Activity d, String entry, String then) {
        // CustomerJobsTest.more taps the named entry of the more menu, which here opens the
        // confirm dialog read on the next line.
        CustomerJobsTest.more(d, entry);
        Backend.touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm)); // by finger, where it shows
        // The detail reloads after the action, and waiting for the expected text keeps the
        // assertion from reading the old state.
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), then));
        assertTrue(shows(d.getWindow().getDecorView(), then));
    }

    /** 商城订单 › DD0001, 待签收: its 代客户签收, confirmed, leaves it 已完成, which offers 开票 and 删除. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shopOrderSignedForTheCustomer() {
        // The first row of 商城订单 is the seeded DD0001 waiting to be signed for, and its menu offers
        // 代客户签收 alone.
        Activity d = firstRow(Screens.app(backend, "商城订单"), CallCenterShopOrderDetailActivity.class);
        assertEquals("代客户签收\n", menu(d));
        assertTrue(shows(d.getWindow().getDecorView(), "（服务）")); // DD0001 whole: its goods' type under its address
        assertFalse(HomeTabsTest.texts(d.getWindow().getDecorView()).contains("null"));
        CustomerJobsTest.more(d, "代客户签收");
        // Cancelling the dialog first must leave the order untouched.
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消")); // the first 取消 shown closes it
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The entry is then chosen again and confirmed, and the detail must show 已完成.
        confirmed(d, "代客户签收", "已完成");
        assertTrue(ShadowToast.showedToast("代客户签收成功") && shows(d.getWindow().getDecorView(), "代客户签收")); // its latest step
        // The store records the signed order with State 3.
        assertEquals(3, backend.server().store().records("CustomerOrder").get(0).getAsJsonObject().get("State").getAsInt());
        // After signing, the menu offers 开票 and then 删除, in that order.
        assertEquals("开票\n删除\n", menu(d));
    }

    /** An order signed for: 开票 (the customer the invoice's title) leaves it 已开票, with 取消开票, which takes it back. */
    @Test
    public void shopOrderInvoicedAndTakenBack() {
        // Signing co-1 through the server before the screens open puts the order in its signed
        // state without going through the UI.
        backend.post("CustomerService/SignCustomerOrder", "{\"OrderID\": \"co-1\"}");
        Activity d = firstRow(Screens.app(backend, "商城订单"), CallCenterShopOrderDetailActivity.class);
        CustomerJobsTest.more(d, "开票");
        // 开票 opens the invoice form on top of the detail.
        Activity invoice = Screens.next(d, com.elneto.esh.activity.application.customerservice.shoporder.CallCenterInvoiceCreateActivity.class);
        EditText title = invoice.findViewById(R.id.et_customer);
        // The title is filled in after loading, and waiting on its length avoids reading it while
        // still empty.
        Backend.waitUntil(() -> title.length() > 0);
        // The title is prefilled with the order's customer name.
        assertEquals("华东制冷厂", title.getText().toString());
        Backend.tap(invoice.findViewById(R.id.btn));
        Backend.waitUntil(invoice::isFinishing);
        assertTrue(ShadowToast.showedToast("成功"));
        // Back on the detail, it reloads to 已开票 and its menu swaps 开票 for 取消开票.
        Screens.backOn(d);
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "已开票"));
        assertEquals("取消开票\n删除\n", menu(d));
        confirmed(d, "取消开票", "未开票");
        // After the invoice is taken back, the stored InvoiceState is 0 and the menu offers 开票
        // again.
        assertEquals(0, backend.server().store().records("CustomerOrder").get(0).getAsJsonObject().get("InvoiceState").getAsInt());
        assertEquals("开票\n删除\n", menu(d));
    }

    /** A new order (待付款, its goods in its row), from its row: 编辑 changes its contact's phone, shown on its detail; 取消订单 leaves it 已取消, to be deleted only. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shopOrderEditedAndCancelled() {
        // This order is created through the server with one goods line and a contact phone, so it
        // becomes the second record and the second row.
        backend.post("CustomerService/CreateCustomerOrder", "{\"CustomerID\": \"c-1\", \"ContactName\": \"王经理\", \"ContactTelephone\": \"13900000001\", \"Details\": [{\"GoodsID\": \"gd-2\", \"Name\": \"冷水机年度保养\", \"Count\": 1}]}");
        // row 2 opens the created order, because position 1 holds the seeded one.
        Activity d = row(Screens.app(backend, "商城订单"), 2, CallCenterShopOrderDetailActivity.class);
        // A new order waiting for payment offers 编辑 and 取消订单.
        assertEquals("编辑\n取消订单\n", menu(d));
        CustomerJobsTest.more(d, "编辑");
        Activity edit = Screens.next(d, com.elneto.esh.activity.application.customerservice.shoporder.CallCenterOrderCustomerEditActivity.class);
        EditText phone = edit.findViewById(R.id.et_phone);
        // The phone field fills after loading, and the wait keeps the assertion off the empty
        // field.
        Backend.waitUntil(() -> phone.length() > 0);
        assertEquals("13900000001", phone.getText().toString());
        phone.setText("13900000009");
        Backend.tap(edit.findViewById(R.id.btn));
        Backend.waitUntil(edit::isFinishing);
        // The edited phone is stored on the order at index 1, the one just created.
        assertEquals("13900000009", backend.server().store().records("CustomerOrder").get(1).getAsJsonObject().get("ContactTelephone").getAsString());
        assertEquals("KH0001", backend.server().store().records("Customer").get(0).getAsJsonObject().get("Number").getAsString()); // the order's, not its customer
        Screens.backOn(d);
        // Shown again, the detail reloads with the new phone.
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "13900000009"));
        confirmed(d, "取消订单", "已取消");
        // A cancelled order offers 删除 alone.
        assertEquals("删除\n", menu(d));
    }

    /** An order signed for: 删除, confirmed, removes it. */
    @Test
    public void shopOrderDeleted() {
        backend.post("CustomerService/SignCustomerOrder", "{\"OrderID\": \"co-1\"}");
        Activity d = firstRow(Screens.app(backend, "商城订单"), CallCenterShopOrderDetailActivity.class);
        CustomerJobsTest.more(d, "删除");
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        // The detail finishes once the order is deleted.
        Backend.waitUntil(d::isFinishing);
        // No CustomerOrder record is left, so the seeded co-1 was the only order stored.
        assertEquals(0, backend.server().store().records("CustomerOrder").size());
    }

    /**
     * Picking the second seeded customer fills the form with that customer's contact; picking
     * another of its contacts then replaces the name and phone on the form with that contact's
     * stored values.
     */
    @Test
    public void shopOrderFormShowsThePickedContact() {
        Activity orders = Screens.app(backend, "商城订单");
        Backend.tap(orders.findViewById(R.id.img_create));
        CallCenterCustomerOrderCreateActivity create = Screens.next(orders, CallCenterCustomerOrderCreateActivity.class);
        Backend.tap(create.findViewById(R.id.ll_customer));
        Intent pickCustomer = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity customers = Screens.start(ChooseCustomerActivity.class, new Intent(pickCustomer));
        ListView customerRows = customers.findViewById(R.id.choose_lv_showResult);
        Backend.waitUntil(() -> shows(customerRows, "北方机电公司"));
        // Index 1 of the wrapped adapter is the second customer, with the headers skipped.
        Backend.tap(((HeaderViewListAdapter) customerRows.getAdapter()).getWrappedAdapter().getView(1, null, customerRows));
        shadowOf(create).receiveResult(pickCustomer, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        TextView contact = create.findViewById(R.id.tv_contact);
        assertEquals("李工", contact.getText().toString()); // the customer's contact
        Backend.tap(create.findViewById(R.id.ll_contact));
        Intent pickContact = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity contacts = Screens.start(ChooseContactActivity.class, new Intent(pickContact));
        ListView contactRows = contacts.findViewById(R.id.id_list_contract);
        // The chosen customer has exactly two contacts listed.
        assertEquals(2, Screens.rows(contactRows));
        // Robolectric's performItemClick takes the list position with headers included, so the
        // header count is added and + 1 selects the second contact.
        shadowOf(contactRows).performItemClick(contactRows.getHeaderViewsCount() + 1); // 许采购
        shadowOf(create).receiveResult(pickContact, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        // The form is compared with CustomerContact record 2 rather than with literals, so the
        // name and the phone must match what the store holds.
        JsonObject picked = backend.server().store().records("CustomerContact").get(2).getAsJsonObject();
        assertEquals(picked.get("Name").getAsString(), contact.getText().toString()); // 许采购, beside its phone
        assertEquals(picked.get("Telephone").getAsString(), ((EditText) create.findViewById(R.id.et_phone)).getText().toString());
    }

    /**
     * 商城退换货 from its App cell: the return so-1 reads whole (contact, goods, its step) and its 审核 button opens the
     * audit, refused without a result; passed, the return is 待退款 and its button the refund, which leaves it 已退款.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void returnAuditedAndRefunded() {
        // The first row of 商城退换货 is return so-1, waiting for audit.
        Activity d = firstRow(Screens.app(backend, "商城退换货"), CallCenterShopReturnExchangeDetailActivity.class);
        View screen = d.getWindow().getDecorView();
        Button action = d.findViewById(R.id.btn);
        // The action button shows only once the detail has loaded, and its text names the step
        // that is due.
        Backend.waitUntil(action::isShown);
        assertEquals("审核", action.getText().toString());
        assertTrue(shows(screen, "TH0001") && shows(screen, "王经理") && shows(screen, "13900000001") && shows(screen, "温控器") && shows(screen, "申请退货"));
        Backend.tap(action);
        Activity audit = Screens.next(d, CallCenterShopReturnExchangeDetailAuditActivity.class);
        // Submitting the audit with no result picked is refused.
        Backend.tap(audit.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择审核处理结果"));
        // The result field is touched, and 通过 is picked from the dialog titled 审核处理 that the touch
        // opens.
        Backend.touch(audit.findViewById(R.id.layout_approval_result));
        CustomerJobsTest.pick("审核处理", "通过");
        ((EditText) audit.findViewById(R.id.et_approval_content)).setText("外观完好，同意退货");
        Backend.tap(audit.findViewById(R.id.btn));
        Backend.waitUntil(audit::isFinishing);
        assertTrue(ShadowToast.showedToast("审核成功"));
        // so-1 stores AuditState 1 and the typed remark.
        JsonObject saled = backend.server().store().records("SaledOrder").get(0).getAsJsonObject();
        assertEquals(1, saled.get("AuditState").getAsInt());
        assertEquals("外观完好，同意退货", saled.get("AuditMsg").getAsString());
        Screens.backOn(d);
        // The same button relabels itself 退款 after the detail reloads, and the wait keys on that
        // label.
        Backend.waitUntil(() -> "退款".contentEquals(action.getText()));
        assertTrue(shows(screen, "待退款") && shows(screen, "审核通过"));
        Backend.tap(action);
        Activity refund = Screens.next(d, CallCenterShopReturnExchangeDetailRefundActivity.class);
        // The refund page loads the amount, so 120.0 is waited for before the title and the submit
        // button are used.
        Backend.waitUntil(() -> "120.0".contentEquals(((TextView) refund.findViewById(R.id.tv_price)).getText()));
        assertEquals("退款", ((TitleLayout) refund.findViewById(R.id.tl)).getTitle());
        Backend.tap(refund.findViewById(R.id.btn));
        Backend.waitUntil(refund::isFinishing);
        assertTrue(ShadowToast.showedToast("退款成功"));
        // The refunded return is stored with State 4.
        assertEquals(4, backend.server().store().records("SaledOrder").get(0).getAsJsonObject().get("State").getAsInt());
        Screens.backOn(d);
        Backend.waitUntil(() -> shows(screen, "已退款"));
        assertFalse(action.isShown()); // nothing left to do but delete it
    }

    /** The return's more menu 取消, confirmed: the return is 已取消, with nothing left to do but delete it. */
    @Test
    public void returnCancelled() {
        Activity d = firstRow(Screens.app(backend, "商城退换货"), CallCenterShopReturnExchangeDetailActivity.class);
        // 取消 is chosen from the more menu, and then the dialog's confirm is tapped.
        com.elneto.esh.customer.CustomerJobsTest.more(d, "取消");
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "已取消"));
        assertTrue(ShadowToast.showedToast("取消成功") && shows(d.getWindow().getDecorView(), "已取消"));
        // The cancelled return is stored with State 7.
        assertEquals(7, backend.server().store().records("SaledOrder").get(0).getAsJsonObject().get("State").getAsInt());
        assertFalse(d.findViewById(R.id.btn).isShown()); // no 审核 any more
        // The more menu now holds 删除 alone.
        Backend.tap(((TitleLayout) d.findViewById(R.id.tl)).getRight3View());
        assertEquals("删除\n", HomeTabsTest.texts(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class)));
    }

    /**
     * The return's more menu 修改物流信息: the shipping form reads the return (the customer sends its goods to the
     * network), refused without a way of delivery; with 自行送货 picked the return takes a 物流发货 step.
     */
    @Test
    public void returnShipped() {
        Activity d = firstRow(Screens.app(backend, "商城退换货"), CallCenterShopReturnExchangeDetailActivity.class);
        // The more icon is waited for until it shows, as in menu, so the detail has loaded first.
        View moreIcon = ((TitleLayout) d.findViewById(R.id.tl)).getRight3View();
        Backend.waitUntil(moreIcon::isShown);
        Backend.tap(moreIcon);
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // 修改物流信息 must be the first entry before that entry is clicked.
        assertTrue(shows(more.getAdapter().getView(0, null, more), "修改物流信息"));
        more.performItemClick(more.getAdapter().getView(0, null, more), 0, 0);
        Activity send = Screens.next(d, CallCenterShopSaledLogisticeSendActivity.class);
        TextView sender = send.findViewById(R.id.mTextSendName);
        // The sender fills after the return loads; it must then be the return's contact, and the
        // receiver must be 总部网点.
        Backend.waitUntil(() -> sender.getText().length() > 0);
        assertEquals("王经理", sender.getText().toString());
        assertEquals("总部网点", ((TextView) send.findViewById(R.id.mTextSendeeName)).getText().toString());
        assertTrue(shows(send.findViewById(R.id.mLvAccessory), "温控器")); // the return's goods
        // Submitting without a way of delivery is refused.
        Backend.tap(send.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请选择货运方式"));
        Backend.tap(send.findViewById(R.id.rl_deliverytype_change));
        // The delivery-mode picker is started on a copy of the intent, and its result is handed
        // back, as with the other pickers.
        Intent how = shadowOf(send).getNextStartedActivityForResult().intent;
        Activity mode = Screens.start(CallCenterSaledLogisticeModeActivity.class, new Intent(how));
        ((TabLayout) mode.findViewById(R.id.tabLayout)).getTabAt(2).select(); // 自行送货
        Backend.idle();
        Backend.tap(mode.findViewById(R.id.ll_time));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit)); // the first day offered
        ((EditText) mode.findViewById(R.id.edit_name)).setText("王经理");
        ((EditText) mode.findViewById(R.id.edit_phone)).setText("13900000001");
        // Submitting the mode page sets its result intent, which is handed to the send form below.
        Backend.tap(mode.findViewById(R.id.btn_submit));
        shadowOf(send).receiveResult(how, Activity.RESULT_OK, shadowOf(mode).getResultIntent());
        // With a mode now chosen, the send form submits and finishes.
        Backend.tap(send.findViewById(R.id.btn_submit));
        Backend.waitUntil(send::isFinishing);
        JsonObject saled = backend.server().store().records("SaledOrder").get(0).getAsJsonObject();
        assertEquals("自行送货", saled.get("DeliveryTypeName").getAsString());
        // The process list starts with its newest step, so index 0 is the 物流发货 step just added.
        assertEquals("物流发货", saled.getAsJsonArray("Process").get(0).getAsJsonObject().get("ActionName").getAsString());
        Screens.backOn(d);
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "物流发货"));
        assertTrue(shows(d.getWindow().getDecorView(), "物流发货"));
    }

    /** 修改物流信息 › 线下物流: a freight typed with its unit (12元) is refused with 请输入物流费用 and the form stays; 12 is taken. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void returnShippedOfflineFreightWithItsUnitRefused() {
        Activity d = firstRow(Screens.app(backend, "商城退换货"), CallCenterShopReturnExchangeDetailActivity.class);
        CustomerJobsTest.more(d, "修改物流信息");
        Activity send = Screens.next(d, CallCenterShopSaledLogisticeSendActivity.class);
        TextView sender = send.findViewById(R.id.mTextSendName);
        Backend.waitUntil(() -> sender.getText().length() > 0);
        Backend.tap(send.findViewById(R.id.rl_deliverytype_change));
        Intent how = shadowOf(send).getNextStartedActivityForResult().intent;
        Activity mode = Screens.start(CallCenterSaledLogisticeModeActivity.class, new Intent(how));
        // The tab view is reached as child 1 of the tab strip, which is child 0 of the TabLayout,
        // so the touch lands on a real tab view as a finger would.
        Backend.touch(((android.view.ViewGroup) ((android.view.ViewGroup) mode.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1)); // 线下物流
        View root = mode.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) { // its page slides in as the screen draws
            // Each round runs one second of main-looper time and then draws the whole window into
            // an offscreen bitmap of its size.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
        // The company row starts a picker, and this time its intent is used as it is rather than
        // copied.
        Backend.touch(mode.findViewById(R.id.rl_logisticsCompany));
        Intent which = shadowOf(mode).getNextStartedActivityForResult().intent;
        Activity companies = Screens.start(com.elneto.esh.activity.common.LogisticsCompanyActivity.class, which);
        ListView names = companies.findViewById(R.id.mListView);
        // The test waits for more than one entry, so the list of company names has loaded.
        Backend.waitUntil(() -> names.getAdapter() != null && names.getAdapter().getCount() > 1);
        // find yields the view holding the company name, and its parent, the row, is what gets
        // touched.
        Backend.touch((View) find(names, "顺丰速运").getParent());
        shadowOf(mode).receiveResult(which, Activity.RESULT_OK, shadowOf(companies).getResultIntent());
        Backend.idle();
        assertEquals("顺丰速运", ((TextView) mode.findViewById(R.id.tv_logisticsCompany)).getText().toString());
        ((EditText) mode.findViewById(R.id.tv_logisticsNum)).setText("SF1234567890");
        EditText price = mode.findViewById(R.id.tv_logisticsPrice);
        // A unit after the number leaves the freight unreadable as a number, so submitting is
        // refused and the mode page stays open.
        price.setText("12元");
        Backend.tap(mode.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请输入物流费用"));
        assertFalse(mode.isFinishing());
        // With the bare number, the mode page finishes at once, so no wait is needed.
        price.setText("12");
        Backend.tap(mode.findViewById(R.id.btn_submit));
        assertTrue(mode.isFinishing());
        // The freight is read from the static logisticsInfo on the send screen's class and must be
        // exactly 12.0.
        assertEquals(12.0, CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getFreight(), 0.0);
    }

    /**
     * A return whose goods came back damaged (so-2): its 异常处理 button opens the handling; a partial refund is refused
     * without an amount and above what was paid; handled, the return is 待退款 for the amount agreed.
     */
    @Test
    public void returnExceptionHandled() {
        Activity list = Screens.app(backend, "商城退换货");
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        // Two returns make 2 + 2 entries, and so-2 is at position 2.
        Backend.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2 + 2);
        // performItemClick opens the second return without a touch.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        Activity d = Screens.next(list, CallCenterShopReturnExchangeDetailActivity.class);
        Button action = d.findViewById(R.id.btn);
        Backend.waitUntil(action::isShown);
        // A damaged return offers 异常处理 in place of 审核.
        assertEquals("异常处理", action.getText().toString());
        Backend.tap(action);
        Activity handle = Screens.next(d, CallCenterSaledExceptionActivity.class);
        Backend.waitUntil(() -> shows(handle.getWindow().getDecorView(), "外壳破损")); // the sign remark
        Backend.touch(handle.findViewById(R.id.option));
        // The option dialog's list must offer all three ways of handling.
        String offered = HomeTabsTest.texts(ShadowDialog.getLatestDialog().findViewById(R.id.lv_items));
        assertTrue(offered.contains("继续执行") && offered.contains("部分退款") && offered.contains("退回商品"));
        com.elneto.esh.customer.CustomerJobsTest.choose("处理选项", "部分退款", "确定");
        EditText amount = handle.findViewById(R.id.et_price);
        // The amount is cleared first, so the empty case is tested explicitly.
        amount.setText("");
        Backend.tap(handle.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请填写退款金额"));
        // 150 is above the most that may be refunded, so it is refused; 80 is accepted below.
        amount.setText("150");
        Backend.tap(handle.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("退款金额不能大于最大退款金额"));
        amount.setText("80");
        ((EditText) handle.findViewById(R.id.et_remark)).setText("外壳破损，退款80元");
        Backend.tap(handle.findViewById(R.id.btn));
        Backend.waitUntil(handle::isFinishing);
        JsonObject saled = backend.server().store().records("SaledOrder").get(1).getAsJsonObject();
        // The partial refund is stored as AbnormalHandledType "2", with ChargeAmount holding the
        // agreed 80.
        assertEquals("2", saled.get("AbnormalHandledType").getAsString());
        assertEquals(80.0, saled.get("ChargeAmount").getAsDouble(), 0.001);
        Screens.backOn(d);
        // After the reload, the button reads 退款 and the detail shows the typed remark.
        Backend.waitUntil(() -> "退款".contentEquals(action.getText()));
        assertTrue(shows(d.getWindow().getDecorView(), "待退款") && shows(d.getWindow().getDecorView(), "外壳破损，退款80元"));
    }

    /** The damaged return's partial refund with a lone decimal point for its amount: refused as no amount, the handling stays open. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void returnExceptionRefusesAPointForItsAmount() {
        // row 2 opens so-2, the damaged return.
        Activity d = row(Screens.app(backend, "商城退换货"), 2, CallCenterShopReturnExchangeDetailActivity.class);
        Button action = d.findViewById(R.id.btn);
        Backend.waitUntil(action::isShown);
        // The button is touched rather than tapped, so the finger acts where it shows.
        Backend.touch(action);
        Activity handle = Screens.next(d, CallCenterSaledExceptionActivity.class);
        Backend.waitUntil(() -> shows(handle.getWindow().getDecorView(), "外壳破损"));
        Backend.touch(handle.findViewById(R.id.option));
        com.elneto.esh.customer.CustomerJobsTest.choose("处理选项", "部分退款", "确定");
        ((EditText) handle.findViewById(R.id.et_price)).setText(".");
        // A lone "." holds no amount and must be refused just like an empty field.
        Backend.touch(handle.findViewById(R.id.btn));
        // Both must hold: the toast is shown and the handling stays open.
        assertTrue(ShadowToast.showedToast("请填写退款金额") && !handle.isFinishing());
    }

    /** 商城订单's form: a discount typed, then cleared again before 确定: the order is stored with no discount, due its goods' total. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shopOrderDiscountClearedIsNotSent() {
        Activity list = Screens.app(backend, "商城订单");
        View plus = list.findViewById(R.id.img_create);
        Backend.waitUntil(plus::isShown);
        Backend.tap(plus);
        Activity create = Screens.next(list, CallCenterCustomerOrderCreateActivity.class);
        Backend.tap(create.findViewById(R.id.ll_customer));
        Intent pickCustomer = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity customers = Screens.start(ChooseCustomerActivity.class, new Intent(pickCustomer));
        ListView customerRows = customers.findViewById(R.id.choose_lv_showResult);
        Backend.waitUntil(() -> shows(customerRows, "华东制冷厂"));
        Backend.tap(((HeaderViewListAdapter) customerRows.getAdapter()).getWrappedAdapter().getView(0, null, customerRows));
        shadowOf(create).receiveResult(pickCustomer, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        Backend.tap(create.findViewById(R.id.tv_goods));
        Intent pickGoods = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity goods = Screens.start(CallCenterOrderGoodsChooseServiceActivity.class, new Intent(pickGoods));
        ListView goodsRows = goods.findViewById(R.id.list_view_right);
        Backend.waitUntil(() -> goodsRows.getAdapter().getCount() == 2 + 2);
        Backend.touch(goodsRows.getChildAt(1 - goodsRows.getFirstVisiblePosition())); // 空调深度清洗, 180
        Backend.tap(find(goods.findViewById(R.id.tl), "确定"));
        shadowOf(create).receiveResult(pickGoods, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        Backend.settle(); // the goods listed, their total counted
        EditText discount = create.findViewById(R.id.et_price);
        // Goods of 180 minus a discount of 10 give the 170.0 due that is shown.
        discount.setText("10");
        assertEquals("170.0", ((TextView) create.findViewById(R.id.tv_price_should)).getText().toString());
        // Clearing the field must drop the discount, not keep the 10 typed before.
        discount.setText("");
        Backend.touch(Screens.scrolledTo(create.findViewById(R.id.btn)));
        Backend.waitUntil(create::isFinishing);
        JsonArray orders = backend.server().store().records("CustomerOrder");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        // The stored order carries a discount of 0 and a charge of 180, the goods' total.
        assertEquals(0, order.get("DiscountAmount").getAsDouble(), 0.001);
        assertEquals(180, order.get("ChargeAmount").getAsDouble(), 0.001);
    }

    /**
     * 服务预约 from its App cell: + opens the booking form; the type, the customer (and so its contact), a product from the
     * catalogue (the picker's 选择产品 tab; its 产品档案 tab counts the customer's devices) and a period are picked, each
     * missing one refused first; the booking is stored 待受理 and shows in the list, though another was marked 已受理 before.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bookingMadeThroughItsForm() throws Exception {
        // YY0001 is marked accepted through the server first, so the list holds a 已受理 booking
        // beside the new 待受理 one.
        backend.post("CustomerService/ChangeCustomerSubscribeStatus", "{\"Status\": \"2\", \"SubscribeID\": \"cs-1\", \"ServiceNetworkID\": \"5f0c7a2e-0000-4000-8000-000000000002\","
                + " \"UserID\": \"5f0c7a2e-0000-4000-8000-000000000004\"}"); // YY0001 marked 已受理 first
        CallCenterCustomerBookingActivity bookingList = Screens.app(backend, "服务预约");
        View plus = bookingList.findViewById(R.id.img_create);
        Backend.waitUntil(plus::isShown);
        Backend.tap(plus);
        CallCenterBookingCreateActivity create = Screens.next(bookingList, CallCenterBookingCreateActivity.class);
        // pickerView is read by reflection: setAccessible lets Field.get read it whatever its
        // access, and the test declares Exception because getDeclaredField may throw.
        java.lang.reflect.Field picker = CallCenterBookingCreateActivity.class.getDeclaredField("pickerView");
        picker.setAccessible(true);
        // With nothing picked, submitting is refused for the booking type first.
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择预约类型"));
        Backend.idle();
        Backend.tap(create.findViewById(R.id.ll_type_booking));
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        // The type picker is built directly with Robolectric on a copy of the intent.
        Activity types = Robolectric.buildActivity(CallCenterBookingTypeActivity.class, new Intent(asked)).setup().get();
        ListView list = types.findViewById(R.id.list_view);
        Backend.waitUntil(() -> shows(list, "上门维修"));
        // performItemClick with a null view at position 2 chooses 上门维修, which the form then shows.
        list.performItemClick(null, 2, 0);
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("上门维修", ((TextView) create.findViewById(R.id.tv_type_booking)).getText().toString());
        Backend.idle();
        // The next refusal is for the customer.
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择客户"));
        Backend.tap(create.findViewById(R.id.ll_customer));
        Intent pickCustomer = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity customers = Robolectric.buildActivity(ChooseCustomerActivity.class, new Intent(pickCustomer)).setup().get();
        ListView customerRows = customers.findViewById(R.id.choose_lv_showResult);
        Backend.waitUntil(() -> shows(customerRows, "华东制冷厂"));
        Backend.tap(((HeaderViewListAdapter) customerRows.getAdapter()).getWrappedAdapter().getView(0, null, customerRows));
        shadowOf(create).receiveResult(pickCustomer, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        assertEquals("王经理", ((TextView) create.findViewById(R.id.tv_contact)).getText().toString()); // the customer's contact
        Backend.tap(create.findViewById(R.id.ll_product));
        Intent pickProduct = shadowOf(create).getNextStartedActivityForResult().intent;
        ChooseProductInfoActivity products = Robolectric.buildActivity(ChooseProductInfoActivity.class, new Intent(pickProduct)).setup().get();
        TabLayout tabs = products.findViewById(R.id.mTablayoutProductInfo);
        Backend.waitUntil(() -> "产品档案（1）".contentEquals(tabs.getTabAt(1).getText())); // the customer's devices, asked for under the user's id
        // The catalogue list lives in the ProdectInfoFragment, which is found among the picker's
        // fragments by its type so its listView can be read.
        ListView catalogue = products.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProdectInfoFragment).findFirst().get().getView().findViewById(R.id.listView);
        Backend.waitUntil(() -> shows(catalogue, "螺杆冷水机"));
        catalogue.performItemClick(null, 0, 0); // 选择产品: the catalogue's first product
        shadowOf(create).receiveResult(pickProduct, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        // The first catalogue product is 变频空调-KT-9, not the 螺杆冷水机 that was waited for, so that
        // wait only proves the list had loaded.
        assertEquals("变频空调-KT-9", ((TextView) create.findViewById(R.id.tv_product)).getText().toString());
        // The test polls until pickerView is set; a lambda cannot throw the checked
        // IllegalAccessException, so it is rethrown as an AssertionError.
        Backend.waitUntil(() -> { // the date row opens the bookable periods once they are in
            try {
                return picker.get(create) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Tapping the date row opens the period dialog, and its confirm takes the first period it
        // offers.
        Backend.tap(create.findViewById(R.id.ll_date));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_time_confirm)); // the first day's first period
        assertEquals("2026-12-20 周日09:00-12:00", ((TextView) create.findViewById(R.id.tv_date)).getText().toString());
        ((EditText) create.findViewById(R.id.et_description)).setText("冷水机不制冷，请上门检修");
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(ShadowToast.showedToast("成功"));
        JsonArray bookings = backend.server().store().records("CustomerSubscribe");
        JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
        // The category, customer, product, start time and description are all checked on the last
        // stored booking.
        assertEquals("scat-02", booking.get("CategoryID").getAsString());
        assertEquals("c-1", booking.get("CustomerID").getAsString());
        assertEquals("pd-01", booking.get("ProductID").getAsString());
        assertEquals("2026-12-20 09:00", booking.get("SubscribeStartTime").getAsString());
        assertEquals("冷水机不制冷，请上门检修", booking.get("Description").getAsString());
        assertEquals(1, booking.get("Status").getAsInt()); // 待受理, as its text says (the form posts 0)
        Screens.backOn(bookingList);
        ListView rows = find(bookingList.getWindow().getDecorView(), XListView.class);
        // The list counts two entries beyond its bookings, so it waits until count - 2 equals the
        // number of stored bookings; the new booking is then at position bookings.size(), for
        // example 2 when there are two bookings.
        Backend.waitUntil(() -> rows.getAdapter().getCount() - 2 == bookings.size());
        View row = rows.getAdapter().getView(bookings.size(), null, rows);
        assertTrue(shows(row, "上门维修") && shows(row, "华东制冷厂") && shows(row, "2026-12-20 周日09:00-12:00") && shows(row, "待受理"));
        // wholeRows counts the rows shown in full, so at least two means both bookings fit; the
        // filter panel must also be closed.
        assertTrue(Screens.wholeRows(rows) >= 2 && !bookingList.findViewById(R.id.ll_show).isShown()); // both bookings whole, the filter panel closed
        Backend.touch(Screens.titleIcon(bookingList.findViewById(R.id.tl), 3)); // 筛选 › 选择产品 螺杆冷水机: YY0001, not the 变频空调 booking made
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The product chooser opens as another popup and is read as the latest one.
        Backend.touch(pop.findViewById(R.id.ll_product));
        View offered = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(find(offered.findViewById(R.id.expendable_list_view), "螺杆冷水机"));
        // tvFormSure confirms the picked product, and tvConfirm applies the filter.
        Backend.touch(offered.findViewById(R.id.tvFormSure));
        Backend.touch(pop.findViewById(R.id.tvConfirm));
        // A count of 3 after filtering leaves one booking, the seeded one, which is checked by its
        // day and period.
        assertTrue(rows.getAdapter().getCount() == 3 && shows(rows.getAdapter().getView(1, null, rows), "2026-12-21 周一09:00-12:00"));
    }

    /** 服务预约's filter: 选择产品 螺杆冷水机, then 产品类别 空调 (which empties the products picked): the banner names 空调 alone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bookingFilterCategoryChangeDropsThePickedProducts() {
        // The filter popup is opened from title icon index 3 once that icon shows.
        CallCenterCustomerBookingActivity bookingList = Screens.app(backend, "服务预约");
        View icon = Screens.titleIcon(bookingList.findViewById(R.id.tl), 3);
        Backend.waitUntil(icon::isShown);
        Backend.touch(icon);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(pop.findViewById(R.id.ll_product));
        View offered = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The product is picked in the chooser and confirmed before the category is changed.
        Backend.touch(find(offered.findViewById(R.id.expendable_list_view), "螺杆冷水机"));
        Backend.touch(offered.findViewById(R.id.tvFormSure));
        Backend.touch(pop.findViewById(R.id.ll_category));
        View categoryPop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView categories = categoryPop.findViewById(R.id.lv_asset_category);
        // The category popup's list loads after it opens, so the click waits until 空调 is listed.
        Backend.waitUntil(() -> shows(categories, "空调"));
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0); // 空调
        // tv_title_left closes the category popup, and the filter is then applied.
        Backend.touch(categoryPop.findViewById(R.id.tv_title_left));
        Backend.touch(pop.findViewById(R.id.tvConfirm));
        // The banner tv_show must name 空调 alone, which shows the category change emptied the
        // picked products.
        Backend.settle();
        assertEquals("空调", ((TextView) bookingList.findViewById(R.id.tv_show)).getText().toString());
    }
}
