/*
 * Wires NetSettlementCreateActivity's views for ButterKnife. bind looks up each required view in
 * the source, checks its type, stores it in the matching activity field, and gives the clickable
 * views debounced listeners that all forward to the activity's single onViewClicked handler. Every
 * view that gets a listener is also kept on the returned InnerUnbinder, so that unbind can detach
 * those listeners and null the activity's fields. bind must run before the activity touches any
 * bound field, and unbind may run only once.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

/**
 * Generic over subclasses of the activity, so the same binding code serves any subclass that
 * reuses these fields.
 */
public class NetSettlementCreateActivity$$ViewBinder<T extends NetSettlementCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be recorded on it as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the description string, if the id is absent from the
    // inflated layout, so removing one of these ids from the layout fails at bind time rather than
    // later.
    view = (View) finder.findRequiredView(source, R.id.edit_statement_type, "field 'et_title'");
    // castView checks that the view matches the field's type and reports the description if it
    // does not; its return value is dropped and a plain cast follows.
    finder.castView(view, R.id.edit_statement_type, "field 'et_title'");
    target.et_title = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.edit_constractsTel, "field 'et_coefficient'");
    finder.castView(view, R.id.edit_constractsTel, "field 'et_coefficient'");
    target.et_coefficient = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.edit_price_deduction, "field 'et_price_deduct'");
    finder.castView(view, R.id.edit_price_deduction, "field 'et_price_deduct'");
    target.et_price_deduct = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.edit_remark, "field 'et_price_subsidy'");
    finder.castView(view, R.id.edit_remark, "field 'et_price_subsidy'");
    target.et_price_subsidy = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_approval_name, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    // Kept on the unbinder so clearFields can remove this listener later.
    unbinder.dateStartView = view;
    // The debouncing wrapper drops a second click that arrives before the first is handled, so a
    // double tap reaches onViewClicked once; every listener passes the clicked view, and the
    // handler tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_approvalTip, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_approvalTip, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_rule'");
    finder.castView(view, R.id.tv_itemName, "field 'tv_rule'");
    target.tv_rule = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = (View) finder.findRequiredView(source, R.id.edit_searchInput, "field 'et_remark'");
    finder.castView(view, R.id.edit_searchInput, "field 'et_remark'");
    target.et_remark = (EditText) view;
    // This and the views after it are bound only for clicks, so they get no activity field, only a
    // slot on the unbinder.
    view = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = view;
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
    view = (View) finder.findRequiredView(source, R.id.rg_rank, "method 'onViewClicked'");
    unbinder.ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frame_layout_album_select, "method 'onViewClicked'");
    unbinder.chooseNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.action_text, "method 'onViewClicked'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder holds the activity until unbind is called.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity and the click-bearing views that are needed to undo bind.
   */
  protected static class InnerUnbinder<T extends NetSettlementCreateActivity> implements Unbinder {
    private T target;

    View dateStartView;

    View dateEndView;

    View backView;

    View homeView;

    View ruleView;

    View chooseNetView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Nulling target is what marks the bindings as cleared.
      target = null;
    }

    /**
     * Nulls every field that bind set and detaches each listener, so the anonymous listeners no
     * longer reach the activity through these views.
     */
    protected void clearFields(T target) {
      target.et_title = null;
      target.et_coefficient = null;
      target.et_price_deduct = null;
      target.et_price_subsidy = null;
      dateStartView.setOnClickListener(null);
      target.tv_date_start = null;
      dateEndView.setOnClickListener(null);
      target.tv_date_end = null;
      target.tv_rule = null;
      target.list_view = null;
      target.et_remark = null;
      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
      ruleView.setOnClickListener(null);
      chooseNetView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
