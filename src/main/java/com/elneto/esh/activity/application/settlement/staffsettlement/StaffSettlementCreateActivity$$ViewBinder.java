/*
 * Binds the create-settlement screen's views to the activity's fields through ButterKnife's
 * Finder, and gives the clickable ones debounced click listeners that all call
 * target.onViewClicked. bind looks up each required view by id, casts it and stores it on the
 * target. For every view that gets a listener it also records the view on the InnerUnbinder, so
 * that unbind can detach those listeners later. The returned Unbinder may be unbound once; a
 * second call throws IllegalStateException.
 */
package com.elneto.esh.activity.application.settlement.staffsettlement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class StaffSettlementCreateActivity$$ViewBinder<T extends StaffSettlementCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; createUnbinder is protected, so a subclass binder can supply its own
    // InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists in source, and the description
    // string becomes part of that failure message.
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    finder.castView(view, R.id.et_title, "field 'et_title'");
    target.et_title = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    unbinder.tvDateStartView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.tvDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_rule and ll_staff are bound only for clicks and never stored on the target, so the
    // unbinder is the only thing here holding them.
    view = finder.findRequiredView(source, R.id.ll_rule, "method 'onViewClicked'");
    unbinder.ruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_staff, "method 'onViewClicked'");
    unbinder.staffClickView = view;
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

  /**
   * Holds the target plus each view that received a listener in bind, so clearFields can remove
   * exactly those listeners.
   */
  protected static class InnerUnbinder<T extends StaffSettlementCreateActivity> implements Unbinder {
    private T target;

    View tvDateStartView;

    View tvDateEndView;

    View btnView;

    View ruleClickView;

    View staffClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so this guard makes a second unbind fail rather than
      // touch the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are set to null so the views stop holding anonymous listeners that reference the
     * activity; field views without listeners are only nulled.
     */
    protected void clearFields(T target) {
      target.et_title = null;
      tvDateStartView.setOnClickListener(null);
      target.tv_date_start = null;
      tvDateEndView.setOnClickListener(null);
      target.tv_date_end = null;
      target.tv_rule = null;
      target.list_view = null;
      target.et_remark = null;
      target.tl = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      ruleClickView.setOnClickListener(null);
      staffClickView.setOnClickListener(null);
    }
  }
}
