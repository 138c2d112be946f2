/*
 * Connects the views of the work-hour form layout to the activity's fields and routes their
 * clicks, then returns an unbinder that undoes both. bind looks up each required view by id
 * through Finder, checks its type and assigns it to the matching field of the target. For the
 * submit button and the six selection rows it also installs a debouncing click listener that
 * forwards to target.onViewClicked, and records the view in InnerUnbinder so the listener can be
 * removed later. InnerUnbinder keeps the target until unbind, which nulls every bound field,
 * clears those seven listeners and rejects any second call.
 */
package com.elneto.esh.activity.application.project.workhour;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectWorkHourCreateActivity$$ViewBinder<T extends com.elneto.esh.activity.application.project.workhour.ProjectWorkHourCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click view can be stored in it as
    // soon as it is found; subclasses may override createUnbinder to supply their own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that quotes this description when the id is missing
    // from the layout, so the whole bind stops at the first absent view.
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    // castView only checks that the view fits the field's type and reports a mismatch using the
    // description; the plain cast on the next line is what actually assigns the field.
    finder.castView(view, R.id.et_title, "field 'et_title'");
    target.et_title = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    finder.castView(view, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_hour, "field 'et_hour'");
    finder.castView(view, R.id.et_hour, "field 'et_hour'");
    target.et_hour = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'tv_task_name'");
    finder.castView(view, R.id.tv_task_name, "field 'tv_task_name'");
    target.tv_task_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tv_staff_name'");
    finder.castView(view, R.id.tv_staff_name, "field 'tv_staff_name'");
    target.tv_staff_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hour_name, "field 'tv_hour_name'");
    finder.castView(view, R.id.tv_hour_name, "field 'tv_hour_name'");
    target.tv_hour_name = (TextView) view;
    // The submit button is both a field and a click target, so its lookup description names both.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so that unbindViews can remove this listener, which captures target.
    unbinder.submitView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run again
    // after a previous one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
    finder.castView(view, R.id.tlayout, "field 'tlayout'");
    target.tlayout = (TitleLayout) view;
    // The six selection rows are not fields of the activity; they are looked up only for their
    // click listeners and are held by the unbinder alone.
    view = finder.findRequiredView(source, R.id.rl_project, "method 'onViewClicked'");
    unbinder.projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_task, "method 'onViewClicked'");
    unbinder.taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_staff, "method 'onViewClicked'");
    unbinder.staffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_date_start, "method 'onViewClicked'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_date_end, "method 'onViewClicked'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the seven views with listeners; a null target marks that the
   * bindings have already been cleared.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.project.workhour.ProjectWorkHourCreateActivity> implements Unbinder {
    private T target;

    View submitView;

    View projectView;

    View taskView;

    View staffView;

    View typeView;

    View startDateView;

    View endDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, because target has already been
      // set to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while target is still set; target itself is dropped afterwards.
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.et_title = null;

      target.et_content = null;

      target.et_hour = null;

      target.et_remark = null;

      target.tv_project_name = null;

      target.tv_task_name = null;

      target.tv_staff_name = null;

      target.tv_type = null;

      target.tv_date_start = null;

      target.tv_date_end = null;

      target.tv_hour_name = null;

      // Each anonymous listener captures target, so it is removed along with the field references
      // to break that link.
      submitView.setOnClickListener(null);
      target.btn = null;

      target.tlayout = null;

      projectView.setOnClickListener(null);
      taskView.setOnClickListener(null);
      staffView.setOnClickListener(null);
      typeView.setOnClickListener(null);
      startDateView.setOnClickListener(null);
      endDateView.setOnClickListener(null);
    }
  }
}
