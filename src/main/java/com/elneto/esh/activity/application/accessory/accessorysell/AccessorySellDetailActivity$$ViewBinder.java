/*
 * Wires the sale detail screen's views to the activity and routes their clicks to it. bind looks
 * up each view by resource id in the source, casts it and stores it in the matching field of the
 * target. Six clickable views are hooked to the target's onViewClicked and also saved on the
 * returned unbinder. unbind later nulls every stored field and detaches those listeners. It works
 * once; a second call throws. bind must finish before the activity reads any of these fields, and
 * unbind should come after their last use.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
 * T is bounded by the detail activity, so each field assignment below compiles against that
 * activity or a subclass of it.
 */
public class AccessorySellDetailActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook: a subclass can return its own InnerUnbinder subclass
    // whose clearViews also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each view is written to its field right after being
    // found.
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    finder.castView(view, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tv_goods_type'");
    finder.castView(view, R.id.tv_goods_type, "field 'tv_goods_type'");
    target.tv_goods_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_discount, "field 'tv_price_discount'");
    finder.castView(view, R.id.tv_price_discount, "field 'tv_price_discount'");
    target.tv_price_discount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_realy_tv, "field 'tv_price_realy_tv'");
    finder.castView(view, R.id.tv_price_realy_tv, "field 'tv_price_realy_tv'");
    target.tv_price_realy_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_realy, "field 'tv_price_realy'");
    finder.castView(view, R.id.tv_price_realy, "field 'tv_price_realy'");
    target.tv_price_realy = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice'");
    finder.castView(view, R.id.tv_invoice, "field 'tv_invoice'");
    target.tv_invoice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
    finder.castView(view, R.id.tv_from, "field 'tv_from'");
    target.tv_from = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person_create, "field 'tv_person_create'");
    finder.castView(view, R.id.tv_person_create, "field 'tv_person_create'");
    target.tv_person_create = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_create, "field 'tv_date_create'");
    finder.castView(view, R.id.tv_date_create, "field 'tv_date_create'");
    target.tv_date_create = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tv_order_code'");
    finder.castView(view, R.id.tv_order_code, "field 'tv_order_code'");
    target.tv_order_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_process, "field 'tv_process'");
    finder.castView(view, R.id.tv_process, "field 'tv_process'");
    target.tv_process = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_process_item, "field 'tv_process_item'");
    finder.castView(view, R.id.tv_process_item, "field 'tv_process_item'");
    target.tv_process_item = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_process, "field 'list_view_process'");
    finder.castView(view, R.id.list_view_process, "field 'list_view_process'");
    target.list_view_process = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_goods_more, "field 'll_goods_more'");
    finder.castView(view, R.id.ll_goods_more, "field 'll_goods_more'");
    target.ll_goods_more = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tv_contact_name'");
    finder.castView(view, R.id.tv_contact_name, "field 'tv_contact_name'");
    target.tv_contact_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tv_contact_phone'");
    finder.castView(view, R.id.tv_contact_phone, "field 'tv_contact_phone'");
    target.tv_contact_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_logistics, "field 'tv_logistics'");
    finder.castView(view, R.id.tv_logistics, "field 'tv_logistics'");
    target.tv_logistics = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    finder.castView(view, R.id.tv_area, "field 'tv_area'");
    target.tv_area = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_customer, "field 'tv_address_customer'");
    finder.castView(view, R.id.tv_address_customer, "field 'tv_address_customer'");
    target.tv_address_customer = (TextView) view;
    // The description names both the field and the click method, so an error for a missing btn
    // reports both uses of that id.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The view is kept on the unbinder so clearViews can remove the listener from it later, even
    // after the activity's field has been nulled.
    unbinder.btnView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share the same handler, which tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_more, "field 'll_more'");
    target.ll_more = (LinearLayout) view;
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    finder.castView(view, R.id.tv_more, "field 'tv_more'");
    target.tv_more = (TextView) view;
    view = finder.findRequiredView(source, R.id.cb_more, "field 'cb_more'");
    finder.castView(view, R.id.cb_more, "field 'cb_more'");
    target.cb_more = (CheckBox) view;
    // The next four views are bound only for clicks; the activity has no field for them, so the
    // unbinder's reference is the only one kept here.
    view = finder.findRequiredView(source, R.id.tv_process_detail, "method 'onViewClicked'");
    unbinder.processView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invoice, "method 'onViewClicked'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    unbinder.orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_state, "method 'onViewClicked'");
    unbinder.processItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this unbinder to release the bindings; dropping it leaves the listeners
    // attached to the views.
    return unbinder;
  }

  /**
   * The target is passed so the unbinder can clear that activity's fields in clearViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind, plus the six click views whose listeners must be
   * removed.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellDetailActivity> implements Unbinder {
    /**
     * Nulled by unbind, which also makes it the marker that bindings were already cleared.
     */
    private T target;

    /**
     * These six fields are set by bind before it returns, so clearViews can call into each one
     * without a null check.
     */
    View btnView;

    View moreView;

    View processView;

    View clickView;

    View orderView;

    View processItemView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind, or any call after clearing, throws IllegalStateException instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearViews runs before target is nulled because it needs the activity to reset its fields.
      clearViews(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned on the activity, then detaches the click listeners. It is
     * protected so a subclass can clear more and call this too.
     */
    protected void clearViews(T target) {
      target.scroll_view=null;
      target.tl=null;
      target.tv_code=null;
      target.tv_state=null;
      target.tv_name=null;
      target.tv_contact=null;
      target.tv_phone=null;
      target.tv_address=null;
      target.tv_goods_type=null;
      target.tv_price=null;
      target.tv_price_discount=null;
      target.tv_price_realy_tv=null;
      target.tv_price_realy=null;
      target.tv_invoice=null;
      target.tv_from=null;
      target.tv_person_create=null;
      target.tv_date_create=null;
      target.tv_order_code=null;
      target.tv_process=null;
      target.tv_process_item=null;
      target.list_view=null;
      target.list_view_process=null;
      target.ll_goods_more=null;
      target.tv_customer_name=null;
      target.tv_contact_name=null;
      target.tv_contact_phone=null;
      target.tv_logistics=null;
      target.tv_area=null;
      target.tv_address_customer=null;
      target.btn=null;
      target.ll_more=null;
      target.tv_more=null;
      target.cb_more=null;

      // Removing the listeners stops these views from calling back into the activity after unbind.
      btnView.setOnClickListener(null);
      moreView.setOnClickListener(null);
      processView.setOnClickListener(null);
      clickView.setOnClickListener(null);
      orderView.setOnClickListener(null);
      processItemView.setOnClickListener(null);
    }
  }
}
