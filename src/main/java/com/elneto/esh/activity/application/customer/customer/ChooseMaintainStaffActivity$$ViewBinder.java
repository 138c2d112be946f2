/*
 * Wires the five views of ChooseMaintainStaffActivity to its fields through the Butterknife
 * ViewBinder contract, and returns an Unbinder that clears them again. bind() must run after the
 * layout exists, because each lookup is required. The returned InnerUnbinder holds the activity
 * until unbind() nulls both the view fields and its own reference.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ChooseMaintainStaffActivity$$ViewBinder<T extends ChooseMaintainStaffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view has
    // the wrong type; the quoted field text only labels those errors.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.recycle_maintainStaff, "field 'mRecycleMaintainStaff'");
    target.mRecycleMaintainStaff = finder.castView(view, R.id.recycle_maintainStaff, "field 'mRecycleMaintainStaff'");
    view = finder.findRequiredView(source, R.id.refresh_maintainStaff, "field 'mRefreshMaintainStaff'");
    target.mRefreshMaintainStaff = finder.castView(view, R.id.refresh_maintainStaff, "field 'mRefreshMaintainStaff'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'");
    target.simpleSearchViewApproval = finder.castView(view, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseMaintainStaffActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() fails here because the first call already cleared the reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Overridable hook, called once from unbind(), that resets exactly the fields bind() assigned.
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
