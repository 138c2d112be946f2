/*
 * Finds the activity's views in its layout, stores them in its fields and wires two click
 * handlers, then returns an unbinder that undoes this. bind fetches each required view by id,
 * checks its type and assigns it to the matching package-visible field of the target. The search
 * button and the reset view get debounced listeners that both forward to onViewClicked. The
 * unbinder keeps those two views so it can detach their listeners later, and it can be used only
 * once.
 */
package com.elneto.esh.activity.application.settlement.customersettlementform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class CustomerSettlementFormActivity$$ViewBinder<T extends CustomerSettlementFormActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the layout; the quoted description names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_search, "field 'tv_search'");
    target.tv_search = (TextView) view;
    // The view is also kept on the unbinder because clearViews nulls target.tv_search before it
    // removes this listener.
    unbinder.searchView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    finder.castView(view, R.id.view_search, "field 'view_search'");
    target.view_search = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The reset view has no field on the activity, so the unbinder holds its only reference.
    view = finder.findRequiredView(source, R.id.resetView, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSettlementFormActivity> implements Unbinder {
    private T target;

    View searchView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind call fails instead of
      // running clearViews again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.list_view = null;
      target.tv_search = null;
      searchView.setOnClickListener(null);
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      target.tl = null;
      resetView.setOnClickListener(null);
    }
  }
}
