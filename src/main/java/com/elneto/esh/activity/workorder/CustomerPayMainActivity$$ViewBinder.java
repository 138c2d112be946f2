/*
 * Binds the name, price, confirmed price and settlement-method text views, the list, the title and
 * the submit button of a CustomerPayMainActivity. Clicks on the submit button and on the
 * settlement-method row go to the activity's onViewClicked. The unbinder keeps both clickable
 * views so it can detach their listeners later. The row is held only by the unbinder, because the
 * activity has no field for it.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerPayMainActivity$$ViewBinder<T extends CustomerPayMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_sure, "field 'tv_price_sure'");
    finder.castView(view, R.id.tv_price_sure, "field 'tv_price_sure'");
    target.tv_price_sure = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    target.tv_settlement_method = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The description names both the field and the method binding, so an error for a missing view
    // mentions both uses.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = (Button) view;
    // The view is kept on the unbinder so its listener can still be removed after target.tv_submit
    // has been set to null.
    unbinder.submitView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before handing the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only to the click method, so no activity field is set for it.
    view = finder.findRequiredView(source, R.id.rl_settlement_method, "method 'onViewClicked'");
    unbinder.settlementMethodView = view;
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

  protected static class InnerUnbinder<T extends CustomerPayMainActivity> implements Unbinder {
    private T target;

    View submitView;

    View settlementMethodView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    protected void releaseFields(T target) {
      target.tv_name = null;
      target.tv_price = null;
      target.tv_price_sure = null;
      target.tv_settlement_method = null;
      target.list_view = null;
      target.tl = null;
      // Detaching the listener lets the click handler stop reaching an activity whose views have
      // been released.
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      // The settlement row only needs its listener removed; there is no activity field to clear.
      settlementMethodView.setOnClickListener(null);
    }
  }
}
