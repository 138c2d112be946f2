/*
 * Wires the layout of AppliedApproalActivity to its fields and click handler. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. It gives the four
 * clickable views a debounced listener that forwards to onViewClicked, and records those views in
 * the InnerUnbinder it returns. Calling unbind on that object later removes the listeners and
 * nulls the target's fields, and it may be called only once.
 */
package com.elneto.esh.activity.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class AppliedApproalActivity$$ViewBinder<T extends AppliedApproalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails here with the description string in the error, rather than leaving a null
    // field for later code to trip on; castView then checks the view's type against the field.
    view = finder.findRequiredView(source, R.id.iv_applied_approal_back, "field 'ivAppliedApproalBacks' and method 'onViewClicked'");
    finder.castView(view, R.id.iv_applied_approal_back, "field 'ivAppliedApproalBacks'");
    target.ivAppliedApproalBacks = (ImageView) view;
    // Kept on the unbinder so unbindViews can still clear this listener after the target's field
    // has been nulled.
    unbinder.backButton = view;
    // The debouncing listener drops a repeated click delivered in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_applied_approal_title, "field 'tvAppliedApproalTitle'");
    finder.castView(view, R.id.tv_applied_approal_title, "field 'tvAppliedApproalTitle'");
    target.tvAppliedApproalTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_applied_approal, "field 'rlAppliedApproal'");
    finder.castView(view, R.id.rl_applied_approal, "field 'rlAppliedApproal'");
    target.rlAppliedApproal = (RelativeLayout) view;
    // No cast is needed here because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.line_applied_approal, "field 'lineAppliedApproal'");
    target.lineAppliedApproal = view;
    view = finder.findRequiredView(source, R.id.tv_search_approval, "field 'tvSearchApproval' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_search_approval, "field 'tvSearchApproval'");
    target.tvSearchApproval = (TextView) view;
    unbinder.searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filtrate_approval, "field 'tvFiltrateApproval' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_filtrate_approval, "field 'tvFiltrateApproval'");
    target.tvFiltrateApproval = (TextView) view;
    unbinder.filterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_applied_approal, "field 'listAppliedApproal'");
    finder.castView(view, R.id.list_applied_approal, "field 'listAppliedApproal'");
    target.listAppliedApproal = (XListView) view;
    view = finder.findRequiredView(source, R.id.iv_applied_approal_no_data, "field 'ivAppliedApproalNoData'");
    finder.castView(view, R.id.iv_applied_approal_no_data, "field 'ivAppliedApproalNoData'");
    target.ivAppliedApproalNoData = (ImageView) view;
    view = finder.findRequiredView(source, R.id.progressBar_applied_apprial, "field 'progressBarAppliedApprial'");
    finder.castView(view, R.id.progressBar_applied_apprial, "field 'progressBarAppliedApprial'");
    target.progressBarAppliedApprial = (ProgressBar) view;
    // iv_home has no field on the target and is bound only for its click, so the unbinder's
    // homeButton is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    unbinder.homeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that also clears any
   * extra bindings it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the four views that carry listeners; a non-null target also marks the
   * bindings as still live.
   */
  protected static class InnerUnbinder<T extends AppliedApproalActivity> implements Unbinder {
    private T target;

    View backButton;

    View searchButton;

    View filterButton;

    View homeButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and fails here instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes the four click listeners through the saved references and nulls every field that
     * bind assigned, so the views no longer call back into the activity after unbinding.
     */
    protected void unbindViews(T target) {
      backButton.setOnClickListener(null);
      target.ivAppliedApproalBacks = null;
      target.tvAppliedApproalTitle = null;
      target.rlAppliedApproal = null;
      target.lineAppliedApproal = null;
      searchButton.setOnClickListener(null);
      target.tvSearchApproval = null;
      filterButton.setOnClickListener(null);
      target.tvFiltrateApproval = null;
      target.listAppliedApproal = null;
      target.ivAppliedApproalNoData = null;
      target.progressBarAppliedApprial = null;
      homeButton.setOnClickListener(null);
    }
  }
}
