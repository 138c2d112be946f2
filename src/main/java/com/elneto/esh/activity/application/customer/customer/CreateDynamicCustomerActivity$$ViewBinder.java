/*
 * Binds the activity's form container, submit button and title bar to its fields through
 * ButterKnife's Finder, and sends taps on the submit button to the activity's onViewClicked. bind
 * returns an InnerUnbinder that keeps the button, so that unbind can later remove its listener and
 * null all three bound fields.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateDynamicCustomerActivity$$ViewBinder<T extends CreateDynamicCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, if the layout lacks this id, so all three
    // ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ll_customerForm, "field 'llCustomerForm'");
    finder.castView(view, R.id.ll_customerForm, "field 'llCustomerForm'");
    target.llCustomerForm = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit'");
    target.btn_createCustomerSubmit = (Button) view;
    // The unbinder keeps the button so releaseFields can remove this listener.
    unbinder.clickTargetView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /** Creates an unbinder for the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** An unbinder contract that has a {@link butterknife.Unbinder#unbind()} method. */
  protected static class InnerUnbinder<T extends CreateDynamicCustomerActivity>
      implements Unbinder {
    private T target;

    View clickTargetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      final T target = this.target;
      // A second unbind finds target already null and throws, so unbind may run at most once per
      // bind.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseFields(target);
      this.target = null;
    }

    /** Performs resource release for {@code target}. */
    protected void releaseFields(T target) {
      target.llCustomerForm = null;

      clickTargetView.setOnClickListener(null);
      target.btn_createCustomerSubmit = null;

      target.tl = null;
    }
  }
}
