/*
 * Looks up each of the fragment's seven views by resource id inside source, casts it and stores it
 * in the matching package-visible field, then returns an unbinder that nulls those same fields.
 * Bind must run before the fragment reads any of these fields, and unbind can be called only once.
 */
package com.elneto.esh.fragment.common;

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
import com.elneto.esh.view.xlistview.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseAccessoryMultipleWithWarehouseFragment$$ViewBinder<T extends com.elneto.esh.fragment.common.ChooseAccessoryMultipleWithWarehouseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into that failure's message, so each lookup names the field it fills.
    view = finder.findRequiredView(source, R.id.elv_product, "field 'mListView'");
    finder.castView(view, R.id.elv_product, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.rv_products, "field 'mRecyclerView'");
    finder.castView(view, R.id.rv_products, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_choose_net, "field 'mRefreshChooseNet'");
    finder.castView(view, R.id.refresh_choose_net, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.xlv_product, "field 'mXListView'");
    finder.castView(view, R.id.xlv_product, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.sv, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.sv, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_ProductInfo, "field 'mLlProductInfo'");
    finder.castView(view, R.id.ll_ProductInfo, "field 'mLlProductInfo'");
    target.mLlProductInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
    finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder, for example one whose
   * releaseFields also clears fields the subclass adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind, then lets go of it along with its views.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.fragment.common.ChooseAccessoryMultipleWithWarehouseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      // Clearing target after the fields are released is what makes a second unbind fail the check
      // above.
      this.target = null;
    }

    protected void releaseFields(T target) {
      target.mListView = null;
      target.mRecyclerView = null;
      target.mRefreshChooseNet = null;
      target.mXListView = null;
      target.mSimpleSearchView = null;
      target.mLlProductInfo = null;
      target.mImgNodata = null;
    }
  }
}
