/*
 * Binds the list and title views of StaffSettlementRuleActivity by resource id and returns an
 * unbinder that clears them again. bind looks up each required view in source, casts it to the
 * field's type and stores it on the target; the returned InnerUnbinder holds the target until
 * unbind is called.
 */
package com.elneto.esh.activity.application.settlement.staffsettlement;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class StaffSettlementRuleActivity$$ViewBinder<T extends StaffSettlementRuleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that it is the object handed back to the caller once both
    // fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StaffSettlementRuleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds the target already cleared and throws, so each unbinder works
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulling the fields lets the activity's views be released after unbinding.
     */
    protected void unbindFields(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
