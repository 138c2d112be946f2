/*
 * Connects the eight view fields of the review-viewing activity to views found in a source, and
 * returns an unbinder that later sets them to null. For each field, bind looks up the required
 * view by id, lets the finder check its type, and then casts and assigns it. The three image grids
 * and the file grid are bound in the same way as the text views and the title bar. createUnbinder
 * decides which unbinder is returned, and unbind may run only once.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectQualitySafeLookReviewActivity$$ViewBinder<T extends ProjectQualitySafeLookReviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the layout has no view with
    // this id, so every one of these ids must exist in the review layout.
    view = finder.findRequiredView(source, R.id.et_des, "field 'et_des'");
    finder.castView(view, R.id.et_des, "field 'et_des'");
    target.et_des = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
    finder.castView(view, R.id.tv_result, "field 'tv_result'");
    target.tv_result = (TextView) view;
    // The before and after grids are separate views from the general image grid and need their own
    // ids in the layout.
    view = finder.findRequiredView(source, R.id.gridview_image_before, "field 'gridview_image_before'");
    finder.castView(view, R.id.gridview_image_before, "field 'gridview_image_before'");
    target.gridview_image_before = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.gridview_image_after, "field 'gridview_image_after'");
    finder.castView(view, R.id.gridview_image_after, "field 'gridview_image_after'");
    target.gridview_image_after = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
    finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
    target.gridview_file = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can supply an unbinder that clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectQualitySafeLookReviewActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which marks these bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes a repeated unbind fail loudly instead of calling clearFields on null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigns, including tv_result and both before/after grids.
     */
    protected void clearFields(T target) {
      target.et_des = null;
      target.et_remark = null;
      target.tv_result = null;
      target.gridview_image_before = null;
      target.gridview_image_after = null;
      target.gridview_image = null;
      target.gridview_file = null;
      target.tl = null;
    }
  }
}
