/*
 * Binds the list and search view of a MyAccessoryFragment from a view source, and returns an
 * unbinder that clears them again. bind looks up each id as a required view, lets the Finder check
 * the cast, and then assigns the field. The unbinder holds the fragment until unbind nulls both
 * fields and drops its own reference, so a second unbind throws.
 */
package com.elneto.esh.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class MyAccessoryFragment$$ViewBinder<T extends MyAccessoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through an overridable factory before any lookup, so each bind returns
    // a fresh one for this target.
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

  protected static class InnerUnbinder<T extends MyAccessoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind twice always fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target=null;
    }

    /**
     * This clears exactly the two fields that bind assigned.
     */
    protected void releaseFields(T target) {
      target.list_view = null;
      target.mySimpleSearchView = null;

    }
  }
}
