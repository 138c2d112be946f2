/*
 * Binds the list and search views of AllocationCompanyOnlineActivity and forwards clicks on two
 * further views to onViewClicked. The unbinder keeps those two views so unbinding can detach their
 * click listeners after nulling the fields. Using it a second time throws.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class AllocationCompanyOnlineActivity$$ViewBinder<T extends AllocationCompanyOnlineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw, so after bind every field and click target refers
    // to a real view.
    view = (View) finder.findRequiredView(source, R.id.ll_productInfo, "field 'mListView'");
    finder.castView(view, R.id.ll_productInfo, "field 'mListView'");
    target.mListView = (XListView) view;
    view = (View) finder.findRequiredView(source, R.id.ll_repeat, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.ll_repeat, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = (View) finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
    unbinder.backButton = view;
    // DebouncingOnClickListener ignores extra clicks that come in before the main thread has
    // handled the first, so onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.float_img_del, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllocationCompanyOnlineActivity> implements Unbinder {
    private T target;

    View backButton;

    View mainButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Both click views were saved by bind, so this must only run on an unbinder that bind
     * returned.
     */
    protected void clearViews(T target) {
      target.mListView = null;
      target.mSimpleSearchView = null;
      backButton.setOnClickListener(null);
      mainButton.setOnClickListener(null);
    }
  }
}
