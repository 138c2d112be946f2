/*
 * Tests of the office modules under the App tab. Most tests sign in and open a screen with
 * Screens.open; others reach it through Screens.app with the backend and the module's label.
 * Lists, taps and started intents are checked, and the server's record store is read where data is
 * written. The approval tests share three helpers: approval creates one sheet through the create
 * form and the staff picker, mine opens 我审批的, and approveFirst approves the first waiting sheet.
 * Tests that touch views run at a fixed phone configuration so the touches land on laid-out views.
 */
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
import com.elneto.esh.activity.application.office.notification.NoticeMessageChooseCategoryActivity;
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
    /**
     * Tests either sign in on this rule directly or pass it to Screens.app.
     */
    @Rule public Backend backend = new Backend();

    /**
     * Removes and returns the next intent from the application's started queue, or null if nothing
     * was started.
     */
    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bulletinsListAndOpenOne() {
        backend.signIn();
        NoticeMessageActivity screen = Screens.open(NoticeMessageActivity.class);
        ListView list = screen.findViewById(R.id.xlist_view);
        // The server holds one bulletin for this list.
        assertEquals(1, Screens.rows(list));
        Screens.tapFirstRowView(list);
        Intent detail = started();
        assertEquals(NoticeMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives its page address in the detailUrl extra, not a record id.
        assertEquals("https://www.example.com/bulletin/1", detail.getStringExtra("detailUrl"));
    }

    /** 公告's search for words no bulletin holds, typed and searched by the keyboard: the list empties and the empty page shows. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bulletinSearchWithoutHitShowsTheEmptyPage() {
        // Opened by its App tab label through Screens.app; no separate signIn call is made here.
        NoticeMessageActivity screen = Screens.app(backend, "公告");
        ListView list = screen.findViewById(R.id.xlist_view);
        assertEquals(1, Screens.rows(list));
        android.widget.EditText box = ((SimpleSearchView) screen.findViewById(R.id.search_view)).getEdit_searchInput();
        // The text is set first and then the search editor action is sent, as a keyboard search
        // key would.
        box.setText("年会");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Counts data rows only, without headers and footers; 0 means the search emptied the list.
        Backend.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 0);
        // Settling lets the empty view's visibility change be applied before isShown is read.
        Backend.settle();
        assertTrue(screen.findViewById(R.id.ll_emptyview).isShown());
    }

    /** 公告's 分类 picker searched by the keyboard for 人事: only 人事任免 is left to pick. */
    @Test
    public void bulletinCategorySearchKeepsTheMatch() {
        NoticeMessageActivity screen = Screens.app(backend, "公告");
        // The category row opens the picker activity read by Screens.next.
        Backend.tap(screen.findViewById(R.id.rl_category));
        NoticeMessageChooseCategoryActivity choose = Screens.next(screen, NoticeMessageChooseCategoryActivity.class);
        ListView list = choose.findViewById(R.id.list_view);
        // Two categories before searching.
        assertEquals(2, Screens.rows(list));
        android.widget.EditText box = ((SimpleSearchView) choose.findViewById(R.id.mySimpleSearchView)).getEdit_searchInput();
        box.setText("人事");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Backend.settle();
        // The text is passed as the assertion message, so a failure prints what the list showed.
        String shown = com.elneto.esh.home.HomeTabsTest.texts(list);
        assertTrue(shown, shown.contains("人事任免") && !shown.contains("行政通知"));
    }

    @Test
    public void knowledgeCategoryOpensItsArticles() {
        backend.signIn();
        KnowledgeChooseCategoryActivity screen = Screens.open(KnowledgeChooseCategoryActivity.class);
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(1, Screens.rows(list));
        // Tapping the one category is expected to start the article list for that category.
        Screens.tapFirst(list);
        // This intent is read from the activity's own started queue.
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(KnowledgeShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("kv-1", share.getStringExtra("viewId"));
        KnowledgeShareActivity articles = Screens.start(KnowledgeShareActivity.class, share);
        ListView rows = articles.findViewById(R.id.listView);
        // The article list loads one row for category kv-1.
        assertEquals(1, Screens.rows(rows));
        ((SimpleSearchView) articles.findViewById(R.id.searchView)).getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // With an empty box the search key only shows this toast.
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
        Screens.tapFirst(rows);
        Intent article = shadowOf(articles).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article's id and page address both travel as extras.
        assertEquals("kn-01", article.getStringExtra("id"));
        assertEquals("https://www.example.com/knowledge/1", article.getStringExtra("knowledgeUrl"));
    }

    @Test
    public void fileManagerOpensADocument() {
        backend.signIn();
        FileManagerActivity screen = Screens.open(FileManagerActivity.class);
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(1, Screens.rows(list));
        // The row shows the uploader's name with its label.
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(list).contains("上传人：演示管理员"));
        Screens.tapFirst(list);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FileManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The document's id is passed as the id extra.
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
        // The template travels as a Parcelable under the extra key as spelled here; its name
        // identifies the form.
        assertEquals("请假申请", ((ApprovalTemplate) create.getParcelableExtra("createApproalTempleFlag")).getName());
    }

    /** 审批申请 › 请假申请 with the staff of that picker row as its only approver (0 演示管理员, the user; 1 李师傅), picked and
     *  提交 by finger: the sheet made. */
    private String approval(ApprovalActivity screen, int approver) {
        // The template list holds one template, and it is the one the form is built from.
        ListView list = screen.findViewById(R.id.list_approval);
        assertEquals(1, Screens.rows(list));
        // The first data row, after any headers, is touched.
        Backend.touch(list.getChildAt(list.getHeaderViewsCount()));
        CreateApprovalActivity create = Screens.next(screen, CreateApprovalActivity.class);
        // CustomerJobsTest.find locates the RecyclerView inside the approver area. Child 0 of that
        // RecyclerView is the add tile.
        androidx.recyclerview.widget.RecyclerView approvers = com.elneto.esh.customer.CustomerJobsTest.find(
                create.findViewById(R.id.approvalShenpiPerson), androidx.recyclerview.widget.RecyclerView.class);
        Backend.touch(approvers.getChildAt(0)); // the add tile opens the staff picker
        // The picker was started for a result. Its intent is kept so the same intent can be used
        // when the result is handed back.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        // The picker is built as its own activity from that intent, because the form does not run
        // it.
        android.app.Activity staff = Screens.start(com.elneto.esh.activity.application.office.approval.ChooseStaffActivity.class, pick);
        ListView people = staff.findViewById(R.id.list_staff);
        // Waits until the row at headers + approver exists. With one header and approver 1, at
        // least three children are needed.
        Backend.waitUntil(() -> people.getChildCount() > people.getHeaderViewsCount() + approver);
        Backend.touch(people.getChildAt(people.getHeaderViewsCount() + approver));
        Backend.touch(staff.findViewById(R.id.btn_confirm_choice));
        // The picker's result intent is delivered to the form as if the picker had returned
        // RESULT_OK.
        shadowOf(create).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        // The submit control is the first child of the title layout's third child.
        Backend.touch(((android.view.ViewGroup) ((android.view.ViewGroup) create.findViewById(R.id.title_layout)).getChildAt(2)).getChildAt(0)); // 提交
        // The form finishes only after the submit completes, so the sheet is in the store once
        // this wait ends.
        Backend.waitUntil(create::isFinishing);
        com.google.gson.JsonArray made = backend.server().store().records("ApprovalSheet");
        // The newest sheet is the last element of the ApprovalSheet records, and its ID is
        // returned.
        return made.get(made.size() - 1).getAsJsonObject().get("ID").getAsString();
    }

    /** 我审批的 from 审批申请, touched: the screen, once its 待审批 list has loaded. */
    private static com.elneto.esh.activity.application.office.approval.MyApprovalActivity mine(ApprovalActivity screen) {
        // The icon opens 我审批的, read by Screens.next.
        Backend.touch(screen.findViewById(R.id.iv_myApproval));
        com.elneto.esh.activity.application.office.approval.MyApprovalActivity mine = Screens.next(screen, com.elneto.esh.activity.application.office.approval.MyApprovalActivity.class);
        // Settling lets the waiting list load before callers read it.
        Backend.settle();
        return mine;
    }

    /** A sheet made with myself as its approver waits (待审批) under 我审批的 › 待审批, not 已审批; opened from there by finger it offers
     *  审批, and 同意 by finger moves it to 已审批 as 审批通过 (the adapter's words for states 1 and 3), no longer counted on 我审批的. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void approvalSubmittedShowsItsDetail() throws InterruptedException {
        ApprovalActivity screen = Screens.app(backend, "审批申请");
        // Approver 0 is the signed-in user, so the sheet waits for the user's own approval.
        approval(screen, 0);
        // Returning to 审批申请 triggers the reload that updates the count checked next.
        Screens.backOn(screen);
        Backend.settle();
        assertEquals("1", ((android.widget.TextView) screen.findViewById(R.id.tv_messageWoShenpide)).getText().toString()); // 我审批的's count
        com.elneto.esh.activity.application.office.approval.MyApprovalActivity mine = mine(screen);
        ListView waiting = mine.findViewById(R.id.list_ForApporal);
        // Each text is checked with its trailing newline, so only a whole row text matches.
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(waiting), com.elneto.esh.home.HomeTabsTest.texts(waiting).contains("请假申请\n") && com.elneto.esh.home.HomeTabsTest.texts(waiting).contains("待审批\n"));
        Backend.touch(waiting.getChildAt(waiting.getHeaderViewsCount())); // its row
        android.app.Activity detail = Screens.next(mine, com.elneto.esh.activity.application.office.approval.ApprotalDetailedInfoActivity.class);
        android.view.View shown = detail.getWindow().getDecorView(); // what it asks for, and that it can be withdrawn
        com.elneto.esh.view.titlelayout.TitleLayout title = com.elneto.esh.customer.CustomerJobsTest.find(shown, com.elneto.esh.view.titlelayout.TitleLayout.class);
        // The title's third right view becomes visible once the detail has loaded, so it is waited
        // on before the field checks.
        Backend.waitUntil(() -> title.getRight3View().getVisibility() == android.view.View.VISIBLE);
        org.junit.Assert.assertTrue(com.elneto.esh.customer.CustomerJobsTest.shows(shown, "请假申请"));
        assertEquals(android.view.View.VISIBLE, title.getRight3View().getVisibility());
        assertEquals("演示管理员", ((android.widget.TextView) detail.findViewById(R.id.tv_staff_name)).getText().toString()); // the originator
        assertEquals("待审批", ((android.widget.TextView) detail.findViewById(R.id.tv_approal_status)).getText().toString());
        // One approver row, the one picked in approval.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.recycle_shenpi_person)).getAdapter().getItemCount());
        // readsDown, called below, checks the order of the dialog's title, options and buttons
        // from top to bottom.
        Backend.touch(detail.findViewById(R.id.btn_submit_approal)); // 审批: its 选择是否同意 dialog reads down
        com.elneto.esh.activity.application.office.approval.ApproveApprovalOrderActivity approve = Screens.next(detail, com.elneto.esh.activity.application.office.approval.ApproveApprovalOrderActivity.class);
        Backend.touch(approve.findViewById(R.id.rlApprovalType));
        android.app.Dialog agree = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView options = agree.findViewById(R.id.approval_list);
        com.elneto.esh.customer.CustomerJobsTest.readsDown(agree.getWindow().getDecorView(), "选择是否同意", options, "取消", "确定");
        // Option 0 is taken as 同意; 确定 then closes the dialog before the form is submitted.
        Backend.touch(options.getChildAt(0)); // 同意
        Backend.touch(agree.findViewById(R.id.id_submit));
        Backend.touch(approve.findViewById(R.id.btnApprovalSubmit));
        Backend.waitUntil(approve::isFinishing);
        assertTrue(ShadowToast.showedToast("审批成功"));
        Screens.backOn(screen);
        Backend.settle();
        // A count view that is not shown means zero sheets are waiting.
        assertTrue(!screen.findViewById(R.id.tv_messageWoShenpide).isShown()); // none left to approve
        mine = mine(screen);
        assertTrue(!com.elneto.esh.home.HomeTabsTest.texts(mine.findViewById(R.id.list_ForApporal)).contains("请假申请"));
        // Item 1 of the indicator is the 已审批 tab.
        Backend.touch(((com.shizhefei.view.indicator.FixedIndicatorView) mine.findViewById(R.id.indicator_my_approval)).getItemView(1)); // 已审批
        // The second fragment of the activity holds the handled list.
        View handled = mine.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(handled), com.elneto.esh.home.HomeTabsTest.texts(handled).contains("请假申请\n") && com.elneto.esh.home.HomeTabsTest.texts(handled).contains("审批通过\n"));
        // The first stored sheet's first process step names the user, the approver picked earlier.
        com.google.gson.JsonObject sheet = backend.server().store().records("ApprovalSheet").get(0).getAsJsonObject();
        assertEquals("演示管理员", sheet.getAsJsonArray("ApprovalProcessList").get(0).getAsJsonObject().get("StaffName").getAsString());
        Backend.tap(screen.findViewById(R.id.iv_appliedApproval)); // 我申请的: its search pop shows the sheet found whole, its filter pop all five states
        com.elneto.esh.activity.application.office.approval.AppliedApproalActivity applied = Screens.next(screen, com.elneto.esh.activity.application.office.approval.AppliedApproalActivity.class);
        Backend.tap(applied.findViewById(R.id.tv_search_approval));
        // The search opens as a popup; its content view is the latest popup window's.
        View search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.EditText key = ((SimpleSearchView) search.findViewById(R.id.simpleSearchViewApproval)).getEdit_searchInput();
        key.setText("请假");
        Backend.tap(search.findViewById(R.id.tv_approvalOperation)); // 搜索
        androidx.recyclerview.widget.RecyclerView found = search.findViewById(R.id.recycle_searchApproal);
        Backend.settle();
        android.graphics.Rect seen = new android.graphics.Rect();
        // Exactly one result, its bottom within the list, and the list's visible rectangle as tall
        // as the list itself. Together these mean the row is fully on screen.
        assertTrue(found.getChildCount() == 1 && found.getChildAt(0).getBottom() <= found.getHeight() && found.getGlobalVisibleRect(seen) && seen.height() == found.getHeight());
        // The same button is tapped again with an empty box, and the existing comment calls that
        // tap 取消.
        key.setText("");
        Backend.tap(search.findViewById(R.id.tv_approvalOperation)); // 取消
        Backend.tap(applied.findViewById(R.id.tv_filtrate_approval));
        // The filter's state list is also inside the latest popup.
        androidx.recyclerview.widget.RecyclerView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycle_approval_status);
        Backend.settle();
        // Five state rows, the fifth ending within the list's height, and the list fully visible.
        assertTrue(states.getChildCount() == 5 && states.getChildAt(4).getBottom() <= states.getHeight() && states.getGlobalVisibleRect(seen) && seen.height() == states.getHeight()); // 审批撤销 too
    }

    /** A sheet whose approver is someone else (李师傅), opened from 我申请的 by finger, offers its originator no 审批, only 撤销 from
     *  the title's menu; 撤销 moves it to 审批撤销 (the adapter's word for state 4), as 我申请的 then lists it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void approvalWithdrawnByItsOriginator() {
        ApprovalActivity screen = Screens.app(backend, "审批申请");
        // Approver 1 is 李师傅, so the originator is not the approver.
        approval(screen, 1);
        Backend.touch(screen.findViewById(R.id.iv_appliedApproval));
        com.elneto.esh.activity.application.office.approval.AppliedApproalActivity applied = Screens.next(screen, com.elneto.esh.activity.application.office.approval.AppliedApproalActivity.class);
        ListView sheets = applied.findViewById(R.id.list_applied_approal);
        // Waits for a data row past the headers before reading texts.
        Backend.waitUntil(() -> sheets.getChildCount() > sheets.getHeaderViewsCount());
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(sheets), com.elneto.esh.home.HomeTabsTest.texts(sheets).contains("待审批\n"));
        Backend.touch(sheets.getChildAt(sheets.getHeaderViewsCount()));
        android.app.Activity detail = Screens.next(applied, com.elneto.esh.activity.application.office.approval.ApprotalDetailedInfoActivity.class);
        com.elneto.esh.view.titlelayout.TitleLayout title = detail.findViewById(R.id.title_layout);
        Backend.waitUntil(() -> title.getRight3View().isShown());
        assertEquals("待审批", ((android.widget.TextView) detail.findViewById(R.id.tv_approal_status)).getText().toString());
        // The approve button is hidden for a sheet the user is not to approve.
        assertTrue(!detail.findViewById(R.id.btn_submit_approal).isShown()); // not theirs to approve
        Backend.touch(title.getRight3View());
        ListView operations = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_operation);
        Backend.settle();
        // Exactly one operation, 撤销, in the title menu.
        assertEquals("撤销\n", com.elneto.esh.home.HomeTabsTest.texts(operations));
        Backend.touch(operations.getChildAt(0));
        // The detail closes once the withdrawal has gone through.
        Backend.waitUntil(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("撤销成功"));
        Backend.touch(screen.findViewById(R.id.iv_appliedApproval));
        // A new list activity is opened so its rows are loaded again.
        ListView again = Screens.next(screen, com.elneto.esh.activity.application.office.approval.AppliedApproalActivity.class).findViewById(R.id.list_applied_approal);
        Backend.waitUntil(() -> again.getChildCount() > again.getHeaderViewsCount());
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(again), com.elneto.esh.home.HomeTabsTest.texts(again).contains("审批撤销\n"));
    }

    /** A search in 我审批的 › 待审批's pop that finds nothing, closed by 取消, leaves the list as it was: after a sheet's detail and
     *  back, the list still shows that sheet (the pop's words do not filter the list's own reloads). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void approvalSearchLeavesTheWaitingList() {
        ApprovalActivity screen = Screens.app(backend, "审批申请");
        // Approver 0 is the user, so the sheet appears under 待审批.
        approval(screen, 0);
        com.elneto.esh.activity.application.office.approval.MyApprovalActivity mine = mine(screen);
        ListView waiting = mine.findViewById(R.id.list_ForApporal);
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(waiting), com.elneto.esh.home.HomeTabsTest.texts(waiting).contains("请假申请\n"));
        Backend.tap(mine.findViewById(R.id.tv_SearchApproval));
        View search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.EditText key = ((SimpleSearchView) search.findViewById(R.id.simpleSearchViewApproval)).getEdit_searchInput();
        key.setText("报销");
        // "报销" matches no sheet here.
        Backend.tap(search.findViewById(R.id.tv_approvalOperation)); // 搜索: no hit
        Backend.settle();
        key.setText("");
        Backend.tap(search.findViewById(R.id.tv_approvalOperation)); // 取消
        // The row is touched after the popup is closed, proving the list still held it.
        Backend.touch(waiting.getChildAt(waiting.getHeaderViewsCount())); // its row
        Screens.next(mine, com.elneto.esh.activity.application.office.approval.ApprotalDetailedInfoActivity.class);
        // Going back is where the list reloads, as the method comment describes.
        Screens.backOn(mine);
        Backend.settle();
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(waiting), waiting.isShown() && com.elneto.esh.home.HomeTabsTest.texts(waiting).contains("请假申请\n"));
    }

    /** With one sheet already under 我审批的 › 已审批, a second approved by finger from 待审批 in the same screen joins 已审批 on
     *  return: the list reloads from its first page, not holding or appending to the rows it had. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void approvedSheetJoinsTheHandledListOnReturn() {
        ApprovalActivity screen = Screens.app(backend, "审批申请");
        approval(screen, 0);
        // Two sheets, both waiting for the user.
        approval(screen, 0);
        // The first waiting sheet is approved, leaving the second waiting.
        approveFirst(mine(screen));
        Screens.backOn(screen);
        Backend.settle();
        com.elneto.esh.activity.application.office.approval.MyApprovalActivity mine = mine(screen);
        com.shizhefei.view.indicator.FixedIndicatorView tabs = mine.findViewById(R.id.indicator_my_approval);
        Backend.touch(tabs.getItemView(1)); // 已审批: the first sheet
        ListView handled = mine.findViewById(R.id.list_hadApporal);
        // The handled list loads when its tab is shown, so the text is waited for.
        Backend.waitUntil(() -> com.elneto.esh.home.HomeTabsTest.texts(handled).contains("审批通过\n"));
        Backend.touch(tabs.getItemView(0)); // 待审批: the second
        // The second sheet is approved from the same 我审批的 screen that is still open.
        approveFirst(mine);
        Screens.backOn(mine);
        Backend.settle();
        Backend.touch(tabs.getItemView(1));
        String shown = com.elneto.esh.home.HomeTabsTest.texts(handled);
        // split with limit -1 keeps the trailing empty part, so the count is parts minus one.
        // "a审批通过\nb审批通过\n" splits into three parts, giving 2.
        assertEquals(shown, 2, shown.split("审批通过\n", -1).length - 1);
    }

    /** 我审批的 › 待审批's first sheet opened by finger and 同意'd: 审批, 同意, 确定, 提交. */
    private static void approveFirst(com.elneto.esh.activity.application.office.approval.MyApprovalActivity mine) {
        ListView waiting = mine.findViewById(R.id.list_ForApporal);
        // isShown is also required, since the list sits in a tab that may not be the visible one
        // yet.
        Backend.waitUntil(() -> waiting.getChildCount() > waiting.getHeaderViewsCount() && waiting.isShown());
        Backend.touch(waiting.getChildAt(waiting.getHeaderViewsCount()));
        android.app.Activity detail = Screens.next(mine, com.elneto.esh.activity.application.office.approval.ApprotalDetailedInfoActivity.class);
        // The approve button appears only once the detail has loaded.
        Backend.waitUntil(() -> detail.findViewById(R.id.btn_submit_approal).isShown());
        Backend.touch(detail.findViewById(R.id.btn_submit_approal));
        com.elneto.esh.activity.application.office.approval.ApproveApprovalOrderActivity approve = Screens.next(detail, com.elneto.esh.activity.application.office.approval.ApproveApprovalOrderActivity.class);
        Backend.touch(approve.findViewById(R.id.rlApprovalType));
        android.app.Dialog agree = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Option 0 of the dialog list is 同意.
        Backend.touch(((ListView) agree.findViewById(R.id.approval_list)).getChildAt(0)); // 同意
        Backend.touch(agree.findViewById(R.id.id_submit));
        Backend.touch(approve.findViewById(R.id.btnApprovalSubmit));
        // The approval form finishes only after its submit completes.
        Backend.waitUntil(approve::isFinishing);
    }

    @Test
    public void staffTracksSearchByName() {
        backend.signIn();
        StaffTrackActivity screen = Screens.open(StaffTrackActivity.class);
        ListView list = screen.findViewById(R.id.list);
        // Two tracked staff before searching.
        assertEquals(2, Screens.rows(list));
        ((SimpleSearchView) screen.findViewById(R.id.simpleSearchView)).setSearchViewText("李");
        // The search runs from the commit button, not the keyboard.
        Backend.tap(screen.findViewById(R.id.tv_commite));
        Backend.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        // The first data row is rebuilt from the adapter rather than read from the screen.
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
        // Tapping the first staff row opens that person's track.
        StaffDetailedTrackActivity detail = Screens.next(screen, StaffDetailedTrackActivity.class);
        Backend.tap(detail.findViewById(R.id.iv_calendar));
        android.app.Dialog calendar = ShadowDialog.getLatestDialog();
        assertTrue(calendar.isShowing());
        // The calendar dialog starts with today selected.
        assertEquals(CalendarDay.today(), ((MaterialCalendarView) calendar.findViewById(R.id.calendar_view)).getSelectedDate());
    }

    @Test
    public void staffPositionsCountOnlineAndOffline() {
        backend.signIn();
        StaffPositionActivity screen = Screens.open(StaffPositionActivity.class);
        com.shizhefei.view.indicator.FixedIndicatorView tabs = screen.findViewById(R.id.indicator);
        // Both tab labels carry counts that are set after loading, so the wait covers both.
        Backend.waitUntil(() -> "离线（1）".equals(tabText(tabs, 1)) && "在线（1）".equals(tabText(tabs, 0)));
        assertEquals("在线（1）", tabText(tabs, 0));
        assertEquals("离线（1）", tabText(tabs, 1));
        // The third tab has no staff and shows 0.
        assertEquals("无需定位（0）", tabText(tabs, 2));
    }

    /** 人员定位's search: 李师傅 found, then the key changed to 王 finds 王师傅 among all staff, not among the first matches. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void staffPositionSearchesAgainWithAnotherName() {
        backend.signIn();
        StaffPositionActivity screen = Screens.open(StaffPositionActivity.class);
        // The title's third right view opens the staff search.
        Backend.tap(((com.elneto.esh.view.titlelayout.TitleLayout) screen.findViewById(R.id.tl)).getRight3View()); // its search
        com.elneto.esh.activity.application.office.staffposition.SearchStaffActivity search =
                Screens.next(screen, com.elneto.esh.activity.application.office.staffposition.SearchStaffActivity.class);
        ListView list = search.findViewById(R.id.xlistview);
        // Both staff are listed before any search.
        assertEquals(2, Screens.rows(list));
        android.widget.EditText box = ((SimpleSearchView) search.findViewById(R.id.searchView)).getEdit_searchInput();
        box.setText("李");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The first search leaves only the matching name.
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(list).contains("李师傅") && !com.elneto.esh.home.HomeTabsTest.texts(list).contains("王师傅"));
        box.setText("王");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The texts are passed as the assertion message, so a failure shows the list.
        assertTrue(com.elneto.esh.home.HomeTabsTest.texts(list), com.elneto.esh.home.HomeTabsTest.texts(list).contains("王师傅"));
        assertTrue(!com.elneto.esh.home.HomeTabsTest.texts(list).contains("李师傅"));
    }

    /**
     * Returns null when the indicator has no item at i, so a waitUntil predicate reads false
     * instead of throwing.
     */
    private static String tabText(com.shizhefei.view.indicator.FixedIndicatorView tabs, int i) {
        android.view.View item = tabs.getItemView(i);
        return item == null ? null : ((android.widget.TextView) item.findViewById(R.id.tv_indicator)).getText().toString();
    }
}
