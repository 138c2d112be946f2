/*
 * Binds the list and title views of ProjectDetailStaffAddQrDocActivity to its fields and returns
 * an unbinder that clears them again. bind looks up each required view by id, casts it and assigns
 * it to the matching target field. The returned InnerUnbinder holds the target until unbind nulls
 * those fields and drops its own reference.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectDetailStaffAddQrDocActivity$$ViewBinder<T extends ProjectDetailStaffAddQrDocActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
    finder.castView(view, R.id.tlayout, "field 'tlayout'");
    target.tlayout = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectDetailStaffAddQrDocActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails with an exception
      // instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      target.tlayout = null;
    }
  }
}
