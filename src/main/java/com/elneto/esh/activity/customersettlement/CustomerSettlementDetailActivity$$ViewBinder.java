/*
 * Binds the settlement detail screen's views with Butter Knife. bind looks up each required view
 * by id in the source, casts it into the matching field on the activity, and attaches debouncing
 * click listeners to six views that all forward to the activity's onViewClicked. Those six views
 * are kept on an InnerUnbinder, so that unbind can later detach their listeners and null the
 * activity's fields. bind has to run before the activity reads any of those fields, and unbind may
 * run only once.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

/**
 * Generic over T so that the same bindings work for any subclass of the activity.
 */
public class CustomerSettlementDetailActivity$$ViewBinder<T extends CustomerSettlementDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view that gets a listener can be recorded
    // on it as it is bound; unbind needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is not
    // in the layout, and castView fails when the view is not of the field's type, so the layout
    // and the field types must stay in step.
    view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
    target.tv_price_should = finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
    view = finder.findRequiredView(source, R.id.et_price_realy, "field 'et_price_realy'");
    target.et_price_realy = finder.castView(view, R.id.et_price_realy, "field 'et_price_realy'");
    view = finder.findRequiredView(source, R.id.lv_material, "field 'lv_material'");
    target.lv_material = finder.castView(view, R.id.lv_material, "field 'lv_material'");
    view = finder.findRequiredView(source, R.id.lv_service, "field 'lv_service'");
    target.lv_service = finder.castView(view, R.id.lv_service, "field 'lv_service'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tv_material_price, "field 'tv_material_price'");
    target.tv_material_price = finder.castView(view, R.id.tv_material_price, "field 'tv_material_price'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
    target.tv_other_price = finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
    view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    target.tv_settlement_method = finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    view = finder.findRequiredView(source, R.id.lv_other, "field 'lv_other'");
    target.lv_other = finder.castView(view, R.id.lv_other, "field 'lv_other'");
    // btn_order is both a field and a click target, so it is cast into the field and also kept on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btn_order' and method 'onViewClicked'");
    target.btn_order = finder.castView(view, R.id.btn_order, "field 'btn_order'");
    unbinder.orderButtonView = view;
    // Every listener forwards to the one onViewClicked, which tells the views apart by id; the
    // debouncing base class drops a further click from any debounced view that arrives before the
    // reset it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view2 is a plain View, so it is stored without a cast and gets no listener.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    // btn_back and the four views after it have no field on the activity; the unbinder reference
    // is the only handle kept on them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_home, "method 'onViewClicked'");
    unbinder.homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    unbinder.saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_method, "method 'onViewClicked'");
    unbinder.methodButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_other, "method 'onViewClicked'");
    unbinder.addOtherButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
    }

  /**
   * Protected hook that lets a subclass binder supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six views that carry listeners; a null target means the bindings are
   * already cleared.
   */
  protected static class InnerUnbinder<T extends CustomerSettlementDetailActivity> implements Unbinder {
    private T target;

    View orderButtonView;

    View backButtonView;

    View homeButtonView;

    View saveButtonView;

    View methodButtonView;

    View addOtherButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target after unbindViews is what makes any later unbind call fail.
      target = null;
    }

    /**
     * Nulls each bound field on the activity and removes each click listener, so the views stop
     * holding the listener objects that capture the activity.
     */
    protected void unbindViews(T target) {
      target.tv_price_should = null;
      target.et_price_realy = null;
      target.lv_material = null;
      target.lv_service = null;
      target.et_remark = null;
      target.tv_material_price = null;
      target.tv_service_price = null;
      target.tv_other_price = null;
      target.tv_settlement_method = null;
      target.lv_other = null;
      orderButtonView.setOnClickListener(null);
      target.btn_order = null;
      target.view2 = null;
      backButtonView.setOnClickListener(null);
      homeButtonView.setOnClickListener(null);
      saveButtonView.setOnClickListener(null);
      methodButtonView.setOnClickListener(null);
      addOtherButtonView.setOnClickListener(null);
    }
  }
}
