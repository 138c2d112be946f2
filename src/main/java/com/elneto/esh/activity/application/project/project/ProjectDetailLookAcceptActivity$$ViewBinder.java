/*
 * Connects ProjectDetailLookAcceptActivity to its layout. bind looks up the list and title views
 * by id, stores them in the activity's fields and returns an InnerUnbinder that later sets those
 * fields back to null. bind must run once the layout is in place, and unbind may be called only
 * once.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectDetailLookAcceptActivity$$ViewBinder<T extends com.elneto.esh.activity.application.project.project.ProjectDetailLookAcceptActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field \'list_view\'");
    // The value castView returns is discarded. The explicit XListView cast on the next line gives
    // the field its type and throws if the view is of another class.
    finder.castView(view, R.id.list_view, "field \'list_view\'");
    target.list_view = (XListView) view;
    
    view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
    finder.castView(view, R.id.tl, "field \'tl\'");
    target.tl = (TitleLayout) view;
    
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.project.project.ProjectDetailLookAcceptActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
