/*
 * Connects CallCenterShopReturnExchangeDetailActivity to its inflated layout through ButterKnife,
 * and later undoes that link. bind looks up each required view by resource id in the source and
 * casts it into the matching activity field. For the nine clickable views, bind also installs a
 * debouncing listener that forwards to the single target.onViewClicked method, which then branches
 * on the view id. Each clickable view is stored in the InnerUnbinder that bind returns, so unbind
 * can detach exactly those listeners and null every field that bind filled. bind must run before
 * the activity touches any of those fields, and unbind can succeed only once per binding.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

/**
 * Binds any subclass of the activity as well, since T only has to extend it. The field and method
 * names used here must keep matching the activity's members.
 */
public class CallCenterShopReturnExchangeDetailActivity$$ViewBinder<T extends CallCenterShopReturnExchangeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,  Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout lacks this id, and its message names the field and
    // method that needed the view. A missing view therefore fails here rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
    // castView casts to the declared type of ll_more, a LinearLayout, so a layout element of
    // another type also fails here with the same description.
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    // Kept because unbindViews needs the view itself to remove the listener.
    unbinder.llMoreView=view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap does not start two screens. Every listener in this binder calls the
    // same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // A view bound only as a field gets no listener and no unbinder entry, so on unbind its field
    // is just set to null.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");

    view = finder.findRequiredView(source, R.id.tv_pay_code, "field 'tv_pay_code'");
    target.tv_pay_code = finder.castView(view, R.id.tv_pay_code, "field 'tv_pay_code'");

    view = finder.findRequiredView(source, R.id.cb_more, "field 'cb_more'");
    target.cb_more = finder.castView(view, R.id.cb_more, "field 'cb_more'");

    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");

    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");

    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");

    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");

    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");

    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");

    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");

    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tv_goods_type'");
    target.tv_goods_type = finder.castView(view, R.id.tv_goods_type, "field 'tv_goods_type'");

    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");

    view = finder.findRequiredView(source, R.id.tv_price_discount, "field 'tv_price_discount'");
    target.tv_price_discount = finder.castView(view, R.id.tv_price_discount, "field 'tv_price_discount'");

    view = finder.findRequiredView(source, R.id.tv_price_realy_tv, "field 'tv_price_realy_tv'");
    target.tv_price_realy_tv = finder.castView(view, R.id.tv_price_realy_tv, "field 'tv_price_realy_tv'");

    view = finder.findRequiredView(source, R.id.tv_price_realy, "field 'tv_price_realy'");
    target.tv_price_realy = finder.castView(view, R.id.tv_price_realy, "field 'tv_price_realy'");

    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice'");
    target.tv_invoice = finder.castView(view, R.id.tv_invoice, "field 'tv_invoice'");

    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");

    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tv_contact_name'");
    target.tv_contact_name = finder.castView(view, R.id.tv_contact_name, "field 'tv_contact_name'");

    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tv_contact_phone'");
    target.tv_contact_phone = finder.castView(view, R.id.tv_contact_phone, "field 'tv_contact_phone'");

    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");

    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tv_order_code'");
    target.tv_order_code = finder.castView(view, R.id.tv_order_code, "field 'tv_order_code'");

    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");

    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");

    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");

    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");

    view = finder.findRequiredView(source, R.id.tv_address_customer, "field 'tv_address_customer'");
    target.tv_address_customer = finder.castView(view, R.id.tv_address_customer, "field 'tv_address_customer'");

    view = finder.findRequiredView(source, R.id.tv_process, "field 'tv_process'");
    target.tv_process = finder.castView(view, R.id.tv_process, "field 'tv_process'");

    view = finder.findRequiredView(source, R.id.tv_process_item, "field 'tv_process_item'");
    target.tv_process_item = finder.castView(view, R.id.tv_process_item, "field 'tv_process_item'");

    view = finder.findRequiredView(source, R.id.tv_goods_all_remove, "field 'tv_goods_all_remove' and method 'onViewClicked'");
    target.tv_goods_all_remove = finder.castView(view, R.id.tv_goods_all_remove, "field 'tv_goods_all_remove'");
    // Recorded like ll_more so that unbind can remove this listener too.
    unbinder.goodsAllRemoveView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.tv_saled_exchange_return_name, "field 'tv_saled_exchange_return_name'");
    target.tv_saled_exchange_return_name = finder.castView(view, R.id.tv_saled_exchange_return_name, "field 'tv_saled_exchange_return_name'");

    view = finder.findRequiredView(source, R.id.tv_saled_exchange_return, "field 'tv_saled_exchange_return'");
    target.tv_saled_exchange_return = finder.castView(view, R.id.tv_saled_exchange_return, "field 'tv_saled_exchange_return'");

    // A click on the button reaches onViewClicked, whose btn case runs the first action the server
    // supplied.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    unbinder.btnView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");

    view = finder.findRequiredView(source, R.id.ll_goods_more, "field 'll_goods_more' and method 'onViewClicked'");
    target.ll_goods_more = finder.castView(view, R.id.ll_goods_more, "field 'll_goods_more'");
    unbinder.llGoodsMoreView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // A click on this row opens the linked sales return or exchange order, or shows a toast when
    // there is none.
    view = finder.findRequiredView(source, R.id.rl_saled_exchange_return, "field 'rl_saled_exchange_return' and method 'onViewClicked'");
    target.rl_saled_exchange_return = finder.castView(view, R.id.rl_saled_exchange_return, "field 'rl_saled_exchange_return'");
    unbinder.rlSaledExchangeReturnView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = finder.castView(view, R.id.gridview_image, "field 'gridview_image'");

    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");

    // This view and the three after it have no activity field. They are found only to attach a
    // click listener, and the unbinder holds the only reference needed to remove that listener.
    view = finder.findRequiredView(source, R.id.tv_process_detail, "method 'onViewClicked'");
    unbinder.processView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    unbinder.orderDetailView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_pay_detail, "method 'onViewClicked'");
    unbinder.payDetailView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Shares its branch in onViewClicked with tv_process_detail, so both views open the same
    // screen.
    view = finder.findRequiredView(source, R.id.img_state, "method 'onViewClicked'");
    unbinder.processBtnView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The caller must keep this unbinder and call unbind once, when the views are released.
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can supply its own InnerUnbinder that releases
   * extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target){
      return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that got a listener, which is the state unbind needs after
   * bind has returned.
   */
  protected static class InnerUnbinder<T extends CallCenterShopReturnExchangeDetailActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, and that null is what makes a second unbind throw.
     */
    private T target;

    /**
     * There is one field per clickable view, and bind fills each one. unbindViews dereferences
     * each field without a null check, so all of them must be set before unbind runs.
     */
    View llMoreView;

    View goodsAllRemoveView;

    View btnView;

    View llGoodsMoreView;

    View rlSaledExchangeReturnView;

    View processView;

    View orderDetailView;

    View payDetailView;

    View processBtnView;

    protected InnerUnbinder(T target){
      this.target = target;
    }


    /**
     * Final, so a subclass can change what is released only through unbindViews, while the
     * once-only guard stays in place.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds the target already cleared by the first call and throws
      // IllegalStateException instead of unbinding again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Removes each stored listener and nulls each field filled in bind, so the activity keeps no
     * references to the released views. The four views that have no field only get their listeners
     * removed.
     */
    protected void unbindViews( T target) {
      llMoreView.setOnClickListener(null);
      target.ll_more = null;
      target.tv_more = null;
      target.tv_pay_code = null;
      target.cb_more = null;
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
      target.tv_customer_name = null;
      target.tv_contact_name = null;
      target.tv_contact_phone = null;
      target.tv_des = null;
      target.tv_order_code = null;
      target.tv_date = null;
      target.tv_type = null;
      target.tv_area = null;
      target.tv_reason = null;
      target.tv_address_customer = null;
      target.tv_process = null;
      target.tv_process_item = null;
      goodsAllRemoveView.setOnClickListener(null);
      target.tv_goods_all_remove = null;
      target.tv_saled_exchange_return_name = null;
      target.tv_saled_exchange_return = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.list_view = null;
      llGoodsMoreView.setOnClickListener(null);
      target.ll_goods_more = null;
      rlSaledExchangeReturnView.setOnClickListener(null);
      target.rl_saled_exchange_return = null;
      target.gridview_image = null;
      target.scroll_view = null;
      // These four views never had an activity field, so removing the listener is the only step
      // for them.
      processView.setOnClickListener(null);
      orderDetailView.setOnClickListener(null);
      payDetailView.setOnClickListener(null);
      processBtnView.setOnClickListener(null);
    }
  }
}
