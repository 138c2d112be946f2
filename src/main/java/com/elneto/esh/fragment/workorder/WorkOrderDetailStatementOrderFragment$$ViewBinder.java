/*
 * Looks up fifteen views of the statement fragment by id, casts each to the type of its field and
 * stores it there. It then returns an unbinder whose unbind nulls every one of those fields. All
 * lookups are required, so any id missing from the layout stops binding.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;

public class WorkOrderDetailStatementOrderFragment$$ViewBinder<T extends com.elneto.esh.fragment.workorder.WorkOrderDetailStatementOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so unbind can reach the same
    // fragment later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The three expandable lists for accessories, service fees and other fees, each filled by its
    // own adapter once the statement loads.
    view = finder.findRequiredView(source, R.id.mLvAccessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.mLvAccessory, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.mLvService, "field 'mLvService'");
    finder.castView(view, R.id.mLvService, "field 'mLvService'");
    target.mLvService = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.mLvOther, "field 'mLvOther'");
    finder.castView(view, R.id.mLvOther, "field 'mLvOther'");
    target.mLvOther = (ExpendListView) view;
    // Nine text views that the fragment fills from the statement's amounts, type name and remark.
    view = finder.findRequiredView(source, R.id.mTvAllPrice, "field 'mTvAllPrice'");
    finder.castView(view, R.id.mTvAllPrice, "field 'mTvAllPrice'");
    target.mTvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_price_deduction, "field 'edit_price_deduction'");
    finder.castView(view, R.id.edit_price_deduction, "field 'edit_price_deduction'");
    target.edit_price_deduction = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
    finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
    target.tv_price_should = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_statement_type, "field 'edit_statement_type'");
    finder.castView(view, R.id.edit_statement_type, "field 'edit_statement_type'");
    target.edit_statement_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_realy, "field 'tv_price_realy'");
    finder.castView(view, R.id.tv_price_realy, "field 'tv_price_realy'");
    target.tv_price_realy = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    finder.castView(view, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    target.tv_accessory_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
    finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
    target.tv_other_price = (TextView) view;
    // The scroll view, progress bar and no-data image decide which of content, loading and empty
    // state is visible.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.prgressBar_huidan, "field 'prgressBar_huidan'");
    finder.castView(view, R.id.prgressBar_huidan, "field 'prgressBar_huidan'");
    target.prgressBar_huidan = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.iv_noData, "field 'iv_noData'");
    finder.castView(view, R.id.iv_noData, "field 'iv_noData'");
    target.iv_noData = (ImageView) view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply its own unbinder, for example one
   * whose clearFields also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound fragment only until unbind, so the binding no longer holds it afterwards.
   */
  protected static class InnerUnbinder<T extends WorkOrderDetailStatementOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the fifteen fields that bind assigned, so the fragment keeps no references to
     * the bound views after unbind.
     */
    protected void clearFields(T target) {
      target.mLvAccessory = null;
      target.mLvService = null;
      target.mLvOther = null;
      target.mTvAllPrice = null;
      target.edit_price_deduction = null;
      target.tv_price_should = null;
      target.edit = null;
      target.edit_statement_type = null;
      target.tv_price_realy = null;
      target.tv_accessory_price = null;
      target.tv_service_price = null;
      target.tv_other_price = null;
      target.scroll_view = null;
      target.prgressBar_huidan = null;
      target.iv_noData = null;
    }
  }
}
