/*
 * Binds the six view fields of the staff-picking screen to their layout views and clears them
 * again. bind looks up each view by id through the Finder, assigns it to the matching field of the
 * target, and returns an InnerUnbinder that holds that target. unbind on that object nulls the
 * same six fields and works only once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class CreateOrderChooseStaffWithNetActivity$$ViewBinder<T extends CreateOrderChooseStaffWithNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and keeps the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes three steps: find the required view by id, check its type with castView,
    // then assign it with a plain cast. The quoted string names the field in the error the Finder
    // raises.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.tv_select_net, "field 'tv_select_net'");
    finder.castView(view, R.id.tv_select_net, "field 'tv_select_net'");
    target.tv_select_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    finder.castView(view, R.id.ll_search, "field 'll_search'");
    target.ll_search = (LinearLayout) view;
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateOrderChooseStaffWithNetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is cleared at the end of the first call, so a second unbind fails
      // here instead of nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns, so adding a bound view means adding a
     * line both here and in bind.
     */
    protected void clearViews(T target) {
      target.xlist_view = null;
      target.mySimpleSearchView = null;
      target.tv_goSearch = null;
      target.tl = null;
      target.tv_select_net = null;
      target.ll_search = null;
    }
  }
}
