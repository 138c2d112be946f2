/*
 * Connects the log detail activity to its layout. bind looks up three required views in the source
 * by ID, casts each one to its field's type and assigns it to the activity, then returns an
 * unbinder that holds that activity. Unbinding nulls all three fields and drops the reference. A
 * second unbind call throws IllegalStateException, so each binding can be released once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class WorkOrderDetailLogFragmentDetailActivity$$ViewBinder<T extends WorkOrderDetailLogFragmentDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.elist_view, "field 'elist_view'");
    target.elist_view = finder.castView(view, R.id.elist_view, "field 'elist_view'");
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
    target.expandable_listview = finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
    // The view ID is title while the field is tl. The description string names the field and
    // appears in the error when the view is missing.
    view = finder.findRequiredView(source, R.id.title, "field 'tl'");
    target.tl = finder.castView(view, R.id.title, "field 'tl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderDetailLogFragmentDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.elist_view = null;
      target.expandable_listview = null;
      target.tl = null;
    }
  }
}
