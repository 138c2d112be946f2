/*
 * Binds the pay-detail screen's list view into the activity and routes taps on the back view to
 * its onViewClicked. The returned InnerUnbinder keeps the back view, because the activity has no
 * field for it. Its unbind clears the list field and removes that listener.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerSettlementPayDetailActivity$$ViewBinder<T extends CustomerSettlementPayDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so the
    // layout must contain list_view.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    // Kept on the unbinder so releaseViews can later remove this listener.
    unbinder.backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its debounce resets, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSettlementPayDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is nulled after releasing, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.list_view = null;

      backView.setOnClickListener(null);
    }
  }
}
