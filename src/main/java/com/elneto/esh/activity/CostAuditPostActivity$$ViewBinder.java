/*
 * Binds a CostAuditPostActivity to its views: the title and content views go into the activity's
 * fields, and the three click views call onViewClicked through debouncing listeners. Those three
 * views stay on the InnerUnbinder so unbind can remove their listeners. Calling unbind a second
 * time throws.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CostAuditPostActivity$$ViewBinder<T extends CostAuditPostActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each click view can be stored on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the member in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.srl_classics_update, "field 'mTvTitle'");
    // The castView result is not kept; the plain cast below assigns the field.
    finder.castView(view, R.id.srl_classics_update, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edt_content'");
    finder.castView(view, R.id.edt_content, "field 'edt_content'");
    target.edt_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.finishButton, "method 'onViewClicked'");
    unbinder.finishButton = view;
    // Rapid repeat taps are dropped, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked tells the three buttons apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mainButton, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmButton, "method 'onViewClicked'");
    // Stored so clearFields can detach its listener.
    unbinder.confirmButton = view;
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

  protected static class InnerUnbinder<T extends CostAuditPostActivity> implements Unbinder {
    private T target;

    View finishButton;

    View mainButton;

    View confirmButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing target is what makes a repeated unbind throw.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mTvTitle = null;
      target.edt_content = null;

      // Detaching the listeners stops clicks from reaching the unbound activity.
      finishButton.setOnClickListener(null);
      mainButton.setOnClickListener(null);
      confirmButton.setOnClickListener(null);
    }
  }
}
