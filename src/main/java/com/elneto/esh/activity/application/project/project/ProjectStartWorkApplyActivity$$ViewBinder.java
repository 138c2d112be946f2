/*
 * Binds ll_customerForm, the submit button and the title layout of ProjectStartWorkApplyActivity
 * into its fields, and sends clicks on the submit button through a debouncing listener to
 * onViewClicked. The unbinder keeps the button so that unbind can remove its listener, nulls the
 * fields, and throws if it is called twice.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectStartWorkApplyActivity$$ViewBinder<T extends ProjectStartWorkApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field name llCustomerForm differs in spelling from the id ll_customerForm; the message
    // string names the field.
    view = finder.findRequiredView(source, R.id.ll_customerForm, "field 'llCustomerForm'");
    target.llCustomerForm = finder.castView(view, R.id.ll_customerForm, "field 'llCustomerForm'");
    view = finder.findRequiredView(source, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit' and method 'onViewClicked'");
    target.btn_createCustomerSubmit = finder.castView(view, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit'");
    // Stored so that unbind can detach the listener after the activity field has been cleared.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectStartWorkApplyActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; the second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llCustomerForm = null;
      // The listener is removed through the saved view before the field is nulled.
      submitView.setOnClickListener(null);
      target.btn_createCustomerSubmit = null;
      target.tl = null;
    }
  }
}
