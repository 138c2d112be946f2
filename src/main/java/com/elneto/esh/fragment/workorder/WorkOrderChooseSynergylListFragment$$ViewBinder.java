/*
 * Binds the fragment's views by resource ID into its package-visible fields, and sends clicks on
 * the filter icon, sort icon, reset and submit views to the fragment's single onViewClicked
 * handler. bind returns an InnerUnbinder that holds those four clickable views so their listeners
 * can be removed later. unbind works only once after bind.
 */
package com.elneto.esh.fragment.workorder;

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
import com.elneto.esh.view.xlistview.XListView;

public class WorkOrderChooseSynergylListFragment$$ViewBinder<T extends WorkOrderChooseSynergylListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can supply its own unbinder. The
    // unbinder is created first so each click view can be stored on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks this ID. The description string only goes into
    // that error message.
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    finder.castView(view, R.id.search_view, "field 'search_view'");
    target.search_view = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter' and method 'onViewClicked'");
    finder.castView(view, R.id.img_filter, "field 'img_filter'");
    target.img_filter = (ImageView) view;
    // The view is kept on the unbinder because clearViews nulls target.img_filter but still has to
    // remove the listener from this view.
    unbinder.filterClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so onViewClicked
    // is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_sort, "field 'img_sort' and method 'onViewClicked'");
    finder.castView(view, R.id.img_sort, "field 'img_sort'");
    target.img_sort = (ImageView) view;
    unbinder.sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reset and btn_submit have no field on the fragment, so only the unbinder holds them, for
    // listener removal.
    view = finder.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    unbinder.resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    unbinder.submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderChooseSynergylListFragment> implements Unbinder {
    private T target;

    View filterClickView;

    View sortClickView;

    View resetClickView;

    View submitClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target becomes null after the first unbind, so a second call throws rather than silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and detaches the four click listeners, so these views stop holding
     * the fragment through their listeners.
     */
    protected void clearViews(T target) {
      target.search_view = null;
      target.xlist_view = null;
      filterClickView.setOnClickListener(null);
      target.img_filter = null;
      target.ll_show = null;
      target.tv_show = null;
      sortClickView.setOnClickListener(null);
      target.img_sort = null;
      resetClickView.setOnClickListener(null);
      submitClickView.setOnClickListener(null);
    }
  }
}
