/*
 * Wires the two view fields of CustomerProjectViewHodler through Butter Knife. bind looks up
 * tv_name and img_line in the source view, casts them and stores them as mTextName and mImageLine.
 * It returns an unbinder that later sets both fields to null.
 */
package com.elneto.esh.adapter.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ChooseFaultWithCategoryRecycleAdapter$CustomerProjectViewHodler$$ViewBinder<T extends ChooseFaultWithCategoryRecycleAdapter.CustomerProjectViewHodler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it can release exactly the target being bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception if the layout has no view with this id, naming the
    // field in the message.
    view = finder.findRequiredView((source), R.id.tv_name, "field 'mTextName'");
    finder.castView(view, R.id.tv_name, "field 'mTextName'");
    target.mTextName = (android.widget.TextView) view;
    view = finder.findRequiredView((source), R.id.img_line, "field 'mImageLine'");
    finder.castView(view, R.id.img_line, "field 'mImageLine'");
    target.mImageLine = (android.widget.ImageView) view;
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also releases its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseFaultWithCategoryRecycleAdapter.CustomerProjectViewHodler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind fails because target is null after the first call.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Sets every bound field to null so the holder no longer references its views.
     */
    protected void releaseViews(T target) {
      target.mTextName = null;
      target.mImageLine = null;
    }
  }
}
