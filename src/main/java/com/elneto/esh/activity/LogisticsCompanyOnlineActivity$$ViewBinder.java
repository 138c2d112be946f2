/*
 * Wires the views of a LogisticsCompanyOnlineActivity to its fields and click handler using Butter
 * Knife. bind looks up required views in the source through the Finder, assigns two of them to the
 * target's fields, and attaches debouncing click listeners to two more that forward to
 * onViewClicked. The returned unbinder keeps the target and the two clickable views, so unbind can
 * null the fields and remove the listeners; unbind works only once.
 */
package com.elneto.esh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

@SuppressWarnings("unchecked") public class LogisticsCompanyOnlineActivity$$ViewBinder<T extends com.elneto.esh.activity.LogisticsCompanyOnlineActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source
  ) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.ll_productInfo, "field 'mListView'");
    finder.castView(view, R.id.ll_productInfo, "field 'mListView'");
    target.mListView = (com.elneto.esh.view.XListView)view;
    view = finder.findRequiredView(source, R.id.ll_repeat, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.ll_repeat, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (com.elneto.esh.view.searchview.SimpleSearchView)view;
    view = finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
    // The clickable view is kept on the unbinder so that clearFields can detach its listener
    // later.
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.float_img_del, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.LogisticsCompanyOnlineActivity> implements Unbinder {
    private T target;

    View backButton;

    View mainButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mListView = null;
      target.mSimpleSearchView = null;

      backButton.setOnClickListener(null);
      mainButton.setOnClickListener(null);
    }
  }
}
