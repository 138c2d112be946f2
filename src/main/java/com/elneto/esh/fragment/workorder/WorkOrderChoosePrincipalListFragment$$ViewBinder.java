/*
 * Binds the views of the principal-picking fragment's layout to its fields and routes four
 * clickable views to the fragment's onViewClicked. bind looks up each required view by id, casts
 * it, assigns it to the matching fragment field, and attaches a debounced click listener where
 * needed. It records the clickable views in an InnerUnbinder, whose unbind later nulls the
 * fragment fields and detaches those listeners.
 */
package com.elneto.esh.fragment.workorder;

import com.elneto.esh.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class WorkOrderChoosePrincipalListFragment$$ViewBinder<T extends com.elneto.esh.fragment.workorder.WorkOrderChoosePrincipalListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as it is wired;
    // clearFields later removes the listeners through these stored references.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string argument only labels the field in errors raised by the Finder when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    finder.castView(view, R.id.search_view, "field 'search_view'");
    target.search_view = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter' and method 'onViewClicked'");
    finder.castView(view, R.id.img_filter, "field 'img_filter'");
    target.img_filter = (ImageView) view;
    unbinder.filterView=view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once; all four clickable views share that one handler, which tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sort, "field 'img_sort' and method 'onViewClicked'");
    finder.castView(view, R.id.img_sort, "field 'img_sort'");
    target.img_sort = (ImageView) view;
    unbinder.sortView=view;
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
    // img_first_data and btn have no field on the fragment; only the unbinder keeps them, so their
    // listeners can be detached later.
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.refreshView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    unbinder.submitView=view;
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

  /**
   * Holds the fragment until unbind, plus the four clickable views whose listeners have to be
   * removed.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.fragment.workorder.WorkOrderChoosePrincipalListFragment> implements Unbinder {
    private T target;

    View refreshView;

    View filterView;

    View sortView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls each bound fragment field and detaches every click listener, so the views no longer
     * call back into a released fragment.
     */
    protected void clearFields(T target) {
      target.search_view = null;
      target.xlist_view = null;
      filterView.setOnClickListener(null);
      target.img_filter = null;
      sortView.setOnClickListener(null);
      target.img_sort = null;
      target.ll_show = null;
      target.tv_show = null;
      refreshView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
