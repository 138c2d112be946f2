/*
 * Binds the five views that MyCourseStudyActivity1 declares and returns an unbinder that clears
 * them again. bind looks up each required view by id, checks its type through the finder and
 * stores it in the matching field of the target. The InnerUnbinder keeps the target until unbind
 * sets those same fields to null. unbind works only once: a second call finds the target already
 * null and throws IllegalStateException.
 */
package com.elneto.esh.activity.application.training.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class MyCourseStudyActivity1$$ViewBinder<T extends MyCourseStudyActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    // The value castView returns is discarded, so this call serves only as the type check. The
    // plain cast on the next line does the assignment.
    finder.castView(view, R.id.web_view, "field 'web_view'");
    target.web_view = (WebView) view;
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
    finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
    target.tv_title1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    finder.castView(view, R.id.tv_des, "field 'tv_des'");
    target.tv_des = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_des_to, "field 'tv_des_to'");
    finder.castView(view, R.id.tv_des_to, "field 'tv_des_to'");
    target.tv_des_to = (TextView) view;
    return unbinder;
  }

  /**
   * This method is protected, so a subclass binder can return an InnerUnbinder subtype whose clear
   * also covers its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCourseStudyActivity1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      // Dropping the reference is what makes a repeated unbind fail the null check above.
      target = null;
    }

    protected void clear(T target) {
      target.web_view = null;
      target.tv_title1 = null;
      target.tv_type = null;
      target.tv_des = null;
      target.tv_des_to = null;
    }
  }
}
