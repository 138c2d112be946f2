/*
 * Binds the self-delivery fragment's time label and its name and phone fields. Clicks on the time
 * row go to the fragment's onViewClicked through a debouncing listener. The row is not stored on
 * the fragment; the unbinder keeps it so unbind can remove the listener as well as null the three
 * fields. Unbind works once; a second call throws.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class LogisticsModeMyselfFragment$$ViewBinder<T extends LogisticsModeMyselfFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    finder.castView(view, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    finder.castView(view, R.id.edit_name, "field 'editName'");
    target.editName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) view;
    // The time row is looked up only for its click handler, so its description names the method
    // rather than a field.
    view = finder.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    unbinder.confirmButton = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LogisticsModeMyselfFragment> implements Unbinder {
    private T target;

    /**
     * Holds the rl_time view so clearFields can detach its listener.
     */
    View confirmButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvTime = null;
      target.editName = null;
      target.editPhone = null;

      // With the listener removed, a later click on the row no longer calls onViewClicked on the
      // fragment.
      confirmButton.setOnClickListener(null);
    }
  }
}
