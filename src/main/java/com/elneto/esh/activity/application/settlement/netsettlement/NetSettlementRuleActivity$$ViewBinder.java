/*
 * Binds the rule-list screen's list view and title bar onto NetSettlementRuleActivity through
 * ButterKnife's Finder, with no click listeners; the activity adds its own item listener. The
 * returned InnerUnbinder nulls both fields once and throws if unbind is called again.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class NetSettlementRuleActivity$$ViewBinder<T extends NetSettlementRuleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout id and the field name differ: R.id.lv fills list_view, and the message string
    // names the field for failure reports.
    view = finder.findRequiredView(source, R.id.lv, "field 'list_view'");
    finder.castView(view, R.id.lv, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementRuleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
