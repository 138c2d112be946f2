/*
 * Binds the approval activity's layout views into its fields and sends clicks on four of them to
 * the activity's single onViewClicked handler, then returns an unbinder that undoes this. bind
 * looks up each view by id in the source and assigns it to the target field. For each clickable
 * view it also keeps the view in the unbinder, so the listener can be removed later. The unbinder
 * holds the target until unbind is called. unbind removes those listeners and nulls every bound
 * field, and calling it a second time throws. The target's fields must be non-private because they
 * are assigned directly.
 */
package com.elneto.esh.activity.approval;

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

import com.elneto.esh.R;

public class ApproveApprovalOrderActivity$$ViewBinder<T extends ApproveApprovalOrderActivity> implements ViewBinder<T>  {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);



    View view;
    // findRequiredView fails if the id is not in the inflated layout, and the description string
    // names the field and method in that error; the explicit cast on the assignment fails if the
    // layout declares a different view type.
    view = finder.findRequiredView(source, R.id.ivApprovalBacks, "field 'ivApprovalBacks' and method 'onViewClicked'");
    finder.castView(view, R.id.ivApprovalBacks, "field 'ivApprovalBacks'");
    target. ivApprovalBacks = (ImageView) view;
    // Keeping the view here lets clearBindings remove this listener even after the target's field
    // has been nulled.
    unbinder. ivApprovalBacksView = view;
    // A debouncing listener suppresses rapid repeat clicks. All four clickable views share
    // target.onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCloseOrderReview, "field 'ivCloseOrderReview' and method 'onViewClicked'");
    finder.castView(view, R.id.ivCloseOrderReview, "field 'ivCloseOrderReview'");
    target. ivCloseOrderReview = (ImageView) view;
    unbinder. ivCloseOrderReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });



    // Views without a click handler are only assigned to the target; the unbinder keeps no
    // reference to them and later just nulls the field.
    view = finder.findRequiredView(source, R.id.tvApprovalTitle, "field 'tvApprovalTitle'");
    finder.castView(view, R.id.tvApprovalTitle, "field 'tvApprovalTitle'");
    target. tvApprovalTitle = (TextView) view;


    view = finder.findRequiredView(source, R.id.rlApproveOrder, "field 'rlApproveOrder'");
    finder.castView(view, R.id.rlApproveOrder, "field 'rlApproveOrder'");
    target. rlApproveOrder = (RelativeLayout) view;


    view = finder.findRequiredView(source, R.id.tvIsQualified, "field 'tvIsQualified'");
    finder.castView(view, R.id.tvIsQualified, "field 'tvIsQualified'");
    target. tvIsQualified = (TextView) view;


    view = finder.findRequiredView(source, R.id.tvApprovalResult, "field 'tvApprovalResult'");
    finder.castView(view, R.id.tvApprovalResult, "field 'tvApprovalResult'");
    target. tvApprovalResult = (TextView) view;


    view = finder.findRequiredView(source, R.id.rlApprovalType, "field 'rlApprovalType' and method 'onViewClicked'");
    finder.castView(view, R.id.rlApprovalType, "field 'rlApprovalType'");
    target. rlApprovalType = (RelativeLayout) view;
    unbinder. rlApprovalTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });




    view = finder.findRequiredView(source, R.id.editApprovalRemark, "field 'editApprovalRemark'");
    finder.castView(view, R.id.editApprovalRemark, "field 'editApprovalRemark'");
    target. editApprovalRemark = (EditText) view;


    view = finder.findRequiredView(source, R.id.llInput, "field 'llInput'");
    finder.castView(view, R.id.llInput, "field 'llInput'");
    target. llInput = (LinearLayout) view;


    view = finder.findRequiredView(source, R.id.btnApprovalSubmit, "field 'btnApprovalSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btnApprovalSubmit, "field 'btnApprovalSubmit'");
    target. btnApprovalSubmit = (Button) view;
    unbinder. btnApprovalSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });



    view = finder.findRequiredView(source, R.id.llApprovalStatus, "field 'llApprovalStatus'");
    finder.castView(view, R.id.llApprovalStatus, "field 'llApprovalStatus'");
    target. llApprovalStatus = (LinearLayout) view;


    view = finder.findRequiredView(source, R.id.progressBarApproval, "field 'progressBarApproval'");
    finder.castView(view, R.id.progressBarApproval, "field 'progressBarApproval'");
    target. progressBarApproval = (ProgressBar) view;


    view = finder.findRequiredView(source, R.id.ivApprovalNodata, "field 'ivApprovalNodata'");
    finder.castView(view, R.id.ivApprovalNodata, "field 'ivApprovalNodata'");
    target. ivApprovalNodata = (ImageView) view;
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder supply its own InnerUnbinder and clear extra
   * bindings by overriding clearBindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the four views that got click listeners, which are exactly the ones
   * whose listeners clearBindings removes.
   */
  protected static class InnerUnbinder<T extends ApproveApprovalOrderActivity> implements Unbinder {
    private T target;

    View ivApprovalBacksView;
    View ivCloseOrderReviewView;

    View rlApprovalTypeView;

    View btnApprovalSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target doubles as the already-unbound flag: it is set to null after the first
      // unbind, so a second call throws instead of clearing again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearBindings(target);
      target = null;
    }

    /**
     * Removing the listeners drops the anonymous handlers' references to the activity, and nulling
     * each field releases the views. The views and fields here match the ones bound in bind.
     */
    protected void clearBindings(T target) {

      ivApprovalBacksView.setOnClickListener(null);
      target .ivApprovalBacks = null;

      ivCloseOrderReviewView.setOnClickListener(null);
      target .ivCloseOrderReview = null;
      target .tvApprovalTitle = null;
      target .rlApproveOrder = null;
      target .tvIsQualified = null;
      target .tvApprovalResult = null;

      rlApprovalTypeView.setOnClickListener(null);
      target .rlApprovalType = null;
      target .editApprovalRemark = null;
      target .llInput = null;

      btnApprovalSubmitView.setOnClickListener(null);
      target .btnApprovalSubmit = null;
      target .llApprovalStatus = null;
      target .progressBarApproval = null;
      target .ivApprovalNodata = null;
    }
  }
}
