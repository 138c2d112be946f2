/*
 * Looks up two views under a source root, the list_view XListView and the ll_no_per LinearLayout,
 * and assigns them to the target project fragment's mXListView and ll_no_per fields. The returned
 * Unbinder later clears both fields.
 */
package com.elneto.esh.fragment.application.product.serviceplan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class PlanProjectFragment$$ViewBinder<T extends PlanProjectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PlanProjectFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted string names the target field, so a failed lookup can report which field could
    // not be bound.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
    finder.castView(view, R.id.list_view, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
    finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass can return an InnerUnbinder subclass with its own clearFields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PlanProjectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mXListView = null;
      target.ll_no_per = null;
    }
  }
}
