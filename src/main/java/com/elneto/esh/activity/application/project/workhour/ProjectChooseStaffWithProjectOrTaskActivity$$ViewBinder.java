/*
 * Binds the list, title bar and search view of ProjectChooseStaffWithProjectOrTaskActivity through
 * Butter Knife. Each id is looked up as a required view, so a layout missing one of them fails in
 * bind. No listeners are attached, so the InnerUnbinder only nulls the three fields, and it throws
 * IllegalStateException if unbind is called twice.
 */
package com.elneto.esh.activity.application.project.workhour;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectChooseStaffWithProjectOrTaskActivity$$ViewBinder<T extends ProjectChooseStaffWithProjectOrTaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Field names match the view ids one to one: list_view, tlayout and mSimpleSearchView.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
    finder.castView(view, R.id.tlayout, "field 'tlayout'");
    target.tlayout = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectChooseStaffWithProjectOrTaskActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(this.target);
      // Dropping target releases the activity reference and marks this unbinder as used.
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.list_view = null;
      target.tlayout = null;
      target.mSimpleSearchView = null;
    }
  }
}
