/*
 * Binds the list, summary, search and title views of StaffSettlementFormActivity, and wires the
 * search and reset buttons to its onViewClicked. bind finds each required view in source and casts
 * it into the matching field. It also keeps the two buttons on the InnerUnbinder, so unbind can
 * null the fields and detach both click listeners.
 */
package com.elneto.esh.activity.application.settlement.staffsettlementform;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class StaffSettlementFormActivity$$ViewBinder<T extends StaffSettlementFormActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The xlist_view id fills the list_view field; the description string names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.xlist_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    target.view_search = finder.castView(view, R.id.view_search, "field 'view_search'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    // The button is kept on the unbinder because unbindFields must later remove its listener, and
    // the target has no field for it.
    unbinder.searchButton = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession. Both buttons
    // call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
    unbinder.resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StaffSettlementFormActivity> implements Unbinder {
    private T target;

    View searchButton;

    View resetButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is cleared, any further unbind call throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      target.tl = null;
      // Removing the listeners drops the anonymous classes that still reference the target.
      searchButton.setOnClickListener(null);
      resetButton.setOnClickListener(null);
    }
  }
}
