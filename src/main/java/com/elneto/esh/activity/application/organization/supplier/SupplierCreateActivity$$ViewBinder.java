/*
 * Binds SupplierCreateActivity's widgets and click handlers to a layout source, and clears them
 * again on demand. bind looks up each id with a required lookup, checks its type and stores it in
 * the activity's package-private field. For the button and four row views it also attaches a
 * debouncing listener that forwards to onViewClicked. The views carrying listeners are kept in the
 * InnerUnbinder that bind returns, and its unbind nulls the activity's fields and detaches those
 * listeners exactly once.
 */
package com.elneto.esh.activity.application.organization.supplier;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class SupplierCreateActivity$$ViewBinder<T extends SupplierCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be recorded on it as soon as
    // it is found; createUnbinder is protected, so an extending binder can return its own unbinder
    // with more to clear.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these ids fails at bind time rather than later through a null field; castView
    // only verifies the type, and its result is not kept.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    finder.castView(view, R.id.et_address, "field 'et_address'");
    target.et_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_brand, "field 'et_brand'");
    finder.castView(view, R.id.et_brand, "field 'et_brand'");
    target.et_brand = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_registered_capital, "field 'et_registered_capital'");
    finder.castView(view, R.id.et_registered_capital, "field 'et_registered_capital'");
    target.et_registered_capital = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_legal_person, "field 'et_legal_person'");
    finder.castView(view, R.id.et_legal_person, "field 'et_legal_person'");
    target.et_legal_person = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_order_type, "field 'et_order_type'");
    finder.castView(view, R.id.et_order_type, "field 'et_order_type'");
    target.et_order_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_business_contact, "field 'et_business_contact'");
    finder.castView(view, R.id.et_business_contact, "field 'et_business_contact'");
    target.et_business_contact = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone_other, "field 'et_phone_other'");
    finder.castView(view, R.id.et_phone_other, "field 'et_phone_other'");
    target.et_phone_other = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    finder.castView(view, R.id.tv_level, "field 'tv_level'");
    target.tv_level = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
    finder.castView(view, R.id.tvConstractArea, "field 'tvConstractArea'");
    target.tvConstractArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The description names both the field and the method because this single view both fills btn
    // and triggers onViewClicked.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The unbinder keeps its own reference to the button, so clearFields can detach the listener
    // without depending on the activity's field.
    unbinder.submitButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and the clicked view is passed on so
    // onViewClicked can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four row views have no activity field; the unbinder's reference is the only one kept,
    // and it is used only to remove the listener on unbind.
    view = finder.findRequiredView(source, R.id.rl_supplier_area, "method 'onViewClicked'");
    unbinder.areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_level, "method 'onViewClicked'");
    unbinder.levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_state, "method 'onViewClicked'");
    unbinder.stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
  
  /**
   * Holds the target and the listener-bearing views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends SupplierCreateActivity> implements Unbinder {
    private T target;
    
    View submitButton;
    
    View areaView;
    
    View dateView;
    
    View levelView;
    
    View stateView;
    
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    
    @Override
    public final void unbind() {
      // target doubles as the bound flag: a second unbind finds it null and throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
    
    /**
     * Nulls every bound field on the target and sets each kept view's listener to null, so those
     * views stop referencing anonymous listeners that capture the activity.
     */
    protected void clearFields(T target) {
      target.et_name = null;
      target.et_address = null;
      target.et_phone = null;
      target.et_brand = null;
      target.et_registered_capital = null;
      target.tv_date = null;
      target.et_legal_person = null;
      target.et_order_type = null;
      target.et_business_contact = null;
      target.et_phone_other = null;
      target.tv_level = null;
      target.tv_state = null;
      target.et_remark = null;
      target.tvConstractArea = null;
      target.tl = null;
      submitButton.setOnClickListener(null);
      target.btn = null;
      areaView.setOnClickListener(null);
      dateView.setOnClickListener(null);
      levelView.setOnClickListener(null);
      stateView.setOnClickListener(null);
    }
  }
}
