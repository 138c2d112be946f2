/*
 * Binds the project device fragment's list view and its no-permission panel into their fields and
 * returns an Unbinder that nulls both. Each view is looked up by id as required, type-checked by
 * the finder and cast into its field. The unbinder drops its fragment after the first unbind, so a
 * second call throws.
 */
package com.elneto.esh.fragment.application.customer.project;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectDeviceFragment$$ViewBinder<T extends ProjectDeviceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_devices, "field 'mXListView'");
    finder.castView(view, R.id.lv_devices, "field 'mXListView'");
    target.mXListView = (XListView) view;
    // ll_no_per is the panel that the fragment shows when the host activity denies product
    // viewing.
    view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
    finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) view;
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectDeviceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);

      target = null;
    }

    protected void releaseViews(T target) {
      target.mXListView = null;
      target.ll_no_per = null;
    }
  }
}
