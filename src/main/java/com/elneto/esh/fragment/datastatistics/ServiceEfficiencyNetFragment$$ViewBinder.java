/*
 * Binds a ServiceEfficiencyNetFragment's list view and header layout from a view source, and can
 * later clear them. bind looks up each view by resource id, checks that it can be cast, stores it
 * in the fragment's package-visible field, and returns an unbinder that holds the fragment.
 * Calling unbind on that unbinder nulls the same two fields and drops its reference to the
 * fragment.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ServiceEfficiencyNetFragment$$ViewBinder<T extends ServiceEfficiencyNetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both lookups are required; the quoted text names the target field in any failure message for
    // that id.
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.listview_header_text, "field 'll'");
    finder.castView(view, R.id.listview_header_text, "field 'll'");
    target.ll = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceEfficiencyNetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call nulls the target reference.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the fragment no longer holds those views.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      target.ll = null;
    }
  }
}
