/*
 * Wires ProjectDetailLookDispatchActivity to its layout. bind fetches eleven views by id from
 * source and stores each in the matching activity field with an explicit cast. It returns an
 * InnerUnbinder whose unbind sets all eleven fields back to null. The assignments in bind and the
 * clearing list in unbind must name the same fields, and unbind may be called only once per bind.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectDetailLookDispatchActivity$$ViewBinder<T extends com.elneto.esh.activity.application.project.project.ProjectDetailLookDispatchActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every required view
    // below is found and cast.
    Unbinder unbinder = createUnbinder(target);
    
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
    finder.castView(view, R.id.tl, "field \'tl\'");
    target.tl = (TitleLayout) view;
    
    view = finder.findRequiredView(source, R.id.tv_project_name, "field \'tv_project_name\'");
    finder.castView(view, R.id.tv_project_name, "field \'tv_project_name\'");
    target.tv_project_name = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.et_content, "field \'et_content\'");
    finder.castView(view, R.id.et_content, "field \'et_content\'");
    // et_content and et_other are declared as TextView, so any TextView subclass in the layout
    // passes the cast.
    target.et_content = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tv_address, "field \'tv_address\'");
    finder.castView(view, R.id.tv_address, "field \'tv_address\'");
    target.tv_address = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tv_date_start, "field \'tv_date_start\'");
    finder.castView(view, R.id.tv_date_start, "field \'tv_date_start\'");
    target.tv_date_start = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tv_date_end, "field \'tv_date_end\'");
    finder.castView(view, R.id.tv_date_end, "field \'tv_date_end\'");
    target.tv_date_end = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tv_date, "field \'tv_date\'");
    finder.castView(view, R.id.tv_date, "field \'tv_date\'");
    target.tv_date = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tv_project_leader_name, "field \'tv_project_leader_name\'");
    finder.castView(view, R.id.tv_project_leader_name, "field \'tv_project_leader_name\'");
    target.tv_project_leader_name = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.et_other, "field \'et_other\'");
    finder.castView(view, R.id.et_other, "field \'et_other\'");
    target.et_other = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.gridview_file, "field \'gridview_file\'");
    finder.castView(view, R.id.gridview_file, "field \'gridview_file\'");
    // gridview_file and list_view are cast to the project's MyGridView and ExpendListView, so a
    // plain GridView or ListView in the layout would throw here.
    target.gridview_file = (MyGridView) view;
    
    view = finder.findRequiredView(source, R.id.list_view, "field \'list_view\'");
    finder.castView(view, R.id.list_view, "field \'list_view\'");
    target.list_view = (ExpendListView) view;
    
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.project.project.ProjectDetailLookDispatchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, in the same order, so the activity holds no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.tl = null;
      target.tv_project_name = null;
      target.et_content = null;
      target.tv_address = null;
      target.tv_date_start = null;
      target.tv_date_end = null;
      target.tv_date = null;
      target.tv_project_leader_name = null;
      target.et_other = null;
      target.gridview_file = null;
      target.list_view = null;
    }
  }
}
