/*
 * Robolectric tests that sign in to an in-process backend, open each screen reached from the Me
 * tab by tapping its row, and drive it as a user would: typing, tapping, picking from started
 * child screens. Each test then checks what the screen shows and what the backend's store kept.
 * Control passes through the Backend rule (sign-in, posted records, waiting and settling), the
 * Screens helpers that open rows and next screens, and the local helpers. Some helpers measure
 * layout (row widths, picture size and side). Others drive a child screen and hand its result back
 * (pick, choose, pickPictures). The only shared state is the backend rule field; every other value
 * lives inside a single test.
 */
package com.elneto.esh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elneto.esh.accessory.AccessoryInventoryTest.find;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.mine.AboutUsActivity;
import com.elneto.esh.activity.mine.CompanyAuthenticationActivity;
import com.elneto.esh.activity.mine.CompanyInfoActivity;
import com.elneto.esh.activity.mine.DeleteAccountActivity;
import com.elneto.esh.activity.mine.FacebackActivity;
import com.elneto.esh.activity.mine.HelpActivity;
import com.elneto.esh.activity.mine.PerfectPersonalInfoActivity;
import com.elneto.esh.activity.mine.ProductPayDetailActivity;
import com.elneto.esh.fragment.mine.FragmentMeIndex;
import com.elneto.esh.fragment.mine.MsgUploadLogHomeFragment;
import com.elneto.esh.fragment.mine.MyAccessoryApplicationFragment;
import com.elneto.esh.activity.mine.MyAccessoryActivity;
import com.elneto.esh.activity.mine.MyEvalutionActivity;
import com.elneto.esh.activity.mine.MyOrderActivity;
import com.elneto.esh.activity.mine.MyTaskActivity;
import com.elneto.esh.activity.mine.MyWorkOrderSearchActivity;
import com.elneto.esh.activity.mine.NoticeVoiceActivity;
import com.elneto.esh.activity.mine.SystemSettingActivity;
import com.elneto.esh.activity.mine.WordStatusInfoActivity;
import com.elneto.esh.activity.mine.YiWenSetActivity;
import com.elneto.esh.common.Screens;
import com.elneto.esh.home.HomeTabsTest;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's screens, each reached by tapping its row on the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own backend.
     * Tests read what the app posted with server().store().records(entity) and add records of
     * their own with backend.post, which is how counts are changed between two readings.
     */
    @Rule public Backend backend = new Backend();

    /**
     * Reads the current text of an activity's TextView by id; a view of another type at that id
     * makes the cast throw.
     */
    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void companyInfoEditedAndSaved() {
        // The Me tab is kept so the same hosted fragment can open the company screen a second time
        // after saving.
        FragmentMeIndex me = me();
        CompanyInfoActivity a = Screens.fromMe(me, R.id.rl_company_info, CompanyInfoActivity.class);
        // The name field is filled only once the screen has loaded, so reading it earlier would
        // see an empty string.
        Backend.waitUntil(() -> text(a, R.id.et_name).length() > 0);
        assertEquals(" 职务", com.elneto.esh.customer.CustomerJobsTest.words(a.findViewById(R.id.et_title))); // the empty contact title reads what it holds
        // Touching the logo opens a picture dialog; its two rows are checked for words and
        // finger-sized full-width layout before it is closed.
        Backend.touch(Screens.scrolledTo(a.findViewById(R.id.img_photo))); // the logo's dialog: each row reads what it does
        assertEquals("拍照 相册", com.elneto.esh.customer.CustomerJobsTest.words(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).trim());
        rowsFullWidth(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "拍照", "相册");
        // The dialog is closed before the album and camera paths are driven through Screens on the
        // same logo view.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        Screens.album(a, a.findViewById(R.id.img_photo));
        Screens.camera(a, a.findViewById(R.id.img_photo)); // the logo › 拍照
        // The upload toast is the sign that the taken photo was sent before the name is edited.
        Backend.waitUntil(() -> ShadowToast.showedToast("正在上传"));
        assertEquals("演示公司", text(a, R.id.et_name));
        ((EditText) a.findViewById(R.id.et_name)).setText("演示科技公司");
        // Saving must finish the screen and leave the new name in an Enterprise record; the
        // substring check accepts it anywhere in that record list.
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        assertTrue(backend.server().store().records("Enterprise").toString().contains("演示科技公司"));
        // Reopened from the same tab, the logo now comes from the saved enterprise, so it shows
        // the photo just taken.
        CompanyInfoActivity again = Screens.fromMe(me, R.id.rl_company_info, CompanyInfoActivity.class);
        // At xhdpi the density is 2.0, so the 48 dp logo side is 48 × 2 = 96 px; the 40x30 photo
        // is expected to arrive fitted to 96x96.
        Backend.waitUntil(() -> "96x96".equals(pictureSize(again.findViewById(R.id.img))));
        assertTrue(Screens.whole(again.findViewById(R.id.rl_constractArea)) && fixed(again.findViewById(R.id.img))); // the logo at its fixed size, whatever the photo's: 照片 and the area row stay in the window
        assertEquals("96x96", pictureSize(again.findViewById(R.id.img))); // the photo taken, as the enterprise's logo, fitted to the logo's fixed 48 dp
        // Three pieces are joined: the introduction hint, the area row's words (which bring their
        // own leading space, since none is added there), then a space and the area field's hint.
        assertEquals("公司简介 所属区域 所属区域", ((EditText) again.findViewById(R.id.et_introduction)).getHint() + com.elneto.esh.customer.CustomerJobsTest.words(again.findViewById(R.id.rl_constractArea))
                + " " + ((TextView) again.findViewById(R.id.tv_constractArea)).getHint()); // what the field holds; the area row and its field in one word
    }

    /** A picture dialog's rows as a finger finds them: each of these words a row the dialog's width (most of the window's),
     *  a finger high, drawn alike (none in a field's box). */
    public static void rowsFullWidth(android.app.Dialog d, String... words) {
        // Settling first lets layout run, so widths and heights are measured values rather than
        // zero.
        Backend.settle();
        for (String word : words) {
            // Finds the view showing this word inside the dialog's decor view; that view is taken
            // as the row a finger touches.
            android.view.View row = com.elneto.esh.project.ProjectListsTest.shown(d.getWindow().getDecorView(), word);
            // Four conditions per row: it spans its parent, it is at least 80% of the screen, it
            // is at least 48 dp high, and it has no background. At w360dp xhdpi that means at
            // least 576 of 720 px wide and 96 px high. The failure message gives the word, the
            // row's size and its parent's width.
            assertTrue(word + " " + row.getWidth() + "x" + row.getHeight() + " in " + ((android.view.View) row.getParent()).getWidth(), row.getWidth() == ((android.view.View) row.getParent()).getWidth() && row.getWidth() >= 0.8 * row.getResources().getDisplayMetrics().widthPixels
                    && row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density && row.getBackground() == null);
        }
    }

    /** Whether a kept picture is laid out at 48 dp square, as 我的's card avatar (a camera's photo is far larger than the tests'). */
    public static boolean fixed(android.view.View picture) {
        // Side in pixels, rounded: 48 dp is 96 px at xhdpi (2.0) and 72 px at hdpi (1.5). Both
        // width and height must match exactly.
        int side = Math.round(48 * picture.getResources().getDisplayMetrics().density);
        return picture.getWidth() == side && picture.getHeight() == side;
    }

    /** The size of the picture an image view shows: a photo taken (Screens.photo) is 40x30. */
    public static String pictureSize(android.widget.ImageView v) {
        // Gives "" for anything but a BitmapDrawable, a null drawable included, since instanceof
        // is false for null. Callers therefore test length() > 0 to know a picture has loaded.
        return v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap().getWidth()
                + "x" + ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap().getHeight() : "";
    }

    @Test
    public void companyAuthenticatedFromItsInfo() {
        CompanyInfoActivity info = fromMe(R.id.rl_company_info, CompanyInfoActivity.class);
        // The 认证 entry in the info screen's title bar starts the authentication screen.
        // Robolectric records the intent instead of launching it, so the test builds the activity
        // from that intent.
        Backend.tap(find(info.findViewById(R.id.tl), "认证"));
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(CompanyAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        CompanyAuthenticationActivity a = Robolectric.buildActivity(CompanyAuthenticationActivity.class, next).setup().get();
        // Waits for the loaded company name, so the typed fields are not overwritten by the load
        // that follows.
        Backend.waitUntil(() -> text(a, R.id.et_name).length() > 0);
        ((EditText) a.findViewById(R.id.et_web)).setText("演示");
        ((EditText) a.findViewById(R.id.et_industry)).setText("家用电器");
        ((EditText) a.findViewById(R.id.et_business)).setText("空调安装维修");
        ((EditText) a.findViewById(R.id.et_year)).setText("5");
        ((EditText) a.findViewById(R.id.et_num)).setText("20");
        ((EditText) a.findViewById(R.id.et_area)).setText("北京市东城区演示路1号");
        ((EditText) a.findViewById(R.id.et_area_regist)).setText("北京市东城区演示路1号");
        // Every field is filled and the website holds 演示, and the first submit is expected to be
        // refused with the website toast.
        Backend.tap(a.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请输入正确的网站地址"));
        ((EditText) a.findViewById(R.id.et_web)).setText("https://www.example.com");
        // With a full URL the same form submits, finishes, and the first Enterprise record carries
        // the typed business and website.
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
        JsonObject company = backend.server().store().records("Enterprise").get(0).getAsJsonObject();
        assertEquals("空调安装维修", company.get("Business").getAsString());
        assertEquals("https://www.example.com", company.get("Website").getAsString());
    }

    /** The Me tab, once signed in. */
    private FragmentMeIndex me() {
        // Signing in comes before hosting, so the fragment loads a signed-in profile when it
        // starts.
        backend.signIn();
        return com.elneto.esh.home.FragmentHost.host(new FragmentMeIndex());
    }

    private <T extends Activity> T fromMe(int row, Class<T> screen) {
        // Each call signs in and hosts a new Me tab; tests that must reopen a screen from the same
        // tab call me() once and keep it.
        return Screens.fromMe(me(), row, screen);
    }

    /** Taps a range tab and waits for the counts of that range. */
    private void range(Activity a, int tab) {
        Backend.tap(a.findViewById(tab));
        // Settling after the tab tap lets the counts of the new range arrive before the caller
        // reads them.
        Backend.settle();
    }

    /**
     * Body for WorkOrder/CreateWorkOrder; its ServiceStaffID is the same ID
     * myTasksShowCountsAndList gives as the signed-in user's ChargeStaffID.
     */
    private static final String ORDER = "{\"CustomerID\": \"c-1\", \"ServiceCategoryID\": \"1\", \"ServiceStaffID\": \"5f0c7a2e-0000-4000-8000-000000000004\"}";

    @Test
    public void evaluationsShowCountsAndRate() {
        MyEvalutionActivity a = fromMe(R.id.ll_evaluate, MyEvalutionActivity.class);
        // Waits for the 全部 total of 4 before reading the rate and the five-star count, which come
        // from the same load.
        Backend.waitUntil(() -> text(a, R.id.tv_total_count).equals("4")); // 全部
        assertEquals("75.00%", text(a, R.id.tv_satifactionRate));
        assertEquals("2单", text(a, R.id.tv_value5));
        range(a, R.id.rb2); // this month's
        // The month and last-month totals are read before the post, so the post's effect is
        // checked as a difference.
        int month = Integer.parseInt(text(a, R.id.tv_total_count));
        range(a, R.id.rb3); // last month's (reportTimeType 9)
        int before = Integer.parseInt(text(a, R.id.tv_total_count));
        // After one new evaluation today: this month goes from month to month + 1, last month
        // stays at before, and 全部 goes from 4 to 5.
        backend.post("WorkOrder/CreateEvaluation", "{\"WorkOrderID\": \"wo-0002\", \"Overall\": 5}"); // a customer rates an order today
        range(a, R.id.rb2);
        assertEquals(String.valueOf(month + 1), text(a, R.id.tv_total_count));
        range(a, R.id.rb3);
        assertEquals(String.valueOf(before), text(a, R.id.tv_total_count));
        range(a, R.id.rb1);
        assertEquals("5", text(a, R.id.tv_total_count));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myOrdersShowStatisticsAndList() {
        MyOrderActivity a = fromMe(R.id.ll_my_order, MyOrderActivity.class);
        Backend.waitUntil(() -> text(a, R.id.tv_total_count).length() > 0);
        // At least two whole filter cells fit side by side on a 360 dp screen.
        assertTrue(Screens.wholeRows(a.findViewById(R.id.recycle_view)) >= 2); // the status filters: 全部 and the next side by side
        int today = Integer.parseInt(text(a, R.id.tv_total_count)); // 今天: the orders made today
        // Orders made today have none done yet, so the not-done count equals the total.
        assertEquals(text(a, R.id.tv_total_count), text(a, R.id.tv_noreport_count)); // none of them done
        range(a, R.id.rb2);
        int yesterday = Integer.parseInt(text(a, R.id.tv_total_count));
        // One more order today: say today reads 3, then the 今天 count and the list rows both become
        // 4, while 昨天 keeps its value.
        backend.post("WorkOrder/CreateWorkOrder", ORDER);
        range(a, R.id.rb1);
        assertEquals(String.valueOf(today + 1), text(a, R.id.tv_total_count));
        assertEquals(today + 1, Screens.rows(a.findViewById(R.id.list_orderIndex))); // the list holds the orders counted
        range(a, R.id.rb2);
        assertEquals(String.valueOf(yesterday), text(a, R.id.tv_total_count));
    }

    /** 我的工单 pages by 20: 查看更多 brings the last, short page, and then offers no more. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myOrdersOfferNoMoreAfterTheLastPage() {
        // 21 orders are posted before the screen opens, so the total is over one page of 20 and
        // 查看更多 has a short page to bring.
        for (int i = 0; i < 21; i++) backend.post("WorkOrder/CreateWorkOrder", ORDER);
        MyOrderActivity a = fromMe(R.id.ll_my_order, MyOrderActivity.class);
        android.widget.ListView list = a.findViewById(R.id.list_orderIndex);
        // The first page is complete when the total is shown and the list holds exactly 20 rows.
        Backend.waitUntil(() -> text(a, R.id.tv_total_count).length() > 0 && Screens.rows(list) == 20);
        int total = Integer.parseInt(text(a, R.id.tv_total_count));
        // The footer is the adapter's last item; getView with no recycled view builds it afresh,
        // and find locates 查看更多 in it.
        Backend.tap(find(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), "查看更多")); // the list's footer
        // Loading more must bring the list up to the shown total, after which the footer is
        // expected to be GONE.
        Backend.waitUntil(() -> Screens.rows(list) == total);
        Backend.settle();
        assertEquals(android.view.View.GONE, list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).getVisibility()); // 查看更多 gone
    }

    /** The first search box a user sees on the screen. */
    private static SimpleSearchView firstShownSearchBox(android.view.View v) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree, so a hidden
        // search box is never returned.
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof SimpleSearchView) return (SimpleSearchView) v;
        // Depth-first in child order; the first match wins and the search stops there. It returns
        // null when no shown SimpleSearchView exists.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                SimpleSearchView box = firstShownSearchBox(((android.view.ViewGroup) v).getChildAt(i));
                if (box != null) return box;
            }
        return null;
    }

    @Test
    public void myOrdersSearchFindsAnOrder() {
        MyOrderActivity orders = fromMe(R.id.ll_my_order, MyOrderActivity.class);
        // The title bar's third right view starts the order search screen.
        Backend.tap(((TitleLayout) orders.findViewById(R.id.tl)).getRight3View());
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyWorkOrderSearchActivity.class.getName(), next.getComponent().getClassName());
        MyWorkOrderSearchActivity search = Robolectric.buildActivity(MyWorkOrderSearchActivity.class, next).setup().get();
        firstShownSearchBox(search.findViewById(android.R.id.content)).getEdit_searchInput().setText("热水器");
        Backend.tap(search.findViewById(R.id.btnSearch));
        android.widget.ListView list = search.findViewById(R.id.mXListView);
        // Headers and footers are adapter items too, so a result exists only when the count
        // exceeds them; exactly one data row is expected.
        Backend.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // The first data row sits right after the headers, at index getHeaderViewsCount().
        assertTrue(HomeTabsTest.texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).contains("GD20260002"));
    }

    @Test
    public void myTasksShowCountsAndList() {
        // The signed-in user's ID (the one ORDER uses as ServiceStaffID) is given as ChargeStaffID
        // here, and in AssistIDs of the next task, which another staff ID leads.
        backend.post("ProjectTask/Create", "{\"Caption\": \"调试主机\", \"ProjectID\": \"prj-01\", \"ChargeStaffID\": \"5f0c7a2e-0000-4000-8000-000000000004\"}"); // led by the user, today
        backend.post("ProjectTask/Create", "{\"Caption\": \"验收主机\", \"ProjectID\": \"prj-01\", \"ChargeStaffID\": \"7a0c0001-0000-4000-8000-000000000005\", \"AssistIDs\": \"5f0c7a2e-0000-4000-8000-000000000004\"}"); // 李师傅's, the user assists
        MyTaskActivity a = fromMe(R.id.work_record, MyTaskActivity.class);
        Backend.waitUntil(() -> text(a, R.id.tv_total_count).length() > 0);
        // Both tasks are today's, so 全部 and 创建 count 2; the led one and the assisted one count
        // once each in their columns.
        assertEquals("2", text(a, R.id.tv_total_count)); // 全部: today's tasks the user leads, assists or made
        assertEquals("1", text(a, R.id.tv_lead_count));
        assertEquals("1", text(a, R.id.tv_nolead_count));
        assertEquals("2", text(a, R.id.tv_create_count));
        android.widget.ListView list = a.findViewById(R.id.list_view);
        assertEquals(2, Screens.rows(list)); // 全部's list holds the tasks counted
        // Adapter position 1 of the filter strip is expected to be the 我负责的 cell; its texts are
        // the failure message.
        android.view.View lead = ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(1).itemView;
        assertTrue(HomeTabsTest.texts(lead), HomeTabsTest.texts(lead).contains("我负责的"));
        Backend.tap(lead);
        Backend.settle();
        // After the filter is tapped, only the task the user leads, 调试主机, remains.
        assertEquals(1, Screens.rows(list)); // 我负责的: the one it counts
        assertTrue(HomeTabsTest.texts(list), HomeTabsTest.texts(list).contains("调试主机"));
        // 昨天 holds neither task and 本月 holds both, since both were made today.
        range(a, R.id.rb2); // 昨天: not today's tasks
        assertEquals("0", text(a, R.id.tv_total_count));
        range(a, R.id.rb3); // 本月: today's among them
        assertEquals("2", text(a, R.id.tv_total_count));
    }

    @Test
    public void myAccessoryApplicationsShowTheirState() {
        MyAccessoryActivity a = fromMe(R.id.ll_my_accessory, MyAccessoryActivity.class);
        // The indicator's third item opens the applications page; idling runs the fragment change
        // it causes.
        Backend.tap(((com.shizhefei.view.indicator.FixedIndicatorView) a.findViewById(R.id.mFixedIndicatorView)).getItemView(2));
        Backend.idle();
        MyAccessoryApplicationFragment applications = null;
        // The loop keeps the last MyAccessoryApplicationFragment found among the manager's
        // fragments.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MyAccessoryApplicationFragment) applications = (MyAccessoryApplicationFragment) f;
        assertTrue(applications.isVisible());
        android.widget.ListView list = applications.getView().findViewById(R.id.listview_search_list);
        Backend.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        String rows = "";
        // Only data rows are joined, from after the headers up to before the footers, so the check
        // covers every application shown.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++)
            rows += HomeTabsTest.texts(list.getAdapter().getView(i, null, list));
        assertTrue(rows, rows.contains("CK20260001") && rows.contains("未审批"));
    }

    /** In a picker the form started for a result: waits for the word, taps row i and 确定, and hands the pick back. */
    private static void pick(Activity form, Class<? extends Activity> type, int listId, String word, int i) {
        // Takes the next for-result start, so this must run right after the tap that opened the
        // picker; its target must be the expected picker class.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(type, asked.intent).setup().get();
        android.widget.ListView rows = picker.findViewById(listId);
        // Waits until the list has more than i rows and row i shows the word, so the tap lands on
        // a loaded row.
        Backend.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > i && HomeTabsTest.texts(rows.getAdapter().getView(i, null, rows)).contains(word));
        // A click at position i with no view and id 0 stands for the user's tap on that row.
        rows.performItemClick(null, i, 0);
        Backend.tap(find(picker.findViewById(R.id.tl), "确定"));
        // The picker's result intent is handed back to the form as RESULT_OK, as if the picker had
        // returned to it.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** 我的配件 from the Me tab: 领用 of a part from a warehouse's stock, its price shown, kept as a pick order of the space. */
    @Test
    public void myAccessoriesTakeAPartFromStock() {
        MyAccessoryActivity accessories = fromMe(R.id.ll_my_accessory, MyAccessoryActivity.class);
        Backend.tap(accessories.findViewById(R.id.btn_take));
        Intent next = shadowOf(accessories).getNextStartedActivity();
        com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.CreateGetAccessoryActivity take = Robolectric.buildActivity(
                com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.CreateGetAccessoryActivity.class, next).setup().get();
        // Submitting with no warehouse is refused with the 请选择仓库 toast.
        Backend.tap(take.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请选择仓库"));
        Backend.tap(take.findViewById(R.id.ll_warehouse));
        // Row 1 of the warehouse list is expected to be 总部仓库, and row 0 of the part list 压缩机.
        pick(take, com.elneto.esh.activity.common.WarehousesActivity.class, R.id.listView, "总部仓库", 1);
        Backend.tap(take.findViewById(R.id.rl_choose));
        pick(take, com.elneto.esh.activity.common.ChooseAccessoryProductMultiActivity.class, R.id.listView, "压缩机", 0);
        android.widget.ListView parts = take.findViewById(R.id.listview_accessory);
        String row = HomeTabsTest.texts(parts.getAdapter().getView(0, null, parts));
        assertTrue(row, row.contains("压缩机") && row.contains("¥300.00")); // the holding's part with its price
        ((EditText) take.findViewById(R.id.et_remark)).setText("冬季保养季压缩机领用");
        Backend.tap(take.findViewById(R.id.btn_submit));
        Backend.waitUntil(take::isFinishing);
        // The last StockOrder record is the one this submit made; it must be type 2, carry the
        // remark, and list part acc-01.
        com.google.gson.JsonArray orders = backend.server().store().records("StockOrder");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(2, order.get("Type").getAsInt());
        assertEquals("冬季保养季压缩机领用", order.get("Remark").getAsString());
        assertEquals("acc-01", order.getAsJsonArray("AccessoryDetails").get(0).getAsJsonObject().get("ID").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void settingsPushSwitchAndChoicesAreSaved() {
        SystemSettingActivity a = fromMe(R.id.rl_update, SystemSettingActivity.class);
        // No action bar: the screen shows its own title bar only.
        assertNull(a.getSupportActionBar()); // the theme it sets shows no bar over its own title bar
        CompoundButton push = a.findViewById(R.id.work_order_push);
        // The push switch is checked once the loaded setting arrives.
        Backend.waitUntil(push::isChecked); // the stand-in's setting (on) is shown
        // Before any tap the ReceivePush records print as "[]", so showing the setting posts
        // nothing.
        assertEquals("[]", backend.server().store().records("ReceivePush").toString()); // showing it posts nothing back
        Backend.tap(push);
        // Turning the switch off posts IsReceivePush "0".
        Backend.waitUntil(() -> backend.server().store().records("ReceivePush").toString().contains("\"IsReceivePush\":\"0\""));
        assertTrue(backend.server().store().records("ReceivePush").toString().contains("\"IsReceivePush\":\"0\""));
        // choose returns the option the screen opened on: "1" when the first is checked. Option 1
        // is then chosen and stored as state "0", so reopening reports "0".
        assertEquals("1", choose(a, R.id.rl_yiwen, YiWenSetActivity.class, R.id.lv, 1)); // 乙问悬浮图标: 显示, then 不显示
        assertTrue(backend.server().store().records("YiWenIsShow").toString().contains("\"state\":\"0\""));
        assertEquals("0", choose(a, R.id.rl_yiwen, YiWenSetActivity.class, R.id.lv, 0)); // reopened on 不显示
        // The working state goes the same way: opened on the first option, the second chosen,
        // IsWorking "0" stored and shown on reopening.
        assertEquals("1", choose(a, R.id.rl_working_state, WordStatusInfoActivity.class, R.id.lv, 1)); // 工作状态: 工作中, then 休假中
        assertTrue(backend.server().store().records("WorkingState").toString().contains("\"IsWorking\":\"0\""));
        assertEquals("0", choose(a, R.id.rl_working_state, WordStatusInfoActivity.class, R.id.lv, 0)); // reopened on 休假中
        Backend.touch(Screens.scrolledTo(a.findViewById(R.id.change_password))); // 修改密码
        com.elneto.esh.activity.mine.ChangePasswordActivity change = Screens.next(a, com.elneto.esh.activity.mine.ChangePasswordActivity.class);
        // The password screen is checked for its three fields in top-down order.
        assertTrue(Screens.topDown(change.getWindow().getDecorView(), R.id.edt_old_password, R.id.edt_newpassword, R.id.edt_surepassword)); // 原密码, 新密码, 确认密码
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void reminderTypeOpensOnTheStoredChoice() {
        SystemSettingActivity settings = fromMe(R.id.rl_update, SystemSettingActivity.class);
        // The reminder screen opens on its first option; the second is chosen and stored as
        // isPushVoice "0".
        assertEquals("1", choose(settings, R.id.rl_voice_report, NoticeVoiceActivity.class, R.id.activity_setting_list_view, 1)); // 语音播报 at first; 提示音 chosen
        assertTrue(backend.server().store().records("WorkOrderReminderType").toString().contains("\"isPushVoice\":\"0\""));
        Backend.tap(settings.findViewById(R.id.rl_voice_report));
        android.widget.ListView again = Screens.next(settings, NoticeVoiceActivity.class).findViewById(R.id.activity_setting_list_view);
        // Reopened by hand, its two options must show the stored choice: the second checked, the
        // first not.
        Backend.waitUntil(() -> again.getChildCount() == 2);
        assertTrue(((CompoundButton) again.getChildAt(1).findViewById(R.id.checkbox_select_simple)).isChecked()); // 提示音, as stored
        assertFalse(((CompoundButton) again.getChildAt(0).findViewById(R.id.checkbox_select_simple)).isChecked());
    }

    /** A 设置 row's options: touches option i where it shows and taps 确定; gives the key the screen opened on, as its checked option. */
    private static String choose(Activity settings, int row, Class<? extends Activity> screen, int listId, int i) {
        // Opens the row's screen and waits for exactly two option rows; a list of any other size
        // never satisfies the wait.
        Backend.tap(settings.findViewById(row));
        Activity a = Screens.next(settings, screen);
        android.widget.ListView options = a.findViewById(listId);
        Backend.waitUntil(() -> options.getChildCount() == 2);
        // "1" when the first option is checked, "0" when only the second is, "" when neither.
        String opened = ((CompoundButton) options.getChildAt(0).findViewById(R.id.checkbox_select_simple)).isChecked() ? "1"
                : ((CompoundButton) options.getChildAt(1).findViewById(R.id.checkbox_select_simple)).isChecked() ? "0" : "";
        // Option i is touched where it shows, then 确定 in the title bar saves; the screen must
        // finish.
        Backend.touch(options.getChildAt(i));
        Backend.tap(find(a.findViewById(R.id.tl), "确定"));
        Backend.waitUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        return opened;
    }

    @Test
    public void aboutUsShowsTheInstalledVersion() {
        AboutUsActivity a = fromMe(R.id.about_us, AboutUsActivity.class);
        // The version text joins the app name and V5.0.4.
        assertEquals("易售后 V5.0.4", text(a, R.id.tv_version));
    }

    @Test
    public void deleteAccountWithCodeReturnsToLogin() {
        SystemSettingActivity settings = fromMe(R.id.rl_update, SystemSettingActivity.class);
        Backend.tap(settings.findViewById(R.id.rl_zhuxiao)); // 注销账号
        // The confirm word in the deletion dialog leads on to the delete-account screen.
        Backend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        DeleteAccountActivity a = Screens.next(settings, DeleteAccountActivity.class);
        Backend.tap(a.findViewById(R.id.tv_code));
        // After the code is asked for, the code button counts down in seconds; 秒 in its text shows
        // the countdown has started.
        Backend.waitUntil(() -> text(a, R.id.tv_code).contains("秒"));
        assertEquals("验证码", ((EditText) a.findViewById(R.id.et_code)).getHint().toString()); // what the field holds, not 编号 of its id
        ((EditText) a.findViewById(R.id.et_code)).setText("246810");
        // 确定 must read in order below the code field and span the window's width.
        assertTrue(Screens.readDown(a.getWindow().getDecorView(), R.id.confirm) && a.findViewById(R.id.confirm).getWidth() == a.getWindow().getDecorView().getWidth()); // 确定 a finger high, the window's width
        Backend.touch(a.findViewById(R.id.confirm));
        // The login screen is started from the application context; peek waits for it without
        // taking it, and the next call takes it.
        Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        String stored = "";
        // Every entity's records are joined so the typed code is found wherever the backend kept
        // it.
        for (String e : backend.server().store().entities()) stored += backend.server().store().records(e);
        assertTrue(stored.contains("246810"));
        // Once the account is cancelled, signing in with the password returns null.
        assertEquals(null, backend.signIn(Backend.PASSWORD)); // a cancelled account signs in no more
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void feedbackWithTypeIsSent() throws InterruptedException {
        FacebackActivity a = fromMe(R.id.rl_feedback, FacebackActivity.class);
        // The add-picture cell fits as one whole row in the grid.
        assertEquals(1, Screens.wholeRows(a.findViewById(R.id.myGridView))); // the add-picture cell has room, whole
        androidx.recyclerview.widget.RecyclerView types = a.findViewById(R.id.recyclerView);
        Backend.waitUntil(() -> types.getAdapter().getItemCount() == 2);
        assertEquals(2, Screens.wholeRows(types)); // both types side by side
        // The second type cell is at least 48 dp high, 96 px at xhdpi.
        assertTrue(types.getChildAt(1).getHeight() >= 48 * types.getResources().getDisplayMetrics().density); // each type a finger high
        Backend.touch(((android.widget.GridView) a.findViewById(R.id.myGridView)).getChildAt(0)); // the add-picture cell
        // The add cell's dialog offers 从相册选择 and 拍照 as full-width rows; it is closed before the
        // type is picked.
        rowsFullWidth(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "从相册选择", "拍照");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // The second type cell is touched, and the stored feedback is expected to carry Type "2"
        // with the typed text.
        Backend.touch(types.getChildAt(1));
        ((EditText) a.findViewById(R.id.edt_content)).setText("列表加载慢");
        Backend.tap(a.findViewById(R.id.btn_submit));
        Backend.waitUntil(a::isFinishing);
        String stored = "";
        for (String e : backend.server().store().entities()) stored += backend.server().store().records(e);
        assertTrue(stored.contains("列表加载慢") && stored.contains("\"Type\":\"2\""));
    }

    /** 意见反馈 holds four pictures: three picked at once leave the add cell after them, which takes the fourth. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void feedbackTakesAFourthPicture() {
        FacebackActivity a = fromMe(R.id.rl_feedback, FacebackActivity.class);
        android.widget.GridView grid = a.findViewById(R.id.myGridView);
        // Three pictures picked at once from cell 0 leave the grid with four children: three
        // pictures and the add cell at index 3.
        pickPictures(a, 0, 3);
        Backend.waitUntil(() -> grid.getChildCount() == 4); // three pictures and the add cell
        // The add cell, now at index 3, takes the fourth picture; then item 3 is a String and the
        // count stops at 4.
        pickPictures(a, 3, 1);
        Backend.waitUntil(() -> grid.getAdapter().getItem(3) instanceof String);
        assertEquals(4, grid.getAdapter().getCount()); // four pictures, no add cell left
    }

    /** The feedback's add cell touched, 从相册选择 where it shows, and that many pictures picked in the album. */
    private static void pickPictures(FacebackActivity a, int cell, int count) {
        // The storage permission is granted before the touch, so a permission check by the screen
        // finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.touch(((android.widget.GridView) a.findViewById(R.id.myGridView)).getChildAt(cell));
        android.view.View album = com.elneto.esh.project.ProjectListsTest.shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // Fails with this message when no shown 从相册选择 row is found in the latest dialog.
        assertTrue("the add cell opens the picture dialog", album != null);
        Backend.touch(album);
        // Touching the album row starts a for-result request; that intent is answered with the
        // pictures made below.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        java.util.ArrayList<com.elneto.esh.domain.common.Image> chosen = new java.util.ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Names join the cell and the index: cell 0 gives feedback00.jpg to feedback02.jpg,
            // cell 3 gives feedback30.jpg.
            java.io.File picture = new java.io.File(a.getCacheDir(), "feedback" + cell + i + ".jpg");
            Screens.photo(picture);
            chosen.add(new com.elneto.esh.domain.common.Image(picture.getAbsolutePath(), true));
        }
        // The chosen images go back under the "images" extra as RESULT_OK, as the album would
        // return them.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", chosen));
    }

    @Test
    public void helpUpdateLogTabListsLogs() {
        HelpActivity a = fromMe(R.id.rl_update_log, HelpActivity.class); // 帮助
        // The third indicator item opens the update-log page; idling lets its fragment show.
        Backend.tap(((android.view.ViewGroup) a.findViewById(R.id.mFixedIndicatorView)).getChildAt(2));
        Backend.idle();
        MsgUploadLogHomeFragment log = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MsgUploadLogHomeFragment) log = (MsgUploadLogHomeFragment) f;
        assertTrue(log.isVisible());
        android.widget.ListView list = log.getView().findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter().getCount() > 0);
        // The first log row names V5.0.4, and opening the log posts an Action record holding
        // LogReminder.
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(list.getAdapter().getView(0, null, list)).contains("V5.0.4"));
        Backend.waitUntil(() -> backend.server().store().records("Action").toString().contains("LogReminder"));
        assertTrue(backend.server().store().records("Action").toString().contains("LogReminder"));
    }

    /** 帮助 turned with the phone: the screen made again shows one page, not its old pages under new ones. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void helpShowsOnePageWhenTurned() {
        FragmentMeIndex me = me();
        android.view.View row = me.getView().findViewById(R.id.rl_update_log); // 帮助
        Backend.waitUntil(row::isShown);
        Backend.tap(row);
        org.robolectric.android.controller.ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class,
                shadowOf(me.getActivity()).getNextStartedActivity()).setup();
        // Adding the land qualifier and passing the new configuration makes Robolectric recreate
        // the help screen.
        RuntimeEnvironment.setQualifiers("+land");
        help.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        Backend.idle();
        int shown = 0;
        // Counts fragments not hidden after recreation; exactly one page may show.
        for (androidx.fragment.app.Fragment f : help.get().getSupportFragmentManager().getFragments())
            if (!f.isHidden()) shown++; // a page not hidden shows in the one frame
        assertEquals(1, shown);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void personalInfoEditedAndSaved() {
        FragmentMeIndex me = me();
        PerfectPersonalInfoActivity a = Screens.fromMe(me, R.id.certification, PerfectPersonalInfoActivity.class); // the profile card
        // Waits for the loaded name before checking fields, so the load does not overwrite typed
        // values.
        Backend.waitUntil(() -> text(a, R.id.perfect_info_activity_edit_text_name).length() > 0);
        assertEquals("演示管理员", text(a, R.id.perfect_info_activity_edit_text_name));
        assertEquals("职位", ((EditText) a.findViewById(R.id.perfect_info_activity_edit_text_title)).getHint().toString()); // the account has none: the word of what it holds shows
        Backend.touch(a.findViewById(R.id.perfect_info_activity_image_view_avata_layout)); // 头像's dialog
        rowsFullWidth(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "拍照", "相册");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // The avatar's camera path is driven after its dialog is checked and closed; the upload
        // toast marks the photo as sent.
        Screens.camera(a, a.findViewById(R.id.perfect_info_activity_image_view_avata_layout)); // 头像 › 拍照
        Backend.waitUntil(() -> ShadowToast.showedToast("上传头像成功"));
        ((EditText) a.findViewById(R.id.perfect_info_activity_edit_text_wechat)).setText("esh_wx_01");
        assertTrue(((CompoundButton) a.findViewById(R.id.perfect_info_activity_radio_male)).isChecked()); // 男, as the account holds
        Backend.touch(a.findViewById(R.id.perfect_info_activity_radio_female)); // 女 instead
        // The first child of the title bar's third child is the save control; saving is seen when
        // the User record holds the new WeChat ID.
        Backend.tap(((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.tl)).getChildAt(2)).getChildAt(0));
        Backend.waitUntil(() -> backend.server().store().records("User").toString().contains("esh_wx_01"));
        PerfectPersonalInfoActivity again = Screens.fromMe(me, R.id.certification, PerfectPersonalInfoActivity.class); // reopened: Account/GetUser reads it back
        Backend.waitUntil(() -> "esh_wx_01".equals(text(again, R.id.perfect_info_activity_edit_text_wechat)));
        assertEquals("esh_wx_01", text(again, R.id.perfect_info_activity_edit_text_wechat));
        // Choosing 女 is stored as Gender "2", and on reopening 女 is checked and 男 is not.
        assertTrue(backend.server().store().records("User").toString().contains("\"Gender\":\"2\""));
        assertTrue(((CompoundButton) again.findViewById(R.id.perfect_info_activity_radio_female)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.perfect_info_activity_radio_male)).isChecked());
        // The avatar shows 96x96: the 40x30 photo fitted to 48 dp at density 2.0, not the 64x64
        // default.
        Backend.waitUntil(() -> "96x96".equals(pictureSize(again.findViewById(R.id.perfect_info_activity_image_view_avata))));
        assertTrue(Screens.whole(again.findViewById(R.id.perfect_info_activity_text_view_contact_us)) && fixed(again.findViewById(R.id.perfect_info_activity_image_view_avata))); // the 头像 at its fixed size, whatever the photo's: 头像, 女/男 and 更换手机号 stay in the window
        assertEquals("96x96", pictureSize(again.findViewById(R.id.perfect_info_activity_image_view_avata))); // the photo taken, as the user's HeadImg fitted to the 头像's fixed 48 dp: not the default picture (64x64)
        assertTrue(Screens.topDown(again.getWindow().getDecorView(), R.id.perfect_info_activity_edit_text_name, R.id.perfect_info_activity_edit_text_email)); // 姓名, then 邮箱
        assertTrue(Screens.readDown(again.getWindow().getDecorView(), R.id.perfect_info_activity_radio_female, R.id.perfect_info_activity_radio_male)); // 女 and 男 each a finger high
        // Back on 我的, the card's avatar must leave the 64x64 default, sit at 48 dp, and the card's
        // views read top-down above the rows.
        Screens.backOn(me.getActivity()); // back on 我的: its card reads the new 头像
        android.widget.ImageView avatar = me.getView().findViewById(R.id.userHeadImg);
        Backend.waitUntil(() -> pictureSize(avatar).length() > 0 && !"64x64".equals(pictureSize(avatar)));
        assertTrue(fixed(avatar) && Screens.topDown(me.getView(), R.id.userHeadImg, R.id.me_name, R.id.cor_name, R.id.tv_spaceVersion, R.id.about_us)); // the card's avatar at 48 dp, the card (头像, 姓名, 网点, 版本) at the top above the rows
    }

    @Test
    public void phoneNumberChangedWithACodeSignsInWithTheNewNumber() {
        PerfectPersonalInfoActivity profile = fromMe(R.id.certification, PerfectPersonalInfoActivity.class); // the profile card
        Backend.tap(profile.findViewById(R.id.perfect_info_activity_text_view_contact_us)); // the phone row
        com.elneto.esh.activity.mine.ChangeTelActivity a = Screens.next(profile, com.elneto.esh.activity.mine.ChangeTelActivity.class);
        // The phone field's hint must read 新手机号.
        assertEquals("新手机号", ((EditText) a.findViewById(R.id.et_phone)).getHint().toString()); // what the field holds, not 电话 of its id
        ((EditText) a.findViewById(R.id.et_phone)).setText("13900000099");
        // The code is sent for the new number, then the typed code and submit change it; success
        // starts the login screen.
        Backend.tap(a.findViewById(R.id.tv_send_code));
        Backend.waitUntil(() -> ShadowToast.showedToast("验证码发送成功"));
        ((EditText) a.findViewById(R.id.et_code)).setText("246810");
        Backend.tap(a.findViewById(R.id.bt_submit));
        Backend.waitUntil(() -> ShadowToast.showedToast("手机号修改成功"));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The first User record now holds the new number; the old number no longer signs in, and
        // the new one gives a session.
        assertEquals("13900000099", backend.server().store().records("User").get(0).getAsJsonObject().get("Telephone").getAsString()); // what Account/GetUser reads
        assertEquals(null, backend.signIn(Backend.PHONE, Backend.PASSWORD)); // the old number signs in no more
        assertTrue(Backend.sessionHolds(backend.signIn("13900000099", Backend.PASSWORD)));
        // The number kept in the app's preferences is the new one as well.
        assertEquals("13900000099", new com.elneto.esh.utils.Preferences(RuntimeEnvironment.getApplication()).getUserPhoneNumber());
    }

    @Test
    public void productPricingListsEditions() {
        backend.signIn();
        // Opened by its class: its only starter, the Me tab's 产品付费 row (rl_administrator), is hidden once the profile loads, for admins and others alike.
        ProductPayDetailActivity a = Robolectric.buildActivity(ProductPayDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductPayDetailActivity.class).putExtra("url", "").putExtra("imgUrl", "")).setup().get();
        // Waits for at least one data row beyond headers and footers; the first is expected to
        // name 旗舰版.
        android.widget.ListView list = a.findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).contains("旗舰版"));
    }

    @Test
    public void helpFeaturesAndCoursesOpenTheirPages() {
        HelpActivity a = fromMe(R.id.rl_update_log, HelpActivity.class); // 帮助
        // The features page is expected to be in the fragment manager without a tab tap, since its
        // view is looked up right away.
        android.widget.ExpandableListView features = fragment(a, com.elneto.esh.fragment.mine.MsgSecretaryHomeFragment.class).findViewById(R.id.expandable_listview);
        Backend.waitUntil(() -> features.getExpandableListAdapter() != null);
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(features.getExpandableListAdapter().getGroupView(0, false, null, features)).contains("工单"));
        features.expandGroup(0);
        // With group 0 expanded, flat position 0 is the group and position 1 is its first child,
        // the first help page.
        features.performItemClick(null, 1, 0); // the group's first help page
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("如何新建工单", page.getStringExtra("title"));
        // The started page carries its title and a url with 加号 in it.
        assertTrue(page.getStringExtra("url").contains("加号"));
        // The second indicator item opens the course page; its first row's grid opens the first
        // course by title.
        Backend.tap(((android.view.ViewGroup) a.findViewById(R.id.mFixedIndicatorView)).getChildAt(1)); // 教学视频
        Backend.idle();
        android.widget.ListView courses = fragment(a, com.elneto.esh.fragment.mine.MsgVideoHomeFragment.class).findViewById(R.id.expandable_listview);
        Backend.waitUntil(() -> courses.getAdapter().getCount() > 0);
        android.view.View row = courses.getAdapter().getView(0, null, courses);
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(row).contains("入门"));
        ((android.widget.GridView) row.findViewById(R.id.my_grid_view)).performItemClick(null, 0, 0);
        assertEquals("登录与切换服务空间", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void helpSearchListsTheItemsHoldingTheKey() {
        HelpActivity a = fromMe(R.id.rl_update_log, HelpActivity.class); // 帮助
        // The first indicator item shows the features page, whose search entry starts the help
        // search screen.
        Backend.tap(((android.view.ViewGroup) a.findViewById(R.id.mFixedIndicatorView)).getChildAt(0)); // 功能介绍
        Backend.idle();
        Backend.tap(fragment(a, com.elneto.esh.fragment.mine.MsgSecretaryHomeFragment.class).findViewById(R.id.ll_search));
        com.elneto.esh.activity.msg.MsgTypeSearchActivity search = Robolectric.buildActivity(com.elneto.esh.activity.msg.MsgTypeSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((SimpleSearchView) search.findViewById(R.id.mySimpleSearchView)).getEdit_searchInput().setText("派工");
        // Searching 派工 must leave exactly one row, whose title and content texts are checked
        // before it is tapped.
        Backend.tap(search.findViewById(R.id.tv_goSearch));
        android.widget.ListView list = search.findViewById(R.id.list_search);
        assertEquals(1, Screens.rows(list)); // 如何派工, not 如何新建工单 nor 如何入库
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("如何派工", text(row, R.id.tv_content));
        assertEquals("打开待派工的工单，点派工，选择负责人后确定。", text(row, R.id.id_item_text_content));
        Screens.tapFirst(list);
        assertEquals("如何派工", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
    }

    /**
     * Same as the activity overload, but reads inside a list row built by an adapter.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the view of the first fragment of the given class; when none exists it fails with
     * the class named instead of a null view.
     */
    private static android.view.View fragment(HelpActivity a, Class<?> shown) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (shown.isInstance(f)) return f.getView();
        throw new AssertionError(shown + " is not there");
    }

    @Test
    public void myOrdersSearchLoadsMoreWithoutRepeats() {
        MyOrderActivity orders = fromMe(R.id.ll_my_order, MyOrderActivity.class);
        Backend.tap(((TitleLayout) orders.findViewById(R.id.tl)).getRight3View());
        MyWorkOrderSearchActivity search = Screens.next(orders, MyWorkOrderSearchActivity.class);
        firstShownSearchBox(search.findViewById(android.R.id.content)).getEdit_searchInput().setText("热水器");
        Backend.tap(search.findViewById(R.id.btnSearch));
        android.widget.ListView list = search.findViewById(R.id.mXListView);
        // The 热水器 search shows one row; after 查看更多 the row count must stay 1.
        assertEquals(1, Screens.rows(list));
        Backend.tap(find(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), "查看更多")); // the list's footer
        Backend.settle();
        assertEquals(1, Screens.rows(list)); // the next page, not GD20260002 again
    }

    @Test
    public void myTasksSearchLoadsMoreWithoutRepeats() {
        MyTaskActivity tasks = fromMe(R.id.work_record, MyTaskActivity.class);
        Backend.tap(((TitleLayout) tasks.findViewById(R.id.tl)).getRight3View());
        com.elneto.esh.activity.mine.MyTaskSearchActivity search = Screens.next(tasks, com.elneto.esh.activity.mine.MyTaskSearchActivity.class);
        EditText key = firstShownSearchBox(search.findViewById(android.R.id.content)).getEdit_searchInput();
        key.setText("安装");
        // The search runs from the keyboard's search action, not a button; after 查看更多 the row
        // count must stay 1.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        android.widget.ListView list = search.findViewById(R.id.list_view);
        assertEquals(1, Screens.rows(list));
        Backend.tap(find(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), "查看更多")); // the list's footer
        Backend.settle();
        assertEquals(1, Screens.rows(list)); // the next page, not 安装主机 again
    }
}
