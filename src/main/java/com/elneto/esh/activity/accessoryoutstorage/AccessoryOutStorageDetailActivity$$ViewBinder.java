/*
 * Wires the detail activity's fields to views found in the layout, and sends clicks on three views
 * to target.onViewClicked. It returns an unbinder that undoes this work. bind looks up each
 * required view by id through the Finder, checks its type with castView, and stores it in the
 * matching target field. The three clickable views are also kept on the InnerUnbinder so their
 * listeners can be removed later. unbind clears every field that bind set and detaches those
 * listeners, and it can succeed only once per binding.
 */
package com.elneto.esh.activity.accessoryoutstorage;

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

public class AccessoryOutStorageDetailActivity$$ViewBinder<T extends AccessoryOutStorageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found. Subclasses can override createUnbinder to supply their own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that failure. castView checks the type before the plain cast on the next
    // line.
    view = finder.findRequiredView(source, R.id.grid_file, "field 'img_state'");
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
    // This view is both stored in img_choose and made clickable, so the description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.flip, "field 'img_choose'");
    target.img_choose = (TextView) view;
    // Kept on the unbinder so clearViews can detach its listener; the target field itself is
    // nulled during unbind.
    unbinder.chooseView = view;
    // The debouncing listener keeps rapid repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thursday, "field 'tv_category_name'");
    finder.castView(view, R.id.thursday, "field 'tv_category_name'");
    target.tv_category_name = (TextView) view;
    // Only a click handler is wanted here, so the view goes into no target field and is held only
    // by the unbinder for later detaching.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind when the views are no longer needed.
    return unbinder;
  }

  /**
   * Hook that lets a subclass return its own InnerUnbinder, for example one whose clearViews also
   * resets extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind. It is the only object
   * that still references the views once bind returns.
   */
  protected static class InnerUnbinder<T extends AccessoryOutStorageDetailActivity> implements Unbinder {
    private T target;

    View chooseView;

    View backView;

    View homeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each binding can be released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Nulling target after clearing marks the binding as released and drops this object's
      // reference to the activity.
      target = null;
    }

    protected void clearViews(T target) {
      target.img_state = null;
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
      target.tv_title = null;
      // Detaching the listeners stops the views from holding callbacks that reference the target.
      chooseView.setOnClickListener(null);
      target.img_choose = null;
      target.tv_category_name = null;
      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
    }
  }
}
