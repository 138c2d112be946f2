/*
 * Drives project, task, work-hour, cost and quality-check screens end to end against the test
 * backend under Robolectric. Screens are reached from App cells through Screens helpers or opened
 * directly with open(); pickers started for a result are built from the requested intent, tapped,
 * and their result intent handed back with receiveResult, so the form receives what a picker would
 * return. After a form finishes, tests read the newest record of the entity from the store and
 * check its fields, then often reopen the list with assertListed. Backend.idle and settle run the
 * main looper between steps where a click would otherwise be swallowed or an asynchronous fill
 * would overwrite input.
 */
package com.elneto.esh.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elneto.esh.customer.CustomerJobsTest.find;
import static com.elneto.esh.home.HomeTabsTest.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.cost.ProjectCostCreateActivity;
import com.elneto.esh.activity.application.project.materialplan.MateriaManageChooseProjectActivity;
import com.elneto.esh.activity.application.project.project.ProjectCreateActivity;
import com.elneto.esh.activity.application.project.project.ProjectCreateChooseTypeActivity;
import com.elneto.esh.activity.application.project.project.ProjectCreateTaskChooseTypeActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailAddTeamActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailStaffAddActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailStaffAddChooseProjectRoleActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailStaffAddChooseStaffActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailStaffAddChooseTeamActivity;
import com.elneto.esh.activity.application.project.project.ProjectChooseSpecialtyActivity;
import com.elneto.esh.activity.application.project.project.ProjectChooseServiceStaffActivity;
import com.elneto.esh.activity.application.project.project.ProjectDispatchActivity;
import com.elneto.esh.activity.application.project.qualitysafe.QualitySafeCreateActivity;
import com.elneto.esh.activity.application.project.project.ProjectStartWorkApplyActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskAuditActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskCreateActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskReceiptActivity;
import com.elneto.esh.activity.application.project.workhour.ProjectChooseStaffWithProjectOrTaskActivity;
import com.elneto.esh.activity.application.project.workhour.ProjectWorkHourCreateActivity;
import com.elneto.esh.accessory.AccessoryInventoryTest;
import com.elneto.esh.common.Screens;
import com.elneto.esh.domain.application.project.project.ProjectCreateTeamBean;
import com.elneto.esh.fragment.home.HomeFragmentTask;
import com.elneto.esh.home.FragmentHost;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.training.TrainingTest;
import com.elneto.esh.view.form.ItemInputViewNew;
import com.elneto.esh.view.form.SelectItemViewNew;
import com.elneto.esh.view.titlelayout.TitleLayout;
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

/** Projects and tasks: create, detail, lifecycle, team. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    /**
     * Per-test backend; the store behind backend.server() holds every record the app posted during
     * the test.
     */
    @Rule public Backend backend = new Backend();

    /**
     * setClass changes the passed intent itself, so callers hand in a copy (new Intent(asked))
     * when the original must still match a later receiveResult. setup() runs the activity through
     * create, start and resume.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Waits, then asserts, so a timeout still fails with the missing text as the message.
     */
    private static void waitFor(Activity a, String text) {
        Backend.waitUntil(() -> texts(a.getWindow().getDecorView()).contains(text));
        assertTrue(text, texts(a.getWindow().getDecorView()).contains(text));
    }

    /** Types into the first form field, taps submit and returns the record the stand-in stored. */
    private JsonObject submitForm(Activity form, String entity, String value) {
        // The form's fields are built after its template loads, so the first ItemInputViewNew may
        // not exist yet.
        Backend.waitUntil(() -> find(form.getWindow().getDecorView(), ItemInputViewNew.class) != null);
        ((EditText) find(form.getWindow().getDecorView(), ItemInputViewNew.class).findViewById(R.id.editText)).setText(value);
        Backend.tap(form.findViewById(R.id.btn_createCustomerSubmit));
        Backend.waitUntil(form::isFinishing);
        // The latest toast is the failure message, so a validation refusal shows why the form did
        // not close.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), form.isFinishing());
        JsonArray all = backend.server().store().records(entity);
        // The newest record is taken as the one just submitted; this relies on the store appending
        // new records at the end.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private Activity pickFirst(Activity chooser, Class<? extends Activity> next, String shown) {
        waitFor(chooser, shown);
        AdapterView<?> list = chooser.findViewById(R.id.list_view);
        // Position 0 with child 0 is the first row; the chooser's list is assumed to have no
        // header view.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent started = shadowOf(chooser).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        // The started intent is reused to build the next screen, so extras the chooser put on it
        // reach the form.
        return open(next, started);
    }

    /** Taps the + of the list this App cell opens (once the permissions show it): the form it starts. */
    private <T extends Activity> T plus(String cell, Class<T> form) {
        // Goes through the App cell first, so the list's permission-driven + button is in play.
        return plus(Screens.app(backend, cell), form);
    }

    private static <T extends Activity> T plus(Activity list, Class<T> form) {
        View plus = list.findViewById(R.id.img_create);
        // The + only becomes visible once the list's permissions are loaded; tapping before that
        // would do nothing.
        Backend.waitUntil(plus::isShown);
        Backend.tap(plus);
        return Screens.next(list, form);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void createProjectOfChosenCategory() {
        Activity projects = Screens.app(backend, "我的项目");
        // The type chooser's first row, 工程项目, leads into the create form with that category.
        Activity form = pickFirst(plus(projects, ProjectCreateChooseTypeActivity.class), ProjectCreateActivity.class, "工程项目");
        Backend.waitUntil(() -> find(form.getWindow().getDecorView(), SelectItemViewNew.class) != null);
        // Touching the row's rl_has_text, not the SelectItemViewNew itself, is what starts the
        // staff picker.
        Backend.touch(find(form.getWindow().getDecorView(), SelectItemViewNew.class).findViewById(R.id.rl_has_text)); // 项目经理, its row touched
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        java.util.ArrayList<String> none = new java.util.ArrayList<>(); // the picker's own copies of the form's (empty) picks, as parcelling an intent gives it on a device
        Activity staff = open(ProjectChooseServiceStaffActivity.class, new Intent(asked).putExtra("checkIdList", none).putExtra("nameList", new java.util.ArrayList<>(none))
                .putExtra("checkNetIdList", new java.util.ArrayList<>(none)).putExtra("netNameList", new java.util.ArrayList<>(none)));
        waitFor(staff, "李师傅");
        ListView people = staff.findViewById(R.id.xlist_view);
        // getHeaderViewsCount() + 1 is the second data row, the person the test expects as
        // manager.
        people.performItemClick(null, people.getHeaderViewsCount() + 1, 0);
        // The picker's 确定 is found by its text inside the title layout.
        Backend.tap(AccessoryInventoryTest.find(staff.findViewById(R.id.tl), "确定"));
        // The picker's own result intent goes back against the original request, as the form would
        // receive it.
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        Backend.idle();
        // Types the project name into the first input field and submits; the newest Project record
        // is returned.
        JsonObject created = submitForm(form, "Project", "新建的项目");
        // pcat-01 is the category of the first type row tapped in the chooser.
        assertEquals("pcat-01", created.get("CategoryID").getAsString());
        assertTrue(created.get("CustomFields").toString().contains("新建的项目"));
        assertEquals("新建的项目", created.get("Name").getAsString()); // the form's fields are the project's, as its list reads them
        assertEquals("演示管理员", created.get("CreateName").getAsString());
        Screens.backOn(projects); // its row: the manager picked, a state of its own
        ListView rows = projects.findViewById(R.id.list_view);
        Backend.waitUntil(() -> texts(rows).contains("新建的项目"));
        String row = "";
        // Every row is rendered and the last containing the new name is kept; an empty string
        // fails the assertion below with an empty message.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            row = texts(rows.getAdapter().getView(i, null, rows)).contains("新建的项目") ? texts(rows.getAdapter().getView(i, null, rows)) : row;
        }
        assertTrue(row, row.contains("项目经理：李师傅") && row.contains("未开始"));
    }

    @Test
    public void dispatchProjectStoresTheDispatch() {
        // Signs in before opening the screen directly, since no login screen runs first.
        backend.signIn();
        // Opened by its class: only the project detail starts it, and that detail loads no record (README "What does not work").
        ProjectDispatchActivity a = open(ProjectDispatchActivity.class, new Intent().putExtra("id", "prj-01").putExtra("isEdit", false));
        // The dispatch screen loads the project's address and team rows before it can be filled.
        waitFor(a, "上海市浦东新区");
        waitFor(a, "描述：负责电气安装"); // the team row's description, not null
        ((EditText) a.findViewById(R.id.et_content)).setText("按图施工");
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        // stored() concatenates every entity's records, so this only checks the text was stored
        // somewhere.
        assertTrue(stored().contains("按图施工"));
    }

    @Test
    public void addTeamToProjectStoresBatchDispatch() {
        backend.signIn();
        // Opened by its class: only the project detail starts it, and that detail loads no record (README "What does not work").
        ProjectDetailAddTeamActivity a = open(ProjectDetailAddTeamActivity.class, new Intent().putExtra("id", "prj-01"));
        waitFor(a, "电气");
        waitFor(a, "描述：负责电气安装"); // the team row's description, not null
        // addTeam starts the team picker; the test answers it directly instead of running the
        // picker.
        Backend.tap(a.findViewById(R.id.addTeam));
        Intent picker = shadowOf(a).getNextStartedActivity();
        ProjectCreateTeamBean team = new ProjectCreateTeamBean();
        team.setName("二班");
        team.setServiceNetWorkID("5f0c7a2e-0000-4000-8000-000000000002");
        team.setLeaderID("5f0c7a2e-0000-4000-8000-000000000004");
        // The bean carries a team name plus network and leader ids, as the picker would return
        // them.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", team));
        Backend.idle(); // butterknife lets the next click through once the main looper runs
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), a.isFinishing());
        String stored = stored();
        // The batch dispatch is checked by the team name appearing in any stored record.
        assertTrue(stored, stored.contains("二班"));
    }

    /** 关联人员 of 演示项目二 (no members yet): the two people touched are its members, 李师傅 with the role and team set on his row, as 工时管理 › + › the project › 人员 lists them by name. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void memberAddedFromTheSpacesPeople() {
        // Signs in before the directly opened screen asks for the space's people.
        backend.signIn();
        // Opened by its class: only the project detail starts it (关联人员), and that detail loads no record (README "What does not work").
        ProjectDetailStaffAddActivity a = open(ProjectDetailStaffAddActivity.class, new Intent().putExtra("projectId", "prj-02"));
        Backend.tap(a.findViewById(R.id.img_accessory));
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent; // the picker, with its own copy of the (empty) picks as parcelling gives it
        // The copied request gets an empty checked_device_flag list so the picker starts with
        // nothing ticked.
        Activity people = open(ProjectDetailStaffAddChooseStaffActivity.class, new Intent(asked).putExtra("checked_device_flag", new java.util.ArrayList<>()));
        waitFor(people, "李师傅"); // the space's people, asked for by the user's id
        waitFor(people, "演示管理员");
        ListView list = find(people.getWindow().getDecorView(), com.elneto.esh.view.xlistview.XListView.class);
        for (String name : new String[]{"李师傅", "演示管理员"}) {
            // Starts at the first data row and renders rows until one contains the name; the loop
            // does not stop at the end of the adapter.
            int li = list.getHeaderViewsCount();
            while (!texts(list.getAdapter().getView(li, null, list)).contains(name)) li++;
            // ListView children exist only for visible rows, so the adapter position is turned
            // into a child index by subtracting the first visible position.
            Backend.touch(list.getChildAt(li - list.getFirstVisiblePosition())); // the row, where it shows
        }
        // Title icon 0 of the picker is its confirm action.
        Backend.tap(Screens.titleIcon((TitleLayout) people.findViewById(R.id.tl), 0)); // 确定
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        Backend.idle();
        // set returns the role chooser; its network-picker submit button must not be shown.
        assertFalse(set(a, R.id.item_rl_role, ProjectDetailStaffAddChooseProjectRoleActivity.class, "项目经理").findViewById(R.id.btn_submit).isShown()); // 设置角色, touched on 李师傅's row: no 提交 of the network picker
        set(a, R.id.item_rl_team, ProjectDetailStaffAddChooseTeamActivity.class, "安装班"); // 设置班组: 演示项目二's team
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), a.isFinishing());
        String member = "";
        // Scans every ProjectMember record; the last one for prj-02 and the named person sets
        // member, so a missing record leaves it empty and fails below.
        for (com.google.gson.JsonElement m : backend.server().store().records("ProjectMember")) {
            JsonObject added = m.getAsJsonObject();
            if ("prj-02".equals(added.get("ProjectID").getAsString()) && "李师傅".equals(added.get("Name").getAsString()))
                member = added.get("ProjectRoleName").getAsString() + " " + added.get("ProjectTeamName").getAsString();
        }
        // The message is the whole store, so a failure shows what was saved instead.
        assertEquals(stored(), "项目经理 安装班", member); // 李师傅's member record, as set
        // Then checks the new members through another screen: the work-hour form's staff picker
        // for the same project.
        ProjectWorkHourCreateActivity hours = plus("工时管理", ProjectWorkHourCreateActivity.class);
        waitFor(hours, "工作时长(小时)");
        Backend.tap(hours.findViewById(R.id.rl_project));
        Intent project = shadowOf(hours).getNextStartedActivityForResult().intent;
        // The project picker is built from a copy of the request so the original still matches the
        // receiveResult below.
        Activity projects = open(MateriaManageChooseProjectActivity.class, new Intent(project));
        waitFor(projects, "演示项目二");
        ListView rows = projects.findViewById(R.id.list_view);
        // Finds the adapter position of the project's row by rendering rows from the first data
        // row onward.
        int pi = rows.getHeaderViewsCount();
        while (!texts(rows.getAdapter().getView(pi, null, rows)).contains("演示项目二")) pi++;
        rows.performItemClick(null, pi, 0);
        shadowOf(hours).receiveResult(project, Activity.RESULT_OK, shadowOf(projects).getResultIntent());
        Backend.idle();
        Backend.tap(hours.findViewById(R.id.rl_staff));
        // The staff picker is built from the request the form made after the project was picked,
        // so it lists that project's members.
        Activity members = open(ProjectChooseStaffWithProjectOrTaskActivity.class, new Intent(shadowOf(hours).getNextStartedActivityForResult().intent));
        waitFor(members, "李师傅");
        ListView named = members.findViewById(R.id.list_view);
        // Exactly 2 data rows: both members added, and no blank row for a member without a name.
        assertEquals(texts(named), 2, Screens.rows(named)); // 李师傅 and 演示管理员, no blank row
        assertTrue(texts(named), texts(named).contains("演示管理员"));
    }

    /** Touches the first member row's 设置角色 / 设置班组 (this container) and picks this name in the chooser it opens; the chooser. */
    private Activity set(Activity form, int container, Class<? extends Activity> chooser, String name) {
        // Always acts on the first member row (child 0) of the form's list.
        ListView members = form.findViewById(R.id.list_view);
        // The touched container, role or team, decides which chooser the form starts.
        Backend.touch(members.getChildAt(0).findViewById(container));
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity choices = open(chooser, asked);
        waitFor(choices, name);
        ListView list = find(choices.getWindow().getDecorView(), com.elneto.esh.view.xlistview.XListView.class);
        // Renders rows from the first data row until one contains the name, then clicks that
        // position.
        int i = list.getHeaderViewsCount();
        while (!texts(list.getAdapter().getView(i, null, list)).contains(name)) i++;
        list.performItemClick(null, i, 0);
        // Title icon 0 confirms the choice so the chooser sets its result intent.
        Backend.tap(Screens.titleIcon((TitleLayout) choices.findViewById(R.id.tl), 0)); // 确定
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(choices).getResultIntent());
        Backend.idle();
        // The chosen name must now show in the form's member list.
        assertTrue(texts(members).contains(name));
        return choices;
    }

    @Test
    public void createTaskInProject() {
        // Signs in before opening the task type chooser directly with the project id.
        backend.signIn();
        // Opened by its class: only the project detail starts it, and that detail loads no record (README "What does not work").
        Activity form = pickFirst(open(ProjectCreateTaskChooseTypeActivity.class, new Intent().putExtra("projectId", "prj-01")),
                ProjectTaskCreateActivity.class, "安装任务");
        // Submits the caption and returns the newest ProjectTask record.
        JsonObject created = submitForm(form, "ProjectTask", "调试主机");
        // tcat-01 is the category of the first type row the chooser showed.
        assertEquals("tcat-01", created.get("TaskCategoryID").getAsString());
        assertTrue(created.get("CustomFields").toString().contains("调试主机"));
        assertEquals("调试主机", created.get("Caption").getAsString());
        assertEquals("演示项目一", created.get("ProjectName").getAsString()); // the name its ProjectID points to
        // Hosts Home's task fragment on its own to check the new task is listed there.
        HomeFragmentTask pending = FragmentHost.host(new HomeFragmentTask());
        ListView home = pending.getView().findViewById(R.id.list_orderIndex); // Home's pending tasks list it beside tsk-01
        // 2 data rows: the seeded task and the one just made.
        Backend.waitUntil(() -> home.getAdapter().getCount() - home.getHeaderViewsCount() - home.getFooterViewsCount() == 2);
        assertEquals(2, home.getAdapter().getCount() - home.getHeaderViewsCount() - home.getFooterViewsCount());
        // getHeaderViewsCount() + 1 is the second data row, the task just created.
        home.performItemClick(null, home.getHeaderViewsCount() + 1, 0); // it starts at its own first step, not its project's
        ProjectTaskDetailActivity task = Screens.next(pending.getActivity(), ProjectTaskDetailActivity.class);
        waitFor(task, "调试主机");
        // State and button text are joined with a space so one assertion covers both.
        assertEquals("待处理 开始任务", ((TextView) task.findViewById(R.id.tv_state)).getText() + " " + ((TextView) task.findViewById(R.id.btn)).getText());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void taskDetailStartsTheTask() {
        backend.signIn();
        // Home's task list is the way in to the seeded task's detail.
        HomeFragmentTask home = FragmentHost.host(new HomeFragmentTask()); // Home's 待处理任务
        ListView tasks = home.getView().findViewById(R.id.list_orderIndex);
        Backend.waitUntil(() -> tasks.getAdapter().getCount() > tasks.getHeaderViewsCount() + tasks.getFooterViewsCount());
        // getHeaderViewsCount() is the first data row.
        tasks.performItemClick(null, tasks.getHeaderViewsCount(), 0); // tsk-01
        ProjectTaskDetailActivity a = Screens.next(home.getActivity(), ProjectTaskDetailActivity.class);
        waitFor(a, "所属项目：演示项目一");
        assertEquals("待处理", ((TextView) a.findViewById(R.id.tv_state)).getText().toString());
        Backend.tap(a.findViewById(R.id.btn));
        // Starting asks for confirmation; the dialog's tv_delete_affirm is its confirm button.
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        // The button text changes only after the detail reloads, so this marks the end of the
        // start request.
        Backend.waitUntil(() -> ((TextView) a.findViewById(R.id.btn)).getText().toString().equals("汇报")); // reloaded at its next step
        // The first stored task's State must now be 10.
        assertEquals(10, backend.server().store().records("ProjectTask").get(0).getAsJsonObject().get("State").getAsInt());
        assertEquals("进行中", ((TextView) a.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("汇报", ((TextView) a.findViewById(R.id.btn)).getText().toString());
        Backend.tap(a.findViewById(R.id.btn));
        Activity report = Screens.next(a, ProjectTaskReceiptActivity.class);
        Backend.waitUntil(() -> find(report.getWindow().getDecorView(), EditText.class) != null);
        // The report form's first EditText is its description field.
        find(report.getWindow().getDecorView(), EditText.class).setText("主机已装好");
        submitted(a, report);
        // After the report the detail shows a new state and button, and the next tap opens the
        // audit form.
        assertEquals("待审核 审核", ((TextView) a.findViewById(R.id.tv_state)).getText() + " " + ((TextView) a.findViewById(R.id.btn)).getText());
        Backend.tap(a.findViewById(R.id.btn));
        Activity audit = Screens.next(a, ProjectTaskAuditActivity.class);
        ViewGroup form = audit.findViewById(R.id.ll_orderReceiptRoot);
        // The audit form builds two field rows; the first is the result picker.
        Backend.waitUntil(() -> form.getChildCount() == 2);
        Backend.tap(form.getChildAt(0).findViewById(R.id.rl_has_text));
        // Picks 通过 in the 审核结果 dialog.
        com.elneto.esh.customer.CustomerJobsTest.pick("审核结果", "通过");
        submitted(a, audit);
        assertEquals("已完成", ((TextView) a.findViewById(R.id.tv_state)).getText().toString());
        // GONE rather than INVISIBLE: the action button takes no space once the task is done.
        assertEquals(View.GONE, a.findViewById(R.id.btn).getVisibility()); // no further action
    }

    /** Submits a form the task detail opened; back on the detail once it has reloaded its next step. */
    private static void submitted(Activity detail, Activity form) {
        // The state text before submitting is kept so the wait below knows when the detail has
        // reloaded.
        CharSequence before = ((TextView) detail.findViewById(R.id.tv_state)).getText();
        Backend.tap(form.findViewById(R.id.btn_receiptSubmit));
        Backend.waitUntil(form::isFinishing);
        Screens.backOn(detail);
        // Waits for any change of the state text, not a particular value; callers assert the
        // value.
        Backend.waitUntil(() -> !((TextView) detail.findViewById(R.id.tv_state)).getText().equals(before));
    }

    /** Opens the picker a screen started for a result, taps its first row, hands the row back. */
    private void pickFor(Activity from, Class<? extends Activity> picker, String shown) {
        // Takes the request the screen just started, so it must be called right after the tap that
        // starts the picker.
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        // Fails early if the tap started a different picker than expected.
        assertEquals(picker.getName(), asked.getComponent().getClassName());
        Activity chooser = open(picker, new Intent(asked));
        waitFor(chooser, shown);
        ((AdapterView<?>) chooser.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
        // Hands the chooser's own result intent back against the original request.
        shadowOf(from).receiveResult(asked, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        Backend.idle(); // butterknife lets the next click through once the main looper runs
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void workHoursOfAProjectMember() {
        ProjectWorkHourCreateActivity a = plus("工时管理", ProjectWorkHourCreateActivity.class);
        waitFor(a, "工作时长(小时)"); // the blank record is in: filled later it would blank the title and picks typed below
        ((EditText) a.findViewById(R.id.et_title)).setText("安装主机工时");
        // Project is picked before staff, since the staff picker is built from the project's
        // request.
        Backend.tap(a.findViewById(R.id.rl_project));
        pickFor(a, MateriaManageChooseProjectActivity.class, "演示项目一");
        Backend.tap(a.findViewById(R.id.rl_staff));
        pickFor(a, ProjectChooseStaffWithProjectOrTaskActivity.class, "李师傅");
        // The staff name shown is 演示管理员 although the picker's first data row was waited on by
        // another name.
        assertEquals("演示管理员", ((TextView) a.findViewById(R.id.tv_staff_name)).getText().toString());
        Backend.tap(a.findViewById(R.id.btn));
        // Submitting without a work-hour type is refused with this toast, and the form stays open.
        assertTrue(ShadowToast.showedToast("请选择工时类型"));
        Backend.idle();
        Backend.tap(a.findViewById(R.id.rl_type));
        com.elneto.esh.customer.CustomerJobsTest.pick("工时类型", "加班");
        // Each date row opens a date dialog; its tv_ok accepts the default date. Idling first lets
        // the previous click's debounce pass.
        for (int id : new int[]{R.id.rl_date_start, R.id.rl_date_end}) {
            Backend.idle();
            Backend.tap(a.findViewById(id));
            Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        }
        ((EditText) a.findViewById(R.id.et_hour)).setText("7.5");
        Backend.idle();
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), a.isFinishing());
        JsonArray hours = backend.server().store().records("ProjectWorkHour");
        JsonObject made = hours.get(hours.size() - 1).getAsJsonObject();
        assertEquals("prj-01", made.get("ProjectID").getAsString());
        assertEquals("5f0c7a2e-0000-4000-8000-000000000004", made.get("StaffID").getAsString());
        // wht-02 is the id of the 加班 type picked above.
        assertEquals("wht-02", made.get("WorkHourTypeID").getAsString());
        assertEquals(7.5, made.get("WorkingHours").getAsDouble(), 0.001);
        // The new record must be listed with a state and no null field.
        assertListed("工时管理", "安装主机工时");
    }

    /** 工时管理 › +, the form filled but 工作时长 a lone decimal point: asked for the hours again, the form stays. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void workHoursOfALoneDecimalPointAskedAgain() {
        // Same steps as the previous test, but the hours field holds only a decimal point.
        ProjectWorkHourCreateActivity a = plus("工时管理", ProjectWorkHourCreateActivity.class);
        waitFor(a, "工作时长(小时)");
        ((EditText) a.findViewById(R.id.et_title)).setText("安装主机工时");
        Backend.tap(a.findViewById(R.id.rl_project));
        pickFor(a, MateriaManageChooseProjectActivity.class, "演示项目一");
        Backend.tap(a.findViewById(R.id.rl_staff));
        pickFor(a, ProjectChooseStaffWithProjectOrTaskActivity.class, "李师傅");
        Backend.tap(a.findViewById(R.id.rl_type));
        com.elneto.esh.customer.CustomerJobsTest.pick("工时类型", "加班");
        for (int id : new int[]{R.id.rl_date_start, R.id.rl_date_end}) {
            Backend.idle();
            Backend.tap(a.findViewById(id));
            Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        }
        ((EditText) a.findViewById(R.id.et_hour)).setText(".");
        Backend.idle();
        Backend.tap(a.findViewById(R.id.btn));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.showedToast("请输入工作时长"));
        // The form is still open, so nothing was posted.
        assertFalse(a.isFinishing());
    }

    /** 工时管理 › + › 演示项目一 › 人员, searched for 李: 李师傅 alone, not 演示管理员. */
    @Test
    public void projectStaffSearchedByName() {
        ProjectWorkHourCreateActivity a = plus("工时管理", ProjectWorkHourCreateActivity.class);
        waitFor(a, "工作时长(小时)");
        Backend.tap(a.findViewById(R.id.rl_project));
        pickFor(a, MateriaManageChooseProjectActivity.class, "演示项目一");
        Backend.tap(a.findViewById(R.id.rl_staff));
        // The staff picker is built directly so its search box can be used.
        Activity staff = open(ProjectChooseStaffWithProjectOrTaskActivity.class, new Intent(shadowOf(a).getNextStartedActivityForResult().intent));
        waitFor(staff, "演示管理员");
        ListView list = staff.findViewById(R.id.list_view);
        EditText box = ((com.elneto.esh.view.searchview.SimpleSearchView) staff.findViewById(R.id.mSimpleSearchView)).getEdit_searchInput();
        // Typing alone does not filter; the search runs on the IME search action.
        box.setText("李");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waits until the list no longer shows 演示管理员, then checks exactly one row is left.
        Backend.waitUntil(() -> !texts(list).contains("演示管理员"));
        assertEquals(texts(list), 1, Screens.rows(list));
        assertTrue(texts(list), texts(list).contains("李师傅"));
    }

    @Test
    public void startOfWorkIsApplied() {
        backend.signIn();
        // Opened by its class: only the project detail starts it, and that detail loads no record (README "What does not work").
        Activity apply = open(ProjectStartWorkApplyActivity.class, new Intent().putExtra("id", "prj-02"));
        ViewGroup form = apply.findViewById(R.id.ll_customerForm);
        // The form builds two rows: the start date and a text field.
        Backend.waitUntil(() -> form.getChildCount() == 2);
        ((EditText) find(form.getChildAt(1), EditText.class)).setText("材料已到场");
        Backend.tap(apply.findViewById(R.id.btn_createCustomerSubmit));
        // Submitting with only the text filled is refused until a start date is picked.
        assertTrue(ShadowToast.showedToast("请选择开工日期"));
        Backend.idle();
        // Touching the date row opens a date dialog; tv_ok accepts its default date.
        Backend.tap(form.getChildAt(0).findViewById(R.id.rl_has_text));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Backend.idle();
        Backend.tap(apply.findViewById(R.id.btn_createCustomerSubmit));
        Backend.waitUntil(apply::isFinishing);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), apply.isFinishing());
        String stored = stored();
        // Both the text and a StartDate field must appear in the stored records.
        assertTrue(stored, stored.contains("材料已到场") && stored.contains("StartDate"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void costOfAProjectMember() {
        ProjectCostCreateActivity a = plus("成本管理", ProjectCostCreateActivity.class);
        // costBean is a private field read by reflection; it must be in before the title is typed
        // so a later fill does not blank it.
        Backend.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(a, "costBean") != null); // as above: the blank record is in
        ((EditText) a.findViewById(R.id.et_title)).setText("材料运费");
        Backend.tap(a.findViewById(R.id.ll_project_name));
        pickFor(a, MateriaManageChooseProjectActivity.class, "演示项目一");
        Backend.tap(a.findViewById(R.id.ll_staff_name));
        pickFor(a, ProjectChooseStaffWithProjectOrTaskActivity.class, "李师傅");
        // Submitting without a cost type is refused with this toast.
        Backend.tap(a.findViewById(R.id.btn));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请选择费用类型"));
        Backend.tap(a.findViewById(R.id.ll_type));
        // Picks 材料 in the 费用类型 dialog; the text view must show it.
        com.elneto.esh.customer.CustomerJobsTest.pick("费用类型", "材料"); // its 确定 is the view of id cancel
        assertEquals("材料", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        Backend.tap(a.findViewById(R.id.rl_date));
        // Accepts the date dialog's default date.
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((EditText) a.findViewById(R.id.et_amount_budget)).setText("300");
        ((EditText) a.findViewById(R.id.et_amount)).setText("260");
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), a.isFinishing());
        JsonArray costs = backend.server().store().records("ProjectCostManagement");
        JsonObject made = costs.get(costs.size() - 1).getAsJsonObject();
        assertEquals("prj-01", made.get("ProjectID").getAsString());
        // cost-02 is the id of the 材料 cost type picked above.
        assertEquals("cost-02", made.get("CostTypeID").getAsString());
        assertEquals("5f0c7a2e-0000-4000-8000-000000000004", made.get("StaffID").getAsString());
        // The new cost must be listed with a state and no null field.
        assertListed("成本管理", "材料运费");
    }

    /** A check made; 筛选 › 维护人 李师傅 lists his Q002, not it nor Q001, which names no maintainer. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void qualityCheckOfAConstructionDiscipline() {
        // The check is made first, then the list's maintainer and discipline filters are checked,
        // then its check and review steps are walked.
        QualitySafeCreateActivity a = plus("质量安全", QualitySafeCreateActivity.class);
        ((EditText) a.findViewById(R.id.et_title)).setText("配电箱接地整改");
        Screens.album(a, a.findViewById(R.id.ll_photo)); // 照片
        Backend.tap(a.findViewById(R.id.btn));
        // Submitting with only a title and photo is refused until a project is chosen.
        assertTrue(ShadowToast.showedToast("请选择项目"));
        Backend.tap(a.findViewById(R.id.ll_project_name));
        pickFor(a, MateriaManageChooseProjectActivity.class, "演示项目一");
        Backend.tap(a.findViewById(R.id.ll_discipline));
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        ProjectChooseSpecialtyActivity disciplines = open(ProjectChooseSpecialtyActivity.class, new Intent(asked));
        waitFor(disciplines, "暖通");
        ((AdapterView<?>) disciplines.findViewById(R.id.xlist_view)).performItemClick(null, 2, 0); // 暖通, below the pull header
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, shadowOf(disciplines).getResultIntent());
        assertEquals("暖通", ((TextView) a.findViewById(R.id.tv_discipline)).getText().toString());
        Backend.tap(a.findViewById(R.id.rl_date));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Backend.tap(a.findViewById(R.id.btn));
        Backend.waitUntil(a::isFinishing);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), a.isFinishing());
        JsonArray made = backend.server().store().records("QualitySecurity");
        JsonObject check = made.get(made.size() - 1).getAsJsonObject();
        assertEquals("prj-01", check.get("ProjectID").getAsString());
        // The check stores both the discipline's number and its name.
        assertEquals("cd-02", check.get("ConstructionDisciplineNumber").getAsString());
        assertEquals("暖通", check.get("ConstructionDisciplineName").getAsString());
        assertListed("质量安全", "配电箱接地整改");
        Activity checks = Screens.app(backend, "质量安全");
        ListView list = checks.findViewById(R.id.list_view);
        // Title icon 3 is the filter button; the wait also needs the seeded check listed, so the
        // filter acts on loaded rows.
        View icon = Screens.titleIcon(checks.findViewById(R.id.tl), 3);
        Backend.waitUntil(() -> icon.isShown() && texts(list).contains("脚手架检查"));
        Backend.touch(icon);
        // The filter is a popup; touching 维护人 opens a second popup listing people.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(filter.findViewById(R.id.rl_customer)); // 维护人
        View people = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.waitUntil(() -> AccessoryInventoryTest.find(people, "李师傅") != null);
        Backend.touch(AccessoryInventoryTest.find(people, "李师傅"));
        Backend.touch(people.findViewById(R.id.tv_confirm));
        // Submitting the filter must leave only the chosen maintainer's check.
        Backend.touch(filter.findViewById(R.id.tv_shaiXuanSubmit));
        Backend.waitUntil(() -> !texts(list).contains("脚手架检查"));
        assertTrue(texts(list), !texts(list).contains("脚手架检查") && !texts(list).contains("配电箱接地整改") && texts(list).contains("消防通道检查"));
        // TrainingTest.filtered filters the list by 暖通 with the given submit button and returns
        // the filter's text; the new check must be listed and 脚手架检查 not.
        String shown = TrainingTest.filtered(backend, "质量安全", "暖通", R.id.tv_shaiXuanSubmit, "配电箱接地整改", "脚手架检查"); // 专业 暖通: the check made, not Q001 (电气)
        assertTrue(shown, shown.contains("签订开始日期")); // the pair the pop posts as signingdate
        // A fresh list is opened so the detail of the new check starts from its first step.
        Activity listed = Screens.app(backend, "质量安全"); // the check made: its detail offers 检查, then 复查, then nothing
        ListView rows = listed.findViewById(R.id.list_view);
        Backend.waitUntil(() -> AccessoryInventoryTest.find(rows, "配电箱接地整改") != null);
        Backend.touch(AccessoryInventoryTest.find(rows, "配电箱接地整改"));
        com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeDetailActivity detail =
                Screens.next(listed, com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeDetailActivity.class);
        TextView action = detail.findViewById(R.id.btn);
        // The action button reads 检查 once the detail has loaded and shows it.
        Backend.waitUntil(() -> action.isShown() && "检查".equals(action.getText().toString()));
        assertEquals("检查", action.getText().toString());
        Backend.touch(Screens.scrolledTo(action));
        Activity fixed = Screens.next(detail, com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeCheckActivity.class);
        ((EditText) fixed.findViewById(R.id.et_des)).setText("接地线已重接");
        // The check form needs an after-fix photo; the camera helper fills it and the grid shows
        // it.
        Screens.camera(fixed, fixed.findViewById(R.id.takePhoto)); // 整改后照片
        Backend.waitUntil(() -> ((AdapterView<?>) fixed.findViewById(R.id.gridview_image)).getCount() > 0);
        Backend.touch(Screens.scrolledTo(fixed.findViewById(R.id.btn)));
        Backend.waitUntil(fixed::isFinishing);
        Screens.backOn(detail);
        // Back on the detail, the button moves on to 复查 once it reloads.
        Backend.waitUntil(() -> action.isShown() && "复查".equals(action.getText().toString()));
        assertEquals("复查", action.getText().toString());
        Backend.touch(Screens.scrolledTo(action));
        Activity review = Screens.next(detail, com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeReviewActivity.class);
        Backend.settle();
        // The review form must load without the failure toast.
        assertFalse(ShadowToast.showedToast("操作失败，请稍后重试"));
        ((EditText) review.findViewById(R.id.et_des)).setText("已复查，接地良好");
        Backend.touch(Screens.scrolledTo(review.findViewById(R.id.btn)));
        Backend.waitUntil(review::isFinishing);
        Screens.backOn(detail);
        // After the review the detail's state reads 已完成 and the action button is hidden.
        Backend.waitUntil(() -> "已完成".equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()));
        assertFalse(action.isShown()); // 已解决: nothing left to do
        ListView steps = detail.findViewById(R.id.xlist_view); // 处理进度: both steps, each opening its screen with its 说明
        Backend.waitUntil(() -> texts(steps).contains("已复查，接地良好"));
        // Both steps appear in the progress list, the check with its description.
        assertTrue(texts(steps), texts(steps).contains("检查\n") && texts(steps).contains("接地线已重接") && texts(steps).contains("复查\n"));
        // Each step opens its own read-only screen, which shows the description saved with it.
        Backend.touch(Screens.scrolledTo(AccessoryInventoryTest.find(steps, "接地线已重接")));
        Activity checked = Screens.next(detail, com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeLookCheckActivity.class);
        Backend.waitUntil(() -> texts(checked.findViewById(R.id.et_des)).contains("接地线已重接"));
        assertEquals("接地线已重接", ((TextView) checked.findViewById(R.id.et_des)).getText().toString());
        Backend.touch(Screens.scrolledTo(AccessoryInventoryTest.find(steps, "已复查，接地良好")));
        Activity reviewed = Screens.next(detail, com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeLookReviewActivity.class);
        Backend.waitUntil(() -> texts(reviewed.findViewById(R.id.et_des)).contains("已复查，接地良好"));
        assertEquals("已复查，接地良好", ((TextView) reviewed.findViewById(R.id.et_des)).getText().toString());
    }

    /** 我的项目 › 筛选 › 类别 工程项目 › 提交: 演示项目一, not 演示项目二 (维保项目). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myProjectsFilteredByCategory() {
        // Filters 我的项目 by category and submit; the project of the other category must be gone. The
        // returned text must contain the filter's date field label.
        String shown = TrainingTest.filtered(backend, "我的项目", "工程项目", R.id.submit, "演示项目一", "演示项目二");
        assertTrue(shown, shown.contains("签订开始日期"));
    }

    /** 工时管理 › 筛选 › 专业 暖通 › 搜索: 二月工时, not 一月工时 (电气). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void workHoursFilteredBySpeciality() {
        // Filters work hours by discipline with the search button; only the 暖通 record must remain.
        String shown = TrainingTest.filtered(backend, "工时管理", "暖通", R.id.tv_search, "二月工时", "一月工时");
        assertTrue(shown, shown.contains("计划开始日期"));
    }

    /** 我的任务 › 筛选 › 优先级 高 › 搜索: 安装主机, not a task of another priority. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myTasksFilteredByPriority() {
        // Posts a second task of priority 2 so the priority filter has one to exclude.
        backend.post("ProjectTask/Create", "{\"ProjectID\": \"prj-01\", \"Caption\": \"调试主机\", \"TaskCategoryID\": \"tcat-01\", \"Priority\": 2, \"PriorityName\": \"中\"}");
        String shown = TrainingTest.filtered(backend, "我的任务", "高", R.id.tv_search, "安装主机", "调试主机");
        // its own title, sort and category rows: none of 首页's task list (a second title, 排序, 重置)
        assertEquals(" 易售后 搜索 分类 选择类别 更多 排序 类型 选择状态 全部 我负责的 我协同的 我创建的", com.elneto.esh.customer.CustomerJobsTest.words(Screens.app(backend, "我的任务").getWindow().getDecorView()));
        assertTrue(shown, shown.contains("计划开始日期"));
    }

    /** The record made, as its App cell lists it again: its row reads the state a seeded one reads (进行中), and no null. */
    private void assertListed(String cell, String shown) {
        // Opens the cell's list afresh so it reloads from the store.
        ListView list = Screens.app(backend, cell).findViewById(R.id.list_view);
        Backend.waitUntil(() -> texts(list).contains(shown));
        // Renders each row and checks only the first that contains the text: it must show 进行中 and
        // no "null".
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String row = texts(list.getAdapter().getView(i, null, list));
            if (row.contains(shown)) {
                assertTrue(row, row.contains("进行中") && !row.contains("null"));
                return;
            }
        }
        // Reached only when no row contained the text, so the test fails with it in the message.
        assertTrue(shown + " listed", false);
    }

    /** Everything the stand-in holds. */
    private String stored() {
        // Concatenates each entity's records in the store's entity order into one string, for
        // substring checks and failure messages.
        StringBuilder s = new StringBuilder();
        for (String entity : backend.server().store().entities()) {
            s.append(backend.server().store().records(entity));
        }
        return s.toString();
    }
}
