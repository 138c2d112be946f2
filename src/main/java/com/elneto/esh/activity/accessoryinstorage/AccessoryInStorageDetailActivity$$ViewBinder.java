/*
 * Binds the views and click handling of an AccessoryInStorageDetailActivity, and undoes that
 * binding later. bind looks up each required view in the source by id, casts it and stores it in
 * the activity field named in its description. For three views it also attaches a debounced
 * listener that forwards to the activity's onViewClicked. Those three views are kept on the
 * returned InnerUnbinder so that unbind can detach their listeners while it nulls the target's
 * fields. unbind works once per bind, and a second call throws.
 */
package com.elneto.esh.activity.accessoryinstorage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

/**
 * Generic over T, so a subclass of the activity reuses these same bindings and field assignments.
 */
public class AccessoryInStorageDetailActivity$$ViewBinder<T extends AccessoryInStorageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each click-bound view can be recorded on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting this description, when source has no view with the id, so
    // every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.grid_file, "field 'img_state'");
    // castView checks the view's type and reports a mismatch against the described field; the
    // assignment below then casts the same view directly.
    finder.castView(view, R.id.grid_file, "field 'img_state'");
    target.img_state = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_warehose'");
    finder.castView(view, R.id.tv_recipient_name, "field 'tv_warehose'");
    target.tv_warehose = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_productNames, "field 'tv_type'");
    finder.castView(view, R.id.tv_productNames, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_plan, "field 'tv_take_user'");
    finder.castView(view, R.id.tv_price_plan, "field 'tv_take_user'");
    target.tv_take_user = (TextView) view;
    view = finder.findRequiredView(source, R.id.thursday, "field 'tv_category_name'");
    finder.castView(view, R.id.thursday, "field 'tv_category_name'");
    target.tv_category_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customerAddress, "field 'tv_make_user'");
    finder.castView(view, R.id.tv_customerAddress, "field 'tv_make_user'");
    target.tv_make_user = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approalStatus, "field 'tv_date'");
    finder.castView(view, R.id.tv_approalStatus, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl_selectDistrict, "field 'tv_code'");
    finder.castView(view, R.id.tl_selectDistrict, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.switch_bar, "field 'tv_accessory_type'");
    finder.castView(view, R.id.switch_bar, "field 'tv_accessory_type'");
    target.tv_accessory_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hour_name, "field 'tv_remark'");
    finder.castView(view, R.id.tv_hour_name, "field 'tv_remark'");
    target.tv_remark = (TextView) view;
    // Both lists get their adapters later, in the activity's initView, so they must already be
    // bound when initView runs.
    view = finder.findRequiredView(source, R.id.list_userAccessory, "field 'list_product'");
    finder.castView(view, R.id.list_userAccessory, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_appliedApproal, "field 'list_accessory'");
    finder.castView(view, R.id.list_appliedApproal, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_app_setting, "field 'll_approver'");
    finder.castView(view, R.id.ll_app_setting, "field 'll_approver'");
    target.ll_approver = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.textWatcher, "field 'tv_approval_name'");
    finder.castView(view, R.id.textWatcher, "field 'tv_approval_name'");
    target.tv_approval_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.textView2, "field 'tv_approval_date'");
    finder.castView(view, R.id.textView2, "field 'tv_approval_date'");
    target.tv_approval_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_area, "field 'tv_approval_result'");
    finder.castView(view, R.id.text_area, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'tv_approval_content'");
    finder.castView(view, R.id.textView, "field 'tv_approval_content'");
    target.tv_approval_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_principalPeople, "field 'tv_title'");
    finder.castView(view, R.id.tv_principalPeople, "field 'tv_title'");
    target.tv_title = (TextView) view;
    // This view is both stored in a field and given a click handler, so the description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.flip, "field 'img_choose'");
    target.img_choose = (TextView) view;
    // Stored on the unbinder so that unbind can remove the listener attached next.
    unbinder.chooseView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
    // Bound only for its click, since no activity field holds this view; the unbinder's backView
    // is the one reference used to detach it.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
    // Also bound only for its click, and routed to the same onViewClicked; dispatch depends on the
    // view's id.
    view = finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
    // The caller keeps this unbinder to release the references and listeners later.
    return unbinder;
  }

  /**
   * Overridable so a binder for a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AccessoryInStorageDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private T target;

    View chooseView;

    View backView;

    View homeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching an already cleared activity.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared."); 
      // Runs before target is nulled because clearReferences needs the activity to clear its
      // fields.
      this.clearReferences(target);
      this.target = null;
    }

    /**
     * Nulls every bound field of the activity and removes the three click listeners, whose
     * anonymous classes hold the activity as target.
     */
    protected void clearReferences(T target) {
      target.img_state = null;
      target.tv_warehose = null;
      target.tv_type = null;
      target.tv_take_user = null;
      target.tv_category_name = null;
      target.tv_make_user = null;
      target.tv_date = null;
      target.tv_code = null;
      target.tv_accessory_type = null;
      target.tv_remark = null;
      target.list_product = null;
      target.list_accessory = null;
      target.ll_approver = null;
      target.tv_approval_name = null;
      target.tv_approval_date = null;
      target.tv_approval_result = null;
      target.tv_approval_content = null;
      target.tv_title = null;
      this.chooseView.setOnClickListener(null);
      target.img_choose = null;
      this.backView.setOnClickListener(null);
      this.homeView.setOnClickListener(null);
    }
  }
}
