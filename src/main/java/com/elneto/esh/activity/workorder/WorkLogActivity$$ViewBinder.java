/*
 * Connects WorkLogActivity's annotated fields to views in its layout and routes clicks on the
 * submit button and the photo view to onViewClicked. bind looks up each required view, casts it
 * into the target field and returns an InnerUnbinder holding the two clickable views. Calling
 * unbind on that object nulls the fields and removes both listeners, and it may run only once per
 * bind.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class WorkLogActivity$$ViewBinder<T extends com.elneto.esh.activity.workorder.WorkLogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder,
      final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception if the id is absent from the layout, so every id
    // bound here must exist; the description string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTextCurrentDate'");
    target.mTextCurrentDate = finder.castView(view, R.id.tv_date, "field 'mTextCurrentDate'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTextUserName'");
    target.mTextUserName = finder.castView(view, R.id.tv_user_name, "field 'mTextUserName'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edt_content, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'tl'");
    target.tl = finder.castView(view, R.id.title_layout, "field 'tl'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    unbinder.submitView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, which limits
    // repeated onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview_images, "field 'gridview_image'");
    target.gridview_image = finder.castView(view, R.id.gridview_images, "field 'gridview_image'");
    // This view has no field, so the unbinder keeps it to remove its listener later.
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    unbinder.photoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.workorder.WorkLogActivity> implements Unbinder {
    private T target;

    View submitView;

    View photoButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears the fields and detaches both listeners so the views no longer reference the activity.
     */
    protected void clearViews(T target) {
      target.mTextCurrentDate = null;
      target.mTextUserName = null;
      target.mEditText = null;
      target.tl = null;
      submitView.setOnClickListener(null);
      target.btn_submit = null;
      target.gridview_image = null;
      photoButton.setOnClickListener(null);
    }
  }
}
