/*
 * Binds views and a click handler for a WorkOrderViewListActivity. bind looks up two required
 * views by id and casts them into the activity's ll_show and tv_show fields. It then attaches a
 * debounced click listener to a third view that forwards the clicked view to onViewClicked. The
 * returned InnerUnbinder keeps the target and that clickable view so unbind can null the fields
 * and detach the listener. unbind may run only once.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class WorkOrderViewListActivity$$ViewBinder<T extends WorkOrderViewListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method this lookup fills, so a failed required
    // lookup can report which binding was missing.
    view = (View) finder.findRequiredView(source, R.id.ll_my_income, "field 'll_show'");
    finder.castView(view, R.id.ll_my_income, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.tv_name_3, "field 'tv_show'");
    finder.castView(view, R.id.tv_name_3, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    // Kept so unbindViews can later remove the listener from the same view.
    unbinder.clickableView = view;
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

  protected static class InnerUnbinder<T extends WorkOrderViewListActivity> implements Unbinder {
    private T target;

    View clickableView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding must be released
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.ll_show = null;
      target.tv_show = null;

      clickableView.setOnClickListener(null);
    }
  }
}
