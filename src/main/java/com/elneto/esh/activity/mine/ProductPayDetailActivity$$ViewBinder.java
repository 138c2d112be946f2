/*
 * Looks up the pay-detail screen's indicator, title bar and list view in the given source and
 * stores each into the matching field of the activity. It then returns an unbinder that clears
 * those same three fields, so bind must run before the activity touches them.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class ProductPayDetailActivity$$ViewBinder<T extends ProductPayDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only handed back once all three fields
    // are filled.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the activity between bind and unbind and uses a null reference to mark bindings that are
   * already cleared.
   */
  protected static class InnerUnbinder<T extends ProductPayDetailActivity> implements Unbinder {
    private T activity;

    protected InnerUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the reference is nulled just below after the first
      // release.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(activity);
      activity = null;
    }

    /**
     * Nulls exactly the fields that bind filled, so a field added to bind also needs a line here.
     */
    protected void releaseViews(T target) {
      target.indicator = null;
      target.tl = null;
      target.list_view = null;
    }
  }
}
