/*
 * Binds every view of the order detail layout to the matching field of the activity and sends taps
 * on nine of those views to the activity's single onViewClicked handler. bind looks up each id
 * with findRequiredView and casts it to the field's type. For each clickable view it also records
 * the view in an InnerUnbinder, so that unbind can later detach the listener. The returned
 * unbinder keeps the target until unbind runs; unbind then nulls every bound field and removes the
 * nine listeners, and a second unbind call throws.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Typed on the activity class or a subclass, so the field writes and onViewClicked calls below
 * resolve against that class's package-private members.
 */
public class CallCenterShopOrderDetailActivity$$ViewBinder<T extends CallCenterShopOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be stored in it as soon as that view is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One reused local: each lookup overwrites it, and each listener block reads it before the
    // next lookup replaces it.
    View view;
    // A required lookup: if the id is absent from source, bind fails here, and the quoted text
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    // The cast checks the view's type against the field's declared type, so a layout that puts the
    // wrong widget under this id fails during binding rather than at first use.
    target.tl = finder.<TitleLayout>castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.<TextView>castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.<TextView>castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.<TextView>castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = finder.<TextView>castView(view, R.id.tv_contact, "field 'tv_contact'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.<TextView>castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.<TextView>castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tv_goods_type'");
    target.tv_goods_type = finder.<TextView>castView(view, R.id.tv_goods_type, "field 'tv_goods_type'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.<TextView>castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_price_discount, "field 'tv_price_discount'");
    target.tv_price_discount = finder.<TextView>castView(view, R.id.tv_price_discount, "field 'tv_price_discount'");
    view = finder.findRequiredView(source, R.id.tv_price_realy_tv, "field 'tv_price_realy_tv'");
    target.tv_price_realy_tv = finder.<TextView>castView(view, R.id.tv_price_realy_tv, "field 'tv_price_realy_tv'");
    view = finder.findRequiredView(source, R.id.tv_price_realy, "field 'tv_price_realy'");
    target.tv_price_realy = finder.<TextView>castView(view, R.id.tv_price_realy, "field 'tv_price_realy'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice'");
    target.tv_invoice = finder.<TextView>castView(view, R.id.tv_invoice, "field 'tv_invoice'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
    target.tv_from = finder.<TextView>castView(view, R.id.tv_from, "field 'tv_from'");
    view = finder.findRequiredView(source, R.id.tv_person_create, "field 'tv_person_create'");
    target.tv_person_create = finder.<TextView>castView(view, R.id.tv_person_create, "field 'tv_person_create'");
    view = finder.findRequiredView(source, R.id.tv_date_create, "field 'tv_date_create'");
    target.tv_date_create = finder.<TextView>castView(view, R.id.tv_date_create, "field 'tv_date_create'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.<TextView>castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.tv_price_type, "field 'tv_price_type'");
    target.tv_price_type = finder.<TextView>castView(view, R.id.tv_price_type, "field 'tv_price_type'");
    view = finder.findRequiredView(source, R.id.tv_price_date, "field 'tv_price_date'");
    target.tv_price_date = finder.<TextView>castView(view, R.id.tv_price_date, "field 'tv_price_date'");
    view = finder.findRequiredView(source, R.id.tv_pay_detail, "field 'tv_pay_detail'");
    target.tv_pay_detail = finder.<TextView>castView(view, R.id.tv_pay_detail, "field 'tv_pay_detail'");
    view = finder.findRequiredView(source, R.id.tv_process, "field 'tv_process'");
    target.tv_process = finder.<TextView>castView(view, R.id.tv_process, "field 'tv_process'");
    view = finder.findRequiredView(source, R.id.tv_process_item, "field 'tv_process_item'");
    target.tv_process_item = finder.<TextView>castView(view, R.id.tv_process_item, "field 'tv_process_item'");
    // The description names both the field and the method, because this view is stored on the
    // activity and also wired for clicks.
    view = finder.findRequiredView(source, R.id.tv_goods_all_remove, "field 'tv_goods_all_remove' and method 'onViewClicked'");
    target.tv_goods_all_remove = finder.<TextView>castView(view, R.id.tv_goods_all_remove, "field 'tv_goods_all_remove'");
    // Kept on the unbinder only so that clearFields can remove this listener later.
    unbinder.goodsAllRemoveView = view;
    // A debouncing listener, so a quick double tap reaches onViewClicked once instead of opening
    // the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_accessory_saled, "field 'tv_accessory_saled'");
    target.tv_accessory_saled = finder.<TextView>castView(view, R.id.tv_accessory_saled, "field 'tv_accessory_saled'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.<ScrollView>castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.<ExpendListView>castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.ll_goods_more, "field 'll_goods_more' and method 'onViewClicked'");
    target.ll_goods_more = finder.<LinearLayout>castView(view, R.id.ll_goods_more, "field 'll_goods_more'");
    unbinder.goodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_exchange, "field 'rl_exchange' and method 'onViewClicked'");
    target.rl_exchange = finder.<RelativeLayout>castView(view, R.id.rl_exchange, "field 'rl_exchange'");
    unbinder.exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_accessory_saled, "field 'rl_accessory_saled' and method 'onViewClicked'");
    target.rl_accessory_saled = finder.<RelativeLayout>castView(view, R.id.rl_accessory_saled, "field 'rl_accessory_saled'");
    unbinder.accessorySaledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
    target.ll_more = finder.<LinearLayout>castView(view, R.id.ll_more, "field 'll_more'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.<TextView>castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.cb_more, "field 'cb_more'");
    target.cb_more = finder.<CheckBox>castView(view, R.id.cb_more, "field 'cb_more'");
    // A method-only binding: the activity has no field for this view, so the unbinder's reference
    // is the only one kept for releasing it.
    view = finder.findRequiredView(source, R.id.tv_process_detail, "method 'onViewClicked'");
    unbinder.processLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invoice, "method 'onViewClicked'");
    unbinder.invoiceLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_detail, "method 'onViewClicked'");
    unbinder.payDetailLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_state, "method 'onViewClicked'");
    unbinder.processItemLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must hold this unbinder, because it is the only way to clear these bindings.
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the nine views that received click listeners, which is everything needed
   * to undo bind.
   */
  protected static class InnerUnbinder<T extends CallCenterShopOrderDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    /**
     * These nine view fields are package-private and are filled in by bind; clearFields expects
     * all of them to be set.
     */
    View goodsAllRemoveView;

    View goodsMoreView;

    View exchangeView;

    View accessorySaledView;

    View moreView;

    View processLinkView;

    View invoiceLinkView;

    View payDetailLinkView;

    View processItemLinkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise touch an activity whose fields were
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Released only after clearing succeeds, so the unbinder no longer keeps the activity
      // reachable.
      this.target = null;
    }

    /**
     * Follows bind's order: for clickable views the listener is removed first and then the field
     * is nulled, while the four method-only views only have their listeners removed.
     */
    protected void clearFields(T target) {
      target.tl = null;
      target.tv_code = null;
      target.tv_state = null;
      target.tv_name = null;
      target.tv_contact = null;
      target.tv_phone = null;
      target.tv_address = null;
      target.tv_goods_type = null;
      target.tv_price = null;
      target.tv_price_discount = null;
      target.tv_price_realy_tv = null;
      target.tv_price_realy = null;
      target.tv_invoice = null;
      target.tv_from = null;
      target.tv_person_create = null;
      target.tv_date_create = null;
      target.tv_des = null;
      target.tv_price_type = null;
      target.tv_price_date = null;
      target.tv_pay_detail = null;
      target.tv_process = null;
      target.tv_process_item = null;
      // Removing the listener drops the anonymous class, which holds the target and would
      // otherwise keep the activity reachable through the view.
      goodsAllRemoveView.setOnClickListener(null);
      target.tv_goods_all_remove = null;
      target.tv_accessory_saled = null;
      target.scroll_view = null;
      target.list_view = null;
      goodsMoreView.setOnClickListener(null);
      target.ll_goods_more = null;
      exchangeView.setOnClickListener(null);
      target.rl_exchange = null;
      accessorySaledView.setOnClickListener(null);
      target.rl_accessory_saled = null;
      moreView.setOnClickListener(null);
      target.ll_more = null;
      target.tv_more = null;
      target.cb_more = null;
      processLinkView.setOnClickListener(null);
      invoiceLinkView.setOnClickListener(null);
      payDetailLinkView.setOnClickListener(null);
      processItemLinkView.setOnClickListener(null);
    }
  }
}
