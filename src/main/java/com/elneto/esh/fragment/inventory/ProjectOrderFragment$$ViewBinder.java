/*
 * Binds ProjectOrderFragment's single list view: bind finds R.id.list_view_settlement in the
 * source, checks it can be cast and assigns it to mXListView. It returns an unbinder that later
 * nulls that field.
 */
package com.elneto.esh.fragment.inventory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ProjectOrderFragment$$ViewBinder<T extends ProjectOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'mXListView'");
    finder.castView(view, R.id.list_view_settlement, "field 'mXListView'");
    target.mXListView = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes any repeated call fail with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mXListView = null;
    }
  }
}
