/*
 * Connects the comment screen's layout views to fields of WorkOrderCommentActivity and sends taps
 * on three views to its onViewClicked. bind looks up each view that must exist, stores it in the
 * activity, and wraps the click handlers in debouncing listeners. It returns an InnerUnbinder that
 * keeps the clickable views so their listeners can be detached later. unbind clears the listeners
 * and nulls the fields, and works only once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class WorkOrderCommentActivity$$ViewBinder<T extends com.elneto.esh.activity.workorder.WorkOrderCommentActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as it is bound.
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    view = finder.findRequiredView(source, R.id.list_view_file, "field 'list_view_file'");
    finder.castView(view, R.id.list_view_file, "field 'list_view_file'");
    target.list_view_file = finder.castView(view, R.id.list_view_file, "field 'list_view_file'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    finder.castView(view, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_sub, "field 'tv_sub'");
    target.tv_sub = finder.castView(view, R.id.tv_sub, "field 'tv_sub'");
    // The view is kept here as well as in tv_sub so unbindViews can still reach it to remove the
    // listener.
    unbinder.submitView = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too quickly,
    // which stops rapid double taps from reaching onViewClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_at and img_file have no field in the activity, so the unbinder holds the only reference
    // used to detach their listeners.
    view = finder.findRequiredView(source, R.id.img_at, "method 'onViewClicked'");
    unbinder.reminderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_file, "method 'onViewClicked'");
    unbinder.attachView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind and the three views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.workorder.WorkOrderCommentActivity> implements Unbinder {
    private T target;

    View submitView;

    View reminderView;

    View attachView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.xlist_view = null;
      target.list_view_file = null;
      target.tl = null;
      target.et = null;
      // Removing the listeners drops the anonymous classes that capture the activity.
      submitView.setOnClickListener(null);
      target.tv_sub = null;
      reminderView.setOnClickListener(null);
      attachView.setOnClickListener(null);
    }
  }
}
