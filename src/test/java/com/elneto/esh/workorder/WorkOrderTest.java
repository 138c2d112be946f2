/*
 * Robolectric tests that drive the work-order screens the way a user does, then check both what
 * each screen shows and what it posted to the Backend rule's server store. Most tests sign in and
 * reach a screen through the path a finger takes: the tab hosted in Host, a view's list, an
 * order's row, then the detail's action button or its more menu. Robolectric starts no activity by
 * itself. Each test therefore builds the next activity from the intent the previous one queued. A
 * screen opened for a result hands its result back through receiveResult. The helpers fromTab,
 * detail, nextAction, more and shown chain together, and the tests read seeded order wo-000N at
 * store index N−1.
 */
package com.elneto.esh.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.elneto.esh.testing.Backend.tap;
import static com.elneto.esh.accessory.AccessoryInventoryTest.find;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationChooseServiceNetActivity;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.WorkOrderCustomerProjectActivity;
import com.elneto.esh.activity.common.WorkOrderMapActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.workorder.AcceptOrderActivity;
import com.elneto.esh.activity.workorder.CostAuditActivity;
import com.elneto.esh.activity.workorder.CostAuditPostActivity;
import com.elneto.esh.activity.workorder.CreateOrderActivity;
import com.elneto.esh.activity.workorder.CreateOrderChooseStaffWithNetActivity;
import com.elneto.esh.activity.workorder.CreateOrderCopyActivity;
import com.elneto.esh.activity.workorder.CreateOrderCopyChooseTypeActivity;
import com.elneto.esh.activity.workorder.CreateOrderTypeActivity;
import com.elneto.esh.activity.workorder.CustomerSignActivity;
import com.elneto.esh.activity.workorder.CustomerPayMainActivity;
import com.elneto.esh.activity.workorder.DispatchOrderActivity;
import com.elneto.esh.activity.workorder.LookReturnVisitActivity;
import com.elneto.esh.activity.workorder.DistributeToNetWorkActivity;
import com.elneto.esh.activity.workorder.LookFaultDetectionActivity;
import com.elneto.esh.activity.workorder.OrderReViewActivity;
import com.elneto.esh.activity.workorder.OrderStatementActivity;
import com.elneto.esh.activity.workorder.RefundActivity;
import com.elneto.esh.activity.workorder.ReturnVisitActivity;
import com.elneto.esh.activity.workorder.ServicePriceActivity;
import com.elneto.esh.activity.workorder.SignActivity;
import com.elneto.esh.activity.workorder.ServiceRecordActivity;
import com.elneto.esh.activity.workorder.WorkLogActivity;
import com.elneto.esh.activity.workorder.WorkOrderAllocationCreateActivity;
import com.elneto.esh.activity.workorder.WorkOrderAppointActivity;
import com.elneto.esh.activity.workorder.WorkOrderCancleActivity;
import com.elneto.esh.activity.workorder.WorkOrderCommentActivity;
import com.elneto.esh.activity.workorder.WorkOrderChoosePrincipalActivity;
import com.elneto.esh.activity.workorder.WorkOrderReceiptActivity;
import com.elneto.esh.activity.workorder.WorkOrderSearchActivity;
import com.elneto.esh.activity.workorder.WorkOrderTransferActivity;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.activity.workorder.WorkOrderExceptionActivity;
import com.elneto.esh.activity.workorder.WorkOrderFaultActivity;
import com.elneto.esh.activity.workorder.WorkOrderQualityActivity;
import com.elneto.esh.activity.workorder.WorkOrderViewListActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.WorkOrderView;
import com.elneto.esh.fragment.workorder.FragmentWorkOrder;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.form.SelectItemView;

import com.baidu.mapapi.SearchContext;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Work orders (JOBS.md): the work-order tab's views, a view's list, the detail and its actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkOrderTest {
    /**
     * The rule is a public field so JUnit can apply it around every test method. Every test here
     * calls signIn on it before building a screen. Afterwards a test reads
     * backend.server().store().records(type), with types such as WorkOrder, Refund or SignIn, to
     * see what the screens posted.
     */
    @Rule public Backend backend = new Backend();

    /** MainActivity's place for the tab's fragment. */
    public static class Host extends BaseAnnotationActivity {
        /**
         * An empty layout is enough because initView puts the fragment straight into
         * android.R.id.content, the window's own content frame. The other two hooks are left with
         * nothing to do.
         */
        @Override protected int getLayoutId() { return R.layout.view_empty; }
        @Override public void initView() {
            // commitNow is used rather than commit so that the fragment's views exist by the time
            // Robolectric's setup() returns. The tests can then look up R.id.list_orderView on the
            // host at once. A plain commit would leave the transaction pending on the main looper.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentWorkOrder()).commitNow();
        }
        @Override public void initData() { }
        @Override public void addListneer() { }
    }

    /**
     * This is the Robolectric application. Its shadow holds the queue of started activities, the
     * latest popup window and the granted permissions that the tests inspect and change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Walks the tab from its view groups to one view's list. The first group's two children carry
     * counts. A server-side create followed by a pull refresh raises the first count from 17 to
     * 18. Tapping the second child opens WorkOrderViewListActivity with just the one order that
     * view counted.
     */
    @Test
    public void browseViewsOpensAViewsList() {
        backend.signIn();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ListView views = host.findViewById(R.id.list_orderView);
        // The list carries a pull header, so its adapter is a HeaderViewListAdapter. The wrapped
        // adapter counts the groups alone, without the header, and the waits and indexes below
        // rely on that.
        ListAdapter groups = ((HeaderViewListAdapter) views.getAdapter()).getWrappedAdapter();
        // Groups arrive after a load, so the test waits for at least one before inflating row 0.
        Backend.waitUntil(() -> groups.getCount() > 0);
        // Calling getView with a null convertView inflates a fresh group row that is detached from
        // the list. Its nested lv_child list can then be read without scrolling the list.
        View group = groups.getView(0, null, views);
        assertEquals("工单视图", ((TextView) group.findViewById(R.id.tv_name)).getText().toString());
        ListView children = group.findViewById(R.id.lv_child);
        assertEquals(2, children.getAdapter().getCount());
        // The first child's txtCount holds the all-orders count of the seeded store, which is 17
        // before anything is created.
        assertEquals("17", text(children.getAdapter().getView(0, null, children).findViewById(R.id.txtCount))); // counted
        assertTrue(host.findViewById(R.id.tl).getBottom() <= views.getTop()); // the tab's title bar above its list
        // Child 0 of the laid-out list is the pull header, and a height of 0 means it takes up no
        // room before a pull.
        assertEquals(0, views.getChildAt(0).getHeight()); // the pull header takes no room until pulled
        // The order is created straight on the server, not through a screen, so only the refresh
        // below can bring the count on screen from 17 to 18.
        backend.post("WorkOrder/CreateWorkOrder", "{\"Title\": \"新工单\"}");
        pull(views);
        Backend.settle();
        // The group row is inflated again after the refresh, so that its child list is read from
        // the reloaded data.
        ListView all = groups.getView(0, null, views).findViewById(R.id.lv_child);
        assertEquals("18", text(all.getAdapter().getView(0, null, all).findViewById(R.id.txtCount))); // the new order counted
        View mine = children.getAdapter().getView(1, null, children);
        assertEquals("我的工单", ((TextView) mine.findViewById(R.id.txtViewName)).getText().toString());
        // The second child, 我的工单, counts just 1 of the 18 orders.
        assertEquals("1", text(mine.findViewById(R.id.txtCount))); // the order in the user's service
        Backend.tap(mine);
        WorkOrderViewListActivity list = com.elneto.esh.common.Screens.next(host, WorkOrderViewListActivity.class);
        ListView lv = list.findViewById(R.id.xl_workorder_lv);
        ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> rows.getCount() > 0);
        // The list shows exactly the one order its view counted, numbered GD20260002, which is the
        // seeded wo-0002.
        assertEquals(1, rows.getCount()); // what the view counts
        assertEquals("GD20260002", text(rows.getView(0, null, lv).findViewById(R.id.numberText)));
    }

    /** Pulls a list down from its top, as a finger does, and lets go. */
    private static void pull(ListView list) {
        // The drag starts at the middle of the list and moves 400 px further down. At the xhdpi
        // density of this class's Config (2.0) that is 200 dp. For a list 1000 px high, the finger
        // goes from y=500 to y=900.
        int y = list.getHeight() / 2;
        // Event times of 0, 40 and 80 ms keep DOWN, MOVE and UP in order. x stays at 20, so the
        // gesture is a straight vertical drag.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 20, y + 400, 0));
        // Idling the main looper between the move and the release lets the list handle the drag
        // before UP arrives.
        Backend.idle();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, 20, y + 400, 0));
    }

    /**
     * The cast is unchecked, so the view must be a TextView (EditText and Button qualify).
     * Anything else throws ClassCastException and fails the test.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Opens the list activity directly with an OrderViewItem extra, skipping the tab. It then
     * checks that row 1 opens WorkOrderDetailActivity with the order's ID under the extra key
     * workOrderId.
     */
    @Test
    public void viewListShowsOrdersAndOpensDetail() {
        backend.signIn();
        WorkOrderView.OrderViewItem item = new WorkOrderView.OrderViewItem();
        item.setID("view-all");
        item.setName("全部工单");
        // With the ID view-all and an empty type, the list loads 17 rows, as many as there are
        // seeded orders.
        item.setType("");
        Intent intent = new Intent(app, WorkOrderViewListActivity.class).putExtra("OrderViewItem", item);
        WorkOrderViewListActivity list = Robolectric.buildActivity(WorkOrderViewListActivity.class, intent).setup().get();
        ListView lv = list.findViewById(R.id.xl_workorder_lv);
        ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> rows.getCount() == 17);
        // A top of 0 puts the title bar R.id.tl at the very top of the activity's content.
        assertEquals(0, list.findViewById(R.id.tl).getTop()); // its title bar on top, as on every screen
        // Rows follow the store's order, so index 1 is the second seeded order, GD20260002.
        View row = rows.getView(1, null, lv);
        assertEquals("GD20260002", text(row.findViewById(R.id.numberText)));
        Backend.tap(row);
        // getNextStartedActivity removes the intent from the application's queue, so a second call
        // would not return it again.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wo-0002", next.getStringExtra("workOrderId"));
    }

    /**
     * Drives the list's filter popup down to its staff picker. A search for one name narrows the
     * two staff to one. Erasing the search text alone, with no search action, brings both back.
     */
    @Test
    public void staffSearchErasedShowsEveryone() {
        backend.signIn();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ListView views = host.findViewById(R.id.list_orderView);
        ListAdapter groups = ((HeaderViewListAdapter) views.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> groups.getCount() > 0);
        ListView children = groups.getView(0, null, views).findViewById(R.id.lv_child);
        Backend.tap(children.getAdapter().getView(0, null, children)); // 全部工单
        // The tap only queued an intent, and the test builds the list activity from that queued
        // intent itself.
        WorkOrderViewListActivity list = Robolectric.buildActivity(WorkOrderViewListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View filter = ((com.elneto.esh.view.titlelayout.TitleLayout) list.findViewById(R.id.tl)).getRight3View();
        // The filter icon is the title's third right view. It turns visible only once the filter
        // options have loaded, so it is tapped after that.
        Backend.waitUntil(() -> filter.getVisibility() == View.VISIBLE);
        Backend.tap(filter);
        // The filter opens as a PopupWindow, so the latest popup is the filter. Idling lets its
        // contents lay out before its staff row is tapped.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        Backend.idle();
        Backend.tap(pop.findViewById(R.id.ll_select_staff)); // 选择人员
        // The staff picker is itself a popup, so the latest popup window is now the picker, not
        // the filter.
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView staff = picker.findViewById(R.id.view_list);
        assertEquals(2, com.elneto.esh.common.Screens.rows(staff));
        EditText key = ((com.elneto.esh.view.searchview.SimpleSearchView) picker.findViewById(R.id.search_view)).getEdit_searchInput();
        key.setText("李");
        // onEditorAction with IME_ACTION_SEARCH is how the keyboard's search key reaches the
        // field. This runs the same path as a user's search.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitUntil(() -> com.elneto.esh.common.Screens.rows(staff) == 1);
        assertEquals(1, com.elneto.esh.common.Screens.rows(staff)); // 李师傅
        // Only the text changes here, with no search action. The list returning to two rows shows
        // that the picker reacts to the text being emptied.
        key.setText(""); // the search erased: everyone again
        Backend.waitUntil(() -> com.elneto.esh.common.Screens.rows(staff) == 2);
        assertEquals(2, com.elneto.esh.common.Screens.rows(staff));
    }

    /**
     * Applies each filter of the view list's popup in turn to the 17 seeded orders. The filters
     * are product category, the four chip groups, a created-since date, staff, network and
     * product. After each submit the test checks how many rows remain and which numbers they
     * carry. Choices made without 重置 stay set, so later filters narrow earlier ones. For example,
     * the network gives 3 rows and adding a product leaves 2.
     */
    @Test
    public void viewListIsFilteredByTheChoices() {
        backend.signIn();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ListView views = host.findViewById(R.id.list_orderView);
        ListAdapter groups = ((HeaderViewListAdapter) views.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> groups.getCount() > 0);
        ListView children = groups.getView(0, null, views).findViewById(R.id.lv_child);
        Backend.tap(children.getAdapter().getView(0, null, children)); // 全部工单
        WorkOrderViewListActivity list = Robolectric.buildActivity(WorkOrderViewListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView lv = list.findViewById(R.id.xl_workorder_lv);
        ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> rows.getCount() == 17);
        com.elneto.esh.view.titlelayout.TitleLayout title = list.findViewById(R.id.tl);
        // titleIcon(title, 2) is the search icon on the title bar. isShown also requires every
        // ancestor to be visible.
        assertTrue(com.elneto.esh.common.Screens.titleIcon(title, 2).isShown()); // its search
        View filter = title.getRight3View();
        // Checked only after the 17 rows are in, because the filter icon shows once its options
        // have loaded.
        assertEquals(View.VISIBLE, filter.getVisibility()); // once its options are in
        Backend.tap(filter);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        Backend.idle();
        // words joins the texts of the popup's views, so the date labels can be checked for order:
        // each start label is directly followed by its end label.
        String words = com.elneto.esh.customer.CustomerJobsTest.words(pop);
        assertTrue(words, words.contains("创建开始日期 创建结束日期")); // the created-date pair, named, its start first
        assertTrue(words, words.contains("关闭开始时间 关闭结束时间") && words.contains("完工开始日期 完工结束日期")); // the finish and report pairs, as the banner names them
        TextView reset = pop.findViewById(R.id.tv_reset), submit = pop.findViewById(R.id.tv_submit); // 重置 and 提交 share the bar: two buttons a finger wide, their words apart
        float dp = pop.getResources().getDisplayMetrics().density;
        // Worked at this density of 2.0: both buttons share one parent and are each at least 96 px
        // wide. Reset ends before submit starts, and submit ends inside the parent's width. The
        // gap from the right edge of reset's first text line to the left edge of submit's first
        // text line must be at least 32 px (16 dp).
        assertTrue(reset.getParent() == submit.getParent() && reset.getWidth() >= 48 * dp && submit.getWidth() >= 48 * dp && reset.getRight() <= submit.getLeft() && submit.getRight() <= ((View) submit.getParent()).getWidth()
                && submit.getLeft() + submit.getLayout().getLineLeft(0) - reset.getLeft() - reset.getLayout().getLineRight(0) >= 16 * dp);
        // The category picker lists two categories, one for each category of the seeded products.
        Backend.tap(pop.findViewById(R.id.ll_select_category)); // 产品分类: the seeded products' categories
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView categories = picker.findViewById(R.id.lv_asset_category);
        assertEquals(2, com.elneto.esh.common.Screens.rows(categories));
        // tv_title_left confirms the picker with no row picked, which leaves the filter on all
        // categories. Submitting therefore still shows the 17 rows.
        Backend.tap(picker.findViewById(R.id.tv_title_left)); // 确定 with none picked: 全部
        Backend.tap(pop.findViewById(R.id.tv_submit));
        Backend.settle();
        assertEquals(17, rows.getCount());
        // The popup is opened again, and the earlier pop and picker references are reused. The
        // steps below rely on these being the same views each time they open.
        Backend.tap(filter);
        Backend.tap(pop.findViewById(R.id.ll_select_category));
        // touch sends a finger's events rather than a click. The parent of the found text is the
        // row, so the row's own touch handling picks the category.
        Backend.touch((View) find(categories, "空调").getParent()); // a finger on 空调's row
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(picker, "确定")); // 确定, as it reads
        assertEquals("空调", text(pop.findViewById(R.id.tv_select_category)));
        // The picker is opened again and closed with 取消. It must close, and the category already
        // confirmed must stay in tv_select_category.
        Backend.tap(pop.findViewById(R.id.ll_select_category)); // and 取消, as it reads: the picker closed, the pick kept
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(picker, "取消"));
        assertTrue(!shadowOf(app).getLatestPopupWindow().isShowing() && "空调".equals(text(pop.findViewById(R.id.tv_select_category))));
        assertTrue(com.elneto.esh.common.Screens.inside(pop.findViewById(R.id.tv_select_category), pop.findViewById(R.id.ll_select_category))); // the pick shows in its row
        Backend.tap(pop.findViewById(R.id.tv_submit));
        // The wait is for fewer than 17 rows, not for exactly 5, so a wrong count fails at the
        // assertion below with the number actually seen.
        Backend.waitUntil(() -> rows.getCount() < 17);
        // Five of the 17 orders belong to 空调 products, and the first of them is GD20260001.
        assertEquals(5, rows.getCount()); // the air conditioners' orders
        assertEquals("GD20260001", text(rows.getView(0, null, lv).findViewById(R.id.numberText)));
        Backend.tap(filter);
        Backend.idle();
        // These chips are set without 重置, so category 空调 stays on. The four choices narrow its 5
        // rows to 2.
        Backend.tap(find(pop.findViewById(R.id.category_seted), "维修"));
        Backend.tap(find(pop.findViewById(R.id.screen_guaranteedstatus), "保外"));
        Backend.tap(find(pop.findViewById(R.id.screen_channel), "电话"));
        Backend.tap(find(pop.findViewById(R.id.screen_servicemode), "保外"));
        Backend.idle();
        assertTrue(com.elneto.esh.common.Screens.reachable(pop.findViewById(R.id.tv_submit))); // in the window, under the groups
        Backend.tap(pop.findViewById(R.id.tv_submit));
        Backend.waitUntil(() -> rows.getCount() < 5);
        assertEquals(2, rows.getCount()); // the repairs out of guarantee, ordered by phone
        assertEquals(2, com.elneto.esh.common.Screens.wholeRows(lv)); // both whole on a phone's screen
        assertEquals("GD20260010", text(rows.getView(0, null, lv).findViewById(R.id.numberText)));
        assertEquals("GD20260012", text(rows.getView(1, null, lv).findViewById(R.id.numberText)));
        Backend.tap(filter); // 重置, then 创建开始日期 2026-12-16 turned on the wheel: the orders created since
        Backend.tap(pop.findViewById(R.id.tv_reset));
        // The date field opens a dialog holding a DatePicker. DatePicker months count from 0, so
        // the month argument 11 below is the twelfth month, and the field's text then reads 12 for
        // the month.
        Backend.tap(pop.findViewById(R.id.screen_start_date));
        ((android.widget.DatePicker) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.datePicker)).updateDate(2026, 11, 16);
        Backend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // The chosen date is written back into the field as year, month and day, with a two-digit
        // month and day, joined by dashes.
        assertEquals("2026-12-16", text(pop.findViewById(R.id.screen_start_date)));
        Backend.tap(pop.findViewById(R.id.tv_submit));
        // The previous result also had two rows, so the wait checks the first number too. A count
        // alone could pass before the reload arrives.
        Backend.waitUntil(() -> rows.getCount() == 2 && "GD20260016".equals(text(rows.getView(0, null, lv).findViewById(R.id.numberText))));
        assertEquals("GD20260016 GD20260017", text(rows.getView(0, null, lv).findViewById(R.id.numberText)) + " " + text(rows.getView(1, null, lv).findViewById(R.id.numberText)));
        // After 重置, picking the signed-in user, 演示管理员, in the staff popup leaves the one order
        // held by that user.
        Backend.tap(filter); // 重置, then 选择人员 演示管理员: his one order
        Backend.tap(pop.findViewById(R.id.tv_reset));
        Backend.tap(pop.findViewById(R.id.ll_select_staff));
        View people = shadowOf(app).getLatestPopupWindow().getContentView();
        Backend.waitUntil(() -> find(people.findViewById(R.id.view_list), "演示管理员") != null);
        Backend.touch(find(people.findViewById(R.id.view_list), "演示管理员"));
        // tv_confirm closes the staff popup with the touched person, and submit then applies the
        // choice to the list.
        Backend.touch(people.findViewById(R.id.tv_confirm));
        Backend.tap(pop.findViewById(R.id.tv_submit));
        Backend.settle();
        assertEquals(1, rows.getCount());
        assertEquals("GD20260002", text(rows.getView(0, null, lv).findViewById(R.id.numberText)));
        // After 重置, picking the network 总部网点 leaves the three orders it holds.
        Backend.tap(filter); // 重置, then 选择网点 总部网点: the orders it holds
        Backend.tap(pop.findViewById(R.id.tv_reset));
        Backend.tap(pop.findViewById(R.id.ll_select_net));
        View nets = shadowOf(app).getLatestPopupWindow().getContentView();
        Backend.waitUntil(() -> find(nets.findViewById(R.id.listView), "总部网点") != null);
        Backend.touch(find(nets.findViewById(R.id.listView), "总部网点"));
        Backend.touch(nets.findViewById(R.id.textview_sure));
        Backend.tap(pop.findViewById(R.id.tv_submit));
        Backend.settle();
        assertEquals(3, rows.getCount()); // GD20260002, GD20260015, GD20260016
        // There is no 重置 before this step, so the network filter stays on, and the product choice
        // narrows its 3 orders to 2.
        Backend.tap(filter); // and 选择产品 螺杆冷水机: those of its orders
        Backend.tap(pop.findViewById(R.id.ll_select_product));
        View products = shadowOf(app).getLatestPopupWindow().getContentView();
        // Products show in an expandable list, and find looks the product up by its name among the
        // rows shown.
        ListView offered = products.findViewById(R.id.expendable_list_view);
        Backend.waitUntil(() -> find(offered, "螺杆冷水机") != null);
        Backend.touch(find(offered, "螺杆冷水机"));
        Backend.touch(products.findViewById(R.id.tvFormSure));
        Backend.tap(pop.findViewById(R.id.tv_submit));
        Backend.settle();
        assertEquals(2, rows.getCount());
        assertEquals("GD20260015 GD20260016", text(rows.getView(0, null, lv).findViewById(R.id.numberText)) + " " + text(rows.getView(1, null, lv).findViewById(R.id.numberText)));
        // Again without 重置: picking category 空调 makes the product picker offer only that
        // category's one product.
        Backend.tap(filter); // 产品分类 空调: 选择产品 lists its product alone
        Backend.tap(pop.findViewById(R.id.ll_select_category));
        Backend.touch((View) find(categories, "空调").getParent());
        Backend.tap(picker.findViewById(R.id.tv_title_left));
        Backend.tap(pop.findViewById(R.id.ll_select_product));
        Backend.settle();
        // The product list has one row, the single product of that category.
        assertEquals(1, com.elneto.esh.common.Screens.rows(offered));
        assertEquals("变频空调", text(find(offered, "空调")));
    }

    /**
     * Opens the detail of wo-0001 from its row and checks the header fields, the 工单属性 list and the
     * next-action button. The button starts AcceptOrderActivity with the ID under WorkOrderID.
     */
    @Test
    public void detailShowsOrderAndOpensItsNextAction() {
        backend.signIn();
        Intent intent = fromTab("wo-0001");
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
        TextView number = detail.findViewById(R.id.text_text_order_number);
        // The number is loaded after setup, so the wait looks for the GD prefix before the exact
        // text is compared.
        Backend.waitUntil(() -> text(number).contains("GD"));
        assertEquals("工单编号：GD20260001", text(number));
        assertEquals("联系人：张三", text(detail.findViewById(R.id.text_contactPerson)));
        assertEquals("待接单", text(detail.findViewById(R.id.text_status)));
        ListView attributes = detail.findViewById(R.id.list_orderAttribute); // 工单属性: its form's fields
        Backend.waitUntil(() -> com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("空调不制冷"));
        // texts joins the texts in the list with newlines, so each label and its value appear on
        // lines of their own, in order.
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("客户\n华东制冷厂\n联系电话\n13900000001\n服务描述\n空调不制冷\n"));
        View action = detail.findViewById(R.id.button_action);
        assertEquals("接单", text(action));
        Backend.tap(action);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AcceptOrderActivity.class.getName(), next.getComponent().getClassName());
        // The accept screen takes the ID under WorkOrderID, while the list opened the detail with
        // workOrderId. Intent extra keys are case-sensitive, so each screen's own key has to be
        // used.
        assertEquals("wo-0001", next.getStringExtra("WorkOrderID"));
    }

    /** The screen a title icon of the 工单 tab starts (right icon 3: the +, 2: the search), as a user taps it. */
    private <T extends Activity> T fromTabTitle(int icon, Class<T> type) {
        // A fresh Host is built each time. The title icon shows only once the tab has loaded,
        // hence the wait before the tap.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View shown = com.elneto.esh.common.Screens.titleIcon(host.findViewById(R.id.tl), icon);
        Backend.waitUntil(shown::isShown);
        assertTrue(shown.isShown());
        Backend.tap(shown);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Fails unless the icon started the expected class. The activity is then built from that
        // same intent, so it starts exactly as a real tap would start it.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** What an order's row starts as a user reaches it: the 工单 tab, its 全部工单 view, the row of that order tapped. */
    private Intent fromTab(String workOrderId) {
        // Rows are matched by the order number they show, so the order's ID is first turned into
        // its Number through the stored WorkOrder records.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ListView views = host.findViewById(R.id.list_orderView);
        ListAdapter groups = ((HeaderViewListAdapter) views.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> groups.getCount() > 0);
        ListView children = groups.getView(0, null, views).findViewById(R.id.lv_child);
        Backend.tap(children.getAdapter().getView(0, null, children)); // 全部工单
        WorkOrderViewListActivity list = Robolectric.buildActivity(WorkOrderViewListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView lv = list.findViewById(R.id.xl_workorder_lv);
        ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> rows.getCount() > 0);
        String number = null;
        // A linear scan over every stored order. If no record has the ID, number stays null, no
        // row can equal it, and the AssertionError below ends the test.
        for (com.google.gson.JsonElement o : backend.server().store().records("WorkOrder")) {
            if (workOrderId.equals(o.getAsJsonObject().get("ID").getAsString())) number = o.getAsJsonObject().get("Number").getAsString();
        }
        // Only rows the adapter holds are searched, so the order must be among those the 全部工单 list
        // has loaded.
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, lv);
            if (text(row.findViewById(R.id.numberText)).equals(number)) {
                Backend.tap(row);
                // Returns the intent the row's tap queued without building the detail, so the
                // caller decides when and how the detail starts.
                return shadowOf(app).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row of " + workOrderId);
    }

    /** The order's detail, as its list row opens it, once it has loaded. */
    private WorkOrderDetailActivity detail(String workOrderId) {
        Intent intent = fromTab(workOrderId);
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
        // Waits for the GD number, so callers can read the state and open the more menu straight
        // away. Each call builds a new Host and list through fromTab, so the detail reflects the
        // store as it is now.
        Backend.waitUntil(() -> text(detail.findViewById(R.id.text_text_order_number)).contains("GD"));
        return detail;
    }

    /** The screen's frames drawn once a second has passed, as a device draws them: the page its tab turned to has scrolled in. */
    private static void drawn(Activity screen) {
        // idleFor runs the main looper's tasks that fall due within one second, such as a page's
        // scroll animation, before anything is drawn.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        // Draws twice into ARGB_8888 bitmaps the size of the decor view. The root must already be
        // laid out, because Bitmap.createBitmap throws for a width or height of 0.
        for (int i = 0; i < 2; i++) root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** What the order's detail starts when its next action (the button named so) is tapped. */
    private Intent nextAction(String workOrderId, String name) {
        Intent intent = fromTab(workOrderId);
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
        TextView action = detail.findViewById(R.id.button_action);
        // The wait requires the button to read the given name, so a tap cannot land on an earlier
        // state's label.
        Backend.waitUntil(() -> text(action).equals(name));
        // Building the detail may have queued other intents. Clearing the queue first means the
        // intent returned is the one this tap started.
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(action);
        // Returns null if the tap started nothing, and the caller then fails when it uses the
        // intent.
        return shadowOf(app).getNextStartedActivity();
    }

    /** What the order's detail starts when the item so named of its more menu (the title's more button) is tapped. */
    private Intent more(String workOrderId, String name) {
        // Goes through detail, so the detail has loaded before its more button is tapped.
        return more(detail(workOrderId), name);
    }

    /** The names the more menu of the order's detail offers. */
    private static String moreMenu(WorkOrderDetailActivity detail) {
        // The more button is the title's third right view. When it is hidden the menu offers
        // nothing, and the result is the empty string.
        View button = ((com.elneto.esh.view.titlelayout.TitleLayout) detail.findViewById(R.id.title_layout)).getRight3View();
        if (button.getVisibility() != View.VISIBLE) {
            return "";
        }
        Backend.tap(button);
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_copy);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Each row's texts are trimmed and their newlines turned into spaces, then joined with
            // single spaces. A five-item menu therefore reads like 派单 服务回执 异常上报 退回工单 删除工单.
            names.append(com.elneto.esh.home.HomeTabsTest.texts(items.getAdapter().getView(i, null, items)).trim().replace("\n", " ")).append(' ');
        }
        // Dismissing the popup leaves the detail as it was, so a caller can still tap on it
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        return names.toString().trim();
    }

    private Intent more(WorkOrderDetailActivity detail, String name) {
        // Cleared first, so the intent returned belongs to the chosen item and not to anything
        // opened before.
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(((com.elneto.esh.view.titlelayout.TitleLayout) detail.findViewById(R.id.title_layout)).getRight3View());
        ListView items = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_copy);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their text, and the first match is clicked through the ListView
            // shadow. That click fires the list's item-click listener as a tap would.
            if (com.elneto.esh.customer.CustomerJobsTest.shows(items.getAdapter().getView(i, null, items), name)) {
                shadowOf(items).performItemClick(i);
                return shadowOf(app).getNextStartedActivity();
            }
        }
        // On failure the message lists what the menu does offer. moreMenu opens the popup once
        // more to read it.
        throw new AssertionError("no " + name + " in the more menu: " + moreMenu(detail));
    }

    /** The order's detail as it shows now: its state and its next action (none where the button is hidden). */
    private String[] shown(String workOrderId) {
        return shown(detail(workOrderId));
    }

    /**
     * Returns the status first, then the action's text, or - when the button is not VISIBLE. Tests
     * join the pair with a space, as in 待接单 接单 or 已完成 -.
     */
    private static String[] shown(WorkOrderDetailActivity detail) {
        View action = detail.findViewById(R.id.button_action);
        return new String[]{text(detail.findViewById(R.id.text_status)), action.getVisibility() == View.VISIBLE ? text(action) : "-"};
    }

    /**
     * Accepts wo-0001 with the second service mode and 受理. It checks the stored flags and that the
     * detail moves on to 待预约, with 预约 as the next action.
     */
    @Test
    public void acceptOrderPostsTheChoice() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0001", "接单");
        AcceptOrderActivity accept = Robolectric.buildActivity(AcceptOrderActivity.class, intent).setup().get();
        Backend.touch(accept.findViewById(R.id.rlMode));
        ListView modes = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The mode dialog's list fills after a load, so a choice is made only once both modes are
        // in.
        Backend.waitUntil(() -> modes.getAdapter().getCount() == 2);
        com.elneto.esh.customer.CustomerJobsTest.choose("请选择服务模式", "寄修服务", "确定"); // 上门服务 and 寄修服务
        Backend.touch(accept.findViewById(R.id.rlStatus));
        com.elneto.esh.customer.CustomerJobsTest.choose("选择是否受理", "受理", "确定"); // 受理 and 不受理
        assertEquals("受理", text(accept.findViewById(R.id.txt_status)));
        assertEquals("寄修服务", text(accept.findViewById(R.id.txt_mode)));
        View screen = accept.getWindow().getDecorView();
        // The screen's words, split on spaces, must contain 提交 exactly once, so the touch below
        // cannot hit a second 提交.
        assertEquals(1, java.util.Collections.frequency(java.util.Arrays.asList(com.elneto.esh.customer.CustomerJobsTest.words(screen).split(" ")), "提交")); // one 提交, the one that posts
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(screen, "提交"));
        Backend.waitUntil(accept::isFinishing);
        assertTrue(accept.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(0).getAsJsonObject();
        // 受理 is stored as IsAccept 1, and the second mode listed is stored as ServiceModeId
        // mode-02.
        assertEquals("1", order.get("IsAccept").getAsString());
        assertEquals("mode-02", order.get("ServiceModeId").getAsString());
        assertEquals("待预约 预约", String.join(" ", shown("wo-0001"))); // accepted: to be booked next
    }

    /** The first view of a class under a view. */
    static <T extends View> T first(View root, Class<T> type) {
        // Searches depth-first in child order. The root itself counts, and the first match down
        // the earliest branch wins over any later sibling.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        // Returns null when nothing under root is of the type. Callers that chain a call on the
        // result then fail with a NullPointerException.
        return null;
    }

    /**
     * Creates an order of the second type through the + icon. It picks the customer, types the
     * description, and picks a staff member and a customer project through their result screens.
     * It then submits and reads back both the stored record and the new order's detail.
     */
    @Test
    public void createOrderOfAPickedTypeStoresIt() throws Exception {
        backend.signIn();
        CreateOrderTypeActivity types = fromTabTitle(3, CreateOrderTypeActivity.class); // its +
        ListView list = types.findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter().getCount() == 4);
        // Item 1 of the four types passes ServicePattern 2. The sub-table test picks item 0 and
        // gets 1.
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("ServicePattern"));
        CreateOrderActivity create = Robolectric.buildActivity(CreateOrderActivity.class, intent).setup().get();
        ViewGroup form = create.findViewById(R.id.ll_container);
        // For this type the loaded form has five children: customer, phone, description, staff and
        // project, in that order. The indexes 2, 3 and 4 below depend on that order.
        Backend.waitUntil(() -> form.getChildCount() == 5);
        com.elneto.esh.common.Screens.stacked(form); // at a phone's width, one under another
        com.elneto.esh.customer.CustomerJobsTest.pickCustomer(create, create.findViewById(R.id.rl_has_text)); // 华东制冷厂, its phone filled in
        first(form.getChildAt(2), EditText.class).setText("热水器漏水");
        Backend.tap(form.getChildAt(3).findViewById(R.id.rl_has_text)); // 服务人员
        // The staff row starts its picker for a result. The test builds the picker from that
        // intent and later hands its result back with receiveResult.
        Intent pickStaff = shadowOf(create).getNextStartedActivityForResult().intent;
        CreateOrderChooseStaffWithNetActivity staff = Robolectric.buildActivity(CreateOrderChooseStaffWithNetActivity.class, pickStaff).setup().get();
        ListView people = staff.findViewById(R.id.xlist_view);
        // ListView.getCount includes the header and footer views, so both are subtracted to count
        // people: two.
        Backend.waitUntil(() -> people.getCount() - people.getHeaderViewsCount() - people.getFooterViewsCount() == 2);
        Backend.touch((View) find(people, "李师傅").getParent()); // a finger on 李师傅's row
        tap(find(staff.findViewById(R.id.tl), "确定"));
        assertTrue(staff.isFinishing()); // 李师傅 taken
        // receiveResult calls the form's onActivityResult with the picker's result intent, which
        // fills child 3 with the picked name.
        shadowOf(create).receiveResult(pickStaff, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        assertEquals("李师傅", ((SelectItemView) form.getChildAt(3)).getSelectedText());
        Backend.touch(com.elneto.esh.common.Screens.scrolledTo(form.getChildAt(4).findViewById(R.id.tv_selected_text))); // 客户项目: the customer's projects
        Intent pickProject = shadowOf(create).getNextStartedActivityForResult().intent;
        WorkOrderCustomerProjectActivity projects = Robolectric.buildActivity(WorkOrderCustomerProjectActivity.class, pickProject).setup().get();
        RecyclerView projectRows = projects.findViewById(R.id.recycle_customerProject);
        Backend.waitUntil(() -> projectRows.getAdapter().getItemCount() == 2);
        assertTrue(com.elneto.esh.common.Screens.wholeRows(projectRows) >= 2); // the customer's two projects, each row whole on a phone's screen
        // A RecyclerView holder is created and bound by hand for item 0, so the tap reaches
        // exactly the view the adapter sets up for the first project.
        RecyclerView.ViewHolder project = projectRows.getAdapter().createViewHolder(projectRows, projectRows.getAdapter().getItemViewType(0));
        projectRows.getAdapter().bindViewHolder(project, 0);
        Backend.tap(project.itemView); // 冷库改造项目
        shadowOf(create).receiveResult(pickProject, Activity.RESULT_OK, shadowOf(projects).getResultIntent());
        assertEquals("冷库改造项目", ((SelectItemView) form.getChildAt(4)).getSelectedText());
        // Cleared so that the wait below sees only what the submit starts.
        shadowOf(app).clearNextStartedActivities();
        tap(create.findViewById(R.id.btn_submit));
        // peek leaves the intent queued, and the next line then takes it with get.
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        JsonArray orders = backend.server().store().records("WorkOrder");
        // The new order is the last record appended to the WorkOrder store.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("c-1", order.get("CustomerID").getAsString());
        assertEquals("2", order.get("ServiceCategoryID").getAsString());
        assertEquals("热水器漏水", order.get("Description").getAsString());
        // The stored ServiceStaffID is the picked staff member's ID, not the signed-in user's.
        assertEquals("7a0c0001-0000-4000-8000-000000000005", order.get("ServiceStaffID").getAsString()); // 李师傅, the staff picked, not the user
        assertEquals("演示管理员", order.get("CreateName").getAsString());
        assertEquals("pj-1", order.get("ProjectID").getAsString()); // the project picked
        WorkOrderDetailActivity detail = detail(order.get("ID").getAsString()); // its row in 全部工单: numbered, in its first state
        // The number ends in 18 because the 17 seeded orders come first, making the new one the
        // 18th.
        assertEquals("工单编号：GD20260018", text(detail.findViewById(R.id.text_text_order_number)));
        assertEquals("联系人：王经理", text(detail.findViewById(R.id.text_contactPerson)));
        assertEquals("联系电话：13900000001", text(detail.findViewById(R.id.text_phone)));
        assertEquals("待接单 接单", String.join(" ", shown(detail)));
        // The new order's more menu offers the same five items as a seeded order still waiting to
        // be accepted.
        assertEquals("派单 服务回执 异常上报 退回工单 删除工单", moreMenu(detail)); // as a seeded order to be taken
        ListView attributes = detail.findViewById(R.id.list_orderAttribute); // 工单属性, the tab it opens on: the form as filled
        Backend.waitUntil(() -> com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("服务人员"));
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("客户\n华东制冷厂\n联系电话\n13900000001\n服务描述\n热水器漏水\n服务人员\n李师傅\n客户项目\n冷库改造项目\n"));
    }

    /**
     * Picks a staff row, then searches so that the row is no longer listed. The picker then
     * refuses to confirm and shows the 请选择人员 toast instead of returning a person.
     */
    @Test
    public void staffPickedThenSearchedAwayIsNotTaken() throws Exception {
        backend.signIn();
        CreateOrderTypeActivity types = fromTabTitle(3, CreateOrderTypeActivity.class); // its +
        ListView list = types.findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter().getCount() == 4);
        shadowOf(list).performItemClick(1);
        CreateOrderActivity create = Robolectric.buildActivity(CreateOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup form = create.findViewById(R.id.ll_container);
        Backend.waitUntil(() -> form.getChildCount() == 5);
        com.elneto.esh.common.Screens.stacked(form);
        Backend.tap(form.getChildAt(3).findViewById(R.id.rl_has_text)); // 服务人员
        Intent pickStaff = shadowOf(create).getNextStartedActivityForResult().intent;
        CreateOrderChooseStaffWithNetActivity staff = Robolectric.buildActivity(CreateOrderChooseStaffWithNetActivity.class, pickStaff).setup().get();
        ListView people = staff.findViewById(R.id.xlist_view);
        Backend.waitUntil(() -> people.getCount() - people.getHeaderViewsCount() - people.getFooterViewsCount() == 2);
        Backend.touch((View) find(people, "李师傅").getParent()); // the second row
        EditText key = ((com.elneto.esh.view.searchview.SimpleSearchView) staff.findViewById(R.id.mySimpleSearchView)).getEdit_searchInput();
        key.setText("演示");
        tap(staff.findViewById(R.id.tv_goSearch));
        // The search for 演示 narrows two rows to one, and the earlier pick is not among them.
        Backend.waitUntil(() -> people.getCount() - people.getHeaderViewsCount() - people.getFooterViewsCount() == 1); // only 演示管理员
        tap(find(staff.findViewById(R.id.tl), "确定"));
        // The picker stays open because nothing in the shown list is picked.
        assertFalse(staff.isFinishing()); // 李师傅 is no longer shown, and 演示管理员 was not picked
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Submitting before a customer is picked shows 请选择客户 and stores nothing. Once the customer and
     * description are filled, the order is stored with the staff field left at its default. The
     * detail shows that default as the signed-in user.
     */
    @Test
    public void createOrderWithNoCustomerAsksForTheCustomer() throws Exception {
        backend.signIn();
        CreateOrderTypeActivity types = fromTabTitle(3, CreateOrderTypeActivity.class); // its +
        ListView list = types.findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter().getCount() == 4);
        shadowOf(list).performItemClick(1);
        CreateOrderActivity create = Robolectric.buildActivity(CreateOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup form = create.findViewById(R.id.ll_container);
        Backend.waitUntil(() -> form.getChildCount() == 5);
        // The count before submitting serves twice. An unchanged size shows nothing was posted,
        // and index stored is then exactly the new record.
        int stored = backend.server().store().records("WorkOrder").size();
        tap(create.findViewById(R.id.btn_submit));
        Backend.idle();
        assertTrue(ShadowToast.showedToast("请选择客户"));
        assertEquals(stored, backend.server().store().records("WorkOrder").size());
        com.elneto.esh.customer.CustomerJobsTest.pickCustomer(create, create.findViewById(R.id.rl_has_text)); // then the customer, 服务人员 left as given
        first(form.getChildAt(2), EditText.class).setText("热水器漏水");
        tap(create.findViewById(R.id.btn_submit));
        Backend.waitUntil(() -> backend.server().store().records("WorkOrder").size() > stored);
        JsonObject order = backend.server().store().records("WorkOrder").get(stored).getAsJsonObject();
        ListView attributes = detail(order.get("ID").getAsString()).findViewById(R.id.list_orderAttribute); // 工单属性: the user it is stored on
        Backend.waitUntil(() -> com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("服务人员"));
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("服务描述\n热水器漏水\n服务人员\n演示管理员\n"));
    }

    /**
     * Dispatches wo-0008 to the second person in the principal picker, with a remark. It checks
     * the empty-pick toast, the chooser's layout, the stored fields and the detail's 服务人员 line.
     */
    @Test
    public void dispatchToAPickedPrincipal() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0008", "派工");
        DispatchOrderActivity dispatch = Robolectric.buildActivity(DispatchOrderActivity.class, intent).setup().get();
        Backend.tap(dispatch.findViewById(R.id.rl_duty_person));
        Intent pick = shadowOf(dispatch).getNextStartedActivityForResult().intent;
        assertEquals(WorkOrderChoosePrincipalActivity.class.getName(), pick.getComponent().getClassName());
        WorkOrderChoosePrincipalActivity chooser = Robolectric.buildActivity(WorkOrderChoosePrincipalActivity.class, pick).setup().get();
        ListView people = chooser.findViewById(R.id.xlist_view);
        ListAdapter rows = ((HeaderViewListAdapter) people.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> rows.getCount() == 2);
        assertTrue(com.elneto.esh.common.Screens.wholeRows(people) >= 2 && !((View) people.getParent()).findViewById(R.id.ll_show).isShown()); // both people whole under the search row, the filter banner closed
        // A ListView's attached children start with its header views, so the first person's row is
        // at index getHeaderViewsCount().
        View first = people.getChildAt(people.getHeaderViewsCount());
        // Equal tops place the two order counts on one line, side by side.
        assertEquals(first.findViewById(R.id.tv_allorders_count).getTop(), first.findViewById(R.id.tv_orders_complete).getTop()); // a person's counts side by side, so that two show whole at a device's text size
        // Confirming with nobody picked keeps the chooser open and shows 请选择负责人.
        tap(chooser.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择负责人"));
        // headerCount + 1 is the second person's row.
        Backend.touch(people.getChildAt(people.getHeaderViewsCount() + 1)); // 李师傅, where he shows
        tap(chooser.findViewById(R.id.btn));
        assertTrue(chooser.isFinishing());
        shadowOf(dispatch).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("李师傅", text(dispatch.findViewById(R.id.tv_name)));
        ((EditText) dispatch.findViewById(R.id.et_remark)).setText("尽快上门");
        tap(dispatch.findViewById(R.id.bt_save));
        Backend.waitUntil(dispatch::isFinishing);
        assertTrue(dispatch.isFinishing());
        // Index 7 holds wo-0008, following the N−1 rule for seeded orders.
        JsonObject order = backend.server().store().records("WorkOrder").get(7).getAsJsonObject();
        assertEquals("尽快上门", order.get("Remark").getAsString());
        assertEquals("李师傅", order.getAsJsonObject("PrincipalPerson").get("Name").getAsString());
        // After dispatch the stored NextAction must be 2 and PendState 0, as the comments on these
        // lines read them.
        assertEquals(2, order.get("NextAction").getAsInt()); // to be accepted
        assertEquals(0, order.get("PendState").getAsInt()); // 待受理 on Home's 待处理工单, as 待接单
        assertEquals("7a0c0001-0000-4000-8000-000000000005", order.get("ServiceStaffID").getAsString()); // his, in his 我的工单
        ListView attributes = detail("wo-0008").findViewById(R.id.list_orderAttribute); // 工单属性: its 服务人员 now
        Backend.waitUntil(() -> com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("服务人员"));
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("服务描述\n空调噪音大\n服务人员\n李师傅\n"));
    }

    /** 派工 › 负责人 › 筛选, touched where it shows: the pop opens; 工作状态 忙碌 and 技能标签 热水器安装 each list the one person who fits, as the rows read; 排序 lists both. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dispatchPrincipalsAreFilteredByStateAndSkill() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0008", "派工");
        DispatchOrderActivity dispatch = Robolectric.buildActivity(DispatchOrderActivity.class, intent).setup().get();
        Backend.tap(dispatch.findViewById(R.id.rl_duty_person));
        WorkOrderChoosePrincipalActivity chooser = Robolectric.buildActivity(WorkOrderChoosePrincipalActivity.class, shadowOf(dispatch).getNextStartedActivityForResult().intent).setup().get();
        ListView people = chooser.findViewById(R.id.xlist_view);
        ListAdapter rows = ((HeaderViewListAdapter) people.getAdapter()).getWrappedAdapter();
        View filter = chooser.findViewById(R.id.img_filter);
        // Both conditions matter here: the rows must load, and the filter icon shows only once its
        // options are in.
        Backend.waitUntil(() -> rows.getCount() == 2 && filter.isShown()); // once its options are in
        assertEquals("演示管理员 工作状态：忙碌 技能标签：空调维修, 李师傅 工作状态：空闲 技能标签：热水器安装", listed(people)); // the two differ in both, as they read
        Backend.touch(filter); // 筛选, where it shows: the pop opens, 距离最近 ticked
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // The state and skill chips sit inside the pop, and btn_filter_result applies the choices
        // to the list.
        Backend.touch(find(pop.findViewById(R.id.sin_principal_working), "忙碌"));
        Backend.touch(pop.findViewById(R.id.btn_filter_result));
        // The wait is for fewer than 2 rows, and the exact listing below then names the one that
        // is left.
        Backend.waitUntil(() -> rows.getCount() < 2);
        assertEquals("演示管理员 工作状态：忙碌 技能标签：空调维修", listed(people)); // 忙碌: the busy one alone
        Backend.touch(filter); // 重置, then 技能标签 热水器安装: the one who has it
        // btn_filter_reset clears the pop's choices, so the 忙碌 state picked before no longer
        // applies.
        Backend.touch(pop.findViewById(R.id.btn_filter_reset));
        Backend.touch(find(pop.findViewById(R.id.sin_principal_skill), "热水器安装"));
        Backend.touch(pop.findViewById(R.id.btn_filter_result));
        // The count was already 1 before this filter, so the wait watches the first name instead
        // to see the reload arrive.
        Backend.waitUntil(() -> listed(people).startsWith("李师傅"));
        assertEquals("李师傅 工作状态：空闲 技能标签：热水器安装", listed(people));
        Backend.touch(filter); // 重置, then 排序 工单最少: both, as before
        Backend.touch(pop.findViewById(R.id.btn_filter_reset));
        Backend.touch(find(pop.findViewById(R.id.sin_principal_order_by), "工单最少"));
        Backend.touch(pop.findViewById(R.id.btn_filter_result));
        // Ordering by 工单最少 filters nobody out, so both rows return, and tv_show reads the chosen
        // ordering.
        Backend.waitUntil(() -> rows.getCount() == 2);
        assertEquals("工单最少", text(chooser.findViewById(R.id.tv_show)));
    }

    /** The people a principal list shows: each one's name, working state and skills as its row reads them. */
    private static String listed(ListView people) {
        // Reads freshly inflated rows of the wrapped adapter in adapter order. Each row becomes
        // its name, state and skills joined by single spaces, and rows are separated by a comma
        // and a space.
        ListAdapter rows = ((HeaderViewListAdapter) people.getAdapter()).getWrappedAdapter();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, people);
            shown.append(i > 0 ? ", " : "").append(text(row.findViewById(R.id.item_principle_poeple_tv_name))).append(' ')
                    .append(text(row.findViewById(R.id.tv_state))).append(' ').append(text(row.findViewById(R.id.tv_skill_tags)));
        }
        return shown.toString();
    }

    /**
     * Assigns wo-0007 to the network 东城网点 and checks the stored network ID and that NextAction
     * becomes 5.
     */
    @Test
    public void assignToAServiceNetwork() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0007", "分配网点");
        DistributeToNetWorkActivity assign = Robolectric.buildActivity(DistributeToNetWorkActivity.class, intent).setup().get();
        ListView networks = assign.findViewById(R.id.xlv);
        ListAdapter rows = ((HeaderViewListAdapter) networks.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> rows.getCount() > 0);
        // The first row is 总部网点. The touch then picks a different row, so the stored ID shows that
        // the touched row was taken.
        assertEquals("总部网点", text(rows.getView(0, null, networks).findViewById(R.id.tv_itemName)));
        Backend.touch((View) find(networks, "东城网点").getParent()); // a finger on 东城网点's row
        tap(assign.findViewById(R.id.bt_confirm));
        Backend.waitUntil(assign::isFinishing);
        assertTrue(assign.isFinishing());
        // Index 6 holds wo-0007.
        JsonObject order = backend.server().store().records("WorkOrder").get(6).getAsJsonObject();
        assertEquals("5f0c7a2e-0000-4000-8000-000000000005", order.get("ServiceNetworkID").getAsString()); // 东城网点
        assertEquals(5, order.get("NextAction").getAsInt()); // to be dispatched
    }

    /**
     * Submitting the receipt with the result empty shows 请输入处理结果. Once the result is typed, the
     * text is stored inside CustomFields and NextAction becomes 25.
     */
    @Test
    public void receiptSubmitsTheFilledForm() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0002", "服务回执");
        WorkOrderReceiptActivity receipt = Robolectric.buildActivity(WorkOrderReceiptActivity.class, intent).setup().get();
        ViewGroup form = receipt.findViewById(R.id.ll_orderReceiptRoot);
        Backend.waitUntil(() -> form.getChildCount() >= 2);
        Backend.tap(receipt.findViewById(R.id.btn_receiptSubmit));
        assertTrue(ShadowToast.showedToast("请输入处理结果"));
        // The result field is the second-to-last child of the form, however many children the
        // loaded form has.
        first(form.getChildAt(form.getChildCount() - 2), EditText.class).setText("更换温控器，已修复");
        tap(receipt.findViewById(R.id.btn_receiptSubmit));
        Backend.waitUntil(receipt::isFinishing);
        assertTrue(receipt.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(1).getAsJsonObject();
        assertTrue(order.get("CustomFields").toString().contains("更换温控器，已修复"));
        assertEquals(25, order.get("NextAction").getAsInt()); // to be priced
    }

    /**
     * Draws one stroke on the pad and saves it. The receipt's signature row must then read 已签名,
     * and the Signature record stored for wo-0002 must hold the same Data the sign screen
     * returned.
     */
    @Test
    public void customerSignsTheReceipt() throws Exception {
        backend.signIn();
        // Granted through the application's shadow, so the sign screen finds
        // WRITE_EXTERNAL_STORAGE already granted when it saves.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = nextAction("wo-0002", "服务回执");
        WorkOrderReceiptActivity receipt = Robolectric.buildActivity(WorkOrderReceiptActivity.class, intent).setup().get();
        ViewGroup form = receipt.findViewById(R.id.ll_orderReceiptRoot);
        Backend.waitUntil(() -> form.getChildCount() >= 3);
        com.elneto.esh.common.Screens.stacked(form);
        SelectItemView signature = (SelectItemView) form.getChildAt(0);
        Backend.touch(signature.findViewById(R.id.tv_selected_text));
        Intent signIntent = shadowOf(receipt).getNextStartedActivityForResult().intent;
        assertEquals(CustomerSignActivity.class.getName(), signIntent.getComponent().getClassName());
        CustomerSignActivity sign = Robolectric.buildActivity(CustomerSignActivity.class, signIntent).setup().get();
        View pad = sign.findViewById(R.id.sign_activity_pad);
        // A pad with zero width or height could not take the stroke, so its size is checked first.
        assertTrue(pad.getWidth() > 0 && pad.getHeight() > 0);
        // DOWN at (20,20), MOVE to (120,60) and UP at (200,90), spread over 80 ms, make one
        // continuous stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, 200, 90, 0));
        tap(sign.findViewById(R.id.sign_activity_save));
        Backend.waitUntil(sign::isFinishing);
        assertTrue(sign.isFinishing());
        shadowOf(receipt).receiveResult(signIntent, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        assertEquals("已签名", signature.getSelectedText());
        JsonObject saved = backend.server().store().records("Signature").get(0).getAsJsonObject();
        assertEquals("wo-0002", saved.get("WorkOrderID").getAsString());
        // The stored signature equals the Data extra of the sign screen's result, so what was
        // posted is exactly what the screen returned.
        assertEquals(shadowOf(sign).getResultIntent().getStringExtra("Data"), saved.get("Signature").getAsString());
    }

    /**
     * Searches for 热水器 from the tab's search icon and checks that the single match is GD20260002.
     */
    @Test
    public void searchFindsOrdersByKey() {
        backend.signIn();
        WorkOrderSearchActivity search = fromTabTitle(2, WorkOrderSearchActivity.class); // its search icon
        EditText key = search.findViewById(R.id.edit_search_input);
        key.setText("热水器");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView lv = search.findViewById(R.id.lv_workOrder);
        // The adapter stays null until the first results arrive, so the wait checks for it before
        // unwrapping.
        Backend.waitUntil(() -> lv.getAdapter() != null && ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() > 0);
        ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        assertEquals(1, rows.getCount());
        assertEquals("GD20260002", text(rows.getView(0, null, lv).findViewById(R.id.tv_number)));
    }

    /**
     * Transfers wo-0002 through the more menu's 转单 to the second staff member. It checks the
     * stored next handler and staff ID, and that the detail is back at 待接单 for the new holder.
     */
    @Test
    public void transferToAnotherStaff() {
        backend.signIn();
        Intent intent = more("wo-0002", "转单");
        WorkOrderTransferActivity transfer = Robolectric.buildActivity(WorkOrderTransferActivity.class, intent).setup().get();
        ListView staff = transfer.findViewById(R.id.lv_book);
        Backend.waitUntil(() -> staff.getAdapter() != null);
        ListAdapter people = ((HeaderViewListAdapter) staff.getAdapter()).getWrappedAdapter();
        assertEquals(2, people.getCount()); // the space's staff
        assertEquals("演示管理员", text(people.getView(0, null, staff).findViewById(R.id.tv_name)));
        View row = people.getView(1, null, staff);
        assertEquals("李师傅", text(row.findViewById(R.id.tv_name)));
        Backend.tap(row.findViewById(R.id.rl_service_staff));
        ViewGroup title = transfer.findViewById(R.id.title_layout);
        // The confirm control is reached by its position in the title layout: child 2, then that
        // child's child 0.
        Backend.tap(((ViewGroup) title.getChildAt(2)).getChildAt(0));
        Backend.waitUntil(transfer::isFinishing);
        assertTrue(transfer.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(1).getAsJsonObject();
        assertEquals("李师傅", order.get("nexthandName").getAsString());
        assertEquals("7a0c0001-0000-4000-8000-000000000005", order.get("ServiceStaffID").getAsString()); // the staff picked has it now
        WorkOrderDetailActivity detail = detail("wo-0002");
        assertEquals("待接单 接单", String.join(" ", shown(detail)));
        ListView attributes = detail.findViewById(R.id.list_orderAttribute); // 工单属性: its 服务人员 now
        Backend.waitUntil(() -> com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("服务人员"));
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("服务描述\n新装热水器\n服务人员\n李师傅\n"));
    }

    /**
     * Returns wo-0001 with no goods to send back and a reason, then restores it through 恢复工单. 取消
     * in the confirm dialog must leave the order as it is. Asking again opens a new dialog, and 确定
     * brings the order back to 待接单.
     */
    @Test
    public void returnAnOrderWithItsReason() throws Exception {
        backend.signIn();
        Intent intent = more("wo-0001", "退回工单");
        WorkOrderCancleActivity cancel = Robolectric.buildActivity(WorkOrderCancleActivity.class, intent).setup().get();
        Backend.touch(cancel.findViewById(R.id.logistics));
        com.elneto.esh.customer.CustomerJobsTest.pick("是否需要将产品寄回", "否"); // 是 and 否, and 确定 within reach at a phone's size
        assertEquals("否", text(cancel.findViewById(R.id.text_logistics)));
        View row = cancel.findViewById(R.id.logistics); // the row worded as its dialog asks, the window's width, its pick at its end, then 内容, then 确定
        assertTrue("是否需要将产品寄回".contentEquals(((TextView) row).getHint()) && row.getWidth() == row.getRootView().getWidth() && com.elneto.esh.common.Screens.inside(cancel.findViewById(R.id.text_logistics), row)
                && com.elneto.esh.common.Screens.topDown(cancel.getWindow().getDecorView(), R.id.logistics, R.id.edt_content, R.id.btn));
        ((EditText) cancel.findViewById(R.id.edt_content)).setText("客户不需要了");
        tap(cancel.findViewById(R.id.btn));
        Backend.waitUntil(cancel::isFinishing);
        assertTrue(cancel.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(0).getAsJsonObject();
        assertEquals("客户不需要了", order.get("Remark").getAsString());
        // 否 to sending the product back is stored as IsTransport false.
        assertEquals(false, order.get("IsTransport").getAsBoolean());
        assertEquals("已取消 恢复工单", String.join(" ", shown("wo-0001")));
        WorkOrderDetailActivity detail = detail("wo-0001"); // 恢复工单 brings it back as it was
        Backend.waitUntil(() -> text(detail.findViewById(R.id.button_action)).equals("恢复工单"));
        Backend.touch(detail.findViewById(R.id.button_action));
        Dialog confirm = ShadowDialog.getLatestDialog(); // says what 确定 does; 取消 and 确定 a finger wide and high
        View question = com.elneto.esh.project.ProjectListsTest.shown(confirm.getWindow().getDecorView(), "确定恢复工单？");
        assertTrue(question != null && com.elneto.esh.common.Screens.whole(question) && fingerSized(confirm.findViewById(R.id.text_cancle)) && fingerSized(confirm.findViewById(R.id.text_sure)));
        // 取消 dismisses the dialog. Tapping the action again must show a fresh dialog, not the
        // dismissed one, as the next assertion checks.
        Backend.touch(confirm.findViewById(R.id.text_cancle)); // 取消, and 恢复工单 asks again
        Backend.touch(detail.findViewById(R.id.button_action));
        assertTrue(!confirm.isShowing() && ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        Backend.touch(ShadowDialog.getLatestDialog().findViewById(R.id.text_sure));
        Backend.waitUntil(() -> ShadowToast.showedToast("工单已经恢复"));
        assertEquals("待接单 接单", String.join(" ", shown("wo-0001")));
    }

    /** Whether the view shows whole in its window, at least a finger (48 dp) wide and high. */
    private static boolean fingerSized(View v) {
        // 48 dp at this class's density of 2.0 is 96 px, required in both width and height, and
        // Screens.whole must hold as well.
        float dp = v.getResources().getDisplayMetrics().density;
        return com.elneto.esh.common.Screens.whole(v) && v.getWidth() >= 48 * dp && v.getHeight() >= 48 * dp;
    }

    /**
     * Marks wo-0002 as not qualified, with a comment. The order stores IsQualified 0, and the
     * detail goes back to 服务中 with 服务回执 next.
     */
    @Test
    public void acceptanceReviewRecordsTheResult() throws Exception {
        backend.signIn();
        Intent intent = more("wo-0002", "验收工单");
        OrderReViewActivity review = Robolectric.buildActivity(OrderReViewActivity.class, intent).setup().get();
        Backend.tap(review.findViewById(R.id.layout_result));
        Dialog d = ShadowDialog.getLatestDialog();
        com.elneto.esh.customer.CustomerJobsTest.readsDown(d.getWindow().getDecorView(), "选择是否合格", d.findViewById(R.id.list), "关闭");
        // Item 1 of the result list is 不合格, as tv_result reads afterwards.
        shadowOf((ListView) d.findViewById(R.id.list)).performItemClick(1);
        // The dialog closes through its close image, since the item click has already taken the
        // pick.
        Backend.tap(d.findViewById(R.id.closeImg));
        assertEquals("不合格", text(review.findViewById(R.id.tv_result)));
        ((EditText) review.findViewById(R.id.et_comment)).setText("管路未固定");
        tap(review.findViewById(R.id.btn_submit));
        Backend.waitUntil(review::isFinishing);
        assertTrue(review.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(1).getAsJsonObject();
        assertEquals("0", order.get("IsQualified").getAsString());
        assertEquals("管路未固定", order.get("AuditComments").getAsString());
        assertEquals("服务中 服务回执", String.join(" ", shown("wo-0002"))); // failed: back in service
    }

    /**
     * Posts a work log from the detail's log button. The log must be stored as a SignIn record
     * rather than on the order, and it shows last on the 工单日志 tab.
     */
    @Test
    public void workLogIsPostedForTheOrder() throws Exception {
        backend.signIn();
        WorkOrderDetailActivity detail = detail("wo-0002");
        View button = detail.findViewById(R.id.button_log);
        assertEquals(View.VISIBLE, button.getVisibility()); // in service: the engineer's log
        Backend.tap(button);
        WorkLogActivity log = Robolectric.buildActivity(WorkLogActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("填写人员：演示管理员", text(log.findViewById(R.id.tv_user_name)));
        com.elneto.esh.common.Screens.album(log, log.findViewById(R.id.tv_buy)); // 上传照片
        // getFocusables(FOCUS_DOWN) lists the focusable views of the whole window. Once filtered
        // to EditTexts, exactly one must remain.
        java.util.List<View> fields = log.getWindow().getDecorView().getFocusables(View.FOCUS_DOWN).stream().filter(v -> v instanceof EditText).collect(java.util.stream.Collectors.toList());
        assertEquals(1, fields.size()); // the one field shown: the one the log is posted from
        Backend.touch(fields.get(0));
        ((EditText) fields.get(0)).setText("已到现场，检查管路");
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(log.getWindow().getDecorView(), "提交"));
        Backend.waitUntil(log::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
        // The last SignIn record holds the typed text in ServiceLog, while the order record gains
        // no Content field.
        JsonArray rows = backend.server().store().records("SignIn"); // a log row of the order, not a field of it
        assertEquals("已到现场，检查管路", rows.get(rows.size() - 1).getAsJsonObject().get("ServiceLog").getAsString());
        assertTrue(!backend.server().store().records("WorkOrder").get(1).getAsJsonObject().has("Content"));
        WorkOrderDetailActivity again = detail("wo-0002");
        com.shizhefei.view.indicator.ScrollIndicatorView tabs = again.findViewById(R.id.indicator);
        // Item 2 of the indicator is the 工单日志 tab, and idling lets its fragment attach before the
        // list is looked up.
        Backend.tap(tabs.getItemView(2)); // 工单日志
        Backend.idle();
        ListView lv = again.findViewById(R.id.container).findViewById(R.id.list_view);
        // The list has three rows, and the new log is the third one, at index 2.
        Backend.waitUntil(() -> lv.getAdapter() != null && ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 3);
        ListAdapter logs = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        assertEquals("工作日志：已到现场，检查管路", text(logs.getView(2, null, lv).findViewById(R.id.text_log_info)));
        assertEquals("服务人员：演示管理员", text(logs.getView(2, null, lv).findViewById(R.id.text_name)));
    }

    /**
     * Posts a comment on wo-0002 and checks it is listed and stored with the order's ID.
     */
    @Test
    public void commentIsAddedAndListed() throws Exception {
        backend.signIn();
        Intent intent = more("wo-0002", "评价");
        WorkOrderCommentActivity comments = Robolectric.buildActivity(WorkOrderCommentActivity.class, intent).setup().get();
        ListView lv = comments.findViewById(R.id.xlist_view);
        ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> comments.findViewById(R.id.ll_emptyview).getVisibility() == View.VISIBLE); // no comments yet: landing after the post, this reply would empty the list
        ((EditText) comments.findViewById(R.id.et)).setText("请带好配件");
        tap(comments.findViewById(R.id.tv_sub));
        Backend.waitUntil(() -> rows.getCount() == 1);
        assertEquals("请带好配件", text(rows.getView(0, null, lv).findViewById(R.id.text_content)));
        JsonObject comment = backend.server().store().records("Comment").get(0).getAsJsonObject();
        assertEquals("wo-0002", comment.get("WorkOrderID").getAsString());
    }

    /**
     * Hands back a content URI that cannot be opened as the chosen file. The comment text must
     * still be posted and listed.
     */
    @Test
    public void commentFileThatCannotBeReadIsLeftOut() throws Exception {
        backend.signIn();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WorkOrderCommentActivity comments = Robolectric.buildActivity(WorkOrderCommentActivity.class, more("wo-0002", "评价")).setup().get();
        Backend.waitUntil(() -> comments.findViewById(R.id.ll_emptyview).getVisibility() == View.VISIBLE);
        tap(comments.findViewById(R.id.img_file));
        // The file icon starts a chooser for a result, and the result given back below carries
        // only a data URI.
        Intent chooser = shadowOf(comments).getNextStartedActivityForResult().intent;
        // a document whose provider will not open it (a cloud file not on the device): no path for it
        shadowOf(comments).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://com.example.cloud.documents/document/42")));
        // settle lets the screen finish handling the returned URI before the text is typed.
        Backend.settle();
        ((EditText) comments.findViewById(R.id.et)).setText("文件稍后补上");
        tap(comments.findViewById(R.id.tv_sub)); // the screen still takes the comment
        ListView lv = comments.findViewById(R.id.xlist_view);
        Backend.waitUntil(() -> ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 1);
        assertEquals("文件稍后补上", backend.server().store().records("Comment").get(0).getAsJsonObject().get("Content").getAsString());
    }

    /**
     * Refunds against wo-0001's 200.0 paid. A refund of 300 is refused as above the most that can
     * be refunded. A refund of 50 is stored against PAY20260001. On the next screen 160 is
     * refused, because 200 − 50 leaves 150.
     */
    @Test
    public void refundWithinThePaidAmount() throws Exception {
        backend.signIn();
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, more("wo-0001", "退款")).setup().get();
        TextView paid = refund.findViewById(R.id.tv_price_all);
        Backend.waitUntil(() -> text(paid).length() > 0);
        assertEquals("200.0", text(paid));
        EditText price = refund.findViewById(R.id.et_price);
        price.setText("300");
        ((EditText) refund.findViewById(R.id.et_remark)).setText("少收配件费");
        tap(refund.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("退款金额应该小于最大退款金额"));
        price.setText("50");
        tap(refund.findViewById(R.id.btn));
        Backend.waitUntil(refund::isFinishing);
        assertTrue(refund.isFinishing());
        JsonObject posted = backend.server().store().records("Refund").get(0).getAsJsonObject();
        assertEquals("PAY20260001", posted.get("PayOrderNo").getAsString());
        assertEquals("50.0", posted.get("Amount").getAsString());
        assertEquals("少收配件费", posted.get("RefundReason").getAsString());
        // A new refund screen reads the refunds made so far: the paid total stays 200.0, and
        // tv_price_refunded shows 50.0.
        RefundActivity again = Robolectric.buildActivity(RefundActivity.class, more("wo-0001", "退款")).setup().get();
        TextView refunded = again.findViewById(R.id.tv_price_refunded);
        Backend.waitUntil(() -> text(refunded).length() > 0);
        assertEquals("200.0", text(again.findViewById(R.id.tv_price_all)));
        assertEquals("50.0", text(refunded)); // what the refunds made add up to
        ((EditText) again.findViewById(R.id.et_price)).setText("160");
        ((EditText) again.findViewById(R.id.et_remark)).setText("再退");
        tap(again.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("退款金额应该小于最大退款金额")); // 150 left
    }

    /**
     * Adds a work log for wo-0002 on a later day and checks that the service record groups entries
     * by day. There are two days: the first has two entries and the second has the new log.
     */
    @Test
    public void serviceRecordShowsWhoDidWhat() {
        backend.signIn();
        // The log is posted straight to the server with its own CreateTime, so it falls on a day
        // of its own in the record.
        backend.post("WorkOrder/ReportServiceLog", "{\"workOrderID\": \"wo-0002\", \"StaffID\": \"5f0c7a2e-0000-4000-8000-000000000004\","
                + " \"Content\": \"更换进水阀\", \"CreateTime\": \"2026-12-14 16:20:00\", \"ImgList\": []}"); // the work log of a later day
        Intent intent = more("wo-0002", "服务记录");
        ServiceRecordActivity records = Robolectric.buildActivity(ServiceRecordActivity.class, intent).setup().get();
        ListView days = records.findViewById(R.id.elist_view);
        Backend.waitUntil(() -> days.getAdapter().getCount() == 2);
        View day = days.getAdapter().getView(0, null, days);
        assertEquals("演示管理员", text(day.findViewById(R.id.txtName)));
        assertEquals(2, ((ListView) day.findViewById(R.id.elvRecord)).getAdapter().getCount()); // signed in and out
        ListView later = days.getAdapter().getView(1, null, days).findViewById(R.id.elvRecord);
        View log = later.getAdapter().getView(0, null, later);
        // Title, time and content are joined with spaces, and the time shows only the hour and
        // minute of CreateTime.
        assertEquals("工作日志 16:20 更换进水阀", text(log.findViewById(R.id.txtTitle)) + " " + text(log.findViewById(R.id.txtTime)) + " " + text(log.findViewById(R.id.txtContent)));
    }

    /**
     * Approves the cost of wo-0010 through CostAuditPostActivity with a remark. The post screen
     * must finish with RESULT_OK, and the order stores IsApproval true and NextAction 12.
     */
    @Test
    public void costAuditApproved() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0010", "费用审核");
        CostAuditActivity audit = Robolectric.buildActivity(CostAuditActivity.class, intent).setup().get();
        TextView total = audit.findViewById(R.id.tv_price_all);
        // Once loaded, the total is prefixed with ¥, so the wait watches for that sign.
        Backend.waitUntil(() -> text(total).startsWith("¥"));
        assertEquals("¥ 200.0", text(total));
        Backend.tap(audit.findViewById(R.id.btn_agree));
        // Agreeing opens the post screen for a result, and the remark is typed and submitted
        // there.
        Intent confirm = shadowOf(audit).getNextStartedActivityForResult().intent;
        CostAuditPostActivity post = Robolectric.buildActivity(CostAuditPostActivity.class, confirm).setup().get();
        ((EditText) post.findViewById(R.id.edt_content)).setText("费用合理");
        tap(post.findViewById(R.id.btn_submit));
        Backend.waitUntil(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // Index 9 holds wo-0010.
        JsonObject order = backend.server().store().records("WorkOrder").get(9).getAsJsonObject(); // the order opened
        assertTrue(order.get("IsApproval").getAsBoolean());
        assertEquals("费用合理", order.get("Remark").getAsString());
        assertEquals(12, order.get("NextAction").getAsInt()); // to be settled
    }

    /**
     * A refusal stores IsApproval false with the remark and sends the order back to 待计价, with 服务计价
     * next.
     */
    @Test
    public void costAuditRefusedGoesBackToPricing() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0010", "费用审核");
        CostAuditActivity audit = Robolectric.buildActivity(CostAuditActivity.class, intent).setup().get();
        Backend.waitUntil(() -> text(audit.findViewById(R.id.tv_price_all)).startsWith("¥"));
        Backend.tap(audit.findViewById(R.id.btn_refuse));
        CostAuditPostActivity post = Robolectric.buildActivity(CostAuditPostActivity.class, shadowOf(audit).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) post.findViewById(R.id.edt_content)).setText("配件价格偏高");
        tap(post.findViewById(R.id.btn_submit));
        Backend.waitUntil(post::isFinishing);
        JsonObject order = backend.server().store().records("WorkOrder").get(9).getAsJsonObject();
        assertTrue(!order.get("IsApproval").getAsBoolean());
        assertEquals("配件价格偏高", order.get("Remark").getAsString());
        assertEquals("待计价 服务计价", String.join(" ", shown("wo-0010"))); // refused: priced again, not settled
    }

    /**
     * Confirms the quote of wo-0015 in the dialog the action button opens. The detail reloads to
     * 待费用审核 with 费用审核 next, and the stored NextAction at index 14 becomes 24.
     */
    @Test
    public void quoteIsConfirmed() {
        backend.signIn();
        WorkOrderDetailActivity detail = detail("wo-0015");
        assertEquals("待报价确认 报价确认", String.join(" ", shown(detail)));
        Backend.tap(detail.findViewById(R.id.button_action));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您现在要对该工单进行报价确认吗?", text(confirm.findViewById(R.id.tv_delete_msg)));
        Backend.tap(confirm.findViewById(R.id.tv_delete_affirm));
        // The wait watches the button's text, which changes once the detail has reloaded.
        Backend.waitUntil(() -> text(detail.findViewById(R.id.button_action)).equals("费用审核"));
        assertTrue(ShadowToast.showedToast("操作成功"));
        assertEquals("待费用审核 费用审核", String.join(" ", shown(detail))); // the reloaded detail: the cost audit next
        assertEquals(24, backend.server().store().records("WorkOrder").get(14).getAsJsonObject().get("NextAction").getAsInt());
    }

    /**
     * Closes wo-0017 from its action button. The status turns 已完成 and the action button hides. The
     * more menu shrinks to 删除工单, and StateName 已完成 is stored at index 16.
     */
    @Test
    public void closedOrderOffersItsDeletion() {
        backend.signIn();
        WorkOrderDetailActivity detail = detail("wo-0017");
        assertEquals("待关闭 关闭工单", String.join(" ", shown(detail)));
        Backend.tap(detail.findViewById(R.id.button_action));
        Backend.waitUntil(() -> text(detail.findViewById(R.id.text_status)).equals("已完成"));
        assertTrue(ShadowToast.showedToast("该工单已经关闭。"));
        assertEquals("已完成 -", String.join(" ", shown(detail))); // closed: no next action
        assertEquals("删除工单", moreMenu(detail));
        assertEquals("已完成", backend.server().store().records("WorkOrder").get(16).getAsJsonObject().get("StateName").getAsString());
    }

    /**
     * Deletes wo-0001 with a reason through DeleteDialogActivity's result. The detail must finish,
     * and no record with that ID may remain.
     */
    @Test
    public void orderIsDeletedWithItsReason() {
        backend.signIn();
        WorkOrderDetailActivity detail = detail("wo-0001");
        Intent ask = more(detail, "删除工单");
        Activity reason = Robolectric.buildActivity(com.elneto.esh.activity.workorder.DeleteDialogActivity.class, ask).setup().get();
        assertEquals("原因 取消 确定", com.elneto.esh.customer.CustomerJobsTest.words(reason.findViewById(android.R.id.content)).trim()); // its own field and buttons only
        ((EditText) reason.findViewById(R.id.et_reason)).setText("重复建单");
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(reason.getWindow().getDecorView(), "确定"));
        assertTrue(reason.isFinishing());
        // The reason screen's result is fed back to the detail, which then posts the deletion and
        // finishes.
        shadowOf(detail).receiveResult(ask, Activity.RESULT_OK, shadowOf(reason).getResultIntent());
        Backend.waitUntil(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("工单已经删除"));
        // The whole WorkOrder array, as a string, must no longer contain the ID anywhere.
        assertTrue(!backend.server().store().records("WorkOrder").toString().contains("wo-0001"));
    }

    /**
     * Prices wo-0011 at a total of 200.00, with each accessory line showing its spec and model. A
     * favorable price of 180 is stored beside the total of 200, and NextAction becomes 40.
     */
    @Test
    public void servicePriceQuoteIsSubmitted() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0011", "服务计价");
        ServicePriceActivity price = Robolectric.buildActivity(ServicePriceActivity.class, intent).setup().get();
        TextView remind = price.findViewById(R.id.tv_remind);
        Backend.waitUntil(() -> text(remind).length() > 0);
        // tv_remind reads 短信提醒 once the screen has loaded, so it is the signal the wait uses.
        assertEquals("短信提醒", text(remind));
        assertEquals("200.00", text(price.findViewById(R.id.tv_price_all)));
        String accessories = com.elneto.esh.home.HomeTabsTest.texts(price.findViewById(R.id.lv_accessory));
        assertTrue(accessories, accessories.contains("温控器\n规格: 数显\n型号: WK-1\n")); // 温控器's, not null
        EditText favorable = price.findViewById(R.id.edit_price_submit);
        favorable.setText("180");
        tap(price.findViewById(R.id.btn_submit));
        Backend.waitUntil(price::isFinishing);
        assertTrue(price.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(10).getAsJsonObject();
        assertEquals(180.0, order.get("FavorablePrice").getAsDouble(), 0.001);
        assertEquals(200.0, order.get("TotalPrice").getAsDouble(), 0.001);
        assertEquals(40, order.get("NextAction").getAsInt()); // the quote to be confirmed
    }

    /**
     * A price field cut down to a lone dot counts as zero in the total. 200.00 less the
     * accessory's 120.00 leaves 80.00, and cutting the fee line's 80.00 to a dot leaves 0.00.
     */
    @Test
    public void priceCutToALoneDotCountsAsNothing() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0011", "服务计价");
        ServicePriceActivity price = Robolectric.buildActivity(ServicePriceActivity.class, intent).setup().get();
        Backend.waitUntil(() -> text(price.findViewById(R.id.tv_price_all)).equals("200.00"));
        // Drawing first lays out both lists, so getChildAt(0) returns their first row views.
        drawn(price);
        ListView accessories = price.findViewById(R.id.lv_accessory);
        ListView fees = price.findViewById(R.id.lv_service);
        ((EditText) accessories.getChildAt(0).findViewById(R.id.accessory_facprice)).setText("."); // 120.00 cut down to "."
        assertEquals("80.00", text(price.findViewById(R.id.tv_price_all)));
        ((EditText) fees.getChildAt(0).findViewById(R.id.accessory_facprice)).setText(".");
        assertEquals("0.00", text(price.findViewById(R.id.tv_price_all)));
    }

    /**
     * Runs the same submit under a German default locale, where 200.00 is written 200,00. The
     * stored TotalPrice must still be 200.0.
     */
    @Test
    public void servicePriceQuoteIsSubmittedOnACommaDecimalDevice() throws Exception {
        // Locale.setDefault changes a JVM-wide value. The previous default is kept here and
        // restored in finally, so later tests run with it even when this test fails.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // the device's language writes 200,00
        try {
            backend.signIn();
            Intent intent = nextAction("wo-0011", "服务计价");
            ServicePriceActivity price = Robolectric.buildActivity(ServicePriceActivity.class, intent).setup().get();
            TextView remind = price.findViewById(R.id.tv_remind);
            Backend.waitUntil(() -> text(remind).length() > 0);
            ((EditText) price.findViewById(R.id.edit_price_submit)).setText("180");
            tap(price.findViewById(R.id.btn_submit));
            Backend.waitUntil(price::isFinishing);
            assertTrue(price.isFinishing());
            JsonObject order = backend.server().store().records("WorkOrder").get(10).getAsJsonObject();
            assertEquals(200.0, order.get("TotalPrice").getAsDouble(), 0.001);
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Books wo-0009 into a period from its picker and checks the stored ServiceTime and that
     * NextAction becomes 9.
     */
    @Test
    public void appointmentOfAFreePeriod() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0009", "预约");
        WorkOrderAppointActivity appoint = Robolectric.buildActivity(WorkOrderAppointActivity.class, intent).setup().get();
        View date = appoint.findViewById(R.id.rl_date);
        // pickerView and dateType are private fields read by reflection, and setAccessible allows
        // the reads.
        java.lang.reflect.Field periods = WorkOrderAppointActivity.class.getDeclaredField("pickerView");
        java.lang.reflect.Field dateType = WorkOrderAppointActivity.class.getDeclaredField("dateType");
        periods.setAccessible(true);
        dateType.setAccessible(true);
        // the row opens the periods' picker once the booking settings and the bookable dates are in
        Backend.waitUntil(() -> {
            try {
                // The wait ends when pickerView is set and dateType is no longer 1.
                return periods.get(appoint) != null && dateType.getInt(appoint) != 1;
            } catch (IllegalAccessException e) {
                // Rethrown as an AssertionError, because the lambda given to waitUntil cannot
                // throw a checked exception.
                throw new AssertionError(e);
            }
        });
        Backend.tap(date);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // btn_cancel closes the picker. tv_date nonetheless holds a period, and that same text
        // must be stored as ServiceTime.
        Backend.tap(picker.findViewById(R.id.btn_cancel));
        assertEquals("2026-12-20 09:00-12:00", text(appoint.findViewById(R.id.tv_date)));
        tap(appoint.findViewById(R.id.btn));
        Backend.waitUntil(appoint::isFinishing);
        assertTrue(appoint.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(8).getAsJsonObject();
        assertEquals("2026-12-20 09:00-12:00", order.get("ServiceTime").getAsString());
        assertEquals(9, order.get("NextAction").getAsInt()); // the service's receipt next
    }

    /**
     * With a map app's package installed and location granted, the detail's map button opens
     * WorkOrderMapActivity. That screen then starts navigation in that package, with the
     * customer's full address as the dname query parameter.
     */
    @Test
    public void navigateToTheCustomerWithAnInstalledMapApp() {
        backend.signIn();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a PackageInfo through the package manager's shadow makes the package appear
        // installed to the app.
        shadowOf(app.getPackageManager()).installPackage(amap);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Intent intent = fromTab("wo-0001");
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
        Backend.waitUntil(() -> text(detail.findViewById(R.id.text_text_order_number)).contains("GD"));
        Backend.tap(detail.findViewById(R.id.btn_map));
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkOrderMapActivity.class.getName(), map.getComponent().getClassName());
        // Backend.standAt is given the network provider and a latitude and longitude for the
        // device's position.
        Backend.standAt(LocationManager.NETWORK_PROVIDER, 31.23, 121.47); // where the engineer stands
        Robolectric.buildActivity(WorkOrderMapActivity.class, map).setup();
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent navigate = shadowOf(app).getNextStartedActivity();
        // The navigation intent is bound to that one package, as getPackage shows.
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        assertTrue(navigate.getData().getQueryParameter("dname").contains("上海市浦东新区世纪大道1号")); // the address whole, as the link's destination
    }

    /**
     * Takes the same path as the test above. The User record must then hold the latitude and
     * longitude given to standAt, as strings.
     */
    @Test
    public void navigationReportsWhereTheEngineerStands() {
        backend.signIn();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, fromTab("wo-0001")).setup().get();
        Backend.waitUntil(() -> text(detail.findViewById(R.id.text_text_order_number)).contains("GD"));
        Backend.tap(detail.findViewById(R.id.btn_map));
        Backend.standAt(LocationManager.NETWORK_PROVIDER, 31.23, 121.47); // where the engineer stands
        Robolectric.buildActivity(WorkOrderMapActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        JsonObject user = backend.server().store().records("User").get(0).getAsJsonObject(); // the engineer's last place, as reported on the way
        assertEquals("31.23", user.get("LastLat").getAsString());
        assertEquals("121.47", user.get("LastLng").getAsString());
    }

    /**
     * Signs in and out on site at wo-0002 with a GPS position and a geocoder result. The count
     * goes 2, 3, 4, and the type alternates 签到 and 签退. The stored SignIn records carry SignType 1
     * then 2 with the geocoded title and address, and the log tab lists both.
     */
    @Test
    public void signInOnSiteAtTheDevicesFix() {
        backend.signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Backend.standAt(LocationManager.GPS_PROVIDER, 31.188, 121.4365); // where the engineer stands, at the customer's
        Address place = new Address(Locale.CHINA); // what the device's geocoder finds there
        place.setFeatureName("漕溪北路2号");
        place.setAddressLine(0, "上海市徐汇区漕溪北路2号");
        // Through its shadow, the map SDK's geocoder is given the single address to return for a
        // location lookup.
        shadowOf(SearchContext.geocoder()).setFromLocation(Collections.singletonList(place));
        Intent intent = fromTab("wo-0002");
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
        View signButton = detail.findViewById(R.id.button_sign);
        Backend.waitUntil(() -> signButton.getVisibility() == View.VISIBLE);
        Backend.tap(signButton);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView address = sign.findViewById(R.id.text_sign_address);
        TextView count = sign.findViewById(R.id.text_sign_count);
        TextView type = sign.findViewById(R.id.text_sign_type);
        // Two signs are already stored for this order, so the count starts at 2 and the next type
        // is 签到.
        Backend.waitUntil(() -> text(address).equals("漕溪北路2号") && text(count).equals("2")); // the seeded visit, in and out
        assertEquals("签到", text(type));
        tap(sign.findViewById(R.id.sign_layout));
        Backend.waitUntil(() -> text(count).equals("3"));
        assertTrue(ShadowToast.showedToast("签到成功！"));
        // After a sign-in the type reads 签退, derived from the stored signs, and after the sign-out
        // it reads 签到 again.
        assertEquals("签退", text(type)); // from the stored signs
        tap(sign.findViewById(R.id.sign_layout));
        Backend.waitUntil(() -> text(count).equals("4"));
        assertTrue(ShadowToast.showedToast("签退成功！"));
        assertEquals("签到", text(type));
        JsonArray signs = backend.server().store().records("SignIn");
        // The last record is the sign-out, type 2, and the one before it is the sign-in, type 1,
        // which carries the order ID, title and address.
        assertEquals("2", signs.get(signs.size() - 1).getAsJsonObject().get("SignType").getAsString());
        JsonObject signed = signs.get(signs.size() - 2).getAsJsonObject();
        assertEquals("1", signed.get("SignType").getAsString());
        assertEquals("wo-0002", signed.get("workOrderID").getAsString());
        assertEquals("漕溪北路2号", signed.get("Title").getAsString());
        assertEquals("上海市徐汇区漕溪北路2号", signed.get("Address").getAsString());
        JsonObject user = backend.server().store().records("User").get(0).getAsJsonObject(); // where the engineer was
        assertEquals("31.188", user.get("LastLat").getAsString());
        assertEquals("121.4365", user.get("LastLng").getAsString());
        com.shizhefei.view.indicator.ScrollIndicatorView tabs = detail.findViewById(R.id.indicator);
        Backend.tap(tabs.getItemView(2)); // 工单日志: the signs, the new ones last
        Backend.idle();
        ListView lv = detail.findViewById(R.id.container).findViewById(R.id.list_view);
        ListAdapter logs = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        // Four log rows: the two seeded signs, then the new sign-in at index 2 and the sign-out at
        // index 3.
        Backend.waitUntil(() -> logs.getCount() == 4);
        assertEquals("签到信息：上海市徐汇区漕溪北路2号", text(logs.getView(2, null, lv).findViewById(R.id.text_enter_time)));
        assertEquals("签退信息：上海市徐汇区漕溪北路2号", text(logs.getView(3, null, lv).findViewById(R.id.text_out_time)));
    }

    /**
     * Settles wo-0012 with the customer paying the full 200. CustomerAmount is stored as typed
     * (200), TotalAmount as 200.00, and NextAction becomes 47.
     */
    @Test
    public void statementAmountIsSettled() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0012", "结算");
        OrderStatementActivity statement = Robolectric.buildActivity(OrderStatementActivity.class, intent).setup().get();
        TextView total = statement.findViewById(R.id.tv_all_price);
        Backend.waitUntil(() -> text(total).length() > 0);
        assertEquals("200.00", text(total));
        ((EditText) statement.findViewById(R.id.et_customer_amount)).setText("200");
        tap(statement.findViewById(R.id.btn_settle));
        Backend.waitUntil(statement::isFinishing);
        assertTrue(statement.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(11).getAsJsonObject(); // the order opened
        assertEquals("200", order.get("CustomerAmount").getAsString());
        assertEquals("200.00", order.get("TotalAmount").getAsString());
        assertEquals(47, order.get("NextAction").getAsInt()); // to be paid
    }

    /**
     * Under a German default locale, the total must still go out as 200.00 with a dot, not a
     * comma.
     */
    @Test
    public void statementTotalIsSentAsANumberOnACommaDecimalDevice() throws Exception {
        // Restored in finally for the same reason as in the pricing test: the default locale is
        // shared by every later test.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // the device's language writes 200,00
        try {
            backend.signIn();
            Intent intent = nextAction("wo-0012", "结算");
            OrderStatementActivity statement = Robolectric.buildActivity(OrderStatementActivity.class, intent).setup().get();
            TextView total = statement.findViewById(R.id.tv_all_price);
            Backend.waitUntil(() -> text(total).length() > 0);
            ((EditText) statement.findViewById(R.id.et_customer_amount)).setText("200");
            tap(statement.findViewById(R.id.btn_settle));
            Backend.waitUntil(statement::isFinishing);
            JsonObject order = backend.server().store().records("WorkOrder").get(11).getAsJsonObject();
            assertEquals("200.00", order.get("TotalAmount").getAsString());
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Two coupons of the type are held, but only one is usable. Raising the count with + must
     * leave it at 1, so the deduction is 30.00 and the customer pays 170 of the 200. The stored
     * DeductionFeeItems count is 1.
     */
    @Test
    public void couponRaisedPastItsUsableCountIsDeductedOnlyAsUsable() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0012", "结算");
        OrderStatementActivity statement = Robolectric.buildActivity(OrderStatementActivity.class, intent).setup().get();
        TextView total = statement.findViewById(R.id.tv_all_price);
        Backend.waitUntil(() -> text(total).length() > 0);
        tap(statement.findViewById(R.id.rl_deduction)); // 扣款
        Intent pick = shadowOf(statement).getNextStartedActivityForResult().intent;
        Activity coupons = Robolectric.buildActivity(com.elneto.esh.activity.common.ChooseDeductionActivity.class, pick).setup().get();
        ListView list = coupons.findViewById(R.id.list_product_file);
        Backend.waitUntil(() -> first(list, com.elneto.esh.view.form.AddAndSubView.class) != null); // 上门费抵扣券: 2 held, 1 usable
        drawn(coupons);
        // The AddAndSubView sits deep inside a row. Climbing parents until reaching the list's
        // direct child gives the row to tap.
        View row = first(list, com.elneto.esh.view.form.AddAndSubView.class);
        while (row.getParent() != list) row = (View) row.getParent();
        tap(row); // the coupon picked
        drawn(coupons);
        // Child 2 of the AddAndSubView is the + button, and child 1 is the count it shows.
        tap(first(list, com.elneto.esh.view.form.AddAndSubView.class).getChildAt(2)); // + : 2, past the 1 usable
        drawn(coupons);
        assertEquals("1", text(first(list, com.elneto.esh.view.form.AddAndSubView.class).getChildAt(1)));
        tap(find(coupons.findViewById(R.id.tl_choose), "确定"));
        shadowOf(statement).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("30.00", text(statement.findViewById(R.id.tv_deduction_price)));
        ((EditText) statement.findViewById(R.id.et_customer_amount)).setText("170");
        tap(statement.findViewById(R.id.btn_settle));
        Backend.waitUntil(statement::isFinishing);
        JsonObject order = backend.server().store().records("WorkOrder").get(11).getAsJsonObject(); // the order settled
        assertEquals(30.0, order.get("DeductionAmount").getAsDouble(), 0.001);
        assertEquals(1, order.getAsJsonArray("DeductionFeeItems").get(0).getAsJsonObject().get("Count").getAsInt());
    }

    /**
     * Receives the goods of wo-0003. Submitting without a goods state shows 请选择货品情况. The state
     * dialog's second row and a remark are then posted as a second ReceiveGood record, tied to a
     * new WorkProcess step. Nothing goes into the order. 修改收货 in the more menu reads the receipt
     * back and updates that same record.
     */
    @Test
    public void receivedGoodsAreKeptAndEdited() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0003", "收货");
        Activity receive = Robolectric.buildActivity(com.elneto.esh.activity.workorder.LogisticsReceivingGoodsActivity.class, intent).setup().get();
        EditText remark = receive.findViewById(R.id.edit);
        assertTrue("备注".contentEquals(remark.getHint()) && com.elneto.esh.common.Screens.whole(receive.findViewById(R.id.tvSendeePhone))); // the field posted as the remark reads so; no other version's fields push the consignee below the window
        assertTrue(com.elneto.esh.common.Screens.whole(remark) && remark.getHeight() >= 48 * remark.getResources().getDisplayMetrics().density); // 备注 a finger high before anything is typed
        tap(receive.findViewById(R.id.btn_submit)); // once the order's receiving form (one object) is in
        Backend.idle(); // ButterKnife's click debounce (static) re-arms for the tests after this one
        assertTrue(ShadowToast.showedToast("请选择货品情况"));
        assertEquals(" 货品情况 请选择", com.elneto.esh.customer.CustomerJobsTest.words(receive.findViewById(R.id.sl_goods_status))); // the row reads its dialog's word
        Backend.touch(com.elneto.esh.common.Screens.scrolledTo(receive.findViewById(R.id.sl_goods_status)));
        Dialog d = ShadowDialog.getLatestDialog();
        com.elneto.esh.customer.CustomerJobsTest.readsDown(d.getWindow().getDecorView(), "货品情况", d.findViewById(R.id.goodList), "取消", "确定");
        // Row 1 of the goods list is picked. It later reads as 货品损坏 and is stored as GoodsStatus
        // 2.
        shadowOf((ListView) d.findViewById(R.id.goodList)).performItemClick(1);
        Backend.tap(d.findViewById(R.id.btn_cancel)); // takes the picked row
        assertTrue(com.elneto.esh.common.Screens.whole(receive.findViewById(R.id.tvState))); // the pick shows by its field
        Backend.touch(com.elneto.esh.common.Screens.scrolledTo(receive.findViewById(R.id.ll_photo))); // the 照片 dialog: each row reads what it does
        assertEquals("拍照 相册", com.elneto.esh.customer.CustomerJobsTest.words(ShadowDialog.getLatestDialog().getWindow().getDecorView()).trim());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(com.elneto.esh.common.Screens.whole(com.elneto.esh.common.Screens.scrolledTo(receive.findViewById(R.id.tvSendeePhone)))); // the form scrolls to the consignee
        String parties = "";
        // Each party field adds its text if shown, or an empty string, then a newline. A hidden
        // field therefore still keeps its own line in the expected string.
        for (int id : new int[] {R.id.tvSendName, R.id.tvSendPhone, R.id.tvSendLocation, R.id.tvSendeeName, R.id.tvSendeePhone, R.id.tvSendeeLocation})
            parties += (receive.findViewById(id).isShown() ? text(receive.findViewById(id)) : "") + "\n";
        assertEquals("王五\n13900000003\n上海市静安区南京西路3号\n总部网点\n13800138000\n北京市东城区演示路1号\n", parties); // sent in by the order's contact to the receiving network
        remark.setText("外箱破损");
        tap(receive.findViewById(R.id.btn_submit));
        Backend.waitUntil(receive::isFinishing);
        JsonArray receipts = backend.server().store().records("ReceiveGood");
        // There are two ReceiveGood records: one that was already there, and this receipt at index
        // 1.
        assertEquals(2, receipts.size());
        assertEquals("wo-0003", receipts.get(1).getAsJsonObject().get("WorkOrderID").getAsString());
        assertEquals(2, receipts.get(1).getAsJsonObject().get("GoodsStatus").getAsInt());
        JsonArray steps = backend.server().store().records("WorkProcess"); // its own 接收发货 step, which opens it
        // The receipt's WorkProcessID equals the ID of the newest WorkProcess record.
        assertEquals(steps.get(steps.size() - 1).getAsJsonObject().get("ID"), receipts.get(1).getAsJsonObject().get("WorkProcessID"));
        assertTrue(!backend.server().store().records("WorkOrder").get(2).getAsJsonObject().has("Remark")); // not into the order
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, fromTab("wo-0003")).setup().get();
        Backend.waitUntil(() -> text(detail.findViewById(R.id.button_action)).equals("故障分析")); // the order's next step
        Backend.tap(((com.elneto.esh.view.titlelayout.TitleLayout) detail.findViewById(R.id.title_layout)).getRight3View());
        // Item 0 of the more menu is 修改收货, and its intent carries isEdited true.
        shadowOf((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_copy)).performItemClick(0); // 修改收货
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("isEdited", false));
        Activity again = Robolectric.buildActivity(com.elneto.esh.activity.workorder.LogisticsReceivingGoodsActivity.class, edit).setup().get();
        EditText stored = again.findViewById(R.id.edit);
        Backend.waitUntil(() -> text(stored).equals("外箱破损")); // the receipt posted, read back
        assertEquals("货品损坏", text(again.findViewById(R.id.tvState)));
        stored.setText("外箱破损，货品完好");
        tap(again.findViewById(R.id.btn_submit));
        Backend.waitUntil(again::isFinishing);
        receipts = backend.server().store().records("ReceiveGood");
        // Still two records: editing updates the stored receipt rather than adding a new one.
        assertEquals(2, receipts.size());
        assertEquals("外箱破损，货品完好", receipts.get(1).getAsJsonObject().get("Remark").getAsString());
        assertTrue(!backend.server().store().records("WorkOrder").get(2).getAsJsonObject().has("Remark"));
    }

    /**
     * Creates an allocation for wo-0002. Submitting without a network shows 请选择服务网点. Once type,
     * class, network and one part are picked, the stored Allocation carries the network ID and
     * part acc-01. The detail's 调配记录 then lists two allocations.
     */
    @Test
    public void allocationOfTheOrderIsMadeAndListed() {
        backend.signIn();
        Intent ask = more("wo-0002", "创建调配");
        WorkOrderAllocationCreateActivity create = Robolectric.buildActivity(WorkOrderAllocationCreateActivity.class, ask).setup().get();
        assertEquals(" 申请类型 请选择 备件类型 请选择", com.elneto.esh.customer.CustomerJobsTest.words(create.findViewById(R.id.rl_category)) + com.elneto.esh.customer.CustomerJobsTest.words(create.findViewById(R.id.rl_class))); // the rows read as their dialogs and toasts
        Backend.touch(create.findViewById(R.id.rl_category)); // 申请类型
        com.elneto.esh.customer.CustomerJobsTest.pick("申请类型", "备件申请");
        assertEquals("备件申请", text(create.findViewById(R.id.tv_category)));
        Backend.touch(create.findViewById(R.id.rl_class)); // 备件类型
        com.elneto.esh.customer.CustomerJobsTest.pick("备件类型", "配件");
        assertEquals("配件", text(create.findViewById(R.id.tv_class)));
        tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择服务网点"));
        tap(create.findViewById(R.id.rl_service_net));
        Intent pickNet = shadowOf(create).getNextStartedActivityForResult().intent;
        AllocationChooseServiceNetActivity nets = Robolectric.buildActivity(AllocationChooseServiceNetActivity.class, pickNet).setup().get();
        RecyclerView netRows = nets.findViewById(R.id.recycle_chooseNet);
        Backend.waitUntil(() -> netRows.getAdapter().getItemCount() > 0);
        assertEquals(netRows.getAdapter().getItemCount(), com.elneto.esh.common.Screens.wholeRows(netRows)); // each network whole
        Backend.touch(find(netRows, "总部网点"));
        tap(find(nets.findViewById(R.id.tl), "确定"));
        shadowOf(create).receiveResult(pickNet, Activity.RESULT_OK, shadowOf(nets).getResultIntent());
        assertEquals("总部网点", text(create.findViewById(R.id.tv_service_net)));
        // Each pair is the TextView holding a pick and the row that opened its picker, and each
        // pick must lie inside its row.
        for (int[] pick : new int[][] {{R.id.tv_category, R.id.rl_category}, {R.id.tv_class, R.id.rl_class}, {R.id.tv_service_net, R.id.rl_service_net}})
            assertTrue(com.elneto.esh.common.Screens.inside(create.findViewById(pick[0]), create.findViewById(pick[1]))); // each pick shows in the row that opened it
        assertTrue(com.elneto.esh.common.Screens.readDown(create.getWindow().getDecorView(), R.id.rl_category, R.id.rl_class, R.id.rl_service_net, R.id.rl)
                && "选择配件".equals(text(create.findViewById(R.id.tv))) && com.elneto.esh.common.Screens.inside(create.findViewById(R.id.tv), create.findViewById(R.id.rl))
                && com.elneto.esh.common.Screens.inside(create.findViewById(R.id.img_choose), create.findViewById(R.id.rl))); // one part row under 服务网点: its word and arrow in it
        Backend.touch(create.findViewById(R.id.rl)); // a finger on the row
        Intent pickAccessory = shadowOf(create).getNextStartedActivityForResult().intent;
        ChooseAccessoryActivity accessories = Robolectric.buildActivity(ChooseAccessoryActivity.class, pickAccessory).setup().get();
        EditText key = ((com.elneto.esh.view.searchview.SimpleSearchView) accessories.findViewById(R.id.mSimpleSearchView)).getEdit_searchInput();
        key.setText("压缩机");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = accessories.findViewById(R.id.xlist_view);
        // Results arrive only after the search action, so the wait looks for the part by its name.
        Backend.waitUntil(() -> find(found, "压缩机") != null);
        Backend.touch((View) find(found, "压缩机").getParent()); // a finger on the part found
        tap(find(accessories.findViewById(R.id.tl), "确定"));
        shadowOf(create).receiveResult(pickAccessory, Activity.RESULT_OK, shadowOf(accessories).getResultIntent());
        tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(create.isFinishing());
        JsonArray made = backend.server().store().records("Allocation");
        JsonObject allocation = made.get(made.size() - 1).getAsJsonObject();
        assertEquals("5f0c7a2e-0000-4000-8000-000000000002", allocation.get("TargetNetworkID").getAsString()); // 总部网点, picked
        assertTrue(allocation.get("AccessoryDetails").toString().contains("acc-01"));
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, fromTab("wo-0002")).setup().get();
        Backend.waitUntil(() -> text(detail.findViewById(R.id.text_text_order_number)).contains("GD"));
        Backend.touch(((com.elneto.esh.view.titlelayout.TitleLayout) detail.findViewById(R.id.title_layout)).getRight3View());
        View record = (View) find(shadowOf(app).getLatestPopupWindow().getContentView(), "调配记录").getParent();
        assertTrue(com.elneto.esh.common.Screens.whole(record) && record.getHeight() >= 48 * record.getResources().getDisplayMetrics().density); // the ⋮ pop's row a finger high
        Backend.touch(record);
        Activity list = Robolectric.buildActivity(com.elneto.esh.activity.workorder.WorkOrderAllocationListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView lv = list.findViewById(R.id.xlist_view);
        ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        // The order's allocation list shows two rows.
        Backend.waitUntil(() -> rows.getCount() == 2); // a list, as the screen parses it
        assertEquals(2, rows.getCount());
    }

    /**
     * Creates a pick list for wo-0015. Confirming without a warehouse shows 请选择仓库. After 总部仓库 and
     * a part from the accessory picker, it stores a StockOrder of Type 2 on warehouse wh-01
     * containing acc-01.
     */
    @Test
    public void partsArePickedForTheOrder() {
        backend.signIn();
        Intent ask = more("wo-0015", "领取配件"); // an order of 螺杆冷水机
        com.elneto.esh.activity.workorder.WorkOrderCreateGetAccessoryActivity pick = Robolectric.buildActivity(com.elneto.esh.activity.workorder.WorkOrderCreateGetAccessoryActivity.class, ask).setup().get();
        tap(pick.findViewById(R.id.btn_ok));
        assertTrue(ShadowToast.showedToast("请选择仓库"));
        assertFalse(pick.findViewById(R.id.btn_submit).isShown()); // one button: 配件出库's 提交 is gone
        tap(pick.findViewById(R.id.rl_ware_house));
        Intent pickHouse = shadowOf(pick).getNextStartedActivityForResult().intent;
        com.elneto.esh.activity.common.WarehousesActivity houses = Robolectric.buildActivity(com.elneto.esh.activity.common.WarehousesActivity.class, pickHouse).setup().get();
        ListView houseRows = houses.findViewById(R.id.listView);
        com.elneto.esh.common.Screens.rows(houseRows); // waits for the warehouses, not the list's header and footer
        Backend.touch((View) find(houseRows, "总部仓库").getParent()); // a finger on 总部仓库's row
        tap(find(houses.findViewById(R.id.tl), "确定"));
        shadowOf(pick).receiveResult(pickHouse, Activity.RESULT_OK, shadowOf(houses).getResultIntent());
        assertEquals("总部仓库（良品）", text(pick.findViewById(R.id.tv_ware_house)));
        tap(pick.findViewById(R.id.ll_add));
        Intent pickAccessory = shadowOf(pick).getNextStartedActivityForResult().intent;
        Activity accessories = Robolectric.buildActivity(com.elneto.esh.activity.common.ChooseAccessoryMultipleWithWarehouseActivity.class, pickAccessory).setup().get();
        com.google.android.material.tabs.TabLayout tabs = accessories.findViewById(R.id.tab_layout);
        // Tab 1 shows the product's BOM. Its fragment is the second one in the fragment manager,
        // and its list is read for the part and its stock of 12.
        tabs.getTabAt(1).select(); // 产品BOM: the product's parts the warehouse holds
        ListView bom = ((androidx.fragment.app.FragmentActivity) accessories).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list_view);
        Backend.waitUntil(() -> com.elneto.esh.home.HomeTabsTest.texts(bom).contains("压缩机"));
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(bom).contains("压缩机\n型号：YS-1\n规格：5HP\n"));
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(bom).contains("库存数量：12")); // as its stock row (os-01) holds
        // Back on tab 0, where the part is actually picked.
        tabs.getTabAt(0).select();
        ListView accessoryRows = accessories.findViewById(R.id.elv_product);
        Backend.waitUntil(() -> accessoryRows.getAdapter() != null && accessoryRows.getAdapter().getCount() > 0);
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(accessoryRows.getAdapter().getView(0, null, accessoryRows), "压缩机"));
        Backend.touch((View) find(accessoryRows, "压缩机").getParent()); // a finger on 压缩机's row
        tap(find(accessories.findViewById(R.id.tl), "确定"));
        shadowOf(pick).receiveResult(pickAccessory, Activity.RESULT_OK, shadowOf(accessories).getResultIntent());
        tap(pick.findViewById(R.id.btn_ok));
        Backend.waitUntil(pick::isFinishing);
        assertTrue(ShadowToast.showedToast("创建领料单成功"));
        JsonArray orders = backend.server().store().records("StockOrder");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(2, order.get("Type").getAsInt()); // 领料
        assertEquals("wh-01", order.get("WarehouseID").getAsString());
        assertTrue(order.get("Details").toString().contains("acc-01"));
    }

    /**
     * Copies wo-0002 into a new order of the second type. The copied form holds the original
     * description. Submitting stores an 18th order with the same customer, and its detail shows
     * the copied contact, address and form.
     */
    @Test
    public void copyAnOrderIntoANewOne() throws Exception {
        backend.signIn();
        Intent intent = more("wo-0002", "复制工单");
        CreateOrderCopyChooseTypeActivity types = Robolectric.buildActivity(CreateOrderCopyChooseTypeActivity.class, intent).setup().get();
        ListView list = types.findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        shadowOf(list).performItemClick(1);
        Intent copyIntent = shadowOf(app).getNextStartedActivity();
        CreateOrderCopyActivity copy = Robolectric.buildActivity(CreateOrderCopyActivity.class, copyIntent).setup().get();
        ViewGroup form = copy.findViewById(R.id.ll_form_container);
        // titleLayout is not shown, so the screen shows a single title bar.
        assertFalse(copy.findViewById(R.id.titleLayout).isShown()); // one title bar
        Backend.waitUntil(() -> form.getChildCount() == 2);
        assertEquals("新装热水器", first(form.getChildAt(1), EditText.class).getText().toString()); // the order copied
        tap(copy.findViewById(R.id.btn_submit));
        Backend.waitUntil(copy::isFinishing);
        assertTrue(copy.isFinishing());
        JsonArray orders = backend.server().store().records("WorkOrder");
        // 18 is the 17 seeded orders plus the copy, which sits at index 17.
        assertEquals(18, orders.size());
        JsonObject made = orders.get(17).getAsJsonObject();
        assertTrue(made.toString().contains("新装热水器"));
        assertEquals("华东制冷厂", made.get("CustomerName").getAsString()); // the copied order's customer, with its contact
        WorkOrderDetailActivity detail = detail(made.get("ID").getAsString());
        assertEquals("联系人：王经理", text(detail.findViewById(R.id.text_contactPerson)));
        assertEquals("联系地址：上海市浦东新区1号", text(detail.findViewById(R.id.text_address)));
        ListView attributes = detail.findViewById(R.id.list_orderAttribute); // 工单属性: the copy's form
        Backend.waitUntil(() -> com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("服务描述"));
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(attributes).contains("客户\n华东制冷厂\n服务描述\n新装热水器\n"));
    }

    /**
     * Reports an exception on wo-0001 and resolves it by 重新分配 to a network, then 异常改约, which
     * returns the order to 待派工. It then reports again and resolves by 取消工单, ending in 已取消 with
     * 恢复工单 next.
     */
    @Test
    public void exceptionIsReported() throws Exception {
        backend.signIn();
        Intent intent = more("wo-0001", "异常上报");
        WorkOrderExceptionActivity report = Robolectric.buildActivity(WorkOrderExceptionActivity.class, intent).setup().get();
        // Each round of the wait taps the category row again and checks the latest dialog. The
        // wait ends once that dialog holds both categories.
        Backend.waitUntil(() -> { // the categories' dialog opens once they are in
            Backend.tap(report.findViewById(R.id.ll_fault_category));
            ListView categories = ShadowDialog.getLatestDialog().findViewById(R.id.category_list);
            return categories.getAdapter() != null && categories.getAdapter().getCount() == 2;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        com.elneto.esh.customer.CustomerJobsTest.readsDown(d.getWindow().getDecorView(), "异常类别", d.findViewById(R.id.category_list), "取消", "确定");
        Backend.touch((View) find(d.findViewById(R.id.category_list), "缺少配件").getParent()); // a finger on 缺少配件's row
        Backend.tap(d.findViewById(R.id.tv_confirm));
        assertEquals("缺少配件", text(report.findViewById(R.id.text_fault_category)));
        assertEquals("上报原因", ((EditText) report.findViewById(R.id.descriptionEdit)).getHint().toString()); // what is posted, not 编辑描述 of its id
        ((EditText) report.findViewById(R.id.descriptionEdit)).setText("压缩机需返厂");
        tap(report.findViewById(R.id.btn_submit));
        Backend.waitUntil(report::isFinishing);
        assertTrue(report.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(0).getAsJsonObject();
        // The picked category is stored by its ID, ex-02, and the description as AbnormalMsg.
        assertEquals("ex-02", order.get("Type").getAsString());
        assertEquals("压缩机需返厂", order.get("AbnormalMsg").getAsString());
        assertEquals("异常待处理 异常处理", String.join(" ", shown("wo-0001")));
        // 异常处理 shows the report it handles; 重新分配 (to 总部网点, whose list keeps showing it) offers 异常改约
        com.elneto.esh.activity.workorder.ExceptionResolveActivity resolve = Robolectric.buildActivity(com.elneto.esh.activity.workorder.ExceptionResolveActivity.class, nextAction("wo-0001", "异常处理")).setup().get();
        Backend.waitUntil(() -> text(resolve.findViewById(R.id.tv_exceptionOptioninput)).length() > 0);
        assertEquals("缺少配件 压缩机需返厂", text(resolve.findViewById(R.id.text_exception_type)) + " " + text(resolve.findViewById(R.id.tv_exceptionOptioninput)));
        Backend.touch(resolve.findViewById(R.id.text_handle_option));
        // pick is given the option and the dialog's own submit view, which confirms the choice.
        com.elneto.esh.customer.CustomerJobsTest.pick("重新分配", R.id.dialog_tv_submit);
        Backend.touch(resolve.findViewById(R.id.ll_net));
        Intent nets = shadowOf(resolve).getNextStartedActivityForResult().intent;
        Activity choose = Robolectric.buildActivity(com.elneto.esh.activity.workorder.AbnormalChooseServiceNetActivity.class, nets).setup().get();
        RecyclerView networks = choose.findViewById(R.id.recycle_chooseNet);
        Backend.waitUntil(() -> networks.getAdapter() != null && networks.getAdapter().getItemCount() == 2);
        Backend.touch(find(networks, "总部网点"));
        tap(find(choose.findViewById(R.id.tl), "确定"));
        shadowOf(resolve).receiveResult(nets, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        View form = resolve.getWindow().getDecorView(); // the report, then 处理选项 (the window's width) and its 网点 (the pick in its row), 内容, 处理异常 last
        assertTrue(com.elneto.esh.common.Screens.topDown(form, R.id.text_exception_type, R.id.tv_exceptionOptioninput, R.id.text_handle_option, R.id.ll_net, R.id.edt_content, R.id.btn_dealException)
                && resolve.findViewById(R.id.text_handle_option).getWidth() == form.getWidth() && com.elneto.esh.common.Screens.inside(resolve.findViewById(R.id.tv_net), resolve.findViewById(R.id.ll_net)));
        Backend.touch(resolve.findViewById(R.id.btn_dealException));
        Backend.waitUntil(resolve::isFinishing);
        // Resolving by reallocation leaves the order waiting for 异常改约.
        assertEquals("待改约 异常改约", String.join(" ", shown("wo-0001")));
        Activity change = Robolectric.buildActivity(com.elneto.esh.activity.workorder.ExceptionChangeActivity.class, nextAction("wo-0001", "异常改约")).setup().get();
        Backend.waitUntil(() -> text(change.findViewById(R.id.text_name)).equals("总部网点")); // the network it goes to
        Backend.touch(change.findViewById(R.id.option));
        com.elneto.esh.customer.CustomerJobsTest.pick("是", R.id.tv_confirm);
        assertTrue(com.elneto.esh.common.Screens.inside(change.findViewById(R.id.text_logistics), change.findViewById(R.id.option))); // the pick shows in its row
        assertTrue(com.elneto.esh.common.Screens.topDown(change.getWindow().getDecorView(), R.id.option, R.id.edt_content, R.id.btn)); // 确定 under 内容
        Backend.touch(change.findViewById(R.id.btn));
        Backend.waitUntil(change::isFinishing);
        // The change's 是 and 确定 bring the order to 待派工 at the chosen network.
        assertEquals("待派工 派工", String.join(" ", shown("wo-0001"))); // to be dispatched there
        // reported again and handled by 取消工单: 取消工单 cancels it
        WorkOrderExceptionActivity again = Robolectric.buildActivity(WorkOrderExceptionActivity.class, more("wo-0001", "异常上报")).setup().get();
        // The same repeated tap and wait as above, for the second report's categories.
        Backend.waitUntil(() -> {
            Backend.tap(again.findViewById(R.id.ll_fault_category));
            ListView categories = ShadowDialog.getLatestDialog().findViewById(R.id.category_list);
            return categories.getAdapter() != null && categories.getAdapter().getCount() == 2;
        });
        Backend.touch((View) find(ShadowDialog.getLatestDialog().findViewById(R.id.category_list), "客户不在家").getParent());
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ((EditText) again.findViewById(R.id.descriptionEdit)).setText("客户不再需要服务");
        tap(again.findViewById(R.id.btn_submit));
        Backend.waitUntil(again::isFinishing);
        com.elneto.esh.activity.workorder.ExceptionResolveActivity cancelIt = Robolectric.buildActivity(com.elneto.esh.activity.workorder.ExceptionResolveActivity.class, nextAction("wo-0001", "异常处理")).setup().get();
        Backend.waitUntil(() -> text(cancelIt.findViewById(R.id.tv_exceptionOptioninput)).equals("客户不再需要服务"));
        Backend.touch(cancelIt.findViewById(R.id.text_handle_option));
        com.elneto.esh.customer.CustomerJobsTest.pick("取消工单", R.id.dialog_tv_submit);
        Backend.touch(cancelIt.findViewById(R.id.btn_dealException));
        Backend.waitUntil(cancelIt::isFinishing);
        // Resolving by 取消工单 leads to 待取消, and the cancel screen below then completes it.
        assertEquals("待取消 取消工单", String.join(" ", shown("wo-0001")));
        Activity cancel = Robolectric.buildActivity(com.elneto.esh.activity.workorder.ExceptionCancleActivity.class, nextAction("wo-0001", "取消工单")).setup().get();
        Backend.waitUntil(() -> text(cancel.findViewById(R.id.text_name)).equals("华东制冷厂"));
        Backend.touch(cancel.findViewById(R.id.option));
        com.elneto.esh.customer.CustomerJobsTest.pick("是", R.id.tv_confirm);
        assertTrue(com.elneto.esh.common.Screens.inside(cancel.findViewById(R.id.text_logistics), cancel.findViewById(R.id.option)));
        assertTrue(com.elneto.esh.common.Screens.topDown(cancel.getWindow().getDecorView(), R.id.option, R.id.edt_content, R.id.btn));
        ((EditText) cancel.findViewById(R.id.edt_content)).setText("客户不再需要服务");
        Backend.touch(cancel.findViewById(R.id.btn));
        Backend.waitUntil(cancel::isFinishing);
        assertEquals("已取消 恢复工单", String.join(" ", shown("wo-0001")));
    }

    /**
     * Records a fault analysis on wo-0004, with a category handed back as a KeyValueBean and a
     * typed description. NextAction becomes 10, and the new step in 流程记录 opens
     * LookFaultDetectionActivity showing both values.
     */
    @Test
    public void faultAnalysisIsRecorded() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0004", "故障分析"); // no fault-analysis step yet
        WorkOrderFaultActivity fault = Robolectric.buildActivity(WorkOrderFaultActivity.class, intent).setup().get();
        ViewGroup form = fault.findViewById(R.id.llCustomerForm);
        Backend.waitUntil(() -> form.getChildCount() == 2);
        com.elneto.esh.common.Screens.stacked(form);
        Backend.touch(form.getChildAt(0).findViewById(R.id.tv_selected_text));
        Intent pick = shadowOf(fault).getNextStartedActivityForResult().intent;
        KeyValueBean category = new KeyValueBean();
        category.setKey("F01");
        category.setValue("电气故障");
        // The category picker is never built. Its result is handed back directly as a KeyValueBean
        // under the Data extra, with key F01.
        shadowOf(fault).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Data", category));
        tap(fault.findViewById(R.id.btn_createCustomerSubmit));
        // With only the category set, submit asks for the description instead of posting.
        assertTrue(ShadowToast.showedToast("请输入故障描述"));
        first(form.getChildAt(1), EditText.class).setText("启动电容损坏");
        tap(fault.findViewById(R.id.btn_createCustomerSubmit));
        Backend.waitUntil(fault::isFinishing);
        assertTrue(fault.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(3).getAsJsonObject();
        assertEquals(10, order.get("NextAction").getAsInt()); // the order goes on to its quality check
        Intent back = fromTab("wo-0004");
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, back).setup().get();
        com.shizhefei.view.indicator.ScrollIndicatorView tabs = detail.findViewById(R.id.indicator);
        Backend.waitUntil(() -> tabs.getIndicatorAdapter() != null && tabs.getIndicatorAdapter().getCount() == 2);
        Backend.tap(tabs.getItemView(1)); // 流程记录: the analysis made its own step
        Backend.idle();
        ListView steps = detail.findViewById(R.id.list_dealProcess);
        Backend.waitUntil(() -> steps.getAdapter() != null && ((HeaderViewListAdapter) steps.getAdapter()).getWrappedAdapter().getCount() == 1);
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(((HeaderViewListAdapter) steps.getAdapter()).getWrappedAdapter().getView(0, null, steps), "故障分析"));
        shadowOf(app).clearNextStartedActivities();
        // Position 1 is used because the process list's header takes position 0, and the one step
        // follows it.
        steps.performItemClick(null, 1, 0);
        Intent step = shadowOf(app).getNextStartedActivity();
        // The step opens with a processId equal to the order's stored WorkProcessID.
        assertEquals(order.get("WorkProcessID").getAsString(), step.getStringExtra("processId"));
        LookFaultDetectionActivity look = Robolectric.buildActivity(LookFaultDetectionActivity.class, step).setup().get();
        ListView lv = look.findViewById(R.id.list_view);
        ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> rows.getCount() == 2);
        assertTrue(com.elneto.esh.common.Screens.wholeRows(lv) == 2 && !look.findViewById(R.id.et_coefficient).isShown()); // both rows whole, no 区域/分类 over 故障描述 and no empty 清除/系数 fields to type in
        View row = rows.getView(0, null, lv);
        assertEquals("故障分类", text(row.findViewById(R.id.txtName)));
        assertEquals("电气故障", text(row.findViewById(R.id.txtValue)));
        assertEquals("启动电容损坏", text(rows.getView(1, null, lv).findViewById(R.id.txtValue)));
    }

    /**
     * Submitting a quality check without a result shows 请选择质检结果. 不合格 with a note stores
     * QualityResult in CustomFields and sends the order back to 待故障分析.
     */
    @Test
    public void qualityCheckIsRecorded() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0005", "质检");
        WorkOrderQualityActivity check = Robolectric.buildActivity(WorkOrderQualityActivity.class, intent).setup().get();
        ViewGroup form = check.findViewById(R.id.ll_customerForm);
        Backend.waitUntil(() -> form.getChildCount() == 2);
        com.elneto.esh.common.Screens.stacked(form);
        first(form.getChildAt(1), EditText.class).setText("管路无渗漏");
        tap(check.findViewById(R.id.btn_createCustomerSubmit));
        assertTrue(ShadowToast.showedToast("请选择质检结果"));
        Backend.touch(form.getChildAt(0).findViewById(R.id.tv_selected_text));
        com.elneto.esh.customer.CustomerJobsTest.choose("质检结果", "不合格", "确定");
        tap(check.findViewById(R.id.btn_createCustomerSubmit));
        Backend.waitUntil(check::isFinishing);
        assertTrue(check.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(4).getAsJsonObject();
        String fields = order.get("CustomFields").toString();
        assertTrue(fields.contains("QualityResult") && fields.contains("管路无渗漏"));
        assertEquals("待故障分析 故障分析", String.join(" ", shown("wo-0005"))); // failed: repaired again, not sent back
    }

    /**
     * Picks 合格, then reopens the dialog, touches 不合格 and backs out. The next 确定 must keep 合格, and
     * passing leads to 待发货 with 物流发货 next.
     */
    @Test
    public void qualityResultBackedOutOfIsNotTaken() throws Exception {
        backend.signIn();
        WorkOrderQualityActivity check = Robolectric.buildActivity(WorkOrderQualityActivity.class, nextAction("wo-0005", "质检")).setup().get();
        ViewGroup form = check.findViewById(R.id.ll_customerForm);
        Backend.waitUntil(() -> form.getChildCount() == 2);
        first(form.getChildAt(1), EditText.class).setText("管路无渗漏");
        TextView result = form.getChildAt(0).findViewById(R.id.tv_selected_text);
        Backend.touch(result);
        com.elneto.esh.customer.CustomerJobsTest.choose("质检结果", "合格", "确定");
        Backend.touch(result); // 不合格 tapped, then the back key: the change given up
        Dialog dialog = ShadowDialog.getLatestDialog();
        Backend.touch(find(dialog.getWindow().getDecorView(), "不合格"));
        // onBackPressed dismisses the dialog without confirming, so the touched choice must not be
        // applied.
        dialog.onBackPressed();
        Backend.touch(result); // opened again and confirmed as it shows: 合格 kept
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("合格", text(result));
        tap(check.findViewById(R.id.btn_createCustomerSubmit));
        Backend.waitUntil(check::isFinishing);
        assertEquals("待发货 物流发货", String.join(" ", shown("wo-0005"))); // passed: on to be sent
    }

    /**
     * On the 线上物流 page the message row opens a dialog, and touching its 取消 closes it.
     */
    @Test
    public void messageDialogClosesOnCancel() {
        backend.signIn();
        Activity send = Robolectric.buildActivity(com.elneto.esh.activity.workorder.LogisticsSendActivity.class, nextAction("wo-0014", "物流发货")).setup().get();
        Backend.tap(send.findViewById(R.id.mode));
        Activity mode = Robolectric.buildActivity(com.elneto.esh.activity.workorder.LogisticsModeActivity.class, shadowOf(send).getNextStartedActivityForResult().intent).setup().get();
        drawn(mode); // 线上物流
        Backend.touch(mode.findViewById(R.id.rl_message));
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(message.getWindow().getDecorView(), "取消")); // 取消, as it reads
        assertFalse(message.isShowing());
    }

    /**
     * Sends wo-0014's goods back. Submitting with no accessory shows 请选择配送配件. After a part is
     * picked, the mode screen's three pages are checked, 自行送货 is returned, and then 线下物流 with a
     * company and number is returned instead. The stored DeliveredGood carries the last choice and
     * the part, and the order's step opens the shipment view.
     */
    @Test
    public void goodsAreSentBack() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0014", "物流发货");
        Activity send = Robolectric.buildActivity(com.elneto.esh.activity.workorder.LogisticsSendActivity.class, intent).setup().get();
        TextView sender = send.findViewById(R.id.mTextSendLocation);
        Backend.waitUntil(() -> text(sender).length() > 0);
        assertEquals("北京市东城区演示路1号", text(sender)); // the order's sender and receiver are in
        tap(send.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请选择配送配件"));
        Backend.tap(send.findViewById(R.id.rl_send_accessory));
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        Activity accessories = Robolectric.buildActivity(com.elneto.esh.activity.common.ChooseAccessoryMultipleActivity.class, pick).setup().get();
        assertFalse(accessories.findViewById(R.id.mSimpleSearchView).isShown()); // the single picker's search box
        ListView rows = accessories.findViewById(R.id.mListView);
        Backend.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        Backend.touch((View) find(rows, "压缩机").getParent()); // a finger on 压缩机's row
        tap(find(accessories.findViewById(R.id.tl), "确定"));
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, shadowOf(accessories).getResultIntent());
        Backend.tap(send.findViewById(R.id.mode));
        Intent how = shadowOf(send).getNextStartedActivityForResult().intent;
        Activity mode = Robolectric.buildActivity(com.elneto.esh.activity.workorder.LogisticsModeActivity.class, how).setup().get();
        // The tab strip is the TabLayout's first child, and its children 0, 1 and 2 are the tabs
        // of the three pages.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) mode.findViewById(R.id.tabLayout)).getChildAt(0);
        drawn(mode); // 线上物流: each row's pick shows in it, no picker's 取消 or 提交 in the page
        // The words of the page around rl_pay_mode must contain neither 取消 nor 提交.
        assertFalse(com.elneto.esh.customer.CustomerJobsTest.words((View) mode.findViewById(R.id.rl_pay_mode).getParent().getParent()).matches(".*(取消|提交).*"));
        for (int[] row : new int[][] {{R.id.tv_express_company, R.id.rl_express_company}, {R.id.tv_goods_info, R.id.rl_goods_info}, {R.id.tv_hope_time, R.id.rl_hope_time}, {R.id.tv_message, R.id.rl_message}, {R.id.tv_pay_mode, R.id.rl_pay_mode}})
            assertTrue(com.elneto.esh.common.Screens.inside(mode.findViewById(row[0]), mode.findViewById(row[1])));
        Backend.touch(tabs.getChildAt(1)); // 线下物流: its 物流单号 and 物流价格 whole in the page
        drawn(mode);
        // Equal edges mean btnSubmit starts exactly where the title bar ends.
        assertEquals(mode.findViewById(R.id.tl).getBottom(), mode.findViewById(R.id.btnSubmit).getTop()); // its 提交 under the title: no 确定 that does nothing, no icons or empty tab bar between
        assertTrue(com.elneto.esh.common.Screens.whole(mode.findViewById(R.id.tv_logistics_price)));
        Backend.touch(tabs.getChildAt(2)); // 自行送货
        drawn(mode);
        assertTrue(com.elneto.esh.common.Screens.whole(mode.findViewById(R.id.rl_time))); // its 时间 row, not squeezed under the page's bottom
        Backend.touch(mode.findViewById(R.id.rl_time));
        // btnPVConfirm confirms the days' picker with the selection it opened on.
        Backend.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btnPVConfirm)); // the days' picker: the first day offered
        drawn(mode);
        assertTrue(com.elneto.esh.common.Screens.inside(mode.findViewById(R.id.tv_time), mode.findViewById(R.id.rl_time)) // the day in its 时间 row; no picker's 取消, 确定 or title in the page
                && !com.elneto.esh.customer.CustomerJobsTest.words((View) mode.findViewById(R.id.rl_time).getParent().getParent()).matches(".*(取消|确定|选择标题).*"));
        ((EditText) mode.findViewById(R.id.edit_name)).setText("李师傅");
        ((EditText) mode.findViewById(R.id.edit_phone)).setText("13900000008");
        Backend.touch(mode.findViewById(R.id.btnSubmit));
        // The mode screen's result is handed back to the send screen by hand, with receiveResult.
        shadowOf(send).receiveResult(how, Activity.RESULT_OK, shadowOf(mode).getResultIntent());
        assertEquals("自行送货", text(send.findViewById(R.id.tv_send_type)));
        // A second mode screen replaces the 自行送货 choice, and the send screen keeps the last result
        // handed back.
        Backend.tap(send.findViewById(R.id.mode)); // 线下物流 instead, its 物流公司 picked by name
        Intent offline = shadowOf(send).getNextStartedActivityForResult().intent;
        Activity again = Robolectric.buildActivity(com.elneto.esh.activity.workorder.LogisticsModeActivity.class, offline).setup().get();
        Backend.touch(((ViewGroup) ((ViewGroup) again.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1));
        drawn(again);
        Backend.touch(again.findViewById(R.id.rl_logistics_company));
        Intent which = shadowOf(again).getNextStartedActivityForResult().intent;
        Activity companies = Robolectric.buildActivity(com.elneto.esh.activity.common.LogisticsCompanyActivity.class, which).setup().get();
        ListView names = companies.findViewById(R.id.mListView);
        Backend.waitUntil(() -> names.getAdapter() != null && names.getAdapter().getCount() > 1);
        // The company screen returns the touched name, which then fills the value of
        // rl_logistics_company.
        Backend.touch((View) find(names, "顺丰速运").getParent());
        shadowOf(again).receiveResult(which, Activity.RESULT_OK, shadowOf(companies).getResultIntent());
        drawn(again);
        assertTrue(com.elneto.esh.common.Screens.inside(again.findViewById(R.id.tv_logistics_company), again.findViewById(R.id.rl_logistics_company))); // 顺丰速运 in its 物流公司 row
        ((EditText) again.findViewById(R.id.tv_logistics_num)).setText("SF1234567890");
        ((EditText) again.findViewById(R.id.tv_logistics_price)).setText("12");
        Backend.touch(again.findViewById(R.id.btnSubmit));
        shadowOf(send).receiveResult(offline, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        tap(send.findViewById(R.id.btn_submit));
        Backend.waitUntil(send::isFinishing);
        JsonObject order = backend.server().store().records("WorkOrder").get(13).getAsJsonObject();
        JsonObject shipment = backend.server().store().records("DeliveredGood").get(0).getAsJsonObject(); // kept where 查看物流 reads it
        assertEquals("线下物流", shipment.get("DeliveryTypeName").getAsString());
        JsonObject express = shipment.getAsJsonObject("ExpressOrder");
        // Company name, company code and tracking number are joined with spaces, so all three
        // stored ExpressOrder fields are checked at once.
        assertEquals("顺丰速运 SF SF1234567890", express.get("ComName").getAsString() + " " + express.get("Com").getAsString() + " " + express.get("ExpressNumber").getAsString());
        assertTrue(shipment.get("Accessorys").toString().contains("压缩机"));
        // NextAction 13 is the same value the cash-payment test stores for an order to be visited.
        assertEquals(13, order.get("NextAction").getAsInt()); // to be visited
        assertEquals("待回访 回访", String.join(" ", shown("wo-0014"))); // no longer 待发货
        WorkOrderDetailActivity detail = detail("wo-0014");
        com.shizhefei.view.indicator.ScrollIndicatorView parts = detail.findViewById(R.id.indicator);
        Backend.waitUntil(() -> parts.getIndicatorAdapter() != null && parts.getIndicatorAdapter().getCount() == 2);
        Backend.tap(parts.getItemView(1)); // 流程记录: the sending's step opens 查看物流
        Backend.idle();
        ListView steps = detail.findViewById(R.id.list_dealProcess);
        Backend.waitUntil(() -> steps.getAdapter() != null && ((HeaderViewListAdapter) steps.getAdapter()).getWrappedAdapter().getCount() == 1);
        // Position 1, after the header, is the only step: the sending.
        steps.performItemClick(null, 1, 0);
        Activity look = com.elneto.esh.common.Screens.next(detail, com.elneto.esh.activity.workorder.LookLogisticsActivity.class);
        drawn(look);
        assertFalse(com.elneto.esh.customer.CustomerJobsTest.words(look.getWindow().getDecorView()).matches(".*(返回|获取).*"));
        Backend.waitUntil(() -> com.elneto.esh.customer.CustomerJobsTest.shows(look.getWindow().getDecorView(), "SF1234567890"));
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(look.getWindow().getDecorView(), "北京市东城区演示路1号")); // the shipment as sent, not nullnull
        assertFalse(com.elneto.esh.customer.CustomerJobsTest.words(look.getWindow().getDecorView()).contains("null"));
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.words(look.getWindow().getDecorView()).contains(" 备注 ")); // the empty remark reads so, as 收货's
    }

    /**
     * Records a return visit for wo-0006. The fail page is checked and filled, then the success
     * page is submitted, first without a rating (请选择满意度) and then with three stars. The visit is
     * stored, NextAction becomes 14, and the step shows the rating.
     */
    @Test
    public void returnVisitIsRecorded() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0006", "回访");
        ReturnVisitActivity visit = Robolectric.buildActivity(ReturnVisitActivity.class, intent).setup().get();
        ViewGroup form = visit.findViewById(R.id.mLayout);
        Backend.waitUntil(() -> form.getChildCount() == 2);
        // In the tab strip, child 0 is the success page and child 1 is 回访失败.
        ViewGroup pages = (ViewGroup) ((ViewGroup) visit.findViewById(R.id.tab_layout)).getChildAt(0);
        Backend.touch(pages.getChildAt(1)); // 回访失败: only its own fields
        drawn(visit);
        assertFalse(com.elneto.esh.customer.CustomerJobsTest.words((View) visit.findViewById(R.id.fail_reason).getParent().getParent()).matches(".*(更多|通知|标题).*"));
        Backend.touch(visit.findViewById(R.id.fail_reason));
        com.elneto.esh.customer.CustomerJobsTest.pick("客户不方便", R.id.tv_Save);
        drawn(visit);
        assertTrue(com.elneto.esh.common.Screens.inside(visit.findViewById(R.id.tv), visit.findViewById(R.id.fail_reason))); // the pick shows in its row
        Backend.touch(pages.getChildAt(0));
        drawn(visit);
        first(form.getChildAt(1), EditText.class).setText("客户对安装满意");
        tap(visit.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择满意度"));
        RatingBar stars = first(form.getChildAt(0), RatingBar.class);
        assertTrue(com.elneto.esh.common.Screens.whole(stars)); // 满意度's stars, as the form opens
        // The touch lands in the middle of the bar, which with five stars falls on the third,
        // stored as 满意度 3.
        Backend.touch(stars); // the third of five
        tap(visit.findViewById(R.id.btn));
        Backend.waitUntil(visit::isFinishing);
        assertTrue(visit.isFinishing());
        JsonArray visits = backend.server().store().records("ReturnVisit");
        String saved = visits.get(visits.size() - 1).toString();
        assertTrue(saved.contains("wo-0006") && saved.contains("客户对安装满意"));
        assertEquals(14, backend.server().store().records("WorkOrder").get(5).getAsJsonObject().get("NextAction").getAsInt()); // to be closed
        WorkOrderDetailActivity detail = detail("wo-0006");
        com.shizhefei.view.indicator.ScrollIndicatorView tabs = detail.findViewById(R.id.indicator);
        Backend.waitUntil(() -> tabs.getIndicatorAdapter() != null && tabs.getIndicatorAdapter().getCount() == 2);
        Backend.tap(tabs.getItemView(1)); // 流程记录: the visit's step
        Backend.idle();
        ListView steps = detail.findViewById(R.id.list_dealProcess);
        Backend.waitUntil(() -> steps.getAdapter() != null && ((HeaderViewListAdapter) steps.getAdapter()).getWrappedAdapter().getCount() == 1);
        shadowOf(app).clearNextStartedActivities();
        steps.performItemClick(null, 1, 0);
        LookReturnVisitActivity look = Robolectric.buildActivity(LookReturnVisitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.waitUntil(() -> com.elneto.esh.customer.CustomerJobsTest.shows(look.getWindow().getDecorView(), "客户对安装满意"));
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(look.getWindow().getDecorView(), "客户对安装满意"));
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(look.getWindow().getDecorView(), "满意度：3")); // the rating as given
    }

    /**
     * Posts a failed visit with a reason, a follow-up and a remark, and checks that each reads
     * back in LookReturnVisitActivity.
     */
    @Test
    public void failedReturnVisitReadsAsPosted() throws Exception {
        backend.signIn();
        ReturnVisitActivity visit = Robolectric.buildActivity(ReturnVisitActivity.class, nextAction("wo-0006", "回访")).setup().get();
        Backend.waitUntil(() -> ((ViewGroup) visit.findViewById(R.id.mLayout)).getChildCount() == 2);
        Backend.touch(((ViewGroup) ((ViewGroup) visit.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1)); // 回访失败
        drawn(visit);
        Backend.touch(visit.findViewById(R.id.fail_reason));
        com.elneto.esh.customer.CustomerJobsTest.pick("客户不方便", R.id.tv_Save);
        Backend.touch(visit.findViewById(R.id.follow_up));
        com.elneto.esh.customer.CustomerJobsTest.pick("继续回访", R.id.tv_Save);
        // The page is two parents up from fail_reason, so its own edit field and button are used
        // rather than the success page's.
        View page = (View) visit.findViewById(R.id.fail_reason).getParent().getParent();
        ((EditText) page.findViewById(R.id.edit)).setText("客户出差");
        Backend.touch(page.findViewById(R.id.btn));
        Backend.waitUntil(visit::isFinishing);
        WorkOrderDetailActivity detail = detail("wo-0006");
        com.shizhefei.view.indicator.ScrollIndicatorView tabs = detail.findViewById(R.id.indicator);
        Backend.waitUntil(() -> tabs.getIndicatorAdapter() != null && tabs.getIndicatorAdapter().getCount() == 2);
        Backend.tap(tabs.getItemView(1)); // 流程记录: the visit's step, its 查看回访详情
        Backend.idle();
        ListView steps = detail.findViewById(R.id.list_dealProcess);
        Backend.waitUntil(() -> steps.getAdapter() != null && ((HeaderViewListAdapter) steps.getAdapter()).getWrappedAdapter().getCount() == 1);
        shadowOf(app).clearNextStartedActivities();
        steps.performItemClick(null, 1, 0);
        LookReturnVisitActivity look = Robolectric.buildActivity(LookReturnVisitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.waitUntil(() -> com.elneto.esh.customer.CustomerJobsTest.shows(look.getWindow().getDecorView(), "客户出差"));
        for (String row : new String[] {"回访状态：回访失败", "失败原因：客户不方便", "后续操作：继续回访", "备注：客户出差"})
            assertTrue(row, com.elneto.esh.customer.CustomerJobsTest.shows(look.getWindow().getDecorView(), row)); // the failure as posted, not its time alone
    }

    /**
     * Pays wo-0013 in cash. Submitting without a type shows 请选择支付方式, and 现金 stores Type 1 and
     * NextAction 13.
     */
    @Test
    public void customerPaysTheStatement() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0013", "支付");
        CustomerPayMainActivity pay = Robolectric.buildActivity(CustomerPayMainActivity.class, intent).setup().get();
        TextView total = pay.findViewById(R.id.tv_price);
        // The wait is for more than 2 characters, that is, more than the ¥ sign and a space.
        Backend.waitUntil(() -> text(total).length() > 2);
        assertEquals("¥ 200", text(total));
        tap(pay.findViewById(R.id.tv_submit));
        assertTrue(ShadowToast.showedToast("请选择支付方式"));
        Backend.touch((View) find(pay.findViewById(R.id.list_view), "现金").getParent()); // a finger on 现金's row
        tap(pay.findViewById(R.id.tv_submit));
        Backend.waitUntil(pay::isFinishing);
        assertTrue(pay.isFinishing());
        JsonObject order = backend.server().store().records("WorkOrder").get(12).getAsJsonObject();
        assertEquals(1, order.get("Type").getAsInt());
        assertEquals(13, order.get("NextAction").getAsInt()); // to be visited
    }

    /**
     * Picks an online pay type and gets a pay link, PAY20260002, from the server. The link screen
     * shows its prompt and finishes with a result. Once that result is handed back, the payment
     * screen finishes and the order waits for 确认收款.
     */
    @Test
    public void customerPaysOnlineByItsPayLink() throws Exception {
        backend.signIn();
        CustomerPayMainActivity pay = Robolectric.buildActivity(CustomerPayMainActivity.class, nextAction("wo-0013", "支付")).setup().get();
        ListView types = pay.findViewById(R.id.list_view);
        Backend.waitUntil(() -> types.getAdapter().getCount() == 4);
        Backend.touch((View) find(types, "支付宝").getParent()); // a finger on 支付宝's row
        tap(pay.findViewById(R.id.tv_submit));
        Backend.waitUntil(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent link = shadowOf(pay).getNextStartedActivityForResult().intent; // the pay link the server made for it
        assertEquals("PAY20260002", link.getStringExtra("payOrderNo"));
        assertTrue(link.getStringExtra("url").endsWith("/pay/PAY20260002"));
        org.robolectric.android.controller.ActivityController<com.elneto.esh.activity.application.settlement.customersettlement.PayUrlActivity> code =
                Robolectric.buildActivity(com.elneto.esh.activity.application.settlement.customersettlement.PayUrlActivity.class, link).setup();
        TextView info = code.get().findViewById(R.id.tv_info);
        // The link screen finishes by itself once the payment is seen, so both its finishing and
        // its info text are waited for.
        Backend.waitUntil(() -> code.get().isFinishing() && text(info).length() > 0); // its code shown, then paid
        assertEquals("请使用支付宝扫一扫，向我付钱", text(info));
        Intent paid = shadowOf(code.get()).getResultIntent();
        // Pausing, stopping and destroying the controller ends the link screen's lifecycle, so its
        // polling stops with it.
        code.pause().stop().destroy(); // its poll of the payment's state ends with it
        shadowOf(pay).receiveResult(link, Activity.RESULT_OK, paid);
        assertTrue(pay.isFinishing());
        assertEquals("待确认收款 确认收款", String.join(" ", shown("wo-0013"))); // the money to be confirmed next
    }

    /**
     * Confirms 300 received in cash on wo-0016. The toast 确认付款成功 follows, and the order moves to
     * 待回访.
     */
    @Test
    public void paymentIsConfirmed() throws Exception {
        backend.signIn();
        Intent intent = nextAction("wo-0016", "确认收款");
        Activity confirm = Robolectric.buildActivity(com.elneto.esh.activity.workorder.CustomerPaySureMainActivity.class, intent).setup().get();
        TextView amount = confirm.findViewById(R.id.tv_price_sure);
        Backend.waitUntil(() -> text(amount).length() > 2);
        assertEquals("¥ 300", text(amount));
        // Waits on the rows attached to the list, not on the adapter count, so the touch finds a
        // row that is laid out.
        Backend.waitUntil(() -> ((ListView) confirm.findViewById(R.id.list_view)).getChildCount() > 0);
        Backend.touch((View) find(confirm.findViewById(R.id.list_view), "现金").getParent()); // a finger on 现金's row
        tap(confirm.findViewById(R.id.tv_submit));
        Backend.waitUntil(confirm::isFinishing);
        assertTrue(ShadowToast.showedToast("确认付款成功"));
        assertEquals("待回访 回访", String.join(" ", shown("wo-0016")));
    }

    /** The order's component tab so named, tapped: its fragment's view once the tab's records are in. */
    private View componentTab(String workOrderId, int tab, String name) {
        // Opens the detail and checks that indicator item tab shows the given name, then taps it.
        // It waits for the fragment's tv_create to become visible, then returns the container
        // holding the tab's views.
        WorkOrderDetailActivity detail = detail(workOrderId);
        com.shizhefei.view.indicator.ScrollIndicatorView tabs = detail.findViewById(R.id.indicator);
        Backend.waitUntil(() -> tabs.getIndicatorAdapter() != null && tabs.getIndicatorAdapter().getCount() > tab);
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(tabs.getItemView(tab), name));
        Backend.tap(tabs.getItemView(tab));
        Backend.idle();
        View create = detail.findViewById(R.id.container).findViewById(R.id.tv_create);
        Backend.waitUntil(() -> create != null && create.getVisibility() == View.VISIBLE);
        return detail.findViewById(R.id.container);
    }

    /**
     * Creates an 安装记录 on wo-0017. The required 安装位置 blocks the first submit with nothing stored.
     * After it is filled, one ComponentsBom record is stored, listed and opened, then edited in
     * place to 2号机房.
     */
    @Test
    public void componentRecordIsMadeShownAndEdited() throws Exception {
        backend.signIn();
        View tab = componentTab("wo-0017", 2, "安装记录");
        shadowOf(app).clearNextStartedActivities();
        Backend.tap(tab.findViewById(R.id.tv_create));
        com.elneto.esh.activity.common.BaseCreateComponentsActivity form = Robolectric.buildActivity(com.elneto.esh.activity.common.BaseCreateComponentsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup fields = form.findViewById(R.id.llCustomerForm);
        Backend.waitUntil(() -> fields.getChildCount() == 2);
        first(fields.getChildAt(1), EditText.class).setText("底座加固");
        tap(form.findViewById(R.id.btn_createCustomerSubmit));
        Backend.idle();
        assertEquals(0, backend.server().store().records("ComponentsBom").size()); // 安装位置 is required
        first(fields.getChildAt(0), EditText.class).setText("1号机房");
        tap(form.findViewById(R.id.btn_createCustomerSubmit));
        Backend.waitUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("新建成功"));
        JsonObject made = backend.server().store().records("ComponentsBom").get(0).getAsJsonObject();
        assertEquals("wo-0017", made.get("CorrelationID").getAsString());
        ListView records = componentTab("wo-0017", 2, "安装记录").findViewById(R.id.list_view); // the order reopened: its record listed
        Backend.waitUntil(() -> records.getAdapter() != null && ((HeaderViewListAdapter) records.getAdapter()).getWrappedAdapter().getCount() == 1);
        View row = ((HeaderViewListAdapter) records.getAdapter()).getWrappedAdapter().getView(0, null, records);
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(row).contains("安装位置：1号机房"));
        shadowOf(app).clearNextStartedActivities();
        // The record's row holds a nested ListView, and clicking its position 0 opens the record's
        // detail screen.
        first(row, ListView.class).performItemClick(null, 0, 0);
        Activity shown = Robolectric.buildActivity(com.elneto.esh.activity.common.BaseComponentsMoreFragmentDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView lines = shown.findViewById(R.id.list_view);
        Backend.waitUntil(() -> com.elneto.esh.home.HomeTabsTest.texts(lines).contains("底座加固"));
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(lines).contains("安装说明"));
        Backend.tap(((com.elneto.esh.view.titlelayout.TitleLayout) shown.findViewById(R.id.tl)).getRight3View());
        // Item 0 of the title's popup is 编辑, which opens the same create form filled from the
        // record.
        shadowOf((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content)).performItemClick(0); // 编辑
        com.elneto.esh.activity.common.BaseCreateComponentsActivity edit = Robolectric.buildActivity(com.elneto.esh.activity.common.BaseCreateComponentsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup stored = edit.findViewById(R.id.llCustomerForm);
        Backend.waitUntil(() -> stored.getChildCount() == 2);
        EditText place = first(stored.getChildAt(0), EditText.class);
        assertEquals("1号机房", place.getText().toString()); // the record, read back into its form
        place.setText("2号机房");
        tap(edit.findViewById(R.id.btn_createCustomerSubmit));
        Backend.waitUntil(edit::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // Still one record after editing, now holding the new InstallPlace.
        assertEquals(1, backend.server().store().records("ComponentsBom").size());
        assertEquals("2号机房", backend.server().store().records("ComponentsBom").get(0).getAsJsonObject().get("InstallPlace").getAsString());
    }

    /**
     * wo-0002's 流程记录 has four steps. Positions 3, 2 and 4, each one past the header, open the
     * return visit, the goods receipt and the fault analysis.
     */
    @Test
    public void processRecordsOpenTheReturnVisitTheReceiptAndTheAnalysis() {
        backend.signIn();
        Intent intent = fromTab("wo-0002");
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
        com.shizhefei.view.indicator.ScrollIndicatorView tabs = detail.findViewById(R.id.indicator);
        Backend.waitUntil(() -> tabs.getIndicatorAdapter() != null && tabs.getIndicatorAdapter().getCount() == 3);
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(tabs.getItemView(1), "流程记录"));
        Backend.tap(tabs.getItemView(1));
        Backend.idle();
        ListView steps = detail.findViewById(R.id.list_dealProcess);
        Backend.waitUntil(() -> steps.getAdapter() != null && ((HeaderViewListAdapter) steps.getAdapter()).getWrappedAdapter().getCount() == 4);
        shadowOf(app).clearNextStartedActivities();
        // Position 3 is the third step, 回访, opened with processId wp-0003.
        steps.performItemClick(null, 3, 0); // 回访
        Intent look = shadowOf(app).getNextStartedActivity();
        assertEquals(LookReturnVisitActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("wp-0003", look.getStringExtra("processId"));
        LookReturnVisitActivity visit = Robolectric.buildActivity(LookReturnVisitActivity.class, look).setup().get();
        Backend.waitUntil(() -> com.elneto.esh.customer.CustomerJobsTest.shows(visit.getWindow().getDecorView(), "客户对安装服务满意"));
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(visit.getWindow().getDecorView(), "客户对安装服务满意"));
        assertFalse(com.elneto.esh.customer.CustomerJobsTest.words(visit.getWindow().getDecorView()).matches(".*(返回|获取).*")); // no other version's buttons that do nothing
        steps.performItemClick(null, 2, 0); // 接收发货: the step's receipt, one object
        Intent goods = shadowOf(app).getNextStartedActivity();
        Activity receipt = Robolectric.buildActivity(com.elneto.esh.activity.workorder.LookLogisticsReceiverGoodsActivity.class, goods).setup().get();
        TextView receiver = receipt.findViewById(R.id.tv_sendee_name);
        Backend.waitUntil(() -> text(receiver).length() > 0);
        assertEquals("李四", text(receiver));
        assertFalse(com.elneto.esh.customer.CustomerJobsTest.words(receipt.getWindow().getDecorView()).matches(".*(返回|获取|产品).*"));
        assertTrue("备注".contentEquals(((TextView) receipt.findViewById(R.id.edit)).getHint())); // the remark field reads so when empty, as 收货's
        steps.performItemClick(null, 4, 0); // 故障分析: the step's own analysis
        LookFaultDetectionActivity fault = Robolectric.buildActivity(LookFaultDetectionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView lv = fault.findViewById(R.id.list_view);
        ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> rows.getCount() == 2);
        assertEquals("机械故障", text(rows.getView(0, null, lv).findViewById(R.id.txtValue)));
    }

    /**
     * From the order's 调配记录 list, the title's + opens the creation form for that same order, with
     * workOrderId wo-0002.
     */
    @Test
    public void allocationAddedFromTheOrdersRecordsIsMadeForTheOrder() {
        backend.signIn();
        Activity list = Robolectric.buildActivity(com.elneto.esh.activity.workorder.WorkOrderAllocationListActivity.class, more("wo-0002", "调配记录")).setup().get();
        ListAdapter rows = ((HeaderViewListAdapter) ((ListView) list.findViewById(R.id.xlist_view)).getAdapter()).getWrappedAdapter();
        Backend.waitUntil(() -> rows.getCount() == 2);
        Backend.touch(com.elneto.esh.common.Screens.titleIcon(list.findViewById(R.id.tl), 1)); // its +
        WorkOrderAllocationCreateActivity create = com.elneto.esh.common.Screens.next(list, WorkOrderAllocationCreateActivity.class); // the order's own form
        assertEquals("wo-0002", create.getIntent().getStringExtra("workOrderId"));
    }

    /**
     * A search in the customer's projects that matches none leaves zero rows, so no project
     * remains to be picked.
     */
    @Test
    public void projectSearchThatFindsNoneLeavesNoProjectToPick() throws Exception {
        backend.signIn();
        CreateOrderTypeActivity types = fromTabTitle(3, CreateOrderTypeActivity.class); // its +
        ListView list = types.findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter().getCount() == 4);
        shadowOf(list).performItemClick(1);
        CreateOrderActivity create = Robolectric.buildActivity(CreateOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup form = create.findViewById(R.id.ll_container);
        Backend.waitUntil(() -> form.getChildCount() == 5);
        com.elneto.esh.customer.CustomerJobsTest.pickCustomer(create, create.findViewById(R.id.rl_has_text)); // 华东制冷厂
        Backend.touch(com.elneto.esh.common.Screens.scrolledTo(form.getChildAt(4).findViewById(R.id.tv_selected_text))); // 客户项目
        WorkOrderCustomerProjectActivity projects = Robolectric.buildActivity(WorkOrderCustomerProjectActivity.class, shadowOf(create).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView projectRows = projects.findViewById(R.id.recycle_customerProject);
        Backend.waitUntil(() -> projectRows.getAdapter().getItemCount() == 2);
        ((com.elneto.esh.view.searchview.SimpleSearchView) projects.findViewById(R.id.cp_simpleSearchView)).getEdit_searchInput().setText("仓库");
        tap(projects.findViewById(R.id.tv_goSearch));
        Backend.settle();
        assertEquals(0, projectRows.getAdapter().getItemCount()); // no project of the customer is named so: none left to pick
    }

    /**
     * Type item 0 passes ServicePattern 1 and adds a sixth form child, a
     * CreateProductSubtableView. Its + starts ChooseProductMultipleActivity for a result.
     */
    @Test
    public void createOrderFormShowsItsProductSubtable() throws Exception {
        backend.signIn();
        CreateOrderTypeActivity types = fromTabTitle(3, CreateOrderTypeActivity.class); // its +
        ListView list = types.findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter().getCount() == 4);
        shadowOf(list).performItemClick(0); // 安装: its form ends in a product sub-table (AdditionalData Type 1)
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("ServicePattern"));
        CreateOrderActivity create = Robolectric.buildActivity(CreateOrderActivity.class, intent).setup().get();
        ViewGroup form = create.findViewById(R.id.ll_container);
        Backend.waitUntil(() -> form.getChildCount() == 6);
        assertEquals(6, form.getChildCount()); // the five fields and the sub-table
        assertTrue(form.getChildAt(5) instanceof com.elneto.esh.view.form.CreateProductSubtableView);
        assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(form.getChildAt(5), "更换产品"));
        Backend.touch(com.elneto.esh.common.Screens.scrolledTo(form.getChildAt(5).findViewById(R.id.iv_navi_next))); // its +: the products to pick
        assertEquals(com.elneto.esh.activity.common.ChooseProductMultipleActivity.class.getName(), shadowOf(create).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * A camera photo for the goods ends the loading indicator and appears in the goods dialog's
     * image.
     */
    @Test
    public void goodsPhotoFromTheCameraEndsItsLoading() {
        backend.signIn();
        Activity send = Robolectric.buildActivity(com.elneto.esh.activity.workorder.LogisticsSendActivity.class, nextAction("wo-0014", "物流发货")).setup().get();
        Backend.tap(send.findViewById(R.id.mode));
        Activity mode = Robolectric.buildActivity(com.elneto.esh.activity.workorder.LogisticsModeActivity.class, shadowOf(send).getNextStartedActivityForResult().intent).setup().get();
        drawn(mode); // 线上物流
        Backend.touch(mode.findViewById(R.id.rl_goods_info));
        Dialog goods = ShadowDialog.getLatestDialog();
        com.elneto.esh.common.Screens.camera(mode, goods.findViewById(R.id.ll_logisticsGoods)); // the goods' photo › 拍照
        View loading = mode.findViewById(R.id.pb_common);
        // Waits for the indicator to leave VISIBLE, then requires GONE rather than INVISIBLE.
        Backend.waitUntil(() -> loading.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, loading.getVisibility()); // the photo compressed: the screen no longer loads
        assertTrue(((android.widget.ImageView) goods.findViewById(R.id.iv_logistics_goods_image)).getDrawable() != null); // and shows in the goods' dialog
    }
}
