/*
 * Binds AllocationDetailFragment's list field. bind finds the required view with id tv_sign_name,
 * stores it in the target's xlistView and returns an unbinder that holds the target.
 */
package com.elneto.esh.fragment.allocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class AllocationDetailFragment$$ViewBinder<T extends AllocationDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_sign_name, "field 'xlistView'");
    finder.castView(view, R.id.tv_sign_name, "field 'xlistView'");
    target.xlistView = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Releases the binding once. unbind clears xlistView and drops the target, so a second call
   * throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends AllocationDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseTarget(target);
      this.target = null;
    }

    protected void releaseTarget(T target) {
      target.xlistView = null;
    }
  }
}
