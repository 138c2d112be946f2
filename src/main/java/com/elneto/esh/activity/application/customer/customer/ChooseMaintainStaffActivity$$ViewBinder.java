package com.elneto.esh.activity.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Links each annotated view field of the activity to its view in the inflated layout.
 */
public class ChooseMaintainStaffActivity$$ViewBinder<T extends ChooseMaintainStaffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the layout lacks the id. A missing view shows up at bind
    // time, not later as a null field.
    view = finder.findRequiredView(source, 2131298654, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131298654, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131297601, "field 'mRecycleMaintainStaff'");
    target.mRecycleMaintainStaff = finder.castView(view, 2131297601, "field 'mRecycleMaintainStaff'");
    view = finder.findRequiredView(source, 2131297613, "field 'mRefreshMaintainStaff'");
    target.mRefreshMaintainStaff = finder.castView(view, 2131297613, "field 'mRefreshMaintainStaff'");
    view = finder.findRequiredView(source, 2131297980, "field 'tl'");
    target.tl = finder.castView(view, 2131297980, "field 'tl'");
    view = finder.findRequiredView(source, 2131297848, "field 'simpleSearchViewApproval'");
    target.simpleSearchViewApproval = finder.castView(view, 2131297848, "field 'simpleSearchViewApproval'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Clears the view fields that bind set. The instance can be used once, because it drops its
   * target after unbinding.
   */
  protected static class InnerUnbinder<T extends ChooseMaintainStaffActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * It must null exactly the fields that bind assigns, so any view added to bind also needs a
     * line here.
     */
    protected void unbindViews(T target) {
      target.mTvTitle = null;
      target.mRecycleMaintainStaff = null;
      target.mRefreshMaintainStaff = null;
      target.tl = null;
      target.simpleSearchViewApproval = null;
    }
  }
}
