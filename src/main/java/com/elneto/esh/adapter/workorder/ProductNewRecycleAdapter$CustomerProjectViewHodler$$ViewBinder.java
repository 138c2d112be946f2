/*
 * Fills the name text view and the indicator image view of a
 * ProductNewRecycleAdapter.CustomerProjectViewHodler from its item view, and returns an Unbinder
 * that later sets both fields to null. bind looks up each view by id in source and assigns it to
 * the target. The unbinder keeps the target until unbind clears the same two fields and drops its
 * reference, so a second unbind throws.
 */
package com.elneto.esh.adapter.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ProductNewRecycleAdapter$CustomerProjectViewHodler$$ViewBinder<T extends ProductNewRecycleAdapter.CustomerProjectViewHodler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // mTextName comes from the view with id select_sort, and mImageLine below comes from frame.
    // The quoted label names the field in the failure message when a required view is missing.
    view = finder.findRequiredView(source, R.id.select_sort, "field 'mTextName'");
    finder.castView(view, R.id.select_sort, "field 'mTextName'");
    target.mTextName = (TextView) view;
    view = finder.findRequiredView(source, R.id.frame, "field 'mImageLine'");
    finder.castView(view, R.id.frame, "field 'mImageLine'");
    target.mImageLine = (ImageView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductNewRecycleAdapter.CustomerProjectViewHodler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is set to null after the first clear, so a repeated unbind is reported as an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mTextName = null;
      target.mImageLine = null;
    }
  }
}
