/*
 * Looks up eight views of the exam result screen by resource id, casts each one and stores it in
 * the matching field of the activity, and routes clicks on the result button to its onViewClicked.
 * The returned unbinder keeps that button so that unbind can remove the listener, null all eight
 * fields and drop the activity. Unbinding twice throws IllegalStateException.
 */
package com.elneto.esh.activity.application.training.exam;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class MyExamAnswerToActivity$$ViewBinder<T extends MyExamAnswerToActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_score1, "field 'tv_total_score1'");
    finder.castView(view, R.id.tv_total_score1, "field 'tv_total_score1'");
    target.tv_total_score1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_answer_time1, "field 'tv_answer_time1'");
    finder.castView(view, R.id.tv_answer_time1, "field 'tv_answer_time1'");
    target.tv_answer_time1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ing, "field 'tv_ing'");
    finder.castView(view, R.id.tv_ing, "field 'tv_ing'");
    target.tv_ing = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pass_score1, "field 'tv_pass_score1'");
    finder.castView(view, R.id.tv_pass_score1, "field 'tv_pass_score1'");
    target.tv_pass_score1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_submit_time, "field 'tv_submit_time'");
    finder.castView(view, R.id.tv_submit_time, "field 'tv_submit_time'");
    target.tv_submit_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_result, "field 'll_result'");
    finder.castView(view, R.id.ll_result, "field 'll_result'");
    target.ll_result = (LinearLayout) view;
    // The description names both the field and the onViewClicked method, since this one view
    // serves both.
    view = finder.findRequiredView(source, R.id.btn_result, "field 'btn_result' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_result, "field 'btn_result'");
    target.btn_result = (Button) view;
    // Kept on the unbinder so clearViews can detach the listener from the button independently of
    // the activity's field.
    unbinder.clickView = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous one is still
    // pending on the main thread, so a quick double tap opens the results only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyExamAnswerToActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tv_total_score1 = null;
      target.tv_answer_time1 = null;
      target.tv_ing = null;
      target.tv_pass_score1 = null;
      target.tv_submit_time = null;
      target.ll_result = null;
      // Removing the listener means the button no longer holds the anonymous listener, which
      // refers to the activity.
      clickView.setOnClickListener(null);
      target.btn_result = null;
      target.tl = null;
    }
  }
}
