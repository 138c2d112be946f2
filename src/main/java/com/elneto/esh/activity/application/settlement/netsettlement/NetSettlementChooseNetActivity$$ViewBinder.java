/*
 * Binds the choose-network screen's views into the target activity's fields and routes clicks on
 * the search text, the clear button and the submit button to target.onViewClicked through
 * debouncing listeners. bind returns an InnerUnbinder that keeps the three clickable views, so
 * unbind can detach their listeners and null the target's fields. A second unbind throws.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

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

public class NetSettlementChooseNetActivity$$ViewBinder<T extends NetSettlementChooseNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method the view serves, for the message reported
    // if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView)view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_search, "field 'tv_search'");
    target.tv_search = (TextView)view;
    // tv_search is both a field and a click source. The field is nulled on unbind, so this extra
    // reference is what lets unbindViews still clear its listener.
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView)view;
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    finder.castView(view, R.id.view_search, "field 'view_search'");
    target.view_search = (SimpleSearchView)view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    // btn_clear and btn_submit get no field in the activity, so the unbinder holds the only
    // references used to detach their listeners.
    view = finder.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementChooseNetActivity> implements Unbinder {
    private T target;

    View searchView;

    View clearView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as a bound flag: it becomes null after the first unbind, so a repeated call
      // fails instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Undoes exactly the six field assignments and three listeners set in bind, so the activity no
     * longer holds these views.
     */
    protected void unbindViews(T target) {
      target.list_view = null;
      searchView.setOnClickListener(null);
      target.tv_search = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      target.tl = null;
      clearView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
