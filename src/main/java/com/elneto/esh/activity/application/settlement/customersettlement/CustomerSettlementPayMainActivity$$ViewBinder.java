/*
 * Binds the activity's view fields and routes two clicks to it. bind looks up each required view
 * by id in the source, checks its type and stores it in the matching activity field. Clicks on the
 * submit button and the settlement row both go to onViewClicked through debouncing listeners. The
 * returned unbinder records those two clickable views so unbind can detach their listeners and
 * null every field; unbind works once, and a second call throws.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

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

public class CustomerSettlementPayMainActivity$$ViewBinder<T extends com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementPayMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    // The result is discarded; castView only checks that the view is the expected type and reports
    // a mismatch using the description, while the plain cast below does the assignment.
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
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = (Button) view;
    // Kept so clearTargetFields can remove this listener later.
    unbinder.submitView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no field, only a click handler, so the unbinder is the only place that keeps
    // the view.
    view = finder.findRequiredView(source, R.id.linear_content_settlement, "method 'onViewClicked'");
    unbinder.settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that returns the unbinder which bind then fills in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementPayMainActivity> implements Unbinder {
    private T target;

    View submitView;

    View settlementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTargetFields(target);
      // Nulling the target releases the activity and marks the bindings as cleared for the check
      // above.
      target = null;
    }

    protected void clearTargetFields(T target) {
      target.tv_name = null;
      target.tv_price = null;
      target.tv_price_sure = null;
      target.tv_settlement_method = null;
      target.list_view = null;
      target.tl = null;
      target.tv_submit = null;

      // The anonymous listeners capture the target, so they are removed to stop the views from
      // holding on to the activity.
      submitView.setOnClickListener(null);

      settlementView.setOnClickListener(null);
    }
  }
}
