/*
 * Binds the two views of ProjectTaskProcessActivity's layout to its fields through Butter Knife
 * and returns an unbinder that clears them again. bind looks each id up as a required view, so a
 * layout that lacks either id fails inside bind instead of leaving a field null. The returned
 * InnerUnbinder holds the activity until unbind nulls both fields.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectTaskProcessActivity$$ViewBinder<T extends ProjectTaskProcessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the same object can be returned once every field is
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectTaskProcessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of touching the
      // activity again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(this.target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      // Nulling the fields drops the activity's references to its views.
      target.xlist_view = null;
      target.tl = null;
    }
  }
}
