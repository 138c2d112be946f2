/*
 * Connects the customer-project activity to its layout by assigning the form container, title bar
 * and submit button to the activity's fields. It routes submit-button clicks through a debouncing
 * listener to onViewClicked. It returns an unbinder that later clears those fields and detaches
 * the listener.
 */
package com.elneto.esh.activity.application.customer.project;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateCustomerProjectActivity$$ViewBinder<T extends com.elneto.esh.activity.application.customer.project.CreateCustomerProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CreateCustomerProjectActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when this ID is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_deviceFileForm, "field 'mLlDeviceFileForm'");
    finder.castView(view, R.id.ll_deviceFileForm, "field 'mLlDeviceFileForm'");
    target.mLlDeviceFileForm = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn_deviceFileSubmit, "field 'btn_deviceFileSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_deviceFileSubmit, "field 'btn_deviceFileSubmit'");
    target.btn_deviceFileSubmit = (Button) view;
    // Kept so releaseViews can detach the click listener from this button.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Creates the unbinder that holds the target until unbind is called.
   */
  protected CreateCustomerProjectActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CreateCustomerProjectActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customer.project.CreateCustomerProjectActivity> implements Unbinder {
    private T activity;

    View clickView;

    protected InnerUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one has already cleared the target.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(activity);
      this.activity = null;
    }

    protected void releaseViews(T target) {
      target.mLlDeviceFileForm = null;
      target.tl = null;
      clickView.setOnClickListener(null);
      target.btn_deviceFileSubmit = null;
    }
  }
}
