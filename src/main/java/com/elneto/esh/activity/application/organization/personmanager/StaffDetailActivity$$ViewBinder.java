/*
 * Copies the views that StaffDetailActivity needs from a source into its fields and gives the call
 * icon a debounced click that goes to onViewClicked. bind returns an InnerUnbinder that keeps the
 * target and the clicked view. Its unbind later nulls the same fields and removes that listener.
 * unbind works once per bind, and a second call throws IllegalStateException.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class StaffDetailActivity$$ViewBinder<T extends StaffDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder subtype and
    // still go through the same binding steps.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error Finder reports when the id is absent
    // from the source, so every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    target.tv_net = finder.castView(view, R.id.tv_net, "field 'tv_net'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
    target.tv_role = finder.castView(view, R.id.tv_role, "field 'tv_role'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // The view is stored in the unbinder because unbindViews must reach the same view to remove
    // its click listener.
    view = finder.findRequiredView(source, R.id.iv_callTel, "method 'onViewClicked'");
    unbinder.viewToClickView1 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StaffDetailActivity> implements Unbinder {
    View viewToClickView1;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind uses a null target to mean the bindings are already cleared, which makes a repeated
      // unbind fail loudly.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_net = null;
      target.tv_role = null;
      target.tv_phone = null;
      target.tl = null;
      // This relies on bind having assigned viewToClickView1 before this InnerUnbinder is unbound.
      viewToClickView1.setOnClickListener(null);
    }
  }
}
