/*
 * Binds the activity's four view fields from its layout and clears them again. bind looks up each
 * required view by resource id through the Finder, checks its type with castView, and assigns it
 * to the target. It returns an InnerUnbinder that holds the target; unbind nulls the same four
 * fields and then drops the target, so a second call throws IllegalStateException.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectTaskCreateChooseBeforeTaskActivity$$ViewBinder<T extends ProjectTaskCreateChooseBeforeTaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but returned only at the end, so a caller gets it
    // only if every required view was found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.rl_search_title, "field 'rlSearchTitle'");
    finder.castView(view, R.id.rl_search_title, "field 'rlSearchTitle'");
    target.rlSearchTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mListProductFile, "field 'mListProductFile'");
    finder.castView(view, R.id.mListProductFile, "field 'mListProductFile'");
    target.mListProductFile = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectTaskCreateChooseBeforeTaskActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so each unbinder can be used only
      // once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      // The reference is dropped after clearing so that the unbinder no longer holds the activity.
      target = null;
    }

    protected void clearViews(T target) {
      target.mSimpleSearchView = null;
      target.rlSearchTitle = null;
      target.mListProductFile = null;
      target.tl = null;
    }
  }
}
