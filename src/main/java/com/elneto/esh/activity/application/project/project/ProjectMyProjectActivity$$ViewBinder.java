/*
 * Looks up each required view of the activity's layout by id, stores it in the activity's
 * package-visible fields and routes clicks on the create, sort and reset views to the activity's
 * one onViewClicked handler. bind returns an unbinder that keeps the three clickable views, so
 * that unbind can detach their listeners and null the fields. unbind may run only once for each
 * bind.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.ImageView;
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
import com.shizhefei.view.indicator.FixedIndicatorView;

public class ProjectMyProjectActivity$$ViewBinder<T extends ProjectMyProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found; createUnbinder is protected so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id, and the text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    // castView only checks the view's type here; its result is dropped and a plain cast does the
    // assignment.
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // Recorded so that unbindViews can clear this view's click listener later.
    unbinder.createView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    finder.castView(view, R.id.ll_search, "field 'll_search'");
    target.ll_search = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    // The sort and reset views have no field on the activity, so the unbinder holds the only
    // references needed to detach them.
    view = finder.findRequiredView(source, R.id.iv_sort, "method 'onViewClicked'");
    unbinder.sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reset, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectMyProjectActivity> implements Unbinder {
    /**
     * Set to null by unbind and so doubles as the already-unbound flag.
     */
    private T activity;

    View sortView;

    View resetView;

    View createView;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      T activity = this.activity;
      // A second unbind on the same unbinder throws here instead of touching the fields again.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);

      this.activity = null;
    }

    /**
     * Assumes bind ran to the end, since createView, sortView and resetView are dereferenced
     * without null checks.
     */
    protected void unbindViews(T activity) {
      activity.list_view = null;
      activity.tv_show = null;
      createView.setOnClickListener(null);
      activity.img_create = null;
      activity.mySimpleSearchView = null;
      activity.ll_show = null;
      activity.ll_search = null;
      activity.tl = null;
      activity.indicator = null;
      sortView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
