/*
 * Connects the five view fields of the check-viewing activity to views found in a source, and
 * returns an unbinder that later sets those same fields to null. For each field, bind looks up the
 * required view by id, lets the finder check its type, and then casts and assigns it.
 * createUnbinder decides which unbinder object is returned. unbind may run once per bind; a second
 * call throws.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectQualitySafeLookCheckActivity$$ViewBinder<T extends ProjectQualitySafeLookCheckActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error the finder raises when no view with this
    // id exists, so a missing id in the layout fails here rather than later.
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
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can return an InnerUnbinder subclass that also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectQualitySafeLookCheckActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is what the guard in unbind detects.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind would otherwise call clearFields on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list exactly the fields that bind assigns, or a cleared activity keeps references to
     * views.
     */
    protected void clearFields(T target) {
      target.et_des = null;
      target.et_remark = null;
      target.gridview_image = null;
      target.gridview_file = null;
      target.tl = null;
    }
  }
}
