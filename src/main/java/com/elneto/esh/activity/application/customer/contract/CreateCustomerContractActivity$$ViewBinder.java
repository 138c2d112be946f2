/*
 * Connects the contract form's views to its activity by resource id. bind finds each required view
 * in the source and stores it in the activity field of the same name. For the clickable views it
 * also attaches a debouncing listener that forwards to the activity's onViewClicked. The returned
 * InnerUnbinder keeps the eight clickable views so that unbind can remove their listeners and null
 * every field that bind filled. A second unbind on the same unbinder throws.
 */
package com.elneto.esh.activity.application.customer.contract;

import com.elneto.esh.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * The type bound lets a subclass of the activity reuse this binder, because every field and the
 * onViewClicked handler are reached through T.
 */
public class CreateCustomerContractActivity$$ViewBinder<T extends CreateCustomerContractActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up, type-checked, and only then assigned or given a listener.
   * findRequiredView throws with the description string when an id is absent, so a layout lacking
   * any of these ids fails here rather than later with a null field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CreateCustomerContractActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    // castView checks that the view has the field's type and names the field in its error; the
    // plain cast on the next line does the assignment.
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    finder.castView(view, R.id.et_code, "field 'et_code'");
    target.et_code = (EditText) view;
    // img_code is both a field and a click target, so its description names both. The view is also
    // saved in the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.img_code, "field 'img_code' and method 'onViewClicked'");
    finder.castView(view, R.id.img_code, "field 'img_code'");
    target.img_code = (ImageView) view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.imgCodeView = view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    finder.castView(view, R.id.et_price, "field 'et_price'");
    target.et_price = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_sign_name, "field 'et_sign_name'");
    finder.castView(view, R.id.et_sign_name, "field 'et_sign_name'");
    target.et_sign_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_date_sign, "field 'tv_date_sign'");
    finder.castView(view, R.id.tv_date_sign, "field 'tv_date_sign'");
    target.tv_date_sign = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.btnView = view;
    // The rows from here on are click targets only and have no activity field. The reference kept
    // in the unbinder is the only handle used to clear their listeners.
    view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.customerSelectView = view;
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.contractTypeView = view;
    view = finder.findRequiredView(source, R.id.ll_date_sign, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.signDateView = view;
    view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.startDateView = view;
    view = finder.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.endDateView = view;
    view = finder.findRequiredView(source, R.id.img_accessory, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.deviceSelectView = view;
    return unbinder;
  }

  /**
   * This is an override point, so a subclass of the binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity, which also serves as the still-bound flag, plus each view that
   * received a click listener.
   */
  protected static class InnerUnbinder<T extends CreateCustomerContractActivity> implements Unbinder {
    private T activity;

    View imgCodeView;

    View btnView;

    View customerSelectView;

    View contractTypeView;

    View signDateView;

    View startDateView;

    View endDateView;

    View deviceSelectView;

    protected InnerUnbinder(T target) {
      activity = target;
    }

    /**
     * The first call clears everything and then nulls activity. A second call finds null and
     * throws instead of touching views that were already released.
     */
    @Override
    public final void unbind() {
      T target = activity;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      activity = null;
    }

    /**
     * Listener removal relies on the view references saved during bind, which are never cleared.
     * Nulling each activity field drops the activity's hold on the views.
     */
    protected void unbindFields(T target) {
      target.et_remark = null;
      target.tv_customer = null;
      target.et_code = null;
      imgCodeView.setOnClickListener(null);
      target.img_code = null;
      target.et_name = null;
      target.tv_type = null;
      target.et_price = null;
      target.et_sign_name = null;
      target.tv_date_sign = null;
      target.tv_date_start = null;
      target.tv_date_end = null;
      target.list_view = null;
      target.tl = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      customerSelectView.setOnClickListener(null);
      contractTypeView.setOnClickListener(null);
      signDateView.setOnClickListener(null);
      startDateView.setOnClickListener(null);
      endDateView.setOnClickListener(null);
      deviceSelectView.setOnClickListener(null);
    }
  }
}
