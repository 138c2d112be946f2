/*
 * Binds the three input fields of AllocationModeMyselfFragment and wires the rl_class view so that
 * a click calls the fragment's onViewClicked. The unbinder keeps that clicked view, so unbind can
 * remove its listener as well as null the fields. Like the other unbinders, it works only once.
 */
package com.elneto.esh.fragment.allocation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class AllocationModeMyselfFragment$$ViewBinder<T extends AllocationModeMyselfFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_price_sure, "field 'tvTime'");
    finder.castView(view, R.id.tv_price_sure, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.decorated_disabled, "field 'editName'");
    finder.castView(view, R.id.decorated_disabled, "field 'editName'");
    target.editName = (EditText) view;
    view = finder.findRequiredView(source, R.id.design_bottom_sheet, "field 'editPhone'");
    finder.castView(view, R.id.design_bottom_sheet, "field 'editPhone'");
    target.editPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_class, "method 'onViewClicked'");
    // Stored before the listener is set so unbind can later detach it.
    unbinder.timeClickView = view;
    // The debouncing listener passes clicks to doClick, which forwards them to the fragment's
    // picker opener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllocationModeMyselfFragment> implements Unbinder {
    private T target;

    View timeClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.tvTime = null;
      target.editName = null;
      target.editPhone = null;
      // The listener is removed through the stored view, since that view was never assigned to a
      // fragment field.
      timeClickView.setOnClickListener(null);
    }
  }
}
