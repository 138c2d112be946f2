/*
 * Binds RecepityUserProductActivity's views: each required view is looked up by ID, cast and
 * stored in the target's package-private fields, and two views get click listeners that forward to
 * target.onViewClicked. The returned unbinder keeps those two views so that unbind can null the
 * fields and detach the listeners, and it can run only once.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecepityUserProductActivity$$ViewBinder<T extends RecepityUserProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected so that a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the view is absent, so the layout
    // and these IDs must stay in step.
    view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'mListView'");
    finder.castView(view, R.id.list_view_settlement, "field 'mListView'");
    target.mListView = (ListView) view;
    view = (View) finder.findRequiredView(source, R.id.push_notification_layout_lefttop, "field 'mRefreshChooseNet'");
    finder.castView(view, R.id.push_notification_layout_lefttop, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = (SmartRefreshLayout) view;
    view = (View) finder.findRequiredView(source, R.id.ll_repeat, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.ll_repeat, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_operationNameTag, "method 'onViewClicked'");
    // Kept on the unbinder so that releaseViews can remove this listener later.
    unbinder.confirmButton = view;
    // The debouncing listener drops further clicks on any such listener until the main thread runs
    // the re-enable posted by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_tv_tab_normal, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends RecepityUserProductActivity> implements Unbinder {
    private T target;

    View confirmButton;

    View backButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws; setting target to null afterwards is what marks the bindings as
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mListView = null;
      target.mRefreshChooseNet = null;
      target.mSimpleSearchView = null;

      confirmButton.setOnClickListener(null);
      backButton.setOnClickListener(null);
    }
  }
}
