/*
 * Binds a ContractDeviceFragment's device list and no-permission footer from a view source, and
 * can release them later. bind finds each view by id, checks the cast, assigns it to the
 * fragment's package-visible field, and returns an unbinder that keeps the fragment. unbind nulls
 * both fields and lets go of the fragment.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ContractDeviceFragment$$ViewBinder<T extends ContractDeviceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The list lookup is required; the quoted text names the field for any failure message.
    view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'mXListView'");
    finder.castView(view, R.id.list_view_settlement, "field 'mXListView'");
    target.mXListView = (XListView) view;
    // The footer bound here is the layout the fragment shows when product viewing is not
    // permitted.
    view = (View) finder.findRequiredView(source, R.id.ll_foot, "field 'll_no_per'");
    finder.castView(view, R.id.ll_foot, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ContractDeviceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the target is nulled by the first call.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Clears the two fields that bind set.
     */
    protected void clearFields(T target) {
      target.mXListView = null;
      target.ll_no_per = null;
    }
  }
}
