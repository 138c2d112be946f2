/*
 * Connects the role-chooser activity's list and title layout to its fields and provides the
 * matching teardown. bind finds and type-checks each required view by id and assigns it. The
 * returned unbinder nulls both fields, and a second unbind call throws.
 */
package com.elneto.esh.activity.application.organization.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class OrganizationChooseRoleActivity$$ViewBinder<T extends OrganizationChooseRoleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in Butter Knife's error if the view is missing or of
    // another type.
    view = finder.findRequiredView(source, R.id.list_view, "field 'xlist_view'");
    finder.castView(view, R.id.list_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrganizationChooseRoleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeated unbind fails here immediately.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls the same two fields that bind set.
     */
    protected void unbindFields(T target) {
      target.xlist_view = null;
      target.tl = null;
    }
  }
}
