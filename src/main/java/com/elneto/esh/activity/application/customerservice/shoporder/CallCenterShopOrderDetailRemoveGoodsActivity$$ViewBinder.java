/*
 * Connects the activity's layout to its fields and click handling. bind looks up each required
 * view by id from the given source, checks its type and stores it in the matching field of the
 * target. For six views it also installs a click listener that forwards to the target's single
 * onViewClicked. The returned unbinder keeps those six views so that unbind can later null the
 * fields and remove the listeners. bind must run before unbind, and unbind may run only once.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;

public class CallCenterShopOrderDetailRemoveGoodsActivity$$ViewBinder<T extends CallCenterShopOrderDetailRemoveGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, so every view listed here
    // must exist in the layout; the quoted text names the member in that error.
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    finder.castView(view, R.id.et_address, "field 'et_address'");
    target.et_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    finder.castView(view, R.id.et_code, "field 'et_code'");
    target.et_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_constractArea, "field 'tv_constractArea'");
    finder.castView(view, R.id.tv_constractArea, "field 'tv_constractArea'");
    target.tv_constractArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.ll_goods_change, "field 'll_goods_change'");
    finder.castView(view, R.id.ll_goods_change, "field 'll_goods_change'");
    target.ll_goods_change = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_service_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_explain, "field 'et_explain'");
    finder.castView(view, R.id.et_explain, "field 'et_explain'");
    target.et_explain = (EditText) view;
    // The button is both a field and a click target, so it is cast and stored on the target and
    // its view is also kept in the unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.submitView = view;
    // The clicked view itself is forwarded so onViewClicked can tell the six targets apart by id;
    // the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for a click handler are not stored on the target; the unbinder reference is
    // the only handle kept for clearing the listener.
    view = finder.findRequiredView(source, R.id.rl_camera, "method 'onViewClicked'");
    unbinder.photoPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_type, "method 'onViewClicked'");
    unbinder.serviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_area, "method 'onViewClicked'");
    unbinder.areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six click views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CallCenterShopOrderDetailRemoveGoodsActivity> implements Unbinder {
    private T target;

    View submitView;

    View photoPickerView;

    View typeView;

    View addressView;

    View serviceTypeView;

    View areaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already released, so a second unbind throws instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls every bound field on the activity and then detaches each listener, because the
     * anonymous listeners capture the target and would otherwise keep referencing it.
     */
    protected void releaseViews(T target) {
      target.et_address = null;
      target.et_code = null;
      target.tv_type = null;
      target.tv_constractArea = null;
      target.list_view = null;
      target.gridview_image = null;
      target.ll_goods_change = null;
      target.tv_service_type = null;
      target.et_name = null;
      target.et_phone = null;
      target.et_explain = null;
      target.btn = null;
      submitView.setOnClickListener(null);

      photoPickerView.setOnClickListener(null);

      typeView.setOnClickListener(null);

      addressView.setOnClickListener(null);

      serviceTypeView.setOnClickListener(null);

      areaView.setOnClickListener(null);

    }
  }
}
