/*
 * Binds the remark text field, the action button and the title bar of
 * ProjectDetailStaffAddQrDocLookActivity to its fields, and returns an unbinder that clears them.
 * For each id, bind finds the required view, casts it and stores it on the target. The
 * InnerUnbinder made by createUnbinder keeps the target until unbind. Subclasses can override
 * createUnbinder or clearFields to add their own bindings or cleanup.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectDetailStaffAddQrDocLookActivity$$ViewBinder<T extends ProjectDetailStaffAddQrDocLookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
    finder.castView(view, R.id.tlayout, "field 'tlayout'");
    target.tlayout = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectDetailStaffAddQrDocLookActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target shows the bindings were already cleared, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // This nulls all three fields set in bind, so the activity holds no view references after
      // unbinding.
      target.et_remark = null;
      target.btn = null;
      target.tlayout = null;
    }
  }
}
