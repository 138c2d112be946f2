/*
 * ButterKnife view binder for ProductRecycleAdapter's row holder. bind finds the required views
 * text_name and img_line in source, checks their cast and stores them in the holder's mTextName
 * and mImageLine. The Unbinder it returns sets both fields to null once. A second unbind throws,
 * because the stored target has already been cleared.
 */
package com.elneto.esh.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ProductRecycleAdapter$CustomerProjectViewHodler$$ViewBinder<T extends ProductRecycleAdapter.CustomerProjectViewHodler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'mTextName'");
    finder.castView(view, R.id.text_name, "field 'mTextName'");
    target.mTextName = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_line, "field 'mImageLine'");
    finder.castView(view, R.id.img_line, "field 'mImageLine'");
    target.mImageLine = (ImageView) view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductRecycleAdapter.CustomerProjectViewHodler> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mTextName = null;
      target.mImageLine = null;
    }
  }
}
