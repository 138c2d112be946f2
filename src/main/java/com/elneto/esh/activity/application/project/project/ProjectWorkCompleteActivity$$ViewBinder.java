/*
 * Connects a work-complete screen's form container, submit button and title bar to their fields,
 * and sends debounced submit-button clicks to onViewClicked. The unbinder that bind returns keeps
 * the button, so unbind can remove its click listener before clearing all three fields; a second
 * unbind throws.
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

public class ProjectWorkCompleteActivity$$ViewBinder<T extends ProjectWorkCompleteActivity> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View field1 = finder.findRequiredView(source, R.id.ll_customerForm, "field \'llCustomerForm\'");
    finder.castView(field1, R.id.ll_customerForm, "field \'llCustomerForm\'");
    target.llCustomerForm = (LinearLayout) field1;
    // The description names both the field and the click method, because this one view serves
    // both.
    View field2 = finder.findRequiredView(source, R.id.btn_createCustomerSubmit, "field \'btn_createCustomerSubmit\' and method \'onViewClicked\'");
    finder.castView(field2, R.id.btn_createCustomerSubmit, "field \'btn_createCustomerSubmit\'");
    target.btn_createCustomerSubmit = (Button) field2;
    // Only the submit button gets a listener, so it is the only view the unbinder keeps.
    unbinder.submitButtonView = field2;
    field2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    field2 = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
    finder.castView(field2, R.id.tl, "field \'tl\'");
    target.tl = (TitleLayout) field2;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectWorkCompleteActivity> implements Unbinder {
    private T target;
    View submitButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing target after releaseViews is what makes a repeated unbind fail at the null check
      // above.
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.llCustomerForm = null;
      submitButtonView.setOnClickListener(null);
      target.btn_createCustomerSubmit = null;
      target.tl = null;
    }
  }
}
