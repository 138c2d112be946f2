/*
 * Binds the views of the project review screen onto fields of its activity and clears them again
 * later. bind looks up each required view by resource id in the given source, checks its type with
 * castView, then assigns it to the matching field on the target. The returned unbinder keeps the
 * same target so that a single unbind call can null all fifteen fields.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.mikephil.charting.charts.PieChart;

/**
 * The type parameter lets this binder serve the activity or any subclass of it, since every field
 * is assigned through T.
 */
public class ProjectDetailLookReviewActivity$$ViewBinder<T extends ProjectDetailLookReviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. findRequiredView raises an error when an id is
    // absent from the layout, so a partial binding never returns an unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Every block below repeats the same three steps: find the view, cast-check it, then store it
    // on the target. The quoted string only names the field in failure messages.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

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

    return unbinder;
  }

  /**
   * Kept as a separate factory hook so a subclass can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind. Setting target to null afterwards both releases the
   * activity and marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ProjectDetailLookReviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails fast instead of clearing fields on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns, so that after unbind the activity holds no
     * references to its views. A field added to bind but not here would stay set.
     */
    protected void clearFields(T target) {
      target.tl = null;
      target.tv_manager_name = null;
      target.tv_project_name = null;
      target.tv_date_start_plan = null;
      target.tv_date_end_plan = null;
      target.tv_data_over = null;
      target.tv_project_evaluate = null;
      target.tv_project_audit = null;
      target.gridview_file = null;
      target.pie_chart = null;
      target.ll_bar_no_data_task = null;
      target.list_view = null;
      target.pie_chart_quality = null;
      target.ll_bar_no_data_quality = null;
      target.list_view_quality = null;
    }
  }
}
