/*
 * Binds WorkOrderViewListActivity's view fields and click handlers from a view source and returns
 * an unbinder that undoes them. bind looks up each required view by id, casts it and assigns it to
 * the target, and the scan icon and the reset text both send their clicks to target.onViewClicked.
 * The returned InnerUnbinder keeps those two clickable views so their listeners can be removed
 * later, and it can be unbound only once.
 */
package com.elneto.esh.activity.workorder;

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

public class WorkOrderViewListActivity$$ViewBinder<T extends WorkOrderViewListActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so each of these views must exist in
   * the activity's layout; the description strings only name the field or method in that failure
   * message.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_simple_searchview, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.layout_simple_searchview, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.img_scan, "field 'img_scan' and method 'onViewClicked'");
    finder.castView(view, R.id.img_scan, "field 'img_scan'");
    target.img_scan = (ImageView) view;
    // Kept on the unbinder so clearViews can detach this listener; the reset view below is stored
    // the same way even though the target has no field for it.
    unbinder.scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    unbinder.resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the two clickable views whose listeners it must clear.
   */
  protected static class InnerUnbinder<T extends WorkOrderViewListActivity> implements Unbinder {
    private T target;

    View scanClickView;
    View resetClickView;

    protected InnerUnbinder(T target) {
	  this.target = target;
	}

    /**
     * Nulling target after clearing makes a second call throw instead of clearing twice.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(this.target);
      this.target = null;
    }

    /**
     * Nulls each bound field on the target and removes both click listeners, so the views no
     * longer call back into the activity.
     */
    protected void clearViews(T target) {
      target.ll_show=null;
      target.mySimpleSearchView=null;
      target.tv_show=null;
      target.tl=null;
      scanClickView.setOnClickListener(null);
      target.img_scan=null;
      resetClickView.setOnClickListener(null);
    }
  }
}
