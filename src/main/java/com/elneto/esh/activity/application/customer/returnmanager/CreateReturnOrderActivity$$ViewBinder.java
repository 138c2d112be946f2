/*
 * Connects CreateReturnOrderActivity to its layout. bind stores six views in the activity's fields
 * and wires three clickable views: the submit button, the payment-mode row and the date row. Each
 * gets a debouncing listener that forwards to onViewClicked, which tells them apart by view id.
 * The returned InnerUnbinder keeps those three views so unbind can detach their listeners and null
 * the fields, and it can do this only once.
 */
package com.elneto.esh.activity.application.customer.returnmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateReturnOrderActivity$$ViewBinder<T extends CreateReturnOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    finder.castView(view, R.id.et_price, "field 'et_price'");
    target.et_price = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state_pay, "field 'tv_state_pay'");
    finder.castView(view, R.id.tv_state_pay, "field 'tv_state_pay'");
    target.tv_state_pay = (TextView) view;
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
    // The debouncing listener ignores repeat clicks that arrive before the current click is
    // handled, so one double tap does not submit twice through this path.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The payment-mode and date rows are looked up only to attach click handlers. No activity
    // field holds them, so the unbinder's references are the only way to detach them later.
    view = finder.findRequiredView(source, R.id.ll_type_pay, "method 'onViewClicked'");
    unbinder.payModeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CreateReturnOrderActivity> implements Unbinder {
    private T target;

    View btnView;

    View payModeView;

    View dateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so a second unbind throws instead of clearing the
      // fields again.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.et_price = null;
      target.tv_date = null;
      target.tv_state_pay = null;
      target.et_remark = null;
      target.tl = null;

      // Listeners are removed through the unbinder's own view references, which stay set. Only the
      // activity's fields are nulled here.
      btnView.setOnClickListener(null);
      target.btn = null;
      payModeView.setOnClickListener(null);
      dateView.setOnClickListener(null);
    }
  }
}
