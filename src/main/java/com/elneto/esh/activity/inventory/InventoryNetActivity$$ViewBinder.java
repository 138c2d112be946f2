/*
 * Puts a debounced click handler on the back view of an InventoryNetActivity that forwards to its
 * onViewClicked(View), and returns an unbinder that later removes it. No fields are assigned on
 * the activity.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InventoryNetActivity$$ViewBinder<T extends InventoryNetActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws at bind time if the layout lacks the back id.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InventoryNetActivity> implements Unbinder {
    private T target;

    View backButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because the target is cleared after the first.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      backButton.setOnClickListener(null);
    }
  }
}
