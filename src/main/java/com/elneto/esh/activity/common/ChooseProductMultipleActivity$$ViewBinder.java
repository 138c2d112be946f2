/*
 * Looks up seven required views of a ChooseProductMultipleActivity by resource ID and stores each
 * in the matching field, then returns an InnerUnbinder that sets the same seven fields back to
 * null. The fields stay null until bind runs, and the returned unbinder can be used only once.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseProductMultipleActivity$$ViewBinder<T extends com.elneto.esh.activity.common.ChooseProductMultipleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so the same fields can be
    // cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field follows the same three steps: find the view by ID, check it with castView, then
    // cast and assign. The quoted field name appears in the error raised when a view is absent or
    // of the wrong type.
    view = finder.findRequiredView(source, R.id.ll_productInfo, "field 'mLlProductInfo'");
    finder.castView(view, R.id.ll_productInfo, "field 'mLlProductInfo'");
    target.mLlProductInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    finder.castView(view, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'");
    finder.castView(view, R.id.recycle_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
    finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'mXListView'");
    finder.castView(view, R.id.xlist_view, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it and return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.common.ChooseProductMultipleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of clearing the fields again, because target is
      // set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mLlProductInfo = null;
      target.mListView = null;
      target.mRecyclerView = null;
      target.mImgNodata = null;
      target.mXListView = null;
      target.mSimpleSearchView = null;
      target.tl = null;
    }
  }
}
