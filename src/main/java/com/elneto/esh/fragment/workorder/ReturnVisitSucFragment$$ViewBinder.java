/*
 * Binds the fragment's mLayout container and btn button to the views with those ids in the given
 * source, throwing through findRequiredView when either id is absent, and returns an unbinder that
 * later sets both fields back to null.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ReturnVisitSucFragment$$ViewBinder<T extends ReturnVisitSucFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mLayout, "field 'mLayout'");
    finder.castView(view, R.id.mLayout, "field 'mLayout'");
    target.mLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own unbinder with extra clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ReturnVisitSucFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after clearing, so a second call fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mLayout = null;
      target.btn = null;
    }
  }
}
