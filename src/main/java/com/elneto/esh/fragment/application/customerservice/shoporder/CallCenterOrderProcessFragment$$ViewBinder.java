/*
 * Wires the order-progress fragment's list and image views into its fields, and clears them again
 * on unbind. bind looks up each view by id, checks its type and assigns the field. It returns an
 * InnerUnbinder that holds the fragment until unbind nulls both fields.
 */
package com.elneto.esh.fragment.application.customerservice.shoporder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CallCenterOrderProcessFragment$$ViewBinder<T extends CallCenterOrderProcessFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CallCenterOrderProcessFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time when the layout lacks this id, so a renamed layout id
    // shows up here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.list_dealProcess, "field 'list_dealProcess'");
    finder.castView(view, R.id.list_dealProcess, "field 'list_dealProcess'");
    target.list_dealProcess = (XListView) view;
    view = finder.findRequiredView(source, R.id.iv_dealProgress, "field 'iv_dealProgress'");
    finder.castView(view, R.id.iv_dealProgress, "field 'iv_dealProgress'");
    target.iv_dealProgress = (ImageView) view;
    return unbinder;
  }

  protected CallCenterOrderProcessFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CallCenterOrderProcessFragment$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterOrderProcessFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of passing silently.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        clearFields(target);
        target = null;
      }
    }

    protected void clearFields(T target) {
        target.list_dealProcess = null;
        target.iv_dealProgress = null;
    }
  }
}
