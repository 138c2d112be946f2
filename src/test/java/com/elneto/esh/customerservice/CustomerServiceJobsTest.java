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
import android.widget.ListView;

import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterBookingCreateActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterBookingTypeActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterOrderHomeActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.elneto.esh.R;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.titlelayout.TitleLayout;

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
    public void returnExchange() {
        assertEquals("so-1", openFirst(backend, CallCenterShopReturnExchangeActivity.class, "SaledOrder", CallCenterShopReturnExchangeDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void bookingTypeIsPickedFromTheCategories() {
        backend.signIn();
        Activity create = Robolectric.buildActivity(CallCenterBookingCreateActivity.class, new Intent()).setup().get();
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
        assertEquals("上门维修", ((android.widget.TextView) create.findViewById(R.id.tv_type_booking)).getText().toString());
        Backend.idle();
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择客户"));
    }
}
