/*
 * Binds the specialty chooser's list, search box and title bar from the inflated layout, and nulls
 * them on unbind. Every lookup is required and type-checked before the cast. The returned
 * InnerUnbinder can clear the fields only once.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectChooseAllSpecialtyActivity$$ViewBinder<T extends ProjectChooseAllSpecialtyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout id used here is R.id.list_view, not R.id.xlist_view, although the target field is
    // named xlist_view; a layout change must keep that id.
    view = finder.findRequiredView(source, R.id.list_view, "field 'xlist_view'");
    finder.castView(view, R.id.list_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectChooseAllSpecialtyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reaching this throw means unbind was already called on this unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.xlist_view = null;
      target.mySimpleSearchView = null;
      target.tl = null;
    }
  }
}
