/*
 * Wires the detail screen's views into the activity's package-private fields after its layout is
 * inflated, and later releases them. bind looks up each required view by id through the Finder,
 * stores it on the target, gives the button a click listener that forwards to onViewClicked, and
 * returns an InnerUnbinder. Calling unbind on that object nulls the same fields and detaches the
 * button's listener, and it may be called only once per bind.
 */
package com.elneto.esh.activity.application.product.qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProductQrCodeDetailActivity$$ViewBinder<T extends ProductQrCodeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the button view can be recorded on it while
    // binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the layout has no view with this id,
    // so a renamed or removed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.tv_create_name, "field 'tv_create_name'");
    finder.castView(
        view, R.id.tv_create_name, "field 'tv_create_name'");
    target.tv_create_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    finder.castView(
        view, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(
        view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    finder.castView(
        view, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_code, "field 'tv_product_code'");
    finder.castView(
        view, R.id.tv_product_code, "field 'tv_product_code'");
    target.tv_product_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(
        view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(
        view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    finder.castView(
        view, R.id.tv_person, "field 'tv_person'");
    target.tv_person = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(
        view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(
        view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so clearFields can remove the click listener from this exact view even after target.btn
    // has been nulled.
    unbinder.boundView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(
        view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductQrCodeDetailActivity> implements Unbinder {
    private T target;

    View boundView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call fails here instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tv_create_name = null;
      target.tv_create_time = null;
      target.tv_code = null;
      target.tv_product_name = null;
      target.tv_product_code = null;
      target.tv_customer = null;
      target.tv_state = null;
      target.tv_person = null;
      target.tv_date = null;
      // Detaching the listener also drops the anonymous listener object, which holds a reference
      // to target.
      boundView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }
  }
}
