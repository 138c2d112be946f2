/*
 * Binds the role-choosing screen's list and title views into the activity's fields, and returns an
 * unbinder that nulls those fields again. Binding must happen before the fields are used, and the
 * returned unbinder may be used only once.
 */
package com.elneto.esh.activity.application.project.project;

import com.elneto.esh.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectDetailStaffAddChooseProjectRoleActivity$$ViewBinder<T extends ProjectDetailStaffAddChooseProjectRoleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target so that unbind can later clear the same
    // fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each view is found by id in source and checked with castView before it is stored; the quoted
    // text names the field if the lookup fails.
    view = finder.findRequiredView(source, R.id.list_view, "field 'xlist_view'");
    finder.castView(view, R.id.list_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T>createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectDetailStaffAddChooseProjectRoleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.xlist_view = null;
      target.tl = null;
    }
  }
}
