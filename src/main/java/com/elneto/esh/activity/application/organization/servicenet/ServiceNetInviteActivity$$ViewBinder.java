/*
 * Binds the five email fields, the title bar and the submit button of ServiceNetInviteActivity,
 * and routes button clicks to the activity's onViewClicked. The unbinder keeps the button view so
 * unbind can detach the click listener before nulling the fields.
 */
package com.elneto.esh.activity.application.organization.servicenet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ServiceNetInviteActivity$$ViewBinder<T extends ServiceNetInviteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_email1, "field 'et_email1'");
    target.et_email1 = finder.castView(view, R.id.et_email1, "field 'et_email1'");
    view = finder.findRequiredView(source, R.id.et_email2, "field 'et_email2'");
    target.et_email2 = finder.castView(view, R.id.et_email2, "field 'et_email2'");
    view = finder.findRequiredView(source, R.id.et_email3, "field 'et_email3'");
    target.et_email3 = finder.castView(view, R.id.et_email3, "field 'et_email3'");
    view = finder.findRequiredView(source, R.id.et_email4, "field 'et_email4'");
    target.et_email4 = finder.castView(view, R.id.et_email4, "field 'et_email4'");
    view = finder.findRequiredView(source, R.id.et_email5, "field 'et_email5'");
    target.et_email5 = finder.castView(view, R.id.et_email5, "field 'et_email5'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // The description names both the field and the method because this one view is both assigned
    // and wired for clicks.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // Kept on the unbinder rather than read back from target, so clearFields can still reach the
    // view when removing its listener.
    unbinder.buttonView = view;
    // Butterknife's debouncing listener suppresses a rapid second click before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ServiceNetInviteActivity> implements Unbinder {
    private T target;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so unbinding works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.et_email1 = null;
      target.et_email2 = null;
      target.et_email3 = null;
      target.et_email4 = null;
      target.et_email5 = null;
      target.tl = null;
      // The listener is removed before btn is nulled, so the view no longer holds a reference back
      // to the activity.
      buttonView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
