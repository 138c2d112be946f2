/*
 * Binds ChooseProductMultiActivity's six view fields by finding each required view in the source
 * and casting it to the field's type. It also sets debounced click listeners on the confirm and
 * close views, and both listeners call the same onViewClicked. bind returns an InnerUnbinder that
 * holds the target and those two click views. Its unbind nulls the fields and removes the
 * listeners, and it may run only once.
 */
package com.elneto.esh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ChooseProductMultiActivity$$ViewBinder<T extends ChooseProductMultiActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be stored in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mXListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.mXListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    view = finder.findRequiredView(source, R.id.mLlProductInfo, "field 'mLlProductInfo'");
    target.mLlProductInfo = finder.castView(view, R.id.mLlProductInfo, "field 'mLlProductInfo'");
    view = finder.findRequiredView(source, R.id.mImgNodata, "field 'mImgNodata'");
    target.mImgNodata = finder.castView(view, R.id.mImgNodata, "field 'mImgNodata'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    // The view is kept so clearViews can detach this listener later.
    unbinder.confirmView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseProductMultiActivity> implements Unbinder {
    private T target;

    View confirmView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so bindings cannot be cleared twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * confirmView and backView are only assigned in bind, so this relies on bind having run first.
     */
    protected void clearViews(T target) {
      target.mListView = null;
      target.mRecyclerView = null;
      target.mXListView = null;
      target.mSimpleSearchView = null;
      target.mLlProductInfo = null;
      target.mImgNodata = null;

      confirmView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
