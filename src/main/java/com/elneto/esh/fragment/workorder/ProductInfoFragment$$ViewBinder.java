/*
 * Wires ProductInfoFragment's view fields to the views of its layout, and undoes that wiring
 * later. bind looks up each required view by id in source, casts it into the matching field, and
 * gives the go-search text view a debounced click listener that forwards to onViewClicked. The
 * returned InnerUnbinder keeps the fragment and that one view, so unbind can null every field and
 * detach the listener. bind needs the layout to exist already, and unbind may be called only once.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ProductInfoFragment$$ViewBinder<T extends ProductInfoFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every id
    // bound here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.simple_search_view, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = finder.castView(view, R.id.simple_search_view, "field 'mSimpleSearchView'");
    view = finder.findRequiredView(source, R.id.tv_go_search, "field 'mTvGoSearch' and method 'onViewClicked'");
    target.mTvGoSearch = finder.castView(view, R.id.tv_go_search, "field 'mTvGoSearch'");
    // The unbinder keeps its own reference to this view so that clearBindings can detach the
    // listener, since it nulls the field separately.
    unbinder.goSearchView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap does not run two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_title, "field 'mRlSearchTitle'");
    target.mRlSearchTitle = finder.castView(view, R.id.rl_search_title, "field 'mRlSearchTitle'");
    view = finder.findRequiredView(source, R.id.list_product_type, "field 'mListProductType'");
    target.mListProductType = finder.castView(view, R.id.list_product_type, "field 'mListProductType'");
    view = finder.findRequiredView(source, R.id.list_product_list, "field 'mListProductList'");
    target.mListProductList = finder.castView(view, R.id.list_product_list, "field 'mListProductList'");
    view = finder.findRequiredView(source, R.id.recycleSearchProduct, "field 'mRecycleSearchProduct'");
    target.mRecycleSearchProduct = finder.castView(view, R.id.recycleSearchProduct, "field 'mRecycleSearchProduct'");
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'mLlProductInfo'");
    target.mLlProductInfo = finder.castView(view, R.id.ll_product_info, "field 'mLlProductInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductInfoFragment> implements Unbinder {
    private T target;

    View goSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one nulls target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      clearBindings(target);
      // Nulling target releases the fragment and marks the bindings as cleared.
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.mSimpleSearchView = null;
      goSearchView.setOnClickListener(null);
      target.mTvGoSearch = null;
      target.mRlSearchTitle = null;
      target.mListProductType = null;
      target.mListProductList = null;
      target.mRecycleSearchProduct = null;
      target.mLlProductInfo = null;
    }
  }
}
