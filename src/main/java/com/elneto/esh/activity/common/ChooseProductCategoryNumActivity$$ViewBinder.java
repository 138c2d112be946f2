/*
 * Binds seven views of ChooseProductCategoryNumActivity into its fields by resource id, and clears
 * them again on unbind. bind finds each required view in the source, casts it to the field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds the target. unbind
 * nulls the same seven fields and drops the target, so a second unbind throws.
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

public class ChooseProductCategoryNumActivity$$ViewBinder<T extends ChooseProductCategoryNumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the field named in the string when the id is missing from the
    // source. castView checks the view's type before the plain Java cast on the next line.
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'mLlProductInfo'");
    view = finder.castView(view, R.id.ll_product_info, "field 'mLlProductInfo'");
    target.mLlProductInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv, "field 'mListView'");
    view = finder.castView(view, R.id.lv, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
    view = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.img_no_data, "field 'mImgNodata'");
    view = finder.castView(view, R.id.img_no_data, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;
    view = finder.findRequiredView(source, R.id.xlv, "field 'mXListView'");
    view = finder.castView(view, R.id.xlv, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.simple_search_view, "field 'mSimpleSearchView'");
    view = finder.castView(view, R.id.simple_search_view, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    view = finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it to return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseProductCategoryNumActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is null only after a completed unbind, so a repeated
      // unbind throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity keeps no view references after
     * unbind.
     */
    protected void clearViews(T target) {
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
