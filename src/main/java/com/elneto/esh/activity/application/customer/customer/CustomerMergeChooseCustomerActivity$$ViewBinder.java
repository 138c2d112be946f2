/*
 * Binds the chooser screen's search view, list, title bar and button to the activity's fields by
 * view id, and clears them on unbind. bind resolves each view through the Finder, checks its type
 * with castView, assigns the field, and returns an unbinder that keeps the target. unbind runs
 * releaseViews once, then forgets the target so that a repeat call throws.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class CustomerMergeChooseCustomerActivity$$ViewBinder<T extends CustomerMergeChooseCustomerActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // search_iew is spelled as the layout id and the field name, and both must match for the
    // lookup and assignment to work.
    view = finder.findRequiredView(source, R.id.search_iew, "field 'search_iew'");
    finder.castView(view, R.id.search_iew, "field 'search_iew'");
    target.search_iew = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerMergeChooseCustomerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, and this is reported as an error rather than
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls all four fields set in bind, so no views stay reachable from the activity after
     * unbinding.
     */
    protected void releaseViews(T target) {
      target.search_iew = null;
      target.xlist_view = null;
      target.tl = null;
      target.btn = null;
    }
  }
}
