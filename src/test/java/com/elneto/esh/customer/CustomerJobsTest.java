package com.elneto.esh.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.activity.application.customer.contact.CustomerContactActivity;
import com.elneto.esh.activity.application.customer.contact.CustomerContactDetailActivity;
import com.elneto.esh.activity.application.customer.contract.CustomerContractActivity;
import com.elneto.esh.activity.application.customer.contract.CustomerContractDetailActivity;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CreateDynamicCustomerActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerFileActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerShopServiceDetailActivity;
import com.elneto.esh.activity.application.customer.equity.CustomerEquityActivity;
import com.elneto.esh.activity.application.customer.project.AppCustomerProjectActivity;
import com.elneto.esh.activity.application.customer.project.AppCustomerProjectDetailActivity;
import com.elneto.esh.activity.application.customer.returnmanager.ReturnManagerActivity;
import com.elneto.esh.activity.application.customer.returnmanager.ReturnManagerDetailActivity;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of JOBS.md "Customers": each entry screen opened as the App tab opens it, after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {
    @Rule public Backend backend = new Backend();

    /** Opens the list screen, checks it shows the stored records, taps the first: the screen it opens. */
    public static Intent openFirst(Backend backend, Class<? extends Activity> screen, String entity, Class<?> detail) {
        backend.signIn();
        Activity a = Robolectric.buildActivity(screen, new Intent()).setup().get();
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

    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void customerList() {
        assertEquals("c-1", openFirst(backend, CustomerFileActivity.class, "Customer", CustomerDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void createCustomer() {
        backend.signIn();
        Activity a = Robolectric.buildActivity(CreateDynamicCustomerActivity.class, new Intent()).setup().get();
        Backend.waitUntil(() -> find(a.findViewById(R.id.ll_customerForm), EditText.class) != null);
        find(a.findViewById(R.id.ll_customerForm), EditText.class).setText("南方冷链公司");
        a.findViewById(R.id.btn_createCustomerSubmit).performClick();
        Backend.waitUntil(() -> "新建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server().store().records("Customer").get(2).toString().contains("南方冷链公司"));
        Activity list = Robolectric.buildActivity(CustomerFileActivity.class, new Intent()).setup().get();
        ListView lv = find(list.getWindow().getDecorView(), XListView.class);
        Backend.waitUntil(() -> lv.getAdapter().getCount() - 2 == 3);
        assertTrue(shows(lv.getAdapter().getView(3, null, lv), "南方冷链公司")); // named by its form's CustomFields
    }

    @Test
    public void customersMergedIntoTheOneKept() {
        backend.signIn();
        java.util.ArrayList<com.elneto.esh.domain.common.CustomerInfo.CustomerMessage> checked = new java.util.ArrayList<>();
        for (String id : new String[]{"c-1", "c-2"}) {
            com.elneto.esh.domain.common.CustomerInfo.CustomerMessage c = new com.elneto.esh.domain.common.CustomerInfo.CustomerMessage();
            c.setID(id);
            checked.add(c);
        }
        Activity merge = Robolectric.buildActivity(com.elneto.esh.activity.application.customer.customer.CustomerMergeActivity.class,
                new Intent().putExtra("checked_list", checked)).setup().get();
        find(merge.getWindow().getDecorView(), XListView.class).performItemClick(null, 1, 0); // keep c-1
        merge.findViewById(R.id.btn).performClick();
        Backend.waitUntil(() -> backend.server().store().records("Customer").size() == 1);
        assertEquals("c-1", backend.server().store().records("Customer").get(0).getAsJsonObject().get("ID").getAsString()); // c-2 merged away
    }

    @Test
    public void customerDetailDelete() {
        backend.signIn();
        Activity a = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent().putExtra("id", "c-1")).setup().get();
        View more3 = find(a.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        Backend.waitUntil(() -> shows(a.getWindow().getDecorView(), "华东制冷厂") && more3.isShown());
        assertTrue(shows(a.getWindow().getDecorView(), "华东制冷厂"));
        more3.performClick();
        ListView more = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        more.performItemClick(more.getAdapter().getView(0, null, more), 0, 0); // 删除客户
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm).performClick();
        Backend.waitUntil(a::isFinishing);
        assertEquals(1, backend.server().store().records("Customer").size());
    }

    @Test
    public void contactsDelete() {
        Intent detail = openFirst(backend, CustomerContactActivity.class, "CustomerContact", CustomerContactDetailActivity.class);
        Activity d = Robolectric.buildActivity(CustomerContactDetailActivity.class, detail).setup().get();
        View delete = d.findViewById(R.id.btn);
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "13900000001") && delete.isShown());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm).performClick();
        Backend.waitUntil(d::isFinishing);
        assertEquals(0, backend.server().store().records("CustomerContact").size());
    }

    @Test
    public void contracts() {
        assertEquals("ct-1", openFirst(backend, CustomerContractActivity.class, "CustomerContract", CustomerContractDetailActivity.class).getStringExtra("contractId"));
    }

    @Test
    public void receivables() {
        assertEquals("rp-1", openFirst(backend, ReturnManagerActivity.class, "ReceivablesPlan", ReturnManagerDetailActivity.class).getStringExtra("receivablesPlanId"));
    }

    @Test
    public void projects() {
        assertEquals("pj-1", openFirst(backend, AppCustomerProjectActivity.class, "CustomerProject", AppCustomerProjectDetailActivity.class).getStringExtra("projectId"));
    }

    @Test
    public void equity() {
        Activity d = Robolectric.buildActivity(CustomerShopServiceDetailActivity.class, openFirst(backend, CustomerEquityActivity.class, "CustomerFeeItem", CustomerShopServiceDetailActivity.class)).setup().get();
        Backend.waitUntil(() -> shows(d.getWindow().getDecorView(), "年度保养"));
        assertTrue(shows(d.getWindow().getDecorView(), "年度保养"));
    }
}
