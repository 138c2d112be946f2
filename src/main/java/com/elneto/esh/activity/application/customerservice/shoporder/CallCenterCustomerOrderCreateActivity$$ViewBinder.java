/*
 * Binds a CallCenterCustomerOrderCreateActivity to its inflated layout through ButterKnife. bind
 * looks up each required view by id in the given source, stores fifteen typed views in the
 * activity's fields, and attaches debouncing click listeners to eight views, all of which forward
 * to the activity's onViewClicked. The returned InnerUnbinder keeps those eight clickable views so
 * that one later unbind call can null the activity's view fields and detach every listener.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Generic in T, so a subclass of the activity can reuse these bindings; each assignment writes
 * straight into the activity's package-visible fields.
 */
public class CallCenterCustomerOrderCreateActivity$$ViewBinder<T extends CallCenterCustomerOrderCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so a
    // missing view stops binding at that point. castView's return value is not used; the field is
    // set by the plain cast on the following line.
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dial, "field 'tv_dial'");
    finder.castView(view, R.id.tv_dial, "field 'tv_dial'");
    target.tv_dial = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_is_propety, "field 'tv_is_propety'");
    finder.castView(view, R.id.tv_is_propety, "field 'tv_is_propety'");
    target.tv_is_propety = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    finder.castView(view, R.id.et_address, "field 'et_address'");
    target.et_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    finder.castView(view, R.id.et_price, "field 'et_price'");
    target.et_price = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
    finder.castView(view, R.id.tvConstractArea, "field 'tvConstractArea'");
    target.tvConstractArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_goods, "field 'tv_price_goods'");
    finder.castView(view, R.id.tv_price_goods, "field 'tv_price_goods'");
    target.tv_price_goods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
    finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
    target.tv_price_should = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'");
    finder.castView(view, R.id.lv_goods, "field 'lv_goods'");
    target.lv_goods = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The submit button is both a field and a click target, which is why its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept on the unbinder so that releaseViews can clear this listener after the activity's btn
    // field has been nulled.
    unbinder.submitView = view;
    // The debouncing listener drops a click that arrives right after another one. Every listener
    // in this method calls the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the views only take clicks and get no activity field; the unbinder's reference
    // is the only way back to them.
    view = finder.findRequiredView(source, R.id.tv_invoice, "method 'onViewClicked'");
    unbinder.invoiceView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
    unbinder.contactView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.typeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods, "method 'onViewClicked'");
    unbinder.goodsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    unbinder.customerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choose_address, "method 'onViewClicked'");
    unbinder.addressView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_district, "method 'onViewClicked'");
    unbinder.districtView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller keeps this unbinder and calls unbind once, when the views are no longer needed.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target activity and the eight clicked views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CallCenterCustomerOrderCreateActivity> implements Unbinder {
    /**
     * Set to null by unbind, and a null value means the bindings are already cleared.
     */
    private T target;

    View customerView;

    View contactView;

    View typeView;

    View invoiceView;

    View addressView;

    View districtView;

    View submitView;

    View goodsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running releaseViews again on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned and removes each click listener, using the views saved
     * in bind. This works because the listener views are held here and not read from the activity.
     */
    protected void releaseViews(T target) {
      target.tv_customer = null;
      target.tv_dial = null;
      target.tv_contact = null;
      target.tv_type = null;
      target.tv_is_propety = null;
      target.et_phone = null;
      target.et_address = null;
      target.et_remark = null;
      target.et_price = null;
      target.tvConstractArea = null;
      target.tv_price_goods = null;
      target.tv_price_should = null;
      target.lv_goods = null;
      target.tl = null;
      submitView.setOnClickListener(null);
      target.btn = null;
      invoiceView.setOnClickListener(null);
      contactView.setOnClickListener(null);
      typeView.setOnClickListener(null);
      goodsView.setOnClickListener(null);
      customerView.setOnClickListener(null);
      addressView.setOnClickListener(null);
      districtView.setOnClickListener(null);
    }
  }
}
