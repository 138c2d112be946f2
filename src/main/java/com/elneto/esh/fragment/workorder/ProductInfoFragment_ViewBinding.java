/*
 * Binds seven views of a ProductInfoFragment's layout to its fields, wires one click listener, and
 * undoes both in unbind. Each lookup by id throws IllegalStateException if the view is missing or
 * of another type. The view stored in mTvGoSearch is also kept in viewGoSearch, so unbind can
 * still detach its listener after the fragment's field has been nulled. unbind may run once; a
 * second call throws.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ProductInfoFragment_ViewBinding implements Unbinder {
  private ProductInfoFragment target;

  /**
   * Holds the clickable view apart from the target, because unbind drops the target and nulls its
   * fields before it removes the listener.
   */
  private View viewGoSearch;

  @UiThread
  public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
    this.target = target;

    target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mSimpleSearchView'", SimpleSearchView.class);
    View view;
    // The untyped lookup and a separate castView are used here because the plain view is needed
    // again to attach the listener.
    view = Utils.findRequiredView(source, R.id.tablayout_productInfo, "field 'mTvGoSearch' and method 'onViewClicked'");
    target.mTvGoSearch = Utils.castView(view, R.id.tablayout_productInfo, "field 'mTvGoSearch'", TextView.class);
    viewGoSearch = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    target.mRlSearchTitle = Utils.findRequiredViewAsType(source, R.id.progressBar_customerFlag, "field 'mRlSearchTitle'", LinearLayout.class);
    target.mListProductType = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'mListProductType'", ListView.class);
    target.mListProductList = Utils.findRequiredViewAsType(source, R.id.iv_zhuanDan, "field 'mListProductList'", ListView.class);
    target.mRecycleSearchProduct = Utils.findRequiredViewAsType(source, R.id.masked, "field 'mRecycleSearchProduct'", RecyclerView.class);
    target.mLlProductInfo = Utils.findRequiredViewAsType(source, R.id.list_view_file, "field 'mLlProductInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleSearchView = null;
    target.mTvGoSearch = null;
    target.mRlSearchTitle = null;
    target.mListProductType = null;
    target.mListProductList = null;
    target.mRecycleSearchProduct = null;
    target.mLlProductInfo = null;

    viewGoSearch.setOnClickListener(null);
    viewGoSearch = null;
  }
}
