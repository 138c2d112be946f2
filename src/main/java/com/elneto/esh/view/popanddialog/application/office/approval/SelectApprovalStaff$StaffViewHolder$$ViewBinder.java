/*
 * Binds the four views of one staff cell to the holder fields that SelectApprovalStaff's adapter
 * fills in onBindViewHolder: the avatar, the name, the delete area and the next-step arrow. Each
 * view is found as required in the item view, checked with castView, then cast and stored. The
 * returned unbinder nulls all four fields on its one permitted unbind call.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class SelectApprovalStaff$StaffViewHolder$$ViewBinder<T extends SelectApprovalStaff.StaffViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_staffImage, "field 'ivStaffImage'");
    finder.castView(view, R.id.iv_staffImage, "field 'ivStaffImage'");
    // The view with this id must be a RoundedImageView in the item layout, because castView
    // rejects a view of another type.
    target.ivStaffImage = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tv_staffName, "field 'tvStaffName'");
    finder.castView(view, R.id.tv_staffName, "field 'tvStaffName'");
    target.tvStaffName = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_deleteStaff, "field 'flDeleteStaff'");
    finder.castView(view, R.id.fl_deleteStaff, "field 'flDeleteStaff'");
    target.flDeleteStaff = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.iv_nextStaff, "field 'ivNextStaff'");
    finder.castView(view, R.id.iv_nextStaff, "field 'ivNextStaff'");
    target.ivNextStaff = (ImageView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectApprovalStaff.StaffViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws if unbind is called again, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
			this.target = null;
    }

    protected void clearFields(T target) {
      target.ivStaffImage = null;
      target.tvStaffName = null;
      target.flDeleteStaff = null;
      target.ivNextStaff = null;
    }
  }
}
