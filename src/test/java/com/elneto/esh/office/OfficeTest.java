package com.elneto.esh.office;

import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.approval.ApprovalActivity;
import com.elneto.esh.activity.application.office.approval.CreateApprovalActivity;
import com.elneto.esh.activity.application.office.filemanager.FileManagerActivity;
import com.elneto.esh.activity.application.office.filemanager.FileManagerDetailActivity;
import com.elneto.esh.activity.application.office.knowledgeshare.KnowledgeChooseCategoryActivity;
import com.elneto.esh.activity.application.office.knowledgeshare.KnowledgeDetailActivity;
import com.elneto.esh.activity.application.office.knowledgeshare.KnowledgeShareActivity;
import com.elneto.esh.activity.application.office.notification.NoticeMessageActivity;
import com.elneto.esh.activity.application.office.staffposition.StaffPositionActivity;
import com.elneto.esh.activity.application.office.stafftrack.StaffDetailedTrackActivity;
import com.elneto.esh.activity.application.office.stafftrack.StaffTrackActivity;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.activity.application.office.notification.NoticeMessageDetailActivity;
import com.elneto.esh.common.Screens;
import com.elneto.esh.domain.application.office.approval.ApprovalTemplate;
import com.elneto.esh.testing.Backend;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** App › office modules, each opened with the App tab's plain intent after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class OfficeTest {
    @Rule public Backend backend = new Backend();

    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bulletinsListAndOpenOne() {
        backend.signIn();
        NoticeMessageActivity screen = Screens.open(NoticeMessageActivity.class);
        ListView list = screen.findViewById(R.id.xlist_view);
        assertEquals(1, Screens.rows(list));
        Screens.tapFirstRowView(list);
        Intent detail = started();
        assertEquals(NoticeMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://www.example.com/bulletin/1", detail.getStringExtra("detailUrl"));
    }

    @Test
    public void knowledgeCategoryOpensItsArticles() {
        backend.signIn();
        KnowledgeChooseCategoryActivity screen = Screens.open(KnowledgeChooseCategoryActivity.class);
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(1, Screens.rows(list));
        Screens.tapFirst(list);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(KnowledgeShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("kv-1", share.getStringExtra("viewId"));
        KnowledgeShareActivity articles = Screens.start(KnowledgeShareActivity.class, share);
        ListView rows = articles.findViewById(R.id.listView);
        assertEquals(1, Screens.rows(rows));
        ((SimpleSearchView) articles.findViewById(R.id.searchView)).getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
        Screens.tapFirst(rows);
        Intent article = shadowOf(articles).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("kn-01", article.getStringExtra("id"));
        assertEquals("https://www.example.com/knowledge/1", article.getStringExtra("knowledgeUrl"));
    }

    @Test
    public void fileManagerOpensADocument() {
        backend.signIn();
        FileManagerActivity screen = Screens.open(FileManagerActivity.class);
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(1, Screens.rows(list));
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(list).contains("上传人：演示管理员"));
        Screens.tapFirst(list);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FileManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d0c0e001-0000-4000-8000-000000000001", detail.getStringExtra("id"));
    }

    @Test
    public void approvalTemplateOpensTheApplicationForm() {
        backend.signIn();
        ApprovalActivity screen = Screens.open(ApprovalActivity.class);
        ListView list = screen.findViewById(R.id.list_approval);
        assertEquals(1, Screens.rows(list));
        Screens.tapFirstRowView(list);
        Intent create = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateApprovalActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("请假申请", ((ApprovalTemplate) create.getParcelableExtra("createApproalTempleFlag")).getName());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void approvalSubmittedShowsItsDetail() throws InterruptedException {
        backend.signIn();
        ApprovalActivity screen = Screens.open(ApprovalActivity.class);
        ListView list = screen.findViewById(R.id.list_approval);
        assertEquals(1, Screens.rows(list));
        Screens.tapFirstRowView(list);
        CreateApprovalActivity create = org.robolectric.Robolectric.buildActivity(CreateApprovalActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView approvers = com.elneto.esh.customer.CustomerJobsTest.find(
                create.findViewById(R.id.approvalShenpiPerson), androidx.recyclerview.widget.RecyclerView.class);
        androidx.recyclerview.widget.RecyclerView.ViewHolder add = approvers.getAdapter().createViewHolder(approvers, approvers.getAdapter().getItemViewType(0));
        approvers.getAdapter().bindViewHolder(add, 0);
        Backend.tap(add.itemView); // the add tile opens the staff picker
        com.elneto.esh.domain.application.office.approval.ApprovalStaff staff = new com.elneto.esh.domain.application.office.approval.ApprovalStaff();
        staff.setID("5f0c7a2e-0000-4000-8000-000000000004");
        staff.setName("演示管理员");
        java.util.ArrayList<com.elneto.esh.domain.application.office.approval.ApprovalStaff> picked = new java.util.ArrayList<>();
        picked.add(staff);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("Data", picked));
        Backend.idle();
        Backend.tap(((android.view.ViewGroup) ((android.view.ViewGroup) create.findViewById(R.id.title_layout)).getChildAt(2)).getChildAt(0));
        Backend.waitUntil(create::isFinishing);
        String id = backend.server().store().records("ApprovalSheet").get(0).getAsJsonObject().get("ID").getAsString();
        backend.post("Approval/EditApprovalSheet", "{\"ID\": \"" + id + "\", \"ApprovalStatus\": 1, \"CanApproval\": 1}"); // as its approver finds it: 审批中, theirs to approve
        android.app.Activity detail = org.robolectric.Robolectric.buildActivity(com.elneto.esh.activity.application.office.approval.ApprotalDetailedInfoActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        android.view.View shown = detail.getWindow().getDecorView(); // what it asks for, and that it can be withdrawn
        com.elneto.esh.view.titlelayout.TitleLayout title = com.elneto.esh.customer.CustomerJobsTest.find(shown, com.elneto.esh.view.titlelayout.TitleLayout.class);
        Backend.waitUntil(() -> title.getRight3View().getVisibility() == android.view.View.VISIBLE);
        org.junit.Assert.assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(shown, "请假申请"));
        assertEquals(android.view.View.VISIBLE, title.getRight3View().getVisibility());
        assertEquals("演示管理员", ((android.widget.TextView) detail.findViewById(R.id.tv_staff_name)).getText().toString()); // the originator
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.recycle_shenpi_person)).getAdapter().getItemCount());
        Backend.touch(detail.findViewById(R.id.btn_submit_approal)); // 审批: its 选择是否同意 dialog reads down
        Backend.touch(Screens.next(detail, com.elneto.esh.activity.application.office.approval.ApproveApprovalOrderActivity.class).findViewById(R.id.rlApprovalType));
        android.app.Dialog agree = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.elneto.esh.customer.CustomerJobsTest.readsDown(agree.getWindow().getDecorView(), "选择是否同意", agree.findViewById(R.id.approval_list), "取消", "确定");
        com.google.gson.JsonObject sheet = backend.server().store().records("ApprovalSheet").get(0).getAsJsonObject();
        assertEquals("演示管理员", sheet.getAsJsonArray("ApprovalProcessList").get(0).getAsJsonObject().get("StaffName").getAsString());
        Backend.tap(screen.findViewById(R.id.iv_appliedApproval)); // 我申请的: its search pop shows the sheet found whole, its filter pop all five states
        com.elneto.esh.activity.application.office.approval.AppliedApproalActivity applied = Screens.next(screen, com.elneto.esh.activity.application.office.approval.AppliedApproalActivity.class);
        Backend.tap(applied.findViewById(R.id.tv_search_approval));
        View search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.EditText key = ((SimpleSearchView) search.findViewById(R.id.simpleSearchViewApproval)).getEdit_searchInput();
        key.setText("请假");
        Backend.tap(search.findViewById(R.id.tv_approvalOperation)); // 搜索
        androidx.recyclerview.widget.RecyclerView found = search.findViewById(R.id.recycle_searchApproal);
        Backend.settle();
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(found.getChildCount() == 1 && found.getChildAt(0).getBottom() <= found.getHeight() && found.getGlobalVisibleRect(seen) && seen.height() == found.getHeight());
        key.setText("");
        Backend.tap(search.findViewById(R.id.tv_approvalOperation)); // 取消
        Backend.tap(applied.findViewById(R.id.tv_filtrate_approval));
        androidx.recyclerview.widget.RecyclerView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycle_approval_status);
        Backend.settle();
        assertTrue(states.getChildCount() == 5 && states.getChildAt(4).getBottom() <= states.getHeight() && states.getGlobalVisibleRect(seen) && seen.height() == states.getHeight()); // 审批撤销 too
    }

    @Test
    public void staffTracksSearchByName() {
        backend.signIn();
        StaffTrackActivity screen = Screens.open(StaffTrackActivity.class);
        ListView list = screen.findViewById(R.id.list);
        assertEquals(2, Screens.rows(list));
        ((SimpleSearchView) screen.findViewById(R.id.simpleSearchView)).setSearchViewText("李");
        Backend.tap(screen.findViewById(R.id.tv_commite));
        Backend.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("李师傅", ((android.widget.TextView) row.findViewById(R.id.txt_myschedule)).getText().toString());
    }

    @Test
    public void staffTrackDetailOpensWithItsCalendar() {
        backend.signIn();
        StaffTrackActivity screen = Screens.open(StaffTrackActivity.class);
        ListView list = screen.findViewById(R.id.list);
        assertEquals(2, Screens.rows(list));
        Screens.tapFirstRowView(list);
        StaffDetailedTrackActivity detail = Screens.next(screen, StaffDetailedTrackActivity.class);
        Backend.tap(detail.findViewById(R.id.iv_calendar));
        android.app.Dialog calendar = ShadowDialog.getLatestDialog();
        assertTrue(calendar.isShowing());
        assertEquals(CalendarDay.today(), ((MaterialCalendarView) calendar.findViewById(R.id.calendar_view)).getSelectedDate());
    }

    @Test
    public void staffPositionsCountOnlineAndOffline() {
        backend.signIn();
        StaffPositionActivity screen = Screens.open(StaffPositionActivity.class);
        com.shizhefei.view.indicator.FixedIndicatorView tabs = screen.findViewById(R.id.indicator);
        Backend.waitUntil(() -> "离线（1）".equals(tabText(tabs, 1)) && "在线（1）".equals(tabText(tabs, 0)));
        assertEquals("在线（1）", tabText(tabs, 0));
        assertEquals("离线（1）", tabText(tabs, 1));
        assertEquals("无需定位（0）", tabText(tabs, 2));
    }

    private static String tabText(com.shizhefei.view.indicator.FixedIndicatorView tabs, int i) {
        android.view.View item = tabs.getItemView(i);
        return item == null ? null : ((android.widget.TextView) item.findViewById(R.id.tv_indicator)).getText().toString();
    }
}
