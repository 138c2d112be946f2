/*
 * Connects PlanRemindFragment's list view and its no-permission panel to the views in the
 * fragment's layout. It returns an unbinder that later sets both fields back to null.
 */
package com.elneto.esh.fragment.application.product.serviceplan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class PlanRemindFragment$$ViewBinder<T extends PlanRemindFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder holds the target from the start, so it can clear the fields that are assigned
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the fragment's
    // fields are non-null once bind returns.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
    finder.castView(view, R.id.list_view, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
    finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PlanRemindFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the first call nulls target, so any second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mXListView = null;
      target.ll_no_per = null;
    }
  }
}
