/*
 * Looks up each view the approval activity needs in the given source, stores it in the matching
 * activity field and routes clicks on two of them to the activity's onViewClicked. bind fills the
 * fields one after another and keeps references to the two clickable views in an InnerUnbinder.
 * That unbinder later removes those listeners and sets every bound field back to null. It works
 * once only: after it has cleared the bindings, another unbind call throws.
 */
package com.elneto.esh.activity.application.office.approval;

import com.elneto.esh.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ApproveApprovalOrderActivity$$ViewBinder<T extends com.elneto.esh.activity.application.office.approval.ApproveApprovalOrderActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected so a subclass can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field, and the method where one is wired, so a failed lookup
    // or cast reports what the view was meant to fill.
    view = finder.findRequiredView(source, R.id.tvIsQualified, "field 'tvIsQualified'");
    finder.castView(view, R.id.tvIsQualified, "field 'tvIsQualified'");
    target.tvIsQualified = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvApprovalResult, "field 'tvApprovalResult'");
    finder.castView(view, R.id.tvApprovalResult, "field 'tvApprovalResult'");
    target.tvApprovalResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.rlApprovalType, "field 'rlApprovalType' and method 'onViewClicked'");
    finder.castView(view, R.id.rlApprovalType, "field 'rlApprovalType'");
    target.rlApprovalType = (RelativeLayout) view;
    // The view is kept in the unbinder so unbindViews can remove its listener through this
    // reference after the activity field is cleared.
    unbinder.rlApprovalTypeView = view;
    // Clicks on both this row and the submit button go to the same onViewClicked, which picks its
    // action by view id; the debouncing listener drops clicks that follow too closely on a handled
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = finder.findRequiredView(source, R.id.editApprovalRemark, "field 'editApprovalRemark'");
    finder.castView(view, R.id.editApprovalRemark, "field 'editApprovalRemark'");
    target.editApprovalRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.llInput, "field 'llInput'");
    finder.castView(view, R.id.llInput, "field 'llInput'");
    target.llInput = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btnApprovalSubmit, "field 'btnApprovalSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btnApprovalSubmit, "field 'btnApprovalSubmit'");
    target.btnApprovalSubmit = (Button) view;
    unbinder.btnApprovalSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = finder.findRequiredView(source, R.id.llApprovalStatus, "field 'llApprovalStatus'");
    finder.castView(view, R.id.llApprovalStatus, "field 'llApprovalStatus'");
    target.llApprovalStatus = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.progressBarApproval, "field 'progressBarApproval'");
    finder.castView(view, R.id.progressBarApproval, "field 'progressBarApproval'");
    target.progressBarApproval = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.ivApprovalNodata, "field 'ivApprovalNodata'");
    finder.castView(view, R.id.ivApprovalNodata, "field 'ivApprovalNodata'");
    target.ivApprovalNodata = (ImageView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.office.approval.ApproveApprovalOrderActivity> implements Unbinder {
    /**
     * The target doubles as the bound flag: unbind sets it to null, and a null target marks the
     * bindings as already cleared.
     */
    private T target;

    View rlApprovalTypeView;

    View btnApprovalSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected rather than running unbindViews against a target that was
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the kept view references rather than through the target's
     * fields, and those fields are then set to null.
     */
    protected void unbindViews(T target) {
      target.tvIsQualified = null;
      target.tvApprovalResult = null;
      rlApprovalTypeView.setOnClickListener(null);
      target.rlApprovalType = null;
      target.editApprovalRemark = null;
      target.llInput = null;
      btnApprovalSubmitView.setOnClickListener(null);
      target.btnApprovalSubmit = null;
      target.llApprovalStatus = null;
      target.progressBarApproval = null;
      target.ivApprovalNodata = null;
    }
  }
}
