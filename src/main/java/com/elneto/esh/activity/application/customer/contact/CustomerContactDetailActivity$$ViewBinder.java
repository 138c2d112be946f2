/*
 * Wires the contact-detail activity's views and clicks for ButterKnife. bind looks up each
 * required view id in the source, casts it into the matching field of the activity, and gives the
 * call icon and the action button a click listener that forwards to the activity's onViewClicked.
 * It returns an InnerUnbinder that keeps those two clickable views. Calling unbind detaches their
 * listeners and nulls every bound field. It works once; a second call throws.
 */
package com.elneto.esh.activity.application.customer.contact;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerContactDetailActivity$$ViewBinder<T extends CustomerContactDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can collect the clickable views as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, using the description string in
    // its message, so every field bound here is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_mail, "field 'tv_mail'");
    target.tv_mail = finder.castView(view, R.id.tv_mail, "field 'tv_mail'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // The description names both the field and the method because this single view feeds both.
    view = finder.findRequiredView(source, R.id.iv_callTel, "field 'iv_callTel' and method 'onViewClicked'");
    target.iv_callTel = finder.castView(view, R.id.iv_callTel, "field 'iv_callTel'");
    // Kept on the unbinder so releaseViews can clear the listener even after the activity's own
    // field has been nulled.
    unbinder.callTelView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick, so a
    // double tap does not start two dial intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    // Same pattern as the call icon: the button is bound to a field, recorded for unbinding and
    // routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type that releases extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind; the null target then marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends CustomerContactDetailActivity> implements Unbinder {
    private T target;

    View callTelView;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so a repeated unbind is rejected here instead of
      // touching already-nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tv_customer = null;
      target.tv_name = null;
      target.tv_sex = null;
      target.tv_position = null;
      target.tv_phone = null;
      target.tv_mail = null;
      target.tv_area = null;
      target.tv_address = null;
      // Removing the listeners drops the anonymous listeners' reference to the activity before its
      // fields are cleared.
      callTelView.setOnClickListener(null);
      target.iv_callTel = null;
      target.tv_remark = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }
  }
}
