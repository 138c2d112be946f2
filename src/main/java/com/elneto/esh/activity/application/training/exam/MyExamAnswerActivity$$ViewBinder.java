/*
 * Looks up the answer screen's time, score and count text views and its list view by resource id
 * in the given source, casts each one and stores it in the matching field of the activity. It then
 * returns an unbinder that holds the activity. Calling unbind on that unbinder nulls the same four
 * fields and drops the activity, so a second unbind throws IllegalStateException.
 */
package com.elneto.esh.activity.application.training.exam;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class MyExamAnswerActivity$$ViewBinder<T extends MyExamAnswerActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only names the field in the error Butter Knife raises when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_answer_time, "field 'tv_answer_time'");
    finder.castView(view, R.id.tv_answer_time, "field 'tv_answer_time'");
    target.tv_answer_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tv_total_score'");
    finder.castView(view, R.id.tv_total_score, "field 'tv_total_score'");
    target.tv_total_score = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    finder.castView(view, R.id.tv_count, "field 'tv_count'");
    target.tv_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyExamAnswerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Clearing the reference is what makes the guard above reject a repeated unbind.
      target = null;
    }

    protected void clearViews(T target) {
      target.tv_answer_time = null;
      target.tv_total_score = null;
      target.tv_count = null;
      target.list_view = null;
    }
  }
}
