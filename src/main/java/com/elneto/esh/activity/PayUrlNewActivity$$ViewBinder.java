/*
 * Binds PayUrlNewActivity's image and text fields to views found by resource id through
 * ButterKnife's Finder, and returns an unbinder that nulls them again. All four lookups are
 * required, so the activity's layout must already be set when bind runs. Calling unbind a second
 * time throws.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class PayUrlNewActivity$$ViewBinder<T extends PayUrlNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from the source, findRequiredView fails and names the quoted field in
    // its message. Binding therefore stops here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.function_list_layout, "field 'img_pay'");
    finder.castView(view, R.id.function_list_layout, "field 'img_pay'");
    target.img_pay = (ImageView) view;
    view = finder.findRequiredView(source, R.id.icon_group, "field 'iv_back'");
    finder.castView(view, R.id.icon_group, "field 'iv_back'");
    target.iv_back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tv_info'");
    finder.castView(view, R.id.tv_contact_phone, "field 'tv_info'");
    target.tv_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_exceptionTip, "field 'tv_price'");
    finder.castView(view, R.id.tv_exceptionTip, "field 'tv_price'");
    target.tv_price = (TextView) view;
    return unbinder;
  }

  /**
   * This factory is protected so a subclass binder can supply an InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayUrlNewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first clear, this check is what rejects a second
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Keep this list in step with bind; any field assigned there but not cleared here keeps its
     * view alive after unbind.
     */
    protected void clearViews(T target) {
      target.img_pay = null;
      target.iv_back = null;
      target.tv_info = null;
      target.tv_price = null;
    }
  }
}
