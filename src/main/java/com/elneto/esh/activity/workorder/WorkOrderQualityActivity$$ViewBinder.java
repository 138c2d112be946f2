/*
 * Binds three views of a WorkOrderQualityActivity from its layout into the activity's fields and
 * sends clicks on the submit button to the activity's onViewClicked through a debouncing listener.
 * bind creates the unbinder first so it can keep the button view, and then returns that unbinder.
 * A later unbind nulls every bound field and detaches the click listener. It may be called only
 * once.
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
import com.elneto.esh.view.titlelayout.TitleLayout;

public class WorkOrderQualityActivity$$ViewBinder<T extends WorkOrderQualityActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view that gets a listener can be stored on
    // it as it is found.
    WorkOrderQualityActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the error raised when the id is not
    // present in the source.
    view = finder.findRequiredView(source, R.id.ll_customerForm, "field 'llCustomerForm'");
    finder.castView(view, R.id.ll_customerForm, "field 'llCustomerForm'");
    target.llCustomerForm = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit'");
    target.btn_createCustomerSubmit = (Button) view;
    // The raw view is kept on the unbinder so unbindViews can detach the listener from it.
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderQualityActivity> implements Unbinder {
    private T target;

    View submitButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls target at the end, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.llCustomerForm = null;

      // The listener is cleared before the field is nulled, while the button is still reachable
      // through submitButton.
      submitButton.setOnClickListener(null);
      target.btn_createCustomerSubmit = null;

      target.tl = null;
    }
  }
}
