/*
 * Wires the views and click handlers of a ProjectDispatchActivity through ButterKnife's Finder.
 * bind looks up each required view by id, type-checks it and stores it in the activity's
 * package-private field. It routes the clicks of six views to the activity's single onViewClicked.
 * It also records those clickable views in an InnerUnbinder, whose unbind nulls the fields,
 * detaches the listeners and refuses a second call.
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
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * One instance serves any ProjectDispatchActivity subtype; the activity fields it assigns must
 * stay non-private so this class can write them.
 */
public class ProjectDispatchActivity$$ViewBinder<T extends ProjectDispatchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout;
    // castView then checks the view's type against the field before the cast below.
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_project_address, "field 'tv_project_address'");
    finder.castView(view, R.id.tv_project_address, "field 'tv_project_address'");
    target.tv_project_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_data_start, "field 'tv_data_start'");
    finder.castView(view, R.id.tv_data_start, "field 'tv_data_start'");
    target.tv_data_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_data_end, "field 'tv_data_end'");
    finder.castView(view, R.id.tv_data_end, "field 'tv_data_end'");
    target.tv_data_end = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_project_person, "field 'tv_project_person'");
    finder.castView(view, R.id.tv_project_person, "field 'tv_project_person'");
    target.tv_project_person = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_other_remark, "field 'et_other_remark'");
    finder.castView(view, R.id.et_other_remark, "field 'et_other_remark'");
    target.et_other_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    finder.castView(view, R.id.et_content, "field 'et_content'");
    target.et_content = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
    finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
    target.gridview_file = (MyGridView) view;
    // btn is both a field and a click target, so the description names both uses for the error
    // message.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept only so releaseViews can remove this listener later.
    unbinder.btnSubmitView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click listeners call the same onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // ll_add_file and the four layouts after it have no activity field; the unbinder's reference
    // is the only one kept.
    view = finder.findRequiredView(source, R.id.ll_add_file, "method 'onViewClicked'");
    unbinder.addFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_team, "method 'onViewClicked'");
    unbinder.addTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_data_start, "method 'onViewClicked'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_data_end, "method 'onViewClicked'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choose_manager, "method 'onViewClicked'");
    unbinder.chooseManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the six views that carry click listeners; a null target marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ProjectDispatchActivity> implements Unbinder {
    private T target;

    View btnSubmitView;

    View addFileView;

    View addTeamView;

    View startDateView;

    View endDateView;

    View chooseManagerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once; a second call throws instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls every bound field and clears all six click listeners; it relies on bind having set
     * each recorded view, which bind does before it returns.
     */
    protected void releaseViews(T target) {
      target.tv_project_name = null;
      target.tv_project_address = null;
      target.tv_data_start = null;
      target.tv_data_end = null;
      target.tv_date = null;
      target.tv_project_person = null;
      target.et_other_remark = null;
      target.et_content = null;
      target.list_view = null;
      target.gridview_file = null;
      btnSubmitView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
      addFileView.setOnClickListener(null);
      addTeamView.setOnClickListener(null);
      startDateView.setOnClickListener(null);
      endDateView.setOnClickListener(null);
      chooseManagerView.setOnClickListener(null);
    }
  }
}
