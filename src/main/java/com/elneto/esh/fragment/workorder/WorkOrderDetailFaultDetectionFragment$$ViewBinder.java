/*
 * Finds the required list view by ID and assigns it to the fragment's list_view field. The
 * returned unbinder nulls that field, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class WorkOrderDetailFaultDetectionFragment$$ViewBinder<T extends WorkOrderDetailFaultDetectionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout has no list_view ID, bind fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderDetailFaultDetectionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.list_view = null;
    }
  }
}
