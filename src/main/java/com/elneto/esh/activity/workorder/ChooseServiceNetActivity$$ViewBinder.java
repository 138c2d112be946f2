/*
 * Binds the two list views of a ChooseServiceNetActivity by resource id and returns an unbinder
 * that nulls them again; bind must run before the activity touches either field.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ChooseServiceNetActivity$$ViewBinder<T extends ChooseServiceNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.pullDownFromTop, "field 'mRecycleChooseNet'");
    target.mRecycleChooseNet = finder.castView(view, R.id.pullDownFromTop, "field 'mRecycleChooseNet'");
    view = finder.findRequiredView(source, R.id.push_notification_layout_lefttop, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = finder.castView(view, R.id.push_notification_layout_lefttop, "field 'mRefreshChooseNet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseServiceNetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Nulling the target is what makes a second unbind throw at the check above.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mRecycleChooseNet = null;
      target.mRefreshChooseNet = null;
    }
  }
}
