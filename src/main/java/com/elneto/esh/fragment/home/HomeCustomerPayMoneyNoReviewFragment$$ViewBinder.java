/*
 * Binds the fragment's layout views onto its fields and wires its click handlers, in the form of a
 * ButterKnife ViewBinder. bind finds each required view by id through the Finder and assigns it to
 * the target. The search text view and the hide image also get debouncing click listeners that
 * call the fragment's onViewClicked, and both are kept on the returned unbinder. That unbinder's
 * unbind later nulls the fields and removes those two listeners, and works once per bind.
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

public class HomeCustomerPayMoneyNoReviewFragment$$ViewBinder<T extends HomeCustomerPayMoneyNoReviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    // The result of castView is not used here; the field is set by the plain cast on the next
    // line.
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // Kept so that clearFields can detach this listener later, after the target's own field has
    // been nulled.
    unbinder.goSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // The hide image has no field on the fragment; only its click is bound, so this unbinder holds
    // the only reference to it.
    view = finder.findRequiredView(source, R.id.iv_hide, "method 'onViewClicked'");
    unbinder.hideButtonView = view;
    // The listener captures the final target, so it holds a reference to the fragment until
    // clearFields removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeCustomerPayMoneyNoReviewFragment> implements Unbinder {
    private T target;

    View goSearchView;

    View hideButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because target has already been set to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      // Removing the listener drops the captured fragment reference from a view that can outlive
      // the binding.
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.ll = null;
      hideButtonView.setOnClickListener(null);
    }
  }
}
