/*
 * Wires the detail fragment's device list view into its field and returns an Unbinder that clears
 * it again. bind looks up the required view by id, has the finder check its type, and then stores
 * it in the field. The unbinder drops its fragment after the first unbind, so it works only once.
 */
package com.elneto.esh.fragment.application.customer.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CustomerProjectDetailFragment$$ViewBinder<T extends CustomerProjectDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_devices, "field 'mProductListView'");
    finder.castView(view, R.id.lv_devices, "field 'mProductListView'");
    target.mProductListView = (XListView) view;
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerProjectDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard makes a repeated call throw
      // instead of touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);

      target = null;
    }

    protected void releaseViews(T target) {
      target.mProductListView = null;
    }
  }
}
