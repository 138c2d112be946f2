/*
 * Binds the staff-join screen's five text views and its submit button into the activity, and
 * routes clicks on the button and on the team row to the activity's onViewClicked. Both listeners
 * are DebouncingOnClickListener, which ignores further clicks until the current one has been
 * handled, so a quick double tap calls the handler once. The returned unbinder keeps the two
 * clickable views so that it can detach their listeners, and it nulls the fields it set. It can
 * run only once.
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

public class ProjectDetailStaffAddQrActivity$$ViewBinder<T extends ProjectDetailStaffAddQrActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tv_team'");
    finder.castView(view, R.id.tv_team, "field 'tv_team'");
    target.tv_team = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = (TextView) view;
    // The same button view serves as both a field and a click target, so it is cast to Button and
    // also saved in submitView for unbinding.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The team row is never stored on the activity; only the unbinder keeps a reference, so that
    // it can remove the row's listener later.
    view = finder.findRequiredView(source, R.id.ll_team, "method 'onViewClicked'");
    unbinder.chooseTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectDetailStaffAddQrActivity> implements Unbinder {
    /**
     * Kept here because unbind must remove these listeners; the activity has no field for the team
     * row.
     */
    View submitView;
    View chooseTeamView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_sex = null;
      target.tv_team = null;
      target.tv_project_name = null;
      // The anonymous click handlers hold target, so detaching them stops the views from keeping
      // the activity reachable after unbind.
      submitView.setOnClickListener(null);
      target.btn = null;
      chooseTeamView.setOnClickListener(null);
    }
  }
}
