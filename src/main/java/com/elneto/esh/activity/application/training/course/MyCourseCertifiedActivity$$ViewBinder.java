/*
 * Connects MyCourseCertifiedActivity's list and text fields to views found in a source through
 * ButterKnife's Finder, and returns an unbinder that later clears those two fields. bind must run
 * before the activity touches grid_view or tv_content.
 */
package com.elneto.esh.activity.application.training.course;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class MyCourseCertifiedActivity$$ViewBinder<T extends MyCourseCertifiedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView checks the view's type before the plain cast stores it.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    finder.castView(view, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyCourseCertifiedActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first call, so a second unbind throws; each binding can be
      // cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.grid_view = null;
      target.tv_content = null;
    }
  }
}
