/*
 * Binds only the back view of the staff inventory screen to its onViewClicked handler, using
 * Butter Knife's debounced click listener. The view is kept on the InnerUnbinder so that unbind
 * can detach the listener later. Unbinding a second time throws, because the target is cleared
 * after the first release.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class InventoryStaffActivity$$ViewBinder<T extends InventoryStaffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // back is not a field of the activity, so it is stored only on the unbinder for later listener
    // removal.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InventoryStaffActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; throwing stops the listener from being cleared
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
    }
  }
}
