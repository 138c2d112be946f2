/*
 * Wires the work-hour list screen's views into fields of the target activity and routes clicks on
 * two views to its onViewClicked, then returns an unbinder that undoes this. bind looks up each
 * required view in the source by id, stores it in the matching field and, for the clickable views,
 * attaches a click listener. The unbinder keeps those two clickable views so it can detach their
 * listeners later. unbind works once: it nulls the fields, clears the listeners and drops its
 * target, so a second call throws.
 */
package com.elneto.esh.activity.application.project.workhour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectWorkHourActivity$$ViewBinder<T extends ProjectWorkHourActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored into it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    // The value castView returns is not used; the field gets its value from the explicit cast on
    // the next line.
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // Kept so unbindViews can remove this click listener; it is the same view that was stored in
    // img_create.
    unbinder.createView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before handing one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This view has no field; only its click is bound, and the unbinder keeps the view as
    // resetView.
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectWorkHourActivity> implements Unbinder {
    private T target;

    View createView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second unbind fails
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls every field set in bind and detaches both click listeners; it is protected so a
     * subclass can extend it.
     */
    protected void unbindViews(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.img_create = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      createView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
