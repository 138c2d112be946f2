/*
 * Binds the review fragment's layout views into its fields by resource id and routes clicks on two
 * views to the fragment's onViewClicked. It returns an unbinder that reverses this work. bind
 * looks up each view as required, assigns it to the target and keeps the two clickable views in
 * the unbinder so their listeners can be removed later. unbind can then be called once, and after
 * it the fragment's view fields are null.
 */
package com.elneto.esh.fragment.home;

import com.elneto.esh.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class HomeNetPayMoneyReviewFragment$$ViewBinder<T extends HomeNetPayMoneyReviewFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is missing from the layout, the lookup fails here with the quoted field
    // description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // The unbinder keeps this view so that releaseFields can remove its click listener after the
    // fragment field has been cleared.
    unbinder.goSearchView = view;
    // The debouncing listener stops quick repeated taps from firing onViewClicked twice in a row.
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
    // This view has no field in the fragment, so the click handler and the unbinder's closeView
    // are its only references.
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeNetPayMoneyReviewFragment> implements Unbinder {
    private T target;

    View goSearchView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so the bindings can be released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    /**
     * Sets every view field that bind filled to null and removes both click listeners.
     */
    protected void releaseFields(T target) {
      target.list_view = null;
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.ll = null;
      closeView.setOnClickListener(null);
    }
  }
}
