/*
 * Links the list view and footer layout of PlanRemindFragment through ButterKnife. bind finds each
 * required view by id in the source, checks its type and stores it in the target's field, then
 * returns an unbinder. That unbinder sets both fields back to null, and it works only once.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class PlanRemindFragment$$ViewBinder<T extends com.elneto.esh.fragment.fragmenthelp.PlanRemindFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it keeps a reference to the target and can clear its fields
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'mXListView'");
    finder.castView(view, R.id.list_view_settlement, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_foot, "field 'll_no_per'");
    finder.castView(view, R.id.ll_foot, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.fragment.fragmenthelp.PlanRemindFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after clearing, so a second unbind call throws
      // IllegalStateException.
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
