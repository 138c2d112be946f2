package com.elneto.esh.activity.application.project.cost;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Binds the activity's views by raw resource ids and routes their clicks to onViewClicked. The
 * returned Unbinder reverses this.
 */
public class ProjectCostCreateActivity$$ViewBinder<T extends ProjectCostCreateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, so every bound field is non-null after bind
    // returns.
    view = finder.findRequiredView(source, 2131296656, "field 'et_title'");
    finder.castView(view,2131296656,"field 'et_title'");
    target.et_title = (EditText) view;
    view = finder.findRequiredView(source, 2131296602, "field 'et_content'");
    finder.castView(view,2131296602,"field 'et_content'");
    target.et_content = (EditText) view;
    view = finder.findRequiredView(source, 2131296647, "field 'et_remark'");
    finder.castView(view,2131296647,"field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, 2131296589, "field 'et_amount_budget'");
    finder.castView(view,2131296589,"field 'et_amount_budget'");
    target.et_amount_budget = (EditText) view;
    view = finder.findRequiredView(source, 2131296588, "field 'et_amount'");
    finder.castView(view,2131296588,"field 'et_amount'");
    target.et_amount = (EditText) view;
    view = finder.findRequiredView(source, 2131298475, "field 'tv_project_name'");
    finder.castView(view,2131298475,"field 'tv_project_name'");
    target.tv_project_name = (TextView) view;
    view = finder.findRequiredView(source, 2131298641, "field 'tv_task_name'");
    finder.castView(view,2131298641,"field 'tv_task_name'");
    target.tv_task_name = (TextView) view;
    view = finder.findRequiredView(source, 2131298599, "field 'tv_staff_name'");
    finder.castView(view,2131298599,"field 'tv_staff_name'");
    target.tv_staff_name = (TextView) view;
    view = finder.findRequiredView(source, 2131298673, "field 'tv_type'");
    finder.castView(view,2131298673,"field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, 2131298201, "field 'tv_date_start'");
    finder.castView(view,2131298201,"field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    // btn is both a field and a click target. It is also kept as submitView so unbind can remove
    // its listener.
    view = finder.findRequiredView(source, 2131296386, "field 'btn' and method 'onViewClicked'");
    finder.castView(view,2131296386,"field 'btn'");
    target.btn = (Button) view;
    unbinder.submitView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // across all listeners of this kind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296724, "field 'gridview_file'");
    finder.castView(view,2131296724,"field 'gridview_file'");
    target.gridview_file = (MyGridView) view;
    view = finder.findRequiredView(source, 2131297982, "field 'tlayout'");
    finder.castView(view,2131297982,"field 'tlayout'");
    target.tlayout = (TitleLayout) view;
    // Method-only bindings have no field. The view is held by the unbinder so its listener can be
    // removed later.
    view = finder.findRequiredView(source, 2131297264, "method 'onViewClicked'");
    unbinder.projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297313, "method 'onViewClicked'");
    unbinder.taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297303, "method 'onViewClicked'");
    unbinder.staffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This is the id that onViewClicked matches for the cost-type case.
    view = finder.findRequiredView(source, 2131297324, "method 'onViewClicked'");
    unbinder.costTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297659, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297327, "method 'onViewClicked'");
    unbinder.fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each click view until unbind.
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
      // A second unbind throws instead of silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls the activity's view fields and removes listeners, since those listeners capture the
     * target.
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
