/*
 * Binds the two views of ProductDetailCreateProcessActivity once its layout is inflated: the
 * remark EditText and the button. Clicks on the button go through a DebouncingOnClickListener to
 * the activity's onViewClicked. bind must run before the activity touches et_remark or btn. The
 * returned unbinder can be used only once; it nulls both fields and detaches the click listener.
 */
package com.elneto.esh.activity.application.product.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ProductDetailCreateProcessActivity$$ViewBinder<T extends com.elneto.esh.activity.application.product.product.ProductDetailCreateProcessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these IDs fails at bind time rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText)view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button)view;
    // Keeps the button view so that unbind can detach its listener; at this point view refers to
    // btn, not et_remark.
    unbinder.viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.product.product.ProductDetailCreateProcessActivity> implements Unbinder {
    private T target;

    View viewSource;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_remark = null;

      // The listener is removed before the field is cleared, so the detached button no longer
      // calls into the activity.
      viewSource.setOnClickListener(null);
      target.btn = null;
    }
  }
}
