/*
 * Binds a ServiceEfficiencyStaffFragment's list view and header layout from a view source, and can
 * clear them again later. bind finds each view by id, checks the cast, assigns it to the
 * fragment's package-visible field, and returns an unbinder that keeps the fragment. unbind then
 * nulls both fields and forgets the fragment.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ServiceEfficiencyStaffFragment$$ViewBinder<T extends ServiceEfficiencyStaffFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookups; the quoted text names the field that a missing id would have filled.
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

  protected static class InnerUnbinder<T extends ServiceEfficiencyStaffFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call sets the target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Nulls the same two fields that bind filled, releasing the fragment's hold on those views.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      target.ll = null;
    }
  }
}
