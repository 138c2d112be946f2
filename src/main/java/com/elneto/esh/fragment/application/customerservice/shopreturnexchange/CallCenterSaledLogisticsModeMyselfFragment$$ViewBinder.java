/*
 * Binds the self-delivery fragment's time label and its name and phone inputs, and routes taps on
 * the time row to onViewClicked. The returned InnerUnbinder keeps the tapped view so unbind can
 * detach its listener while nulling the three fields. A second unbind throws.
 */
package com.elneto.esh.fragment.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CallCenterSaledLogisticsModeMyselfFragment$$ViewBinder<T extends CallCenterSaledLogisticsModeMyselfFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CallCenterSaledLogisticsModeMyselfFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    finder.castView(view, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    finder.castView(view, R.id.edit_name, "field 'editName'");
    target.editName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) view;
    // ll_time is looked up only for its click, so it gets no field, and clickView is the only
    // reference clearFields has to reach it later.
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    unbinder.clickView = view;
    // DebouncingOnClickListener drops taps that arrive before the first one's dispatch completes,
    // so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(); 
      }
    });
    return unbinder;
  }

  protected CallCenterSaledLogisticsModeMyselfFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CallCenterSaledLogisticsModeMyselfFragment$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterSaledLogisticsModeMyselfFragment> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        clearFields(target);
        target = null;
      }
    }

    protected void clearFields(T target) {
        target.tvTime = null;
        target.editName = null;
        target.editPhone = null;
        // Removing the listener drops the anonymous listener's hold on the target fragment.
        clickView.setOnClickListener(null);
    }
  }
}
