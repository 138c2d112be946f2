/*
 * Butter Knife view binder for SettlementActivity. bind finds the required views
 * R.id.lv_settlement and R.id.tl in the source, casts each, and stores them in mListView and tl.
 * The returned unbinder sets both fields back to null.
 */
package com.elneto.esh.activity.common;

import com.elneto.esh.R;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.titlelayout.TitleLayout;

public class SettlementActivity$$ViewBinder<T extends SettlementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a layout lacking either ID fails during bind instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.lv_settlement, "field 'mListView'");
    finder.castView(view, R.id.lv_settlement, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SettlementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so calling unbind again throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.mListView = null;
      target.tl = null;
    }
  }
}
