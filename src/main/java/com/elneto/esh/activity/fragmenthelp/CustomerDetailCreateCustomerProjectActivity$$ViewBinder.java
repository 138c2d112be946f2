/*
 * Connects the activity to its layout. It assigns the form container and the title text view by
 * id, and sends clicks on three views to the activity's onViewClicked. It returns an unbinder that
 * later nulls those two fields and removes the three click listeners. The unbinder keeps its own
 * reference to the target, so unbind works once and throws on any later call.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerDetailCreateCustomerProjectActivity$$ViewBinder<T extends CustomerDetailCreateCustomerProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so that each click view can be stored on it as it
    // is found; clearFields later detaches exactly those listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from source. The value returned by castView is
    // not used, because the plain cast two lines down does the assignment.
    view = (View) finder.findRequiredView(source, R.id.ll_create, "field 'mLlDeviceFileForm'");
    finder.castView(view, R.id.ll_create, "field 'mLlDeviceFileForm'");
    target.mLlDeviceFileForm = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.tv_principalPeople, "field 'tv_title'");
    finder.castView(view, R.id.tv_principalPeople, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.beginning, "method 'onViewClicked'");
    unbinder.submitButton = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive while an earlier one is
    // still being handled, so a double tap on the submit view reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.homeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.cancelButton = view;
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

  protected static class InnerUnbinder<T extends CustomerDetailCreateCustomerProjectActivity> implements Unbinder {
    private T target;

    View submitButton;

    View homeButton;

    View cancelButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Throwing here stops the listeners and fields from
      // being cleared a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mLlDeviceFileForm = null;
      target.tv_title = null;

      submitButton.setOnClickListener(null);
      homeButton.setOnClickListener(null);
      cancelButton.setOnClickListener(null);
    }
  }
}
