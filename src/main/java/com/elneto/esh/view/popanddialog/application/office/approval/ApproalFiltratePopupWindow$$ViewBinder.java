/*
 * Binds the approval filter popup's five annotated views from its content into the target's fields
 * and sends submit-button clicks to its onViewClicked through a debouncing listener. The returned
 * unbinder undoes both, and can be used once.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ApproalFiltratePopupWindow$$ViewBinder<T extends ApproalFiltratePopupWindow> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the given description when the ID is absent from
    // the layout, so each of these views must exist.
    view = finder.findRequiredView(source, R.id.btn_submit_filtrate, "field 'btnSubmitFiltrate' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit_filtrate, "field 'btnSubmitFiltrate'");
    target.btnSubmitFiltrate = (Button) view;
    // Kept so unbind can detach the click listener from the submit button.
    unbinder.boundView = view;
    // The debouncing listener drops clicks that follow too quickly after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_approval_status, "field 'recycleApprovalStatus'");
    finder.castView(view, R.id.recycle_approval_status, "field 'recycleApprovalStatus'");
    target.recycleApprovalStatus = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.recycle_approval_type, "field 'recycleApprovalType'");
    finder.castView(view, R.id.recycle_approval_type, "field 'recycleApprovalType'");
    target.recycleApprovalType = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.progressBar_appri_type, "field 'progressBarApprialType'");
    finder.castView(view, R.id.progressBar_appri_type, "field 'progressBarApprialType'");
    target.progressBarApprialType = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tv_approval_status_name, "field 'tvApprovalStatusName'");
    finder.castView(view, R.id.tv_approval_status_name, "field 'tvApprovalStatusName'");
    target.tvApprovalStatusName = (TextView) view;
    return unbinder;
  }

  /** Creates the unbinder for the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApproalFiltratePopupWindow> implements Unbinder {
    private T target;

    View boundView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target is cleared below after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      // Removing the listener drops the button's reference to the anonymous listener, which holds
      // the target.
      boundView.setOnClickListener(null);
      target.btnSubmitFiltrate = null;
      target.recycleApprovalStatus = null;
      target.recycleApprovalType = null;
      target.progressBarApprialType = null;
      target.tvApprovalStatusName = null;
    }
  }
}
