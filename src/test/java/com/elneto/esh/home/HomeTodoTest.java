package com.elneto.esh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.HomeAccessoryInActivity;
import com.elneto.esh.activity.home.HomeAccessoryNetAllocationActivity;
import com.elneto.esh.activity.home.HomeCallCenterEmailActivity;
import com.elneto.esh.activity.home.HomeCustomerGetMoneyActivity;
import com.elneto.esh.activity.home.HomeCustomerPayMoneyActivity;
import com.elneto.esh.activity.home.HomeProjectCostActivity;
import com.elneto.esh.activity.home.HomeProjectActivity;
import com.elneto.esh.activity.home.HomeProjectTaskActivity;
import com.elneto.esh.activity.home.HomeSaledExchangeActivity;
import com.elneto.esh.activity.home.WorkOrderViewListFromHomeWorkActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.accessory.AccessoryInventoryTest;
import com.elneto.esh.fragment.home.HomeAccessoryInNoReviewFragment;
import com.elneto.esh.fragment.home.HomeAccessoryNetAllocationNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCallCenterEmailNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCallCenterEmailReviewFragment;
import com.elneto.esh.fragment.home.HomeCustomerGetMoneyNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCustomerGetMoneyReviewFragment;
import com.elneto.esh.fragment.home.HomeCustomerPayMoneyNoReviewFragment;
import com.elneto.esh.fragment.home.HomeSaledExchangeNoReviewFragment;
import com.elneto.esh.fragment.home.HomeFragmentWork;
import com.elneto.esh.common.Screens;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.titlelayout.TitleLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The workbench to-do screens, each opened by tapping its cell on the Home workbench (HomeFragmentWork). */
@RunWith(RobolectricTestRunner.class)
public class HomeTodoTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void signIn() {
        backend.signIn();
    }

    /** The rows a screen lists once the stand-in has answered, as text. */
    private static String rows(Activity a) {
        StringBuilder out = new StringBuilder();
        rows(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Taps the workbench's to-do cell of this name: the screen it opens, once it lists rows. */
    static Activity todo(String cell, Class<? extends Activity> screen) {
        HomeFragmentWork work = FragmentHost.host(new HomeFragmentWork());
        ListView sections = work.getView().findViewById(R.id.grid_content_work);
        Backend.waitUntil(() -> sections.getAdapter().getCount() > sections.getHeaderViewsCount() + sections.getFooterViewsCount());
        for (int i = 0; i < sections.getAdapter().getCount(); i++) {
            GridView items = sections.getAdapter().getView(i, null, sections).findViewById(R.id.noScrollGridView);
            for (int j = 0; items != null && j < items.getAdapter().getCount(); j++) {
                if (("\n" + HomeTabsTest.texts(items.getAdapter().getView(j, null, items))).contains("\n" + cell + "\n")) {
                    items.performItemClick(null, j, 0);
                    Activity a = Screens.next(work.getActivity(), screen);
                    Backend.waitUntil(() -> rows(a.getWindow().getDecorView(), new StringBuilder()));
                    return a;
                }
            }
        }
        throw new AssertionError("no to-do cell " + cell);
    }

    /** The count the workbench's to-do cell of this name shows (above its name). */
    private static int count(String cell) {
        ListView sections = FragmentHost.host(new HomeFragmentWork()).getView().findViewById(R.id.grid_content_work);
        Backend.waitUntil(() -> HomeTabsTest.texts(sections).contains("\n" + cell + "\n"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\n(\\d+)\n" + cell + "\n").matcher(HomeTabsTest.texts(sections));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    private static boolean rows(View v, StringBuilder out) {
        if (v instanceof ListView) {
            ListView l = (ListView) v;
            for (int i = l.getHeaderViewsCount(); l.getAdapter() != null && i < l.getAdapter().getCount() - l.getFooterViewsCount(); i++) {
                out.append(HomeTabsTest.texts(l.getAdapter().getView(i, null, l)));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rows(((ViewGroup) v).getChildAt(i), out);
        }
        return out.length() > 0;
    }

    /** The rows one tab (its fragment) lists. */
    static String tab(Activity a, Class<? extends androidx.fragment.app.Fragment> tab) {
        StringBuilder out = new StringBuilder();
        rows(tabView(a, tab), out);
        return out.toString();
    }

    /** The view of one tab (its fragment). */
    private static View tabView(Activity a, Class<? extends androidx.fragment.app.Fragment> tab) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError(tab + " is not shown");
    }

    /** Taps the to-do's filter icon, the choice of this name in the filter it opens, and touches its submit (this id)
     *  where it shows whole in the window (the views of the ids downward reading down it): the banner over the rows names the choice. */
    static void filter(Activity screen, String choice, int submit, int... downward) {
        View icon = ((TitleLayout) screen.findViewById(R.id.tl)).getRight3View();
        Backend.waitUntil(icon::isShown);
        Backend.tap(icon);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.idle();
        Backend.tap(AccessoryInventoryTest.find(pop, choice));
        assertTrue(Screens.whole(pop.findViewById(submit)) && Screens.readDown(pop, downward));
        Backend.touch(pop.findViewById(submit));
        Backend.settle();
        assertTrue(((TextView) screen.findViewById(R.id.tv_show)).getText().toString().contains(choice));
    }

    /** At the display's size the list shows its row whole under the search row, the filter banner (ll_show) closed until a filter is applied. */
    private static boolean laidOut(View screen) {
        View list = screen.findViewById(R.id.list_view), search = screen.findViewById(R.id.mySimpleSearchView);
        int[] listAt = new int[2], searchAt = new int[2];
        boolean whole = Screens.wholeRows(list) >= 1;
        list.getLocationInWindow(listAt);
        search.getLocationInWindow(searchAt);
        return whole && searchAt[1] + search.getHeight() <= listAt[1] && !screen.findViewById(R.id.ll_show).isShown();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customerMailToDo() {
        Activity a = todo("客户邮件", HomeCallCenterEmailActivity.class);
        assertTrue(tab(a, HomeCallCenterEmailNoReviewFragment.class).contains("压缩机返修")); // 待处理: the mails waiting (state 1)
        assertTrue(laidOut(tabView(a, HomeCallCenterEmailNoReviewFragment.class)));
        assertFalse(tab(a, HomeCallCenterEmailReviewFragment.class).contains("压缩机返修"));
        backend.post("CustomerService/ChangeCustomerMailStatus", "{\"MailID\": \"cm-1\", \"Status\": \"2\"}"); // marked handled
        Activity again = todo("客户邮件", HomeCallCenterEmailActivity.class);
        assertTrue(tab(again, HomeCallCenterEmailReviewFragment.class).contains("压缩机返修")); // 已处理 lists the mails handled
        assertFalse(tab(again, HomeCallCenterEmailNoReviewFragment.class).contains("压缩机返修")); // 待处理 the others
    }

    /** 客户邮件's 待处理, searched for a subject that holds "&": that mail, not those that only share the words before it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customerMailSearchedByASubjectWithAnAmpersand() {
        backend.post("CustomerService/CreateCustomerMail", "{\"Subject\": \"制冷&空调返修\", \"DisplayName\": \"李工\", \"CustomerName\": \"北方机电公司\"}"); // a mail as it arrives
        Activity a = todo("客户邮件", HomeCallCenterEmailActivity.class);
        String listed = tab(a, HomeCallCenterEmailNoReviewFragment.class);
        assertTrue(listed, listed.contains("制冷&空调返修") && listed.contains("压缩机返修"));
        android.widget.EditText key = ((com.elneto.esh.view.searchview.SimpleSearchView) tabView(a, HomeCallCenterEmailNoReviewFragment.class).findViewById(R.id.mySimpleSearchView)).getEdit_searchInput();
        key.setText("制冷&空调");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Backend.settle();
        listed = tab(a, HomeCallCenterEmailNoReviewFragment.class);
        assertTrue(listed, listed.contains("制冷&空调返修") && !listed.contains("压缩机返修")); // 华东制冷厂's mail holds 制冷 but not 制冷&空调
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void receivablesToDo() {
        Activity shown = todo("客户应收", HomeCustomerGetMoneyActivity.class);
        assertTrue(tab(shown, HomeCustomerGetMoneyNoReviewFragment.class).contains("华东制冷厂")); // 待处理: the receivable in state 1
        assertTrue(laidOut(tabView(shown, HomeCustomerGetMoneyNoReviewFragment.class)));
        assertFalse(tab(shown, HomeCustomerGetMoneyReviewFragment.class).contains("华东制冷厂")); // not under 已处理 too
        filter(shown, "维修", R.id.confirm_tv); // its 维修 forms
        assertEquals(" 维修", com.elneto.esh.customer.CustomerJobsTest.words(tabView(shown, HomeCustomerGetMoneyNoReviewFragment.class).findViewById(R.id.ll_show))); // the banner: no 返回 its fragments never listen on
        assertTrue(tab(shown, HomeCustomerGetMoneyNoReviewFragment.class).contains("华东制冷厂"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void projectToDo() {
        Activity a = todo("待办项目", HomeProjectActivity.class);
        assertTrue(rows(a).contains("演示项目一") && laidOut(a.getWindow().getDecorView()));
        Activity starting = todo("开工申请", HomeProjectActivity.class);
        assertEquals(count("开工申请"), Screens.rows(starting.findViewById(R.id.list_view))); // the projects it counts (P002), not them all
    }

    /** 工单待办's 待派工: its count is the orders waiting for dispatch, and it lists them; 筛选 › 维修 keeps to them (not 维修 orders of other states). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void workOrderToDo() {
        int waiting = 0;
        for (com.google.gson.JsonElement o : backend.server().store().records("WorkOrder")) waiting += o.getAsJsonObject().get("PendState").getAsInt() == 1 ? 1 : 0;
        assertEquals(waiting, count("待派工"));
        Activity orders = todo("待派工", WorkOrderViewListFromHomeWorkActivity.class);
        assertEquals(waiting, Screens.rows(orders.findViewById(R.id.lV_normal_project)));
        assertTrue(rows(orders).contains("GD20260008"));
        filter(orders, "维修", R.id.tv_submit);
        assertEquals(rows(orders), waiting, Screens.rows(orders.findViewById(R.id.lV_normal_project)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void stockInToDo() {
        Activity a = todo("待入库", HomeAccessoryInActivity.class);
        assertTrue(rows(a).contains("RK20260003") && laidOut(tabView(a, HomeAccessoryInNoReviewFragment.class)));
    }

    /** 审批待办's 待办审批 counts the sheets waiting for the user as their approver, and lists them (我审批的 › 待审批); a sheet decided (不同意) is counted no more. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void approvalToDo() {
        backend.post("Approval/CreateApprovalSheet", "{\"TemplateID\": \"a9e1e001-0000-4000-8000-000000000001\", \"OriginatorID\": \"5f0c7a2e-0000-4000-8000-000000000004\", "
                + "\"ApproverList\": [{\"StaffID\": \"5f0c7a2e-0000-4000-8000-000000000004\", \"StaffName\": \"演示管理员\"}]}");
        assertEquals(1, count("待办审批"));
        Activity mine = todo("待办审批", com.elneto.esh.activity.application.office.approval.MyApprovalActivity.class);
        String listed = tab(mine, com.elneto.esh.fragment.application.office.approval.ForApprovalFragment.class);
        assertTrue(listed, listed.contains("请假申请") && listed.contains("待审批\n"));
        String id = backend.server().store().records("ApprovalSheet").get(0).getAsJsonObject().get("ID").getAsString();
        backend.post("Approval/ApprovalApprovalSheet", "{\"ApprovalID\": \"" + id + "\", \"StaffID\": \"5f0c7a2e-0000-4000-8000-000000000004\", \"IsAgree\": \"0\"}");
        assertEquals(0, count("待办审批"));
    }

    /** 销售退换, 门店调拨, 客户结款 and 待开始任务 from the workbench: each lists its rows; a choice in its filter keeps the rows it names (销售退换 by another customer: none of 华东制冷厂's; 客户结款's 所属客户: not another customer's settled one); a task's row opens that task. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void todosFilterByChoice() {
        Activity exchanges = todo("销售退换", HomeSaledExchangeActivity.class);
        String listed = tab(exchanges, HomeSaledExchangeNoReviewFragment.class);
        assertTrue(listed, listed.contains("TH20260001") && listed.contains("TH20260002")); // the space's exchanges, asked for by the user's id
        filter(exchanges, "销售换货单", R.id.tv_shaiXuanSubmit, R.id.tv_delivery_startTime, R.id.tv_delivery_endTime, R.id.tv_reset, R.id.tv_shaiXuanSubmit); // 开始日期 over 结束日期, 重置 and 提交 a finger high
        View buttons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(); // as the pop laid them out: 重置 and 提交 a finger wide too
        assertTrue(buttons.findViewById(R.id.tv_reset).getWidth() >= 48 * buttons.getResources().getDisplayMetrics().density && buttons.findViewById(R.id.tv_shaiXuanSubmit).getWidth() >= 48 * buttons.getResources().getDisplayMetrics().density);
        assertEquals(" 销售换货单", com.elneto.esh.customer.CustomerJobsTest.words(tabView(exchanges, HomeSaledExchangeNoReviewFragment.class).findViewById(R.id.ll_show))); // the banner: no 返回 or 关闭 its fragment never listens on
        listed = tab(exchanges, HomeSaledExchangeNoReviewFragment.class);
        assertTrue(listed, listed.contains("TH20260002") && !listed.contains("TH20260001"));
        View shown = tabView(exchanges, HomeSaledExchangeNoReviewFragment.class).findViewById(R.id.ll_show);
        Backend.touch(shown.findViewById(R.id.img_first_data)); // the banner's clear image: the filter gone, every exchange again
        Backend.settle();
        listed = tab(exchanges, HomeSaledExchangeNoReviewFragment.class);
        assertTrue(listed, !shown.isShown() && listed.contains("TH20260001") && listed.contains("TH20260002"));
        com.elneto.esh.common.CommonPickersTest.pick(exchanges, R.id.rl_customer, "北方机电公司", R.id.tv_shaiXuanSubmit); // another customer: not 华东制冷厂's
        listed = tab(exchanges, HomeSaledExchangeNoReviewFragment.class);
        assertFalse(listed, listed.contains("TH20260002"));
        backend.post("Accessory/CreateAllocation", "{\"Type\": 1, \"ProductType\": 1, \"RequestNetworkID\": \"5f0c7a2e-0000-4000-8000-000000000002\"}");
        com.google.gson.JsonArray made = backend.server().store().records("Allocation");
        String asked = made.get(made.size() - 1).getAsJsonObject().get("Number").getAsString(); // a 备件申请
        Activity transfers = todo("门店调拨", HomeAccessoryNetAllocationActivity.class);
        listed = tab(transfers, HomeAccessoryNetAllocationNoReviewFragment.class);
        assertTrue(listed, listed.contains("DB20260001") && listed.contains(asked));
        filter(transfers, "调入申请", R.id.tv_confirm); // the 确定 the pop shows
        listed = tab(transfers, HomeAccessoryNetAllocationNoReviewFragment.class);
        assertTrue(listed, listed.contains("DB20260001") && !listed.contains(asked));
        shown = tabView(transfers, HomeAccessoryNetAllocationNoReviewFragment.class).findViewById(R.id.ll_show);
        Backend.touch(shown.findViewById(R.id.img_first_data)); // its clear image: the 备件申请 again
        Backend.settle();
        assertTrue(!shown.isShown() && tab(transfers, HomeAccessoryNetAllocationNoReviewFragment.class).contains(asked));
        Activity pay = todo("客户结款", HomeCustomerPayMoneyActivity.class);
        assertTrue(tab(pay, HomeCustomerPayMoneyNoReviewFragment.class).contains("华东制冷厂")); // GD20261201, 维修
        filter(pay, "安装", R.id.tv_submit, R.id.edt_startdate, R.id.edt_enddate, R.id.tv_reset, R.id.tv_submit); // 重置 over 提交
        View banner = tabView(pay, HomeCustomerPayMoneyNoReviewFragment.class).findViewById(R.id.ll_show); // the filter named, and only the hide image its fragment listens on
        assertEquals(" 安装", com.elneto.esh.customer.CustomerJobsTest.words(banner));
        assertTrue(banner.findViewById(R.id.iv_hide).isShown() && !banner.findViewById(R.id.img_first_data).isShown());
        assertFalse(tab(pay, HomeCustomerPayMoneyNoReviewFragment.class).contains("华东制冷厂"));
        Activity byCustomer = todo("客户结款", HomeCustomerPayMoneyActivity.class);
        com.elneto.esh.common.CommonPickersTest.pick(byCustomer, R.id.rl_customer, "华东制冷厂", R.id.tv_submit); // 筛选 › 所属客户 华东制冷厂 › 提交
        assertTrue(tab(byCustomer, HomeCustomerPayMoneyNoReviewFragment.class).contains("华东制冷厂"));
        assertFalse(tab(byCustomer, com.elneto.esh.fragment.home.HomeCustomerPayMoneyReviewFragment.class).contains("GD20261102")); // 已处理: not another customer's
        Backend.tap(((com.shizhefei.view.indicator.FixedIndicatorView) byCustomer.findViewById(R.id.indicator_myApproval)).getItemView(1)); // 已处理
        shown = tabView(byCustomer, com.elneto.esh.fragment.home.HomeCustomerPayMoneyReviewFragment.class).findViewById(R.id.ll_show);
        Backend.touch(shown.findViewById(R.id.img_first_data)); // its clear image: every customer's again
        Backend.settle();
        assertTrue(!shown.isShown() && tab(byCustomer, com.elneto.esh.fragment.home.HomeCustomerPayMoneyReviewFragment.class).contains("GD20261102"));
        backend.post("ProjectTask/Create", "{\"ProjectID\": \"prj-01\", \"Caption\": \"调试主机\", \"TaskCategoryID\": \"tcat-02\", \"TaskCategoryName\": \"调试任务\"}");
        Activity tasks = todo("待开始任务", HomeProjectTaskActivity.class);
        listed = rows(tasks);
        assertTrue(listed, listed.contains("安装主机") && listed.contains("调试主机"));
        assertEquals(" 待开始任务 搜索 排序", com.elneto.esh.customer.CustomerJobsTest.words(tasks.getWindow().getDecorView())); // one title, search and sort: none of 我的任务's rows
        filter(tasks, "调试任务", R.id.tv_search);
        listed = rows(tasks);
        assertTrue(listed, listed.contains("调试主机") && !listed.contains("安装主机"));
        ListView list = tasks.findViewById(R.id.list_view);
        assertEquals(1, Screens.wholeRows(list)); // 调试主机, whole on the phone
        Backend.touch(list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition())); // its row, touched: the task's own screen
        ProjectTaskDetailActivity task = Screens.next(tasks, ProjectTaskDetailActivity.class);
        Backend.waitUntil(() -> HomeTabsTest.texts(task.getWindow().getDecorView()).contains("调试主机"));
        assertEquals("调试主机 开始任务", ((TextView) task.findViewById(R.id.tv_name)).getText() + " " + ((TextView) task.findViewById(R.id.btn)).getText());
    }

    /** 门店调拨's title: the icon that shows search opens the search screen, the one that shows the filter the filter pop. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void transferTitleIconsOpenWhatTheyShow() {
        Activity transfers = todo("门店调拨", HomeAccessoryNetAllocationActivity.class);
        ViewGroup icons = (ViewGroup) ((TitleLayout) transfers.findViewById(R.id.tl)).getRight3View().getParent();
        View filterIcon = null, searchIcon = null;
        for (int i = 0; i < icons.getChildCount(); i++) {
            android.graphics.drawable.Drawable shown = icons.getChildAt(i) instanceof TextView ? ((TextView) icons.getChildAt(i)).getCompoundDrawables()[0] : null;
            if (shown != null && shown.getConstantState() == transfers.getDrawable(R.mipmap.maintenance_process_filter_btn).getConstantState()) filterIcon = icons.getChildAt(i);
            if (shown != null && shown.getConstantState() == transfers.getDrawable(R.mipmap.activity_search).getConstantState()) searchIcon = icons.getChildAt(i);
        }
        Backend.touch(searchIcon);
        assertEquals(com.elneto.esh.activity.application.accessory.netallocation.AllocationSearchActivity.class.getName(), shadowOf(transfers).getNextStartedActivity().getComponent().getClassName());
        Backend.touch(filterIcon);
        Backend.idle();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop != null && pop.isShowing() && AccessoryInventoryTest.find(pop.getContentView(), "调入申请") != null);
    }

    /** 工时审批's first row, touched: that work hour's own screen, not a quality check's. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void workHourRowOpensItsWorkHour() {
        backend.post("ProjectWorkHour/Create", "{\"ServiceSpaceID\": \"5f0c7a2e-0000-4000-8000-000000000001\", \"Caption\": \"三月工时\", \"StateName\": \"待审核\"}"); // a work hour waiting for approval
        Activity hours = todo("工时审批", com.elneto.esh.activity.home.HomeProjectWorkHourActivity.class);
        ListView list = hours.findViewById(R.id.list_view);
        Screens.wholeRows(list);
        View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        Backend.touch(row);
        android.content.Intent opened = shadowOf(hours).getNextStartedActivity();
        assertEquals(com.elneto.esh.activity.application.project.workhour.ProjectWorkHourDetailActivity.class.getName(), opened.getComponent().getClassName());
        String caption = "";
        for (com.google.gson.JsonElement h : backend.server().store().records("ProjectWorkHour"))
            if (h.getAsJsonObject().get("ID").getAsString().equals(opened.getStringExtra("id"))) caption = h.getAsJsonObject().get("Caption").getAsString();
        assertTrue(caption, !caption.isEmpty() && HomeTabsTest.texts(row).contains(caption)); // the row touched
    }

    /** 报销审批 past one page: 查看更多 shows the 21st cost, and back from a cost's screen each cost shows once. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void costsShownOnceAfterMoreAndBack() {
        for (int i = 1; i <= 21; i++) { // 21 costs waiting for approval
            backend.post("ProjectCostManagement/Create", "{\"ServiceSpaceID\": \"5f0c7a2e-0000-4000-8000-000000000001\", \"Caption\": \"报销" + i + "号\", \"StateName\": \"待审核\"}");
        }
        Activity costs = todo("报销审批", HomeProjectCostActivity.class);
        ListView list = costs.findViewById(R.id.list_view);
        assertEquals(20, Screens.rows(list));
        Screens.wholeRows(list);
        for (int i = 0; i < 10; i++) list.scrollListBy(list.getHeight() / 2); // a finger scrolls down to 查看更多
        Screens.wholeRows(list);
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(list, "查看更多"));
        Backend.waitUntil(() -> Screens.rows(list) == 21);
        assertEquals(21, Screens.rows(list));
        Backend.touch(list.getChildAt(list.getChildCount() - 2)); // the last cost's row: its screen
        assertTrue(shadowOf(costs).getNextStartedActivity() != null);
        Screens.backOn(costs);
        Backend.settle();
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            assertTrue(rows(costs), shown.add(HomeTabsTest.texts(list.getAdapter().getView(i, null, list))));
        }
    }

    /** 客户应收 turned to landscape: one 待处理 list, not the one restored under a new one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void receivablesTabsOnceAfterTurning() {
        Activity shown = todo("客户应收", HomeCustomerGetMoneyActivity.class);
        RuntimeEnvironment.setQualifiers("+land"); // the phone turned
        shown.recreate();
        Backend.settle();
        Activity turned = ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(shadowOf(shown), "controller")).get();
        int lists = 0;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) turned).getSupportFragmentManager().getFragments()) {
            lists += f instanceof HomeCustomerGetMoneyNoReviewFragment ? 1 : 0;
        }
        assertEquals(1, lists);
    }
}
