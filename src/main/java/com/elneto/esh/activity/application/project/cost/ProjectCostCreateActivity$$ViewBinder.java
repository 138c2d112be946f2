/*
 * Binds the views of the cost-creation screen onto the matching fields of a
 * ProjectCostCreateActivity and wires its clickable views to the activity's single onViewClicked
 * handler. bind looks up each view in source through the Finder's required lookup, checks its
 * type, and stores it in the target field. bind then hands back an InnerUnbinder. That unbinder
 * holds the target and the seven views that received click listeners. Calling its unbind once
 * clears the fields and detaches those listeners; a second call is rejected.
 */
package com.elneto.esh.activity.application.project.cost;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectCostCreateActivity$$ViewBinder<T extends ProjectCostCreateActivity> implements ViewBinder<T> {
  /**
   * Each field follows the same three steps: a required lookup by id, a type check through
   * castView whose return value is discarded, and a plain cast that does the assignment. The
   * description string is what appears in the error when a view is absent or of the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    finder.castView(view,R.id.et_title,"field 'et_title'");
    target.et_title = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    finder.castView(view,R.id.et_content,"field 'et_content'");
    target.et_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view,R.id.et_remark,"field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_amount_budget, "field 'et_amount_budget'");
    finder.castView(view,R.id.et_amount_budget,"field 'et_amount_budget'");
    target.et_amount_budget = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_amount, "field 'et_amount'");
    finder.castView(view,R.id.et_amount,"field 'et_amount'");
    target.et_amount = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    finder.castView(view,R.id.tv_project_name,"field 'tv_project_name'");
    target.tv_project_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'tv_task_name'");
    finder.castView(view,R.id.tv_task_name,"field 'tv_task_name'");
    target.tv_task_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tv_staff_name'");
    finder.castView(view,R.id.tv_staff_name,"field 'tv_staff_name'");
    target.tv_staff_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view,R.id.tv_type,"field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
    finder.castView(view,R.id.tv_date_start,"field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    // The button is both a bound field and a click source, so its description names both roles. It
    // is also stored in submitView so that unbind can remove the listener later.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view,R.id.btn,"field 'btn'");
    target.btn = (Button) view;
    unbinder.submitView = view;
    // Butter Knife's debouncing listener drops a click that arrives right after another one. All
    // handlers forward to onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
    finder.castView(view,R.id.gridview_file,"field 'gridview_file'");
    target.gridview_file = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
    finder.castView(view,R.id.tlayout,"field 'tlayout'");
    target.tlayout = (TitleLayout) view;
    // The row containers from here on are bound only for clicks and have no field on the target.
    // Keeping them in the unbinder is the only way unbind can reach them again.
    view = finder.findRequiredView(source, R.id.ll_project_name, "method 'onViewClicked'");
    unbinder.projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_task_name, "method 'onViewClicked'");
    unbinder.taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_staff_name, "method 'onViewClicked'");
    unbinder.staffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.costTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_file, "method 'onViewClicked'");
    unbinder.fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The caller must keep this unbinder; without calling unbind, the views and listeners stay
    // attached to the target.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns the target reference until unbind. The View fields are filled by bind, and clearViews
   * uses them to detach listeners.
   */
  protected static class InnerUnbinder<T extends ProjectCostCreateActivity> implements Unbinder {
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    private T target;

    View projectView;

    View taskView;

    View staffView;

    View costTypeView;

    View dateView;

    View submitView;

    View fileView;

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so unbind succeeds only once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Expects every click view to have been set by a completed bind. It clears each target field
     * and removes each click listener, so the views no longer refer to handlers that reach the
     * activity.
     */
    protected void clearViews(T target) {
      target.et_title = null;
      target.et_content = null;
      target.et_remark = null;
      target.et_amount_budget = null;
      target.et_amount = null;
      target.tv_project_name = null;
      target.tv_task_name = null;
      target.tv_staff_name = null;
      target.tv_type = null;
      target.tv_date_start = null;
      // The listener is removed from the held view before the field is cleared, because afterwards
      // only submitView still refers to the button.
      submitView.setOnClickListener(null);
      target.btn = null;
      target.gridview_file = null;
      target.tlayout = null;
      projectView.setOnClickListener(null);
      taskView.setOnClickListener(null);
      staffView.setOnClickListener(null);
      costTypeView.setOnClickListener(null);
      dateView.setOnClickListener(null);
      fileView.setOnClickListener(null);
    }
  }
}
