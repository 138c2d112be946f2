/*
 * Drives the App tab's project list screens under Robolectric against the test backend. openFirst
 * opens a list from its App cell, waits until its data rows match the expected count, taps the
 * first row and checks which screen the started intent names. openDetailAndDelete builds that
 * detail screen from the intent, picks 删除 from its title menu, confirms the dialog, and waits for
 * the backend's records of the entity to drop by one. Two tests drive the material-plan create
 * form through its project, team, photo and material pickers, handing each picker's result back by
 * hand with receiveResult. shown is a depth-first search for a visible TextView by exact text, and
 * other test classes use it too.
 */
package com.elneto.esh.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.cost.ProjectCostDetailActivity;
import com.elneto.esh.activity.application.project.materialplan.ProjectMaterialPlanDetailActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailActivity;
import com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeDetailActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.common.Screens;
import com.elneto.esh.customer.CustomerJobsTest;
import com.elneto.esh.home.HomeTabsTest;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The App tab's project modules: each list shows the stand-in's records, opens the tapped one, and its detail deletes it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListsTest {
    /**
     * Each test gets its own backend; backend.server().store().records(entity) reflects what the
     * app posted, so the tests count and read records there rather than trusting the screens.
     */
    @Rule public Backend backend = new Backend();

    /** Opens the list from its App cell, waits for its rows and taps the first; returns the screen it opens. */
    private Intent openFirst(String cell, int rows, Class<?> next, String shown) {
        Activity a = Screens.app(backend, cell);
        ListView list = a.findViewById(R.id.list_view);
        // Data rows are the adapter count minus header and footer views, because ListView's
        // wrapping adapter counts them too; for example, 3 adapter items with one pull header and
        // no footer is 2 data rows. Waiting before asserting lets the asynchronous load fill the
        // list first.
        Backend.waitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows);
        assertEquals(rows, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // The whole list text is the failure message, so a failing run shows what the list did
        // contain.
        assertTrue(HomeTabsTest.texts(list), HomeTabsTest.texts(list).contains(shown));
        // Taps adapter position 1 and child 1, which is the first data row only when exactly one
        // header view sits at position 0.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // not see it again.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        return started;
    }

    /** As openFirst, then the detail screen it opens shows the record, and its menu's 删除 removes it. */
    @SuppressWarnings("unchecked")
    private void openDetailAndDelete(String cell, Class<?> next, String shown, String detailShows, String entity) {
        // The expected row count comes from the store before the screen loads, so the list must
        // show every stored record of the entity, and the final check expects exactly one fewer.
        int rows = backend.server().store().records(entity).size();
        Intent started = openFirst(cell, rows, next, shown);
        // The cast is unchecked because next is Class<?>; callers must pass an Activity subclass.
        // setup() runs the create, start and resume steps so the detail begins loading.
        Activity detail = Robolectric.buildActivity((Class<? extends Activity>) next, started).setup().get();
        Backend.waitUntil(() -> HomeTabsTest.texts(detail.getWindow().getDecorView()).contains(detailShows));
        assertTrue(detailShows, HomeTabsTest.texts(detail.getWindow().getDecorView()).contains(detailShows));
        // The menu button is the third right-hand view of the first TitleLayout found in the
        // detail's view tree.
        View more = CustomerJobsTest.find(detail.getWindow().getDecorView(), TitleLayout.class).getRight3View();
        Backend.waitUntil(() -> more.getVisibility() == View.VISIBLE); // once the detail's actions are in
        Backend.tap(more);
        // The menu is a popup window, so its list is found through the application's latest popup
        // rather than the activity's views.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
        // Every menu item is rendered with a null convertView to read its text, and each one whose
        // text contains 删除 is clicked.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (HomeTabsTest.texts(menu.getAdapter().getView(i, null, menu)).contains("删除")) {
                menu.performItemClick(null, i, i);
            }
        }
        // shown searches depth-first and takes the first visible match, so the dialog's own
        // confirm button is touched.
        Backend.touch(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除")); // the first 删除 the dialog shows
        // Deletion is asynchronous; for example, with 2 stored records the wait ends once the
        // store holds 1.
        Backend.waitUntil(() -> backend.server().store().records(entity).size() == rows - 1);
        assertEquals(rows - 1, backend.server().store().records(entity).size());
    }

    /** The first view of the tree showing this word as its text. */
    public static View shown(View v, String word) {
        // A view matches only if it is a TextView, is shown (itself and its ancestors visible),
        // and its text equals the word exactly; contentEquals compares character by character, so
        // longer text that merely contains the word does not match.
        if (v instanceof android.widget.TextView && v.isShown() && word.contentEquals(((android.widget.TextView) v).getText())) return v;
        // The instanceof test is repeated in the loop condition so leaf views skip the loop. The
        // search is pre-order, so a parent wins over its children and an earlier child over a
        // later one.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) v).getChildAt(i), word);
            if (found != null) return found;
        }
        // Null means nothing in this subtree matched; callers that pass it to a touch helper do so
        // without a null check.
        return null;
    }

    @Test
    public void myProjectsListOpensProjectDetail() {
        // The list is expected to hold exactly 2 rows, and the first row's intent carries that
        // project's id as its "id" extra.
        assertEquals("prj-01", openFirst("我的项目", 2, ProjectDetailActivity.class, "演示项目二").getStringExtra("id"));
    }

    @Test
    public void myTasksListOpensTaskDetail() {
        // One task row is expected, and tapping it starts the task detail with the task's id.
        assertEquals("tsk-01", openFirst("我的任务", 1, ProjectTaskDetailActivity.class, "安装主机").getStringExtra("id"));
    }

    @Test
    public void materialPlanMadeIsListed() throws InterruptedException {
        // Creates a plan through the form, then checks it was posted with both images and is
        // listed with the team picked and its own state.
        Activity plans = Screens.app(backend, "物料计划");
        View plus = plans.findViewById(R.id.img_create);
        Backend.waitUntil(plus::isShown); // once the permissions show it
        Backend.tap(plus);
        Activity create = Screens.next(plans, com.elneto.esh.activity.application.project.materialplan.MaterialManageCreateActivity.class);
        // planBean is a private field read by reflection; until the form has loaded it, a later
        // fill would overwrite the project chosen next, so the test waits for it.
        Backend.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(create, "planBean") != null); // the blank plan is in: filled later it would blank the project picked below
        Backend.tap(create.findViewById(R.id.ll_project_name));
        com.elneto.esh.domain.application.project.project.ProjectBean.ResultValueBean project = new com.elneto.esh.domain.application.project.project.ProjectBean.ResultValueBean();
        project.setID("prj-01");
        project.setName("演示项目一");
        android.widget.EditText name = create.findViewById(R.id.et_name);
        // The project picker is never run: the request started by the tap is taken from the shadow
        // and answered directly with RESULT_OK and the bean as the "data" extra.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", project));
        Backend.settle(); // the project's last receiver is filled in
        Backend.tap(create.findViewById(R.id.ll_group)); // a team of the project
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        // The team picker, unlike the project picker, is built from the requested intent, so it
        // loads real teams and its own result intent is what the form receives.
        Activity teams = Robolectric.buildActivity(com.elneto.esh.activity.application.project.materialplan.MateriaManageChooseGroupActivity.class, asked).setup().get();
        ListView teamRows = teams.findViewById(R.id.list_view);
        Backend.waitUntil(() -> HomeTabsTest.texts(teamRows).contains("一班"));
        // Position getHeaderViewsCount() is the first data row whatever the number of headers.
        teamRows.performItemClick(null, teamRows.getHeaderViewsCount(), 0);
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, shadowOf(teams).getResultIntent());
        Backend.idle();
        // Typed only after the project result has settled, so the receiver the form fills in from
        // the project does not replace the typed name.
        name.setText("王收货");
        ((android.widget.EditText) create.findViewById(R.id.et_phone)).setText("13900000009");
        Backend.idle();
        Screens.camera(create, create.findViewById(R.id.ll_photo)); // 照片 › 拍照: the camera writes its photo where the form asks
        android.widget.GridView images = create.findViewById(R.id.gridview_image);
        // One image after the camera step; the album pick below should make it 2.
        Backend.waitUntil(() -> images.getAdapter().getCount() == 1);
        Backend.touch(Screens.scrolledTo(create.findViewById(R.id.ll_photo))); // 照片 › 从相册选择: one picture picked
        Backend.touch(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent album = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(com.elneto.esh.activity.common.AlbumSelectActivity.class.getName(), album.getComponent().getClassName());
        // Screens.picked answers the album request with the given cache file as the chosen
        // picture.
        Screens.picked(create, album, new java.io.File(create.getCacheDir(), "picked.jpg"));
        Backend.waitUntil(() -> images.getAdapter().getCount() == 2);
        assertEquals(2, images.getAdapter().getCount());
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        // Index 1 is the plan just made, after the one seeded plan; that matches the 2 list rows
        // expected below.
        JsonArray posted = backend.server().store().records("AccessoryPurchasePlan").get(1).getAsJsonObject().getAsJsonArray("UploadImgs"); // posted with the plan
        assertEquals(posted.toString(), 2, posted.size());
        Screens.backOn(plans);
        ListView rows = plans.findViewById(R.id.list_view); // the list reads where the plan was written
        Backend.waitUntil(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2);
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // Starts empty so a missing row fails the assertion with an empty message.
        String made = "";
        for (int i = 0; i < rows.getAdapter().getCount(); i++) { // its row: a state of its own, the team picked
            // Each row is rendered and scanned; the last row containing 编号：M002 is kept.
            made = HomeTabsTest.texts(rows.getAdapter().getView(i, null, rows)).contains("编号：M002") ? HomeTabsTest.texts(rows.getAdapter().getView(i, null, rows)) : made;
        }
        assertTrue(made, made.contains("班组：一班") && made.contains("进行中"));
    }

    /** The plan form's materials: a row tapped and its chooser left by back, then 添加物料 adds the material picked beside the row (it took the row's place). */
    @Test
    public void materialAddedAfterARowsChooserWasLeft() {
        // Checks that leaving a material row's chooser by back does not disturb the rows, so a
        // later 添加物料 still adds its own row.
        Activity plans = Screens.app(backend, "物料计划");
        View plus = plans.findViewById(R.id.img_create);
        Backend.waitUntil(plus::isShown); // once the permissions show it
        Backend.tap(plus);
        Activity create = Screens.next(plans, com.elneto.esh.activity.application.project.materialplan.MaterialManageCreateActivity.class);
        Backend.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(create, "planBean") != null);
        ListView rows = create.findViewById(R.id.list_accessory);
        // Two rounds: the first adds 铜管; the second first opens and cancels the first row's
        // chooser, then adds 保温棉.
        for (String name : new String[]{"铜管", "保温棉"}) {
            if (name.equals("保温棉")) { // the first row's chooser, left by back
                Backend.touch(Screens.scrolledTo(rows.getChildAt(0)));
                // RESULT_CANCELED with null data is what the form gets when the user backs out of
                // the chooser.
                shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            }
            Backend.touch(Screens.scrolledTo(create.findViewById(R.id.ll_accessory))); // 添加物料
            com.elneto.esh.domain.application.project.materialplan.ProjectMaterialPlanCreateBean.ResultValueBean.BomsBean material =
                    new com.elneto.esh.domain.application.project.materialplan.ProjectMaterialPlanCreateBean.ResultValueBean.BomsBean();
            material.setName(name);
            material.setCount("2");
            // Each material goes back as the "data" extra, with a count of "2".
            shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", material));
            Backend.settle();
        }
        // Exactly 2 rows: the cancelled chooser neither removed a row nor caused the second
        // material to replace the first.
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(HomeTabsTest.texts(rows), HomeTabsTest.texts(rows).contains("铜管") && HomeTabsTest.texts(rows).contains("保温棉"));
    }

    @Test
    public void materialPlansListPlanDetailAndDelete() {
        // Arguments: App cell, expected detail class, text of a row in the list, text the detail
        // must show, and the store's entity name.
        openDetailAndDelete("物料计划", ProjectMaterialPlanDetailActivity.class, "编号：M001", "班组：一班", "AccessoryPurchasePlan");
    }

    @Test
    public void costsListCostDetailAndDelete() {
        // The cost list row shows 差旅报销 and its detail shows the project name.
        openDetailAndDelete("成本管理", ProjectCostDetailActivity.class, "差旅报销", "演示项目一", "ProjectCostManagement");
    }

    @Test
    public void qualitySafetyListCheckDetailAndDelete() {
        // The quality list row shows 脚手架检查 and its detail shows Q001.
        openDetailAndDelete("质量安全", ProjectQualitySafeDetailActivity.class, "脚手架检查", "Q001", "QualitySecurity");
    }
}
