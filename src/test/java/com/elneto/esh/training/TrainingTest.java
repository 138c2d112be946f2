package com.elneto.esh.training;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.training.course.MyCourseActivity;
import com.elneto.esh.activity.application.training.course.MyCourseDetailActivity;
import com.elneto.esh.activity.application.training.exam.MyExamActivity;
import com.elneto.esh.activity.application.training.exam.MyExamDetailActivity;
import com.elneto.esh.activity.application.training.training.MyTrainingActivity;
import com.elneto.esh.activity.application.training.training.MyTrainingDetailActivity;
import com.elneto.esh.common.Screens;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App › my courses, my exams, my training: the seeded list, and a tap opens the row's detail. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    @Rule public Backend backend = new Backend();

    private Intent tapFirstRow(Class<? extends Activity> entry, Class<? extends Activity> detail, int rows) {
        backend.signIn();
        Activity screen = Screens.open(entry);
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(rows, Screens.rows(list));
        Screens.tapFirst(list);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void myCoursesOpenACourse() {
        assertEquals("c0f5e001-0000-4000-8000-000000000001", tapFirstRow(MyCourseActivity.class, MyCourseDetailActivity.class, 2).getStringExtra("id"));
    }

    @Test
    public void myExamsOpenAnExam() {
        assertEquals("e0a3e001-0000-4000-8000-000000000001", tapFirstRow(MyExamActivity.class, MyExamDetailActivity.class, 1).getStringExtra("id"));
    }

    @Test
    public void myTrainingOpensAProgramme() {
        Intent detail = tapFirstRow(MyTrainingActivity.class, MyTrainingDetailActivity.class, 1);
        assertEquals("7a1e0001-0000-4000-8000-000000000002", detail.getStringExtra("trainingID"));
        MyTrainingDetailActivity training = Screens.start(MyTrainingDetailActivity.class, detail);
        Backend.waitUntil(() -> "学习中".contentEquals(((android.widget.TextView) training.findViewById(R.id.tv_state)).getText()));
        Backend.tap(training.findViewById(R.id.btn_create));
        Intent study = shadowOf(training).getNextStartedActivity();
        assertEquals(MyCourseDetailActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("c0f5e001-0000-4000-8000-000000000001", study.getStringExtra("id"));
    }
}
