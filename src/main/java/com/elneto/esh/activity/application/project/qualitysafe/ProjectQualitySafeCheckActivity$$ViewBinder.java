/*
 * Binds the quality-safety check screen's views to its package-visible fields and routes clicks on
 * three views to its onViewClicked method. bind looks up each view by id and casts it to the
 * field's type. It records the three clickable views in an InnerUnbinder so that unbind can later
 * detach their listeners and null the target's fields. An unbinder can be used only once.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectQualitySafeCheckActivity$$ViewBinder<T extends ProjectQualitySafeCheckActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup uses the required variant, and the description string names the field or method
    // that needed the view.
    view = finder.findRequiredView(source, R.id.et_des, "field 'et_des'");
    finder.castView(view, R.id.et_des, "field 'et_des'");
    target.et_des = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
    finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
    target.gridview_file = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The view is kept here as well because releaseViews nulls target.btn before it clears the
    // listeners, and it still needs a handle to the button.
    unbinder.submitButtonView = view;
    // A debouncing listener drops repeated clicks that come in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // takePhoto and chooseFile are bound only as click sources and have no field on the activity.
    // Only the unbinder keeps a reference to them.
    view = finder.findRequiredView(source, R.id.takePhoto, "method 'onViewClicked'");
    unbinder.showPickDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.chooseFile, "method 'onViewClicked'");
    unbinder.chooseFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectQualitySafeCheckActivity> implements Unbinder {
    private T target;

    View submitButtonView;

    View showPickDialogView;

    View chooseFileView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after release, so a second unbind call fails here instead of
      // releasing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.et_des = null;
      target.et_remark = null;
      target.gridview_image = null;
      target.gridview_file = null;
      submitButtonView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
      showPickDialogView.setOnClickListener(null);
      chooseFileView.setOnClickListener(null);
    }
  }
}
