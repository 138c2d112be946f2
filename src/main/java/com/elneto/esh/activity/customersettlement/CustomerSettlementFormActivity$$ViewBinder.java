/*
 * Wires the views of a CustomerSettlementFormActivity layout into the activity's fields and click
 * handler, and can later undo that wiring. bind looks up each required view by id, casts it to its
 * field's type and assigns it. For the search, filter, back and reset views it also installs a
 * debounced listener that forwards each click to the activity's onViewClicked. The returned
 * InnerUnbinder holds the target and those four clickable views, so unbind can detach the
 * listeners and null the fields once.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class CustomerSettlementFormActivity$$ViewBinder<T extends CustomerSettlementFormActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound; clearFields later dereferences all four saved views.
    InnerUnbinder<T> unbinder = newUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the source, so
    // every view bound here must exist in the layout; the description string only feeds that
    // failure message.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_search, "field 'tv_search'");
    target.tv_search = (TextView) view;
    unbinder.searchView = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    finder.castView(view, R.id.img_add, "field 'img_add'");
    target.img_add = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.img_choose, "field 'img_choose'");
    target.img_choose = (ImageView) view;
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // back_view and reset_view have no field on the activity, so the reference saved on the
    // unbinder is the only handle for detaching their listeners.
    view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_view, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> newUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSettlementFormActivity> implements Unbinder {
    private T target;

    View searchView;

    View chooseView;

    View backView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because target is nulled after the first unbind, a second call fails here instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the saved views rather than activity fields, since two of the
     * clickable views have no field; field-backed views are nulled in the same pass.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      searchView.setOnClickListener(null);
      target.tv_search = null;
      target.img_add = null;
      chooseView.setOnClickListener(null);
      target.img_choose = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      backView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
