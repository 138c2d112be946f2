/*
 * Binds the settlement detail screen's layout views into the activity's fields and routes the
 * clicks of its add icons, buttons and selector rows to the activity's single onViewClicked
 * handler. bind looks up every view, casts it, stores it on the target and keeps each clickable
 * view in an InnerUnbinder. The activity later calls unbind on that InnerUnbinder, which nulls the
 * fields and detaches the listeners. bind must finish before unbind, and unbind may run only once.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * ButterKnife binder for the activity or a subclass of it; the generic bound lets the same code
 * serve subclasses.
 */
public class CustomerSettlementDetailActivity$$ViewBinder<T extends CustomerSettlementDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is bound.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;

    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field in that error; the cast a few lines down is a plain Java cast, so a view of
    // the wrong type fails with ClassCastException.
    view = finder.findRequiredView(source,
        R.id.tv_price_should, "field 'tv_price_should'");
    finder.castView(view,
        R.id.tv_price_should, "field 'tv_price_should'");
    target.tv_price_should = (TextView) view;

    view = finder.findRequiredView(source,
        R.id.et_price_realy, "field 'et_price_realy'");
    finder.castView(view,
        R.id.et_price_realy, "field 'et_price_realy'");
    target.et_price_realy = (EditText) view;

    view = finder.findRequiredView(source,
        R.id.lv_material, "field 'lv_material'");
    finder.castView(view,
        R.id.lv_material, "field 'lv_material'");
    target.lv_material = (ExpendListView) view;

    view = finder.findRequiredView(source,
        R.id.lv_service, "field 'lv_service'");
    finder.castView(view,
        R.id.lv_service, "field 'lv_service'");
    target.lv_service = (ExpendListView) view;

    view = finder.findRequiredView(source,
        R.id.tv_all_price, "field 'tv_all_price'");
    finder.castView(view,
        R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_all_price = (TextView) view;

    view = finder.findRequiredView(source,
        R.id.tv_deduction_price, "field 'tv_deduction_price'");
    finder.castView(view,
        R.id.tv_deduction_price, "field 'tv_deduction_price'");
    target.tv_deduction_price = (TextView) view;

    view = finder.findRequiredView(source,
        R.id.et_remark, "field 'et_remark'");
    finder.castView(view,
        R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;

    view = finder.findRequiredView(source,
        R.id.img_accessory_add, "field 'img_accessory_add' and method 'onViewClicked'");
    finder.castView(view,
        R.id.img_accessory_add, "field 'img_accessory_add'");
    target.img_accessory_add = (ImageView) view;
    // Kept here as well as on the target so unbind can remove this listener even though the
    // activity field itself gets nulled.
    innerUnbinder.accessoryAddView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    }
    );

    view = finder.findRequiredView(source,
        R.id.img_service_add, "field 'img_service_add' and method 'onViewClicked'");
    finder.castView(view,
        R.id.img_service_add, "field 'img_service_add'");
    target.img_service_add = (ImageView) view;
    innerUnbinder.serviceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    }
    );

    view = finder.findRequiredView(source,
        R.id.img_other_price, "field 'img_other_price' and method 'onViewClicked'");
    finder.castView(view,
        R.id.img_other_price, "field 'img_other_price'");
    target.img_other_price = (ImageView) view;
    innerUnbinder.otherAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    }
    );

    view = finder.findRequiredView(source,
        R.id.tv_material_price, "field 'tv_material_price'");
    finder.castView(view,
        R.id.tv_material_price, "field 'tv_material_price'");
    target.tv_material_price = (TextView) view;

    view = finder.findRequiredView(source,
        R.id.tv_service_price, "field 'tv_service_price'");
    finder.castView(view,
        R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = (TextView) view;

    view = finder.findRequiredView(source,
        R.id.tv_other_price, "field 'tv_other_price'");
    finder.castView(view,
        R.id.tv_other_price, "field 'tv_other_price'");
    target.tv_other_price = (TextView) view;

    view = finder.findRequiredView(source,
        R.id.tv_settlement_method, "field 'tv_settlement_method'");
    finder.castView(view,
        R.id.tv_settlement_method, "field 'tv_settlement_method'");
    target.tv_settlement_method = (TextView) view;

    view = finder.findRequiredView(source,
        R.id.lv_other, "field 'lv_other'");
    finder.castView(view,
        R.id.lv_other, "field 'lv_other'");
    target.lv_other = (ExpendListView) view;

    view = finder.findRequiredView(source,
        R.id.btn_order, "field 'btn_order' and method 'onViewClicked'");
    finder.castView(view,
        R.id.btn_order, "field 'btn_order'");
    target.btn_order = (Button) view;
    innerUnbinder.orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    }
    );

    // Stored as a plain View, so this lookup needs no cast.
    target.view2 = finder.findRequiredView(source,
        R.id.view2, "field 'view2'");

    view = finder.findRequiredView(source,
        R.id.tl, "field 'tl'");
    finder.castView(view,
        R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    view = finder.findRequiredView(source,
        R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view,
        R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    innerUnbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    }
    );

    // This row and the settlement-method row have no activity field; only the unbinder holds them,
    // and it holds them solely to clear their listeners.
    innerUnbinder.deductionView = finder.findRequiredView(source,
        R.id.deductionView, "method 'onViewClicked'");
    innerUnbinder.deductionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    }
    );

    innerUnbinder.settlementMethodView = finder.findRequiredView(source,
        R.id.settlementMethodView, "method 'onViewClicked'");
    innerUnbinder.settlementMethodView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    }
    );

    return innerUnbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the seven clickable views needed to undo the bindings; target becomes
   * null after the first unbind.
   */
  protected static class InnerUnbinder<T extends CustomerSettlementDetailActivity> implements Unbinder {

    private T target;
    View accessoryAddView;
    View serviceAddView;
    View otherAddView;
    View orderView;
    View submitView;
    View deductionView;
    View settlementMethodView;
    protected InnerUnbinder(T target) {this.target = target;}

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference also stops the unbinder from keeping the activity alive.
      target = null;
    }

    /**
     * Expects bind to have completed, because every saved view is dereferenced here; it nulls each
     * bound field and detaches each click listener that bind attached.
     */
    protected void clearViews(T target){
      target.tv_price_should = null;

      target.et_price_realy= null;
      target.lv_material= null;
      target.lv_service= null;
      target.tv_all_price= null;
      target.tv_deduction_price = null;
      target.et_remark = null;


      accessoryAddView.setOnClickListener(null);
      target.img_accessory_add= null;
      serviceAddView.setOnClickListener(null);
      target.img_service_add= null;
      otherAddView.setOnClickListener(null);
      target.img_other_price= null;

      target.tv_material_price= null;
      target.tv_service_price= null;
      target.tv_other_price= null;

      target.tv_settlement_method= null;
      target.lv_other= null;
      orderView.setOnClickListener(null);
      target.btn_order= null;

      target.view2 = null;
      target.tl= null;
      submitView.setOnClickListener(null);
      target.btn= null;

      // These two rows had only listeners and no fields, so removing the listener is all the
      // cleanup they need.
      deductionView.setOnClickListener(null);
      settlementMethodView.setOnClickListener(null);

    }
  }
}
