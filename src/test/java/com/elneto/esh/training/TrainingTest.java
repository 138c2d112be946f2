package com.elneto.esh.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.training.course.MyCourseActivity;
import com.elneto.esh.activity.application.training.course.MyCourseDetailActivity;
import com.elneto.esh.activity.application.training.course.MyCourseStudyActivity;
import com.elneto.esh.activity.application.training.exam.MyExamActivity;
import com.elneto.esh.activity.application.training.exam.MyExamDetailActivity;
import com.elneto.esh.activity.application.training.training.MyTrainingActivity;
import com.elneto.esh.activity.application.training.training.MyTrainingDetailActivity;
import com.elneto.esh.common.Screens;
import com.elneto.esh.home.HomeTabsTest;
import com.elneto.esh.project.ProjectListsTest;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App › my courses, my exams, my training: the seeded list, and a tap opens the row's detail. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    /**
     * JUnit wraps every test in this rule's before and after, so each test gets its own seeded
     * server and freshly reset static click guards.
     */
    @Rule public Backend backend = new Backend();

    /**
     * Returns the Intent the first row's tap started. If the tap starts nothing, next is null and
     * next.getComponent() throws instead of giving an assertion message.
     */
    private Intent tapFirstRow(Class<? extends Activity> entry, Class<? extends Activity> detail, int rows) {
        backend.signIn();
        Activity screen = Screens.open(entry);
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(rows, Screens.rows(list));
        // The rows' own text is the failure message, so a failing run shows what the list held. A
        // row text containing "null" points to a field that came back empty.
        assertTrue(HomeTabsTest.texts(list), !HomeTabsTest.texts(list).contains("null")); // each row whole
        Screens.tapFirst(list);
        // Robolectric removes the intent from the queue when it reads it, so a later call sees
        // only starts made after this one.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myCoursesOpenACourse() {
        Intent detail = tapFirstRow(MyCourseActivity.class, MyCourseDetailActivity.class, 2);
        assertEquals("c0f5e001-0000-4000-8000-000000000001", detail.getStringExtra("id"));
        MyCourseDetailActivity course = Screens.start(MyCourseDetailActivity.class, detail);
        // The detail loads after start, so the title's arrival shows the course reply is in before
        // the description is checked.
        Backend.waitUntil(() -> HomeTabsTest.texts(course.getWindow().getDecorView()).contains("制冷维修入门"));
        assertTrue(HomeTabsTest.texts(course.getWindow().getDecorView()).contains("简介：制冷系统原理与常见故障维修"));
        ListView materials = course.findViewById(R.id.chapter); // the first chapter's, open as the course loads
        Backend.touch(course.findViewById(R.id.layout_all)); // the chapter touched: closed
        // isShown turns false once the chapter's material list or any ancestor is hidden, which is
        // what the closing touch does.
        assertFalse(materials.isShown());
        Backend.touch(course.findViewById(R.id.layout_all)); // and open again
        // getChildAt(0) exists only after the reopened list has laid out its rows, which touch's
        // settle allows for.
        Backend.touch(materials.getChildAt(0).findViewById(R.id.layout_all)); // its first material
        Intent material = shadowOf(course).getNextStartedActivity();
        // Joining the class name and the extra into one string checks both in one assertion, and a
        // failure shows both values together.
        assertEquals(MyCourseStudyActivity.class.getName() + " ccs-01", material.getComponent().getClassName() + " " + material.getStringExtra("staffCourseContentID"));
        Backend.tap(course.findViewById(R.id.btn_study)); // 继续学习: its material
        MyCourseStudyActivity study = Screens.next(course, MyCourseStudyActivity.class);
        // The label appears only once the study content has loaded, so waiting on it keeps the
        // next assertion from reading an empty screen.
        Backend.waitUntil(() -> HomeTabsTest.texts(study.getWindow().getDecorView()).contains("素材类型："));
        String shown = HomeTabsTest.texts(study.getWindow().getDecorView());
        assertTrue(shown, shown.contains("素材类型：图文") && shown.contains("描述：压缩、冷凝、节流、蒸发四个过程"));
    }

    /** 我的课程 › 筛选, a study state touched, then 提交: only the course in that state. The pop shows one 开始日期/结束日期 pair (nothing names a second). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myCoursesFilteredByStudyState() {
        String shown = filtered(backend, "我的课程", "未学习", R.id.tv_submit, "安全规范", "制冷维修入门");
        // When the first and last positions are equal, the word occurs at most once in the pop's
        // text.
        assertTrue(shown, shown.indexOf("开始日期") == shown.lastIndexOf("开始日期") && shown.indexOf("结束日期") == shown.lastIndexOf("结束日期"));
        // Running the same path with the other state swaps kept and leftOut. This shows that the
        // chosen state, not the list's order, decides which row stays.
        filtered(backend, "我的课程", "学习中", R.id.tv_submit, "制冷维修入门", "安全规范");
    }

    /** 我的考试 and 我的培训 › 筛选, 公开状态 不公开 touched, then 确定: only the exam, the programme, not open to all. Its one date pair reads 开始日期 before 结束日期. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myExamsAndTrainingFilteredByOpenState() {
        // Both screens' pops use the same submit id, so one loop checks the exam and training
        // filters alike.
        for (String shown : new String[]{filtered(backend, "我的考试", "不公开", R.id.my_exam_filter_submit, "安全规范考试", "上岗考试"),
                filtered(backend, "我的培训", "不公开", R.id.my_exam_filter_submit, "安全生产培训", "新员工培训")}) {
            // With a single pair, for example 开始日期 at 0 and 结束日期 at 5, both comparisons hold. With
            // two pairs in the order start, end, start, end, the last start comes after the first
            // end and the check fails. If the words are missing, -1 < -1 fails too.
            assertTrue(shown, shown.indexOf("开始日期") < shown.lastIndexOf("结束日期") && shown.lastIndexOf("开始日期") < shown.indexOf("结束日期"));
        }
    }

    /** From the App cell: 筛选 (the title's filter icon), the choice of this word touched where it shows, then the submit of
     *  this id: the list keeps the row showing kept, and leaves out the one showing leftOut. Gives the words the pop showed. */
    public static String filtered(Backend backend, String cell, String choice, int submit, String kept, String leftOut) {
        Activity screen = Screens.app(backend, cell);
        ListView list = screen.findViewById(R.id.list_view);
        // The TitleLayout found in the decor view gives the filter icon through getRight3View.
        android.view.View icon = com.elneto.esh.customer.CustomerJobsTest.find(screen.getWindow().getDecorView(), com.elneto.esh.view.titlelayout.TitleLayout.class).getRight3View();
        // Both rows must be on screen first. Otherwise the wait for leftOut to disappear would
        // pass at once, before any filter ran.
        Backend.waitUntil(() -> icon.isShown() && HomeTabsTest.texts(list).contains(kept) && HomeTabsTest.texts(list).contains(leftOut));
        Backend.touch(icon);
        // The latest popup window is the one the icon's touch just opened.
        android.view.View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // ProjectListsTest.shown returns null until the choice is in the pop, so this waits for
        // the pop's options to load.
        Backend.waitUntil(() -> ProjectListsTest.shown(pop, choice) != null);
        assertTrue(choice + " to pick: " + HomeTabsTest.texts(pop), ProjectListsTest.shown(pop, choice) != null);
        // The words are captured before any touch, so the return value is the pop as first shown.
        String words = com.elneto.esh.customer.CustomerJobsTest.words(pop);
        // scrolledTo brings the view inside the window; otherwise touch fails its check that the
        // middle lies within the root.
        Backend.touch(Screens.scrolledTo(ProjectListsTest.shown(pop, choice)));
        Backend.touch(Screens.scrolledTo(pop.findViewById(submit)));
        Backend.waitUntil(() -> !HomeTabsTest.texts(list).contains(leftOut));
        assertTrue(cell + ", " + choice + ": " + HomeTabsTest.texts(list), HomeTabsTest.texts(list).contains(kept) && !HomeTabsTest.texts(list).contains(leftOut));
        return words;
    }

    /** 我的课程, searched for a course whose name holds "&": that course, not those that only share the words before it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myCoursesSearchedByANameWithAnAmpersand() {
        // The course goes straight into the store, bypassing HTTP, before the screen opens, so the
        // list's first load already includes it.
        backend.post("Training/CreateCourse", "{\"Name\": \"制冷&空调保养\", \"StudyStateName\": \"未学习\", \"StudyStateClassName\": \"#999999\", \"StudyProcess\": \"0\", \"CreateTime\": \"2024-03-03 09:00:00\", \"PeriodEndDate\": \"2099-03-01\"}"); // as the web adds it
        Activity screen = Screens.app(backend, "我的课程");
        ListView list = screen.findViewById(R.id.list_view);
        Backend.waitUntil(() -> HomeTabsTest.texts(list).contains("制冷&空调保养") && HomeTabsTest.texts(list).contains("制冷维修入门"));
        android.widget.EditText key = ((com.elneto.esh.view.searchview.SimpleSearchView) screen.findViewById(R.id.mySimpleSearchView)).getEdit_searchInput();
        key.setText("制冷&空调");
        // This is what the keyboard's search key sends, and it triggers the screen's search.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // In a URL query, & separates parameters. If the key were cut there, it would read 制冷 and
        // 制冷维修入门 would stay in the list, so this wait would run to its limit.
        Backend.waitUntil(() -> !HomeTabsTest.texts(list).contains("制冷维修入门"));
        assertTrue(HomeTabsTest.texts(list), HomeTabsTest.texts(list).contains("制冷&空调保养") && !HomeTabsTest.texts(list).contains("制冷维修入门"));
    }

    @Test
    public void myExamsOpenAnExam() {
        // No layout qualifiers are needed here, because the row is reached by Screens.tapFirst and
        // only the started intent is checked.
        assertEquals("e0a3e001-0000-4000-8000-000000000001", tapFirstRow(MyExamActivity.class, MyExamDetailActivity.class, 2).getStringExtra("id"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myTrainingOpensAProgramme() {
        Intent detail = tapFirstRow(MyTrainingActivity.class, MyTrainingDetailActivity.class, 2);
        // The training detail reads its id from the "trainingID" extra, not "id".
        assertEquals("7a1e0001-0000-4000-8000-000000000002", detail.getStringExtra("trainingID"));
        MyTrainingDetailActivity training = Screens.start(MyTrainingDetailActivity.class, detail);
        // The state text shows only once the training reply has loaded; contentEquals compares it
        // as a CharSequence.
        Backend.waitUntil(() -> "学习中".contentEquals(((android.widget.TextView) training.findViewById(R.id.tv_state)).getText()));
        Backend.touch(training.findViewById(R.id.ll_content_child)); // its first stage's course, touched
        Intent course = shadowOf(training).getNextStartedActivity();
        assertEquals(MyCourseDetailActivity.class.getName() + " c0f5e001-0000-4000-8000-000000000001", course.getComponent().getClassName() + " " + course.getStringExtra("id"));
        // The button opens a course detail, checked below by class and by the course's id.
        Backend.tap(training.findViewById(R.id.btn_create));
        Intent study = shadowOf(training).getNextStartedActivity();
        assertEquals(MyCourseDetailActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("c0f5e001-0000-4000-8000-000000000001", study.getStringExtra("id"));
    }
}
