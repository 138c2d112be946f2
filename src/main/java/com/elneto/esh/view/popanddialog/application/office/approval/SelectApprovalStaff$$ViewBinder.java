/*
 * Binds the three views of the approval staff panel to the target's fields, and clears them again
 * later. bind looks up each view by id in the source, checks its type with castView, then assigns
 * it to the field. It returns an InnerUnbinder that holds the target until unbind is called once,
 * which nulls the same three fields.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class SelectApprovalStaff$$ViewBinder<T extends SelectApprovalStaff> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, so the inflated layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_titleName, "field 'tvTitleName'");
    finder.castView(view, R.id.tv_titleName, "field 'tvTitleName'");
    target.tvTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_subheadTitle, "field 'tvSubheadTitle'");
    finder.castView(view, R.id.tv_subheadTitle, "field 'tvSubheadTitle'");
    target.tvSubheadTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycle_staffList, "field 'recycleStaffList'");
    finder.castView(view, R.id.recycle_staffList, "field 'recycleStaffList'");
    target.recycleStaffList = (RecyclerView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectApprovalStaff> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws here; each unbinder can be
      // used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
			this.target = null;
    }

    protected void clearFields(T target) {
      target.tvTitleName = null;
      target.tvSubheadTitle = null;
      target.recycleStaffList = null;
    }
  }
}
