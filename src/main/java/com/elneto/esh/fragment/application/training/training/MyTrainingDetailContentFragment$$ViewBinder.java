/*
 * Puts the list view with id mXListView from the given source into the fragment's mXListView
 * field, and returns an unbinder that later sets that field back to null. bind must run before the
 * fragment uses the list. Each unbinder can unbind only once, because it drops its target on the
 * first call.
 */
package com.elneto.esh.fragment.application.training.training;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class MyTrainingDetailContentFragment$$ViewBinder<T extends MyTrainingDetailContentFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description goes into the error raised when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.mXListView, "field 'mXListView'");
    finder.castView(view, R.id.mXListView, "field 'mXListView'");
    target.mXListView = (XListView) view;
    return unbinder;
  }

  /** Creates the unbinder. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** Unbinder that clears the bound views of its target once. */
  protected static class InnerUnbinder<T extends MyTrainingDetailContentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing the target is what makes a second unbind fail at the null check above.
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.mXListView = null;
    }
  }
}
