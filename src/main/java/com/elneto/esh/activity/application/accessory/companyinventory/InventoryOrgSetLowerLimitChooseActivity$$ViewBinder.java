package com.elneto.esh.activity.application.accessory.companyinventory;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class InventoryOrgSetLowerLimitChooseActivity$$ViewBinder<T extends InventoryOrgSetLowerLimitChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InventoryOrgSetLowerLimitChooseActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131297808, "field 'search_iew'");
    finder.castView(view, 2131297808, "field 'search_iew'");
    target.search_iew = (SimpleSearchView) view;
    view = finder.findRequiredView(source, 2131298802, "field 'xlist_view'");
    finder.castView(view, 2131298802, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, 2131297980, "field 'tl'");
    finder.castView(view, 2131297980, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, 2131296386, "field 'btn'");
    finder.castView(view, 2131296386, "field 'btn'");
    target.btn = (Button) view;
    return unbinder;
  }

  protected InventoryOrgSetLowerLimitChooseActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InventoryOrgSetLowerLimitChooseActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InventoryOrgSetLowerLimitChooseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws; target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls every field bound in bind so the activity keeps no view references. A new binding
     * needs a matching line here.
     */
    protected void clearFields(T target) {
      target.search_iew = null;
      target.xlist_view = null;
      target.tl = null;
      target.btn = null;
    }
  }
}
