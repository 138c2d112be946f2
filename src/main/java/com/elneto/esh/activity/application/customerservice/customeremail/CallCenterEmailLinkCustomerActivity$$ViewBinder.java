/*
 * Looks up the email-link screen's views by resource id, stores them in the activity's fields, and
 * sends clicks on the submit button and the two picker rows to the activity's single onViewClicked
 * handler. bind returns an InnerUnbinder that keeps the three clickable views, so that unbind can
 * later remove their listeners and clear the activity fields. unbind may run only once: the second
 * call throws IllegalStateException.
 */
package com.elneto.esh.activity.application.customerservice.customeremail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CallCenterEmailLinkCustomerActivity$$ViewBinder<T extends CallCenterEmailLinkCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id, and the description string
    // names the missing field in that error.
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // The unbinder also keeps this view so it can remove the listener later, even after target.btn
    // has been set to null.
    unbinder.submitButton = view;
    // All three listeners call the same handler, and that handler tells the source views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_contact and ll_customer have no field in the activity, so the unbinder holds the only
    // references to these two views.
    unbinder.contactButton = view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    unbinder.customerButton = view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterEmailLinkCustomerActivity> implements Unbinder {
    View submitButton;

    View contactButton;

    View customerButton;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so a second call throws here and does not touch
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Sets to null only the fields that bind assigned, and removes the listeners from the three
     * clickable views. The unbinder's own view references stay set.
     */
    protected void unbind(T target) {
      target.tv_customer = null;
      target.tv_contact = null;
      target.tl = null;
      submitButton.setOnClickListener(null);
      target.btn = null;
      contactButton.setOnClickListener(null);
      customerButton.setOnClickListener(null);
    }
  }
}
