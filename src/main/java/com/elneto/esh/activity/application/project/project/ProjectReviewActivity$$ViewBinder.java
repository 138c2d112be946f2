/*
 * Connects ProjectReviewActivity to its layout. bind looks up each required view by resource id
 * and stores it in the matching field of the activity. It also gives five clickable views
 * debounced listeners that all call the activity's single onViewClicked handler. The views that
 * carry listeners are kept in an InnerUnbinder, which bind returns. Calling unbind on it once
 * removes those listeners and nulls the activity's view fields, and a second call throws.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.github.mikephil.charting.charts.PieChart;

// Generated code from Butter Knife. Do not modify!
public class ProjectReviewActivity$$ViewBinder<T extends ProjectReviewActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, so every view listed here
   * must exist in the layout. The description string names the field or method that needed the
   * view, for the error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tv_manager_name'");
    finder.castView(view, R.id.tv_manager_name, "field 'tv_manager_name'");
    target.tv_manager_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_start_plan, "field 'tv_date_start_plan'");
    finder.castView(view, R.id.tv_date_start_plan, "field 'tv_date_start_plan'");
    target.tv_date_start_plan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_end_plan, "field 'tv_date_end_plan'");
    finder.castView(view, R.id.tv_date_end_plan, "field 'tv_date_end_plan'");
    target.tv_date_end_plan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_data_over, "field 'tv_data_over'");
    finder.castView(view, R.id.tv_data_over, "field 'tv_data_over'");
    target.tv_data_over = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_project_evaluate, "field 'tv_project_evaluate'");
    finder.castView(view, R.id.tv_project_evaluate, "field 'tv_project_evaluate'");
    target.tv_project_evaluate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_project_audit, "field 'tv_project_audit'");
    finder.castView(view, R.id.tv_project_audit, "field 'tv_project_audit'");
    target.tv_project_audit = (TextView) view;
    view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
    finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
    target.gridview_file = (MyGridView) view;
    // This view is both stored as the btn field and given a click listener, so its description
    // names both uses.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The unbinder keeps its own reference so it can detach the listener whatever the activity's
    // btn field holds by then.
    unbinder.btnView = view;
    // DebouncingOnClickListener collapses rapid repeated taps. Every listener here calls
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = (PieChart) view;
    view = finder.findRequiredView(source, R.id.ll_bar_no_data_task, "field 'll_bar_no_data_task'");
    finder.castView(view, R.id.ll_bar_no_data_task, "field 'll_bar_no_data_task'");
    target.ll_bar_no_data_task = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.pie_chart_quality, "field 'pie_chart_quality'");
    finder.castView(view, R.id.pie_chart_quality, "field 'pie_chart_quality'");
    target.pie_chart_quality = (PieChart) view;
    view = finder.findRequiredView(source, R.id.ll_bar_no_data_quality, "field 'll_bar_no_data_quality'");
    finder.castView(view, R.id.ll_bar_no_data_quality, "field 'll_bar_no_data_quality'");
    target.ll_bar_no_data_quality = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_view_quality, "field 'list_view_quality'");
    finder.castView(view, R.id.list_view_quality, "field 'list_view_quality'");
    target.list_view_quality = (ExpendListView) view;
    // Click-only views get no field on the activity, so the unbinder's reference is the only
    // handle kept for removing the listener later.
    view = finder.findRequiredView(source, R.id.ll_upload_file, "method 'onViewClicked'");
    unbinder.addFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_over, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_project_evaluate, "method 'onViewClicked'");
    unbinder.evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_project_audit, "method 'onViewClicked'");
    unbinder.auditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * A separate factory, so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity until unbind, plus the five views that got click listeners during bind.
   */
  protected static class InnerUnbinder<T extends ProjectReviewActivity> implements Unbinder {
    private T target;

    /**
     * All five view references are assigned in bind and clearFields calls setOnClickListener on
     * each, so unbind expects a completed bind.
     */
    View btnView;

    View addFileView;

    View dateView;

    View evaluateView;

    View auditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled below, this check fires on any second unbind, so each bind can be
      // undone only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every view field that bind set on the activity and detaches the five listeners, so the
     * views no longer call back into it.
     */
    protected void clearFields(T target) {
      target.tv_manager_name = null;
      target.tv_project_name = null;
      target.tv_date_start_plan = null;
      target.tv_date_end_plan = null;
      target.tv_data_over = null;
      target.tv_project_evaluate = null;
      target.tv_project_audit = null;
      target.gridview_file = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.pie_chart = null;
      target.ll_bar_no_data_task = null;
      target.list_view = null;
      target.pie_chart_quality = null;
      target.ll_bar_no_data_quality = null;
      target.list_view_quality = null;
      addFileView.setOnClickListener(null);
      dateView.setOnClickListener(null);
      evaluateView.setOnClickListener(null);
      auditView.setOnClickListener(null);
    }
  }
}
