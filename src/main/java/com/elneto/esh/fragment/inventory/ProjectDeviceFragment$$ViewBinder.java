/*
 * Binds the project device fragment's list and its no-permission panel by id into the fragment's
 * fields, with no click handlers. The returned unbinder nulls both fields once and throws if it is
 * used again.
 */
package com.elneto.esh.fragment.inventory;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ProjectDeviceFragment$$ViewBinder<T extends ProjectDeviceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field mXListView is looked up under the id list_view; the quoted description is what
    // appears in the failure message if the id is missing.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
    finder.castView(view, R.id.list_view, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
    finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) view;
    return unbinder;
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
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mXListView = null;
      target.ll_no_per = null;
    }
  }
}
