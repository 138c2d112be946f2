/*
 * Connects the detail screen's views and click handlers to an AllocationInStorageDetailActivity
 * through ButterKnife's Finder and ViewBinder contract. bind looks up each required view in
 * source, checks its type and stores it in the matching field of the target. It then attaches
 * debounced click listeners to two views, and both forward to target.onViewClicked. The returned
 * InnerUnbinder keeps those two views so unbind can clear their listeners and null every bound
 * field; it can be used only once.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class AllocationInStorageDetailActivity$$ViewBinder<T extends AllocationInStorageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field goes through the same three steps. findRequiredView fails with the quoted field
    // description if the id is absent from source. castView fails with that description if the
    // view is not of the field's type. Only then is the field assigned.
    view = (View) finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_warehose'");
    finder.castView(view, R.id.tv_recipient_name, "field 'tv_warehose'");
    target.tv_warehose = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_productNames, "field 'tv_type'");
    finder.castView(view, R.id.tv_productNames, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_price_plan, "field 'tv_take_user'");
    finder.castView(view, R.id.tv_price_plan, "field 'tv_take_user'");
    target.tv_take_user = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_customerAddress, "field 'tv_make_user'");
    finder.castView(view, R.id.tv_customerAddress, "field 'tv_make_user'");
    target.tv_make_user = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_approalStatus, "field 'tv_date'");
    finder.castView(view, R.id.tv_approalStatus, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tl_selectDistrict, "field 'tv_code'");
    finder.castView(view, R.id.tl_selectDistrict, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.switch_bar, "field 'tv_accessory_type'");
    finder.castView(view, R.id.switch_bar, "field 'tv_accessory_type'");
    target.tv_accessory_type = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_hour_name, "field 'tv_remark'");
    finder.castView(view, R.id.tv_hour_name, "field 'tv_remark'");
    target.tv_remark = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.list_userAccessory, "field 'list_product'");
    finder.castView(view, R.id.list_userAccessory, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = (View) finder.findRequiredView(source, R.id.list_appliedApproal, "field 'list_accessory'");
    finder.castView(view, R.id.list_appliedApproal, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = (View) finder.findRequiredView(source, R.id.ll_app_setting, "field 'll_approver'");
    finder.castView(view, R.id.ll_app_setting, "field 'll_approver'");
    target.ll_approver = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.textWatcher, "field 'tv_approval_name'");
    finder.castView(view, R.id.textWatcher, "field 'tv_approval_name'");
    target.tv_approval_name = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.textView2, "field 'tv_approval_date'");
    finder.castView(view, R.id.textView2, "field 'tv_approval_date'");
    target.tv_approval_date = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.text_area, "field 'tv_approval_result'");
    finder.castView(view, R.id.text_area, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.textView, "field 'tv_approval_content'");
    finder.castView(view, R.id.textView, "field 'tv_approval_content'");
    target.tv_approval_content = (TextView) view;
    // The two clickable views are kept on the unbinder, because the target has no field for them
    // and unbind must reach them again to remove their listeners.
    view = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backButton = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Both listeners
    // pass the clicked view to the same target.onViewClicked, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.flip, "method 'onViewClicked'");
    unbinder.deleteButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The caller keeps this unbinder to release the bindings later; it holds the target reference
    // until then.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends AllocationInStorageDetailActivity> implements Unbinder {
    private T target;

    View backButton;

    View deleteButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target guards this method: the first call clears everything, and a second call
     * throws IllegalStateException instead of clearing again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, because unbind(T) needs the reference.
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable step that does the clearing. It expects bind to have finished, so that
     * backButton and deleteButton are set.
     */
    protected void unbind(T target) {
      target.tv_warehose = null;
      target.tv_type = null;
      target.tv_take_user = null;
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

      // Removing the listeners drops the anonymous classes that capture target, so taps on these
      // views no longer reach the activity.
      backButton.setOnClickListener(null);
      deleteButton.setOnClickListener(null);
    }
  }
}
