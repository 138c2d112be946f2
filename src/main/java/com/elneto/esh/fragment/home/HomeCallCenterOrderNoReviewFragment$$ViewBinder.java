/*
 * Connects HomeCallCenterOrderNoReviewFragment to its inflated layout: bind looks up six views by
 * resource id, stores them in the fragment's package-private fields, and routes clicks on the
 * search and back views to the fragment's onViewClicked. It returns an InnerUnbinder that keeps
 * those two clickable views, so that unbind can later detach their listeners and null every field.
 * Bind must complete before the fragment reads those fields, and unbind may run only once per
 * bind.
 */
package com.elneto.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class HomeCallCenterOrderNoReviewFragment$$ViewBinder<T extends com.elneto.esh.fragment.home.HomeCallCenterOrderNoReviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    // The result of castView is discarded. It only checks the type and names the field in its
    // error, and the plain cast below does the assignment. findRequiredView throws instead of
    // returning null when the id is missing from the layout.
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_search, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    unbinder.searchView = view;
    // The debouncing listener forwards only the first of several rapid clicks to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    // The back view is bound only for its click, so it has no fragment field, and the unbinder's
    // backView is the only reference to it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeCallCenterOrderNoReviewFragment> implements Unbinder {
    private T target;

    View searchView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call is rejected because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;

      // Removing the listener stops the view from calling back into a fragment whose fields are
      // now null.
      searchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.ll = null;

      backView.setOnClickListener(null);
    }
  }
}
