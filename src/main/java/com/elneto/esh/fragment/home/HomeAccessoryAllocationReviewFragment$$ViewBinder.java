/*
 * Connects the reviewed allocation list fragment to its layout. bind finds every view by id,
 * assigns it to the fragment field of the same name, and gives the search button and the back
 * image debounced click listeners that both call onViewClicked. The unbinder it returns keeps
 * those two views so that unbind can remove their listeners and clear the fragment's view fields;
 * a second unbind throws.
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

public class HomeAccessoryAllocationReviewFragment$$ViewBinder<T extends HomeAccessoryAllocationReviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up, so the clickable views can be stored
    // on it as each one is bound.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw, with the description naming the field, so a
    // broken layout fails during binding instead of at first use.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // Stored on the unbinder because clear has to remove this view's listener.
    viewBinding.goSearchView = view;
    // Taps that arrive before the last one has been dispatched are dropped, so a rapid double tap
    // on search runs one search.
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
    // This back image is never stored on the fragment. Only its click handler is attached, and the
    // unbinder keeps the view so it can be detached later.
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    viewBinding.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target fragment until unbind. The field is then set to null, which is how a repeated
   * call is recognised.
   */
  protected static class InnerUnbinder<T extends HomeAccessoryAllocationReviewFragment> implements Unbinder {
    private T target;

    View goSearchView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice raises IllegalStateException before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      target = null;
    }

    /**
     * Detaches the two click listeners and nulls all five bound fields, leaving the fragment with
     * no reference to any view.
     */
    protected void clear(T target) {
      target.list_view = null;

      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;

      backView.setOnClickListener(null);
    }
  }
}
