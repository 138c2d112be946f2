/*
 * Attaches debounced click handlers to the back and filter views of an AccessoryInventoryActivity,
 * both forwarding to its onViewClicked(View), and returns an unbinder that removes them. No view
 * fields are set on the activity. The unbinder keeps the two views only so it can clear their
 * listeners.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AccessoryInventoryActivity$$ViewBinder<T extends AccessoryInventoryActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails at bind time if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.finishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter, "method 'onViewClicked'");
    unbinder.filterButton = view;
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

  protected static class InnerUnbinder<T extends AccessoryInventoryActivity> implements Unbinder {
    private T target;

    View finishButton;

    View filterButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, since the target is cleared after the first.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only listeners are detached here, because bind assigned no fields on the target.
     */
    protected void unbind(T target) {
      finishButton.setOnClickListener(null);
      filterButton.setOnClickListener(null);
    }
  }
}
