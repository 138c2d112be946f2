/*
 * Puts the staff-detail screen's views into the activity's fields, wires the button's click, and
 * returns an unbinder that undoes both. bind looks up each required view by id through Finder and
 * casts it into the matching field. For the button it also stores the view in the unbinder and
 * attaches a click listener that forwards to onViewClicked. The unbinder holds the target until
 * unbind, which nulls every field and detaches that listener; a second unbind throws.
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
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectDetailStaffDetailActivity$$ViewBinder<T extends ProjectDetailStaffDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the button view can be recorded in it during
    // binding; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view,R.id.tv_name,"field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_specialty, "field 'tv_specialty'");
    target.tv_specialty = finder.castView(view,R.id.tv_specialty,"field 'tv_specialty'");
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tv_team'");
    target.tv_team = finder.castView(view,R.id.tv_team,"field 'tv_team'");
    view = finder.findRequiredView(source, R.id.tv_project_role, "field 'tv_project_role'");
    target.tv_project_role = finder.castView(view,R.id.tv_project_role,"field 'tv_project_role'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view,R.id.tv_phone,"field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view,R.id.tv_sex,"field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view,R.id.list_view,"field 'list_view'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view,R.id.tl,"field 'tl'");
    // This one description names both the field and the click method, because the button serves
    // both.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view,R.id.btn,"field 'btn'");
    // Kept so clearViews can detach the click listener from the same view that received it.
    unbinder.clickedView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one burst
    // of taps reaches onViewClicked once.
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

  protected static class InnerUnbinder<T extends ProjectDetailStaffDetailActivity> implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as already cleared.
     */
    private T target;
    View clickedView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

      @Override
      public final void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        this.target = null;
      }

      protected void clearViews(T target) {
        target.tv_name = null;
        target.tv_specialty = null;
        target.tv_team = null;
        target.tv_project_role = null;
        target.tv_phone = null;
        target.tv_sex = null;
        target.list_view = null;
        target.tl = null;
        // The listener is removed before btn is nulled, through the view stored during bind.
        clickedView.setOnClickListener(null);
        target.btn = null;
      }
    }
  }
