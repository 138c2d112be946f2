/*
 * Binds the settlement screen's four text views and its expandable list into the activity. Clicks
 * on the back, home, settlement-method and submit views all go to one onViewClicked, which tells
 * them apart by view id. InnerUnbinder keeps those four clicked views, since the activity has no
 * fields for them. On unbind it nulls every bound field and removes each click listener.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerSettlementPayMainActivity$$ViewBinder<T extends CustomerSettlementPayMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with its quoted description if the id is missing. castView then
    // casts to the target field's type, so the layout view must match it.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_price_sure, "field 'tv_price_sure'");
    target.tv_price_sure = finder.castView(view, R.id.tv_price_sure, "field 'tv_price_sure'");
    view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    target.tv_settlement_method = finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    // Cast to whatever type the activity declares for list_view, an ExpendListView on this screen.
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    // Stored for releaseViews, which must clear this listener later.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the back view: the handler is shared, so its switch on view.getId() decides
    // what a click does.
    view = finder.findRequiredView(source, R.id.home_view, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settlement_method_view, "method 'onViewClicked'");
    unbinder.settlementMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_view, "method 'onViewClicked'");
    unbinder.submitView = view;
    // Debouncing keeps a rapid double tap on submit from reaching onViewClicked twice before the
    // debounce resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSettlementPayMainActivity> implements Unbinder {
    private T target;

    View backView;

    View homeView;

    View settlementMethodView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot: target is nulled after release, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulling the fields drops the activity's view references. Clearing the listeners releases the
     * anonymous listeners that capture target.
     */
    protected void releaseViews(T target) {
      target.tv_name = null;
      target.tv_price = null;
      target.tv_price_sure = null;
      target.tv_settlement_method = null;
      target.list_view = null;

      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
      settlementMethodView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
