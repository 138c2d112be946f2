/*
 * Looks up the form container and the submit button in the source view and assigns them to the
 * activity's fields. Debounced clicks on the button are routed to onViewClicked. The returned
 * unbinder later nulls those fields and detaches the click listener, and it can be used only once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CreateDynamicCustomerActivity$$ViewBinder<T extends com.elneto.esh.activity.workorder.CreateDynamicCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CreateDynamicCustomerActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_customer_form, "field 'llCustomerForm'");
    finder.castView(view, R.id.ll_customer_form, "field 'llCustomerForm'");
    target.llCustomerForm = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_create_customer_submit, "field 'btnCreateCustomerSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_create_customer_submit, "field 'btnCreateCustomerSubmit'");
    target.btnCreateCustomerSubmit = (Button) view;
    // The button is kept on the unbinder so releaseViews can still remove its listener after the
    // activity's field has been set to null.
    unbinder.submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.workorder.CreateDynamicCustomerActivity> implements Unbinder {
    private T target;

    View submitButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.llCustomerForm = null;
      // The listener is detached through the stored view reference, before the button field on the
      // target is cleared.
      submitButtonView.setOnClickListener(null);
      target.btnCreateCustomerSubmit = null;
    }
  }
}
