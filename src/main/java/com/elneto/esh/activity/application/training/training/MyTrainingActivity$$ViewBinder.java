/*
 * Connects MyTrainingActivity's view fields and click handler to its inflated layout, and later
 * undoes that. bind looks up each required view by id in the source and assigns it to the matching
 * field of the target. It also wires the sort and reset views to the target's onViewClicked
 * through debouncing listeners. It returns an InnerUnbinder that holds those two views; calling
 * unbind on it once clears the fields and listeners, and a second call throws.
 */
package com.elneto.esh.activity.application.training.training;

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

public class MyTrainingActivity$$ViewBinder<T extends com.elneto.esh.activity.application.training.training.MyTrainingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws when the id is absent, so a layout lacking any of
    // these views stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView)view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView)view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView)view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    finder.castView(view, R.id.ll_search, "field 'll_search'");
    target.ll_search = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    view = finder.findRequiredView(source, com.elneto.esh.R.id.tv_sort, "method 'onViewClicked'");
    // Kept in the unbinder because these views have no field on the target, and unbind needs them
    // to remove the listeners.
    unbinder.sortView = view;
    // The debouncing listener ignores clicks that arrive before it is re-enabled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.tv_reset, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * more.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.training.training.MyTrainingActivity> implements Unbinder {
    private T target;

    View sortView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes a repeated call fail instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.ll_search = null;
      target.tl = null;

      // The anonymous click listeners capture the target, so removing them stops the views from
      // keeping the activity reachable.
      sortView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
