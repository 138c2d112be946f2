/*
 * Binds the views of ProjectStartWorkActivity by id into its fields and wires the submit button
 * and the ll_date_start row to onViewClicked through debouncing listeners. bind must be called
 * after the layout holding these ids is attached to source, because findRequiredView looks them up
 * there and fails when one is missing. The returned unbinder keeps the two clickable views so that
 * unbind can detach their listeners, clears the fields, and throws on a second call.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectStartWorkActivity$$ViewBinder<T extends ProjectStartWorkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the clickable views can be stored on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
    view = finder.findRequiredView(source, R.id.tv_data_start, "field 'tv_data_start'");
    target.tv_data_start = finder.castView(view, R.id.tv_data_start, "field 'tv_data_start'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    // One view serves both as the btn field and as a click source.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // The date row is only a click target and has no field on the activity.
    view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Protected so that a subclass binder can supply its own unbinder.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectStartWorkActivity> implements Unbinder {
    private T target;

    View submitView;

    View dateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind fails instead of
      // acting twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_project_name = null;
      target.tv_data_start = null;
      target.et_content = null;
      // Listeners are detached through the saved views, because the activity field btn is nulled
      // here.
      submitView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
      dateView.setOnClickListener(null);
    }
  }
}
