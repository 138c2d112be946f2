/*
 * Binds seven views of the goods-choosing screen from its layout into the activity's
 * package-visible fields, and clears them again later. bind looks up each required view by id,
 * checks that it has the right type, stores it in the field, and returns an InnerUnbinder that
 * holds the target. Calling unbind on that object nulls every field once. A second call throws.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class CallCenterOrderGoodsChooseServiceActivity$$ViewBinder<T extends CallCenterOrderGoodsChooseServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the source, so a layout that lacks any of these
    // ids stops binding at that view. castView checks the type before the plain cast below stores
    // the view.
    view = finder.findRequiredView(source, R.id.list_view_right, "field 'list_view_right'");
    finder.castView(view, R.id.list_view_right, "field 'list_view_right'");
    target.list_view_right = (XListView) view;
    view = finder.findRequiredView(source, R.id.list_view_search, "field 'list_view_search'");
    finder.castView(view, R.id.list_view_search, "field 'list_view_search'");
    target.list_view_search = (XListView) view;
    view = finder.findRequiredView(source, R.id.list_view_left, "field 'list_view_left'");
    finder.castView(view, R.id.list_view_left, "field 'list_view_left'");
    target.list_view_left = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    finder.castView(view, R.id.ll_all, "field 'll_all'");
    target.ll_all = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_nodata_right, "field 'img_nodata_right'");
    finder.castView(view, R.id.img_nodata_right, "field 'img_nodata_right'");
    target.img_nodata_right = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder, which can clear extra fields by
   * overriding unbindViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterOrderGoodsChooseServiceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after unbindViews is what makes a second call throw
     * IllegalStateException instead of nulling the fields again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.list_view_right = null;
      target.list_view_search = null;
      target.list_view_left = null;
      target.ll_all = null;
      target.img_nodata_right = null;
      target.mSimpleSearchView = null;
      target.tl = null;
    }
  }
}
