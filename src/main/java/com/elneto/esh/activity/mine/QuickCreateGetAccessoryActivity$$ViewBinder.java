/*
 * Binds the nine view fields of QuickCreateGetAccessoryActivity from the layout and clears them
 * again. bind looks up each required view by its resource id, checks its type, and assigns it to
 * the target's field. It then returns an unbinder that holds the target. Calling unbind on that
 * unbinder nulls the same nine fields; it works once, and a second call throws.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class QuickCreateGetAccessoryActivity$$ViewBinder<T extends QuickCreateGetAccessoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup through the overridable createUnbinder, so a
    // subclass can return one that also clears fields it adds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when the id is missing from
    // source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_ware_house, "field 'tvWareHouse'");
    // castView is called only for its type check; its result is not used, and the plain cast below
    // does the assignment.
    finder.castView(view, R.id.tv_ware_house, "field 'tvWareHouse'");
    target.tvWareHouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_get_accessory_name, "field 'tvGetAccessoryName'");
    finder.castView(view, R.id.tv_get_accessory_name, "field 'tvGetAccessoryName'");
    target.tvGetAccessoryName = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'listAccessory'");
    finder.castView(view, R.id.list_accessory, "field 'listAccessory'");
    target.listAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target so that unbind knows which fields to clear.
   */
  protected static class InnerUnbinder<T extends QuickCreateGetAccessoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, which makes unbind single-use: a repeated call fails here
      // instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity keeps no view references after
     * unbind.
     */
    protected void clearBindings(T target) {
      target.tvWareHouse = null;
      target.tvGetAccessoryName = null;
      target.listAccessory = null;
      target.list_product = null;
      target.editRemark = null;
      target.rl = null;
      target.tv = null;
      target.tl = null;
      target.btn = null;
    }
  }
}
