/*
 * Connects ChooseStaffActivity's views to its fields and sends their clicks to it. bind looks up
 * each required view by id and stores it on the target. For five of those views it installs a
 * debouncing click listener that passes the clicked view to target.onViewClicked, and it keeps
 * those five views on an InnerUnbinder. The returned unbinder later removes those listeners and
 * nulls every field bind set, and it can be used only once.
 */
package com.elneto.esh.activity.approval;

import com.elneto.esh.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ChooseStaffActivity$$ViewBinder<T extends com.elneto.esh.activity.approval.ChooseStaffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound; clearViews later needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout lacking
    // any of these views stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.id_tv_tab_select, "field 'ivChooseStaff' and method 'onViewClicked'");
    finder.castView(view, R.id.id_tv_tab_select, "field 'ivChooseStaff'");
    target.ivChooseStaff = (ImageView) view;
    unbinder.ivChooseStaffView = view;
    // Every listener leads into the single onViewClicked method, which tells the sources apart by
    // the clicked view's id; DebouncingOnClickListener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img4, "field 'ivCloseChooseStaffPage' and method 'onViewClicked'");
    finder.castView(view, R.id.img4, "field 'ivCloseChooseStaffPage'");
    target.ivCloseChooseStaffPage = (ImageView) view;
    unbinder.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_data_start, "field 'tvMyApprovalTitle' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_data_start, "field 'tvMyApprovalTitle'");
    target.tvMyApprovalTitle = (TextView) view;
    unbinder.tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a method get no listener and are not stored on the unbinder, so
    // clearViews only nulls their fields.
    view = finder.findRequiredView(source, R.id.recycleAccessoryView, "field 'rlMyApproval'");
    finder.castView(view, R.id.recycleAccessoryView, "field 'rlMyApproval'");
    target.rlMyApproval = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'");
    finder.castView(view, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'");
    target.simpleSearchViewApproval = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_search_staff, "field 'tvSearchStaff' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_search_staff, "field 'tvSearchStaff'");
    target.tvSearchStaff = (TextView) view;
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_title, "field 'rlSearchTitle'");
    finder.castView(view, R.id.rl_search_title, "field 'rlSearchTitle'");
    target.rlSearchTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_staff, "field 'listStaff'");
    finder.castView(view, R.id.list_staff, "field 'listStaff'");
    target.listStaff = (XListView) view;
    view = finder.findRequiredView(source, R.id.btn_confirm_choice, "field 'btnConfirmChoice' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_confirm_choice, "field 'btnConfirmChoice'");
    target.btnConfirmChoice = (Button) view;
    unbinder.btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar_staff, "field 'progressBarStaff'");
    finder.castView(view, R.id.progressBar_staff, "field 'progressBarStaff'");
    target.progressBarStaff = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.iv_staff_no_data, "field 'ivStaffNoData'");
    finder.castView(view, R.id.iv_staff_no_data, "field 'ivStaffNoData'");
    target.ivStaffNoData = (ImageView) view;
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own InnerUnbinder, for instance one
   * whose clearViews clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the five views that received click listeners; the target reference is the
   * only record of whether unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.approval.ChooseStaffActivity> implements Unbinder {
    View ivChooseStaffView;

    View ivCloseView;

    View tvTitleView;

    View tvSearchView;

    View btnConfirmView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds the target already nulled and throws, so callers must unbind
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Nulling the target after clearing releases the activity from this unbinder.
      this.target = null;
    }

    protected void clearViews(T target) {
      // Each listener is removed through the view stored during bind, and every field bind
      // assigned, including those without listeners, is set to null.
      ivChooseStaffView.setOnClickListener(null);
      target.ivChooseStaff = null;
      ivCloseView.setOnClickListener(null);
      target.ivCloseChooseStaffPage = null;
      tvTitleView.setOnClickListener(null);
      target.tvMyApprovalTitle = null;
      target.rlMyApproval = null;
      target.simpleSearchViewApproval = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearchStaff = null;
      target.rlSearchTitle = null;
      target.listStaff = null;
      btnConfirmView.setOnClickListener(null);
      target.btnConfirmChoice = null;
      target.progressBarStaff = null;
      target.ivStaffNoData = null;
    }
  }
}
