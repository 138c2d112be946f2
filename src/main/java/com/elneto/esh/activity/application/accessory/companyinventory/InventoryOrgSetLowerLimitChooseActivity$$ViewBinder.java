/*
 * Wires the choose-spare-parts screen's four views (search box, list, title bar and button) into
 * the activity's fields and gives back an unbinder that clears them again. bind looks up each id
 * in the source as a required view, casts it, stores it in the matching package-visible field of
 * the target and then returns the unbinder created for that target. The unbinder holds the target
 * only until unbind runs, so bind must come first and unbind may run only once.
 */
package com.elneto.esh.activity.application.accessory.companyinventory;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class InventoryOrgSetLowerLimitChooseActivity$$ViewBinder<T extends InventoryOrgSetLowerLimitChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it is tied to the same target whose fields are
    // filled below.
    InventoryOrgSetLowerLimitChooseActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_iew, "field 'search_iew'");
    finder.castView(view, R.id.search_iew, "field 'search_iew'");
    target.search_iew = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder, for example one whose clearFields
   * also resets extra fields.
   */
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
      // A null target marks an unbinder that has already run, so a second unbind call throws
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Clears exactly the four fields that bind set, so the activity no longer holds the views
     * after unbinding.
     */
    protected void clearFields(T target) {
      target.search_iew = null;
      target.xlist_view = null;
      target.tl = null;
      target.btn = null;
    }
  }
}
