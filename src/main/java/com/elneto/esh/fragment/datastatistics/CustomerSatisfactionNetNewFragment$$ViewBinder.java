/*
 * Binds the single container of CustomerSatisfactionNetNewFragment, which the lock table is built
 * into, to its mContentView field. It returns an unbinder that sets that field back to null.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerSatisfactionNetNewFragment$$ViewBinder<T extends CustomerSatisfactionNetNewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mContentView, "field 'mContentView'");
    finder.castView(view, R.id.mContentView, "field 'mContentView'");
    target.mContentView = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSatisfactionNetNewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call throws rather than clearing the
      // field again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Any view added to bind must also be nulled here.
     */
    protected void unbind(T target) {
      target.mContentView = null;
    }
  }
}
