/*
 * Looks up each view of OrganizationLogisticsCreateActivity by id through the Finder and stores it
 * in the matching target field. Clicks on btn and pick_area are routed to the target's single
 * onViewClicked method through debouncing listeners. The returned InnerUnbinder keeps both
 * clickable views, so unbind can later null the target's fields and detach those listeners. Unbind
 * may run only once for each bind.
 */
package com.elneto.esh.activity.application.organization.logisticsaddress;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class OrganizationLogisticsCreateActivity$$ViewBinder<T extends OrganizationLogisticsCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_constract_area, "field 'tvConstractArea'");
    target.tvConstractArea = finder.castView(view, R.id.tv_constract_area, "field 'tvConstractArea'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // One view both fills btn and gets a click listener, which is why its description names both a
    // field and a method.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // pick_area has no field on the target, so the unbinder holds the only reference needed to
    // detach its listener.
    view = finder.findRequiredView(source, R.id.pick_area, "method 'onViewClicked'");
    unbinder.pickAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationLogisticsCreateActivity> implements Unbinder {
    /**
     * Cleared after the first unbind, and that null is what makes a second unbind throw.
     */
    private T target;

    View btnView;

    View pickAreaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Depends on bind having set btnView and pickAreaView before this hook runs.
     */
    protected void unbind(T target) {
      target.et_name = null;
      target.et_address = null;
      target.et_phone = null;
      target.tvConstractArea = null;
      target.tl = null;
      target.btn = null;

      btnView.setOnClickListener(null);
      pickAreaView.setOnClickListener(null);
    }
  }
}
