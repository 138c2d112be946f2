/*
 * Fills the two view fields that ProductDetailProcessFragment declares for its list and its
 * no-permission panel. The views are looked up in the given source by resource ID, and the
 * returned unbinder later clears them. Unbinding works once, and a second call throws.
 */
package com.elneto.esh.fragment.application.product.product;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ProductDetailProcessFragment$$ViewBinder<T extends ProductDetailProcessFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder holds the target so that unbind can null the same fields this method fills.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the ID is absent, findRequiredView fails, and the quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.mXListView, "field 'mXListView'");
    finder.castView(view, R.id.mXListView, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
    finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductDetailProcessFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call is rejected here rather than
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.mXListView = null;
      target.ll_no_per = null;
    }
  }
}
