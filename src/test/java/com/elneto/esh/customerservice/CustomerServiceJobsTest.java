package com.elneto.esh.customerservice;

import static com.elneto.esh.customer.CustomerJobsTest.find;
import static com.elneto.esh.customer.CustomerJobsTest.openFirst;
import static com.elneto.esh.customer.CustomerJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterBookingCreateActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterBookingTypeActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterCustomerOrderCreateActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterOrderHomeActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.elneto.esh.activity.common.ChooseContactActivity;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.activity.common.ChooseProductInfoActivity;
import com.elneto.esh.fragment.common.UserProductInfoFragment;
import com.elneto.esh.R;
import com.elneto.esh.common.Screens;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of JOBS.md "Customer service": each list as the App tab opens it, its first record tapped. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobsTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void bookingAccepted() {
        Activity d = Robolectric.buildActivity(CallCenterCustomerBookingDetailActivity.class, openFirst(backend, CallCenterCustomerBookingActivity.class, "CustomerSubscribe", CallCenterCustomerBookingDetailActivity.class)).setup().get();
        View more3 = find(d.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "王经理") && more3.isShown());
        Backend.tap(more3);
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        more.performItemClick(more.getAdapter().getView(0, null, more), 0, 0); // 标记已受理
        Backend.waitUntil(() -> ShadowToast.showedToast("成功"));
        assertEquals("2", backend.server().store().records("CustomerSubscribe").get(0).getAsJsonObject().get("Status").getAsString());
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "已受理")); // reloaded in its next state
        assertFalse(shows(d.getWindow().getDecorView(), "待受理"));
        Backend.tap(more3);
        ListView after = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < after.getAdapter().getCount(); i++) {
            assertFalse(shows(after.getAdapter().getView(i, null, after), "标记已受理")); // accepted already
        }
        Activity list = Robolectric.buildActivity(CallCenterCustomerBookingActivity.class, new Intent()).setup().get();
        ListView rows = find(list.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() > 2);
        assertTrue(shows(rows.getAdapter().getView(1, null, rows), "已受理"));
    }

    @Test
    public void customerMailLinkedToACustomer() {
        backend.signIn();
        Activity link = Robolectric.buildActivity(com.elneto.esh.activity.application.customerservice.customeremail.CallCenterEmailLinkCustomerActivity.class,
                new Intent().putExtra("mailID", "cm-1")).setup().get();
        Backend.tap(link.findViewById(com.elneto.esh.R.id.ll_customer));
        com.elneto.esh.domain.common.CustomerInfo.CustomerMessage customer = new com.elneto.esh.domain.common.CustomerInfo.CustomerMessage();
        customer.setID("c-2");
        customer.setName("北方机电公司");
        customer.setContactID("cc-2");
        shadowOf(link).receiveResult(shadowOf(link).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("Data", customer));
        Backend.tap(link.findViewById(com.elneto.esh.R.id.btn));
        Backend.waitUntil(link::isFinishing);
        com.google.gson.JsonObject mail = backend.server().store().records("CustomerMail").get(0).getAsJsonObject();
        assertEquals("北方机电公司", mail.get("CustomerName").getAsString()); // the mail MailID names, not the customer
        assertFalse(backend.server().store().records("Customer").toString().contains("cm-1"));
    }

    @Test
    public void shopOrderDeleted() {
        Activity d = Robolectric.buildActivity(CallCenterShopOrderDetailActivity.class, openFirst(backend, CallCenterOrderHomeActivity.class, "CustomerOrder", CallCenterShopOrderDetailActivity.class)).setup().get();
        View more3 = find(d.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "DD0001") && more3.isShown());
        Backend.tap(more3);
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        more.performItemClick(more.getAdapter().getView(0, null, more), 0, 0); // 删除
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        Backend.waitUntil(d::isFinishing);
        assertEquals(0, backend.server().store().records("CustomerOrder").size());
    }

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
        Backend.tap(((HeaderViewListAdapter) customerRows.getAdapter()).getWrappedAdapter().getView(1, null, customerRows));
        shadowOf(create).receiveResult(pickCustomer, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        TextView contact = create.findViewById(R.id.tv_contact);
        assertEquals("李工", contact.getText().toString()); // the customer's contact
        Backend.tap(create.findViewById(R.id.ll_contact));
        Intent pickContact = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity contacts = Screens.start(ChooseContactActivity.class, new Intent(pickContact));
        ListView contactRows = contacts.findViewById(R.id.id_list_contract);
        assertEquals(2, Screens.rows(contactRows));
        shadowOf(contactRows).performItemClick(contactRows.getHeaderViewsCount() + 1); // 许采购
        shadowOf(create).receiveResult(pickContact, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        JsonObject picked = backend.server().store().records("CustomerContact").get(2).getAsJsonObject();
        assertEquals(picked.get("Name").getAsString(), contact.getText().toString()); // 许采购, beside its phone
        assertEquals(picked.get("Telephone").getAsString(), ((EditText) create.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void returnExchange() {
        assertEquals("so-1", openFirst(backend, CallCenterShopReturnExchangeActivity.class, "SaledOrder", CallCenterShopReturnExchangeDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void bookingMadeThroughItsForm() throws Exception {
        backend.signIn();
        Activity create = Robolectric.buildActivity(CallCenterBookingCreateActivity.class, new Intent()).setup().get();
        java.lang.reflect.Field picker = CallCenterBookingCreateActivity.class.getDeclaredField("pickerView");
        picker.setAccessible(true);
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择预约类型"));
        Backend.idle();
        Backend.tap(create.findViewById(R.id.ll_type_booking));
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity types = Robolectric.buildActivity(CallCenterBookingTypeActivity.class, new Intent(asked)).setup().get();
        ListView list = types.findViewById(R.id.list_view);
        Backend.waitUntil(() -> shows(list, "上门维修"));
        list.performItemClick(null, 2, 0);
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("上门维修", ((TextView) create.findViewById(R.id.tv_type_booking)).getText().toString());
        Backend.idle();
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
        ((TabLayout) products.findViewById(R.id.mTablayoutProductInfo)).getTabAt(1).select(); // 产品档案: the customer's own
        ListView productRows = find(products.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserProductInfoFragment).findFirst().get().getView(), XListView.class);
        Backend.waitUntil(() -> productRows.getAdapter().getCount() == 1 + 2);
        Backend.tap(productRows.getAdapter().getView(1, null, productRows));
        shadowOf(create).receiveResult(pickProduct, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        assertEquals("螺杆冷水机-LG-200", ((TextView) create.findViewById(R.id.tv_product)).getText().toString());
        Backend.waitUntil(() -> { // the date row opens the bookable periods once they are in
            try {
                return picker.get(create) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        Backend.tap(create.findViewById(R.id.ll_date));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_time_confirm)); // the first day's first period
        assertEquals("2026-12-20 周日09:00-12:00", ((TextView) create.findViewById(R.id.tv_date)).getText().toString());
        ((EditText) create.findViewById(R.id.et_description)).setText("冷水机不制冷，请上门检修");
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(ShadowToast.showedToast("成功"));
        JsonArray bookings = backend.server().store().records("CustomerSubscribe");
        JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
        assertEquals("scat-02", booking.get("CategoryID").getAsString());
        assertEquals("c-1", booking.get("CustomerID").getAsString());
        assertEquals("pd-02", booking.get("ProductID").getAsString());
        assertEquals("2026-12-20 09:00", booking.get("SubscribeStartTime").getAsString());
        assertEquals("冷水机不制冷，请上门检修", booking.get("Description").getAsString());
        assertEquals(1, booking.get("Status").getAsInt()); // 待受理, as its text says (the form posts 0)
        Activity bookingList = Robolectric.buildActivity(CallCenterCustomerBookingActivity.class, new Intent()).setup().get();
        ListView rows = find(bookingList.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> rows.getAdapter().getCount() - 2 == bookings.size());
        View row = rows.getAdapter().getView(bookings.size(), null, rows);
        assertTrue(shows(row, "上门维修") && shows(row, "华东制冷厂") && shows(row, "2026-12-20 周日09:00-12:00") && shows(row, "待受理"));
    }
}
