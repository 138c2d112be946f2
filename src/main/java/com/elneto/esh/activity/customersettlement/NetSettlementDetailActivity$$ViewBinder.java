/*
 * Wires NetSettlementDetailActivity's views for ButterKnife. bind finds each required view, checks
 * and casts it, and stores it in the activity's fields. Two views get debounced click listeners
 * that forward to onViewClicked. The returned InnerUnbinder keeps those two views so unbind can
 * remove their listeners and null the fields; it may be called only once.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class NetSettlementDetailActivity$$ViewBinder<T extends NetSettlementDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the views with listeners can be recorded on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Any id absent from the layout makes findRequiredView throw, and the message names the field.
    view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (XListView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_name'");
    finder.castView(view, R.id.tv_date, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_email, "field 'tv_person'");
    finder.castView(view, R.id.tv_email, "field 'tv_person'");
    target.tv_person = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_approvalStatusName, "field 'tv_date_cycle'");
    finder.castView(view, R.id.tv_approvalStatusName, "field 'tv_date_cycle'");
    target.tv_date_cycle = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_rule'");
    finder.castView(view, R.id.tv_itemName, "field 'tv_rule'");
    target.tv_rule = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_approalStatus, "field 'tv_date'");
    finder.castView(view, R.id.tv_approalStatus, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_hour_name, "field 'tv_remark'");
    finder.castView(view, R.id.tv_hour_name, "field 'tv_remark'");
    target.tv_remark = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.img_top, "field 'iv_empty'");
    finder.castView(view, R.id.img_top, "field 'iv_empty'");
    target.iv_empty = (ImageView) view;
    // Click-only view: it has no activity field, only a slot on the unbinder.
    view = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = view;
    // Debounced, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory for subclass binders that need a richer unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementDetailActivity> implements Unbinder {
    private T target;

    View backView;

    View homeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every field bind set and detaches both listeners so they stop referring to the
     * activity.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_name = null;
      target.tv_person = null;
      target.tv_date_cycle = null;
      target.tv_rule = null;
      target.tv_date = null;
      target.tv_remark = null;
      target.iv_empty = null;
      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
    }
  }
}
