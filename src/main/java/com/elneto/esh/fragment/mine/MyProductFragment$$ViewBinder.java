/*
 * Binds the list and search view of a MyProductFragment from a view source, and returns an
 * unbinder that clears them. Each id is found as a required view, its cast is checked by the
 * Finder, and the view is then stored in the field. The unbinder keeps the fragment until unbind
 * nulls both fields and then itself, so a repeated unbind throws.
 */
package com.elneto.esh.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class MyProductFragment$$ViewBinder<T extends MyProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is created per bind through a factory that subclasses can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyProductFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled on the first call, any second unbind ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target=null;
    }

    /**
     * This clears the same two fields that bind filled.
     */
    protected void releaseFields(T target) {
      target.list_view = null;
      target.mySimpleSearchView = null;

    }
  }
}
