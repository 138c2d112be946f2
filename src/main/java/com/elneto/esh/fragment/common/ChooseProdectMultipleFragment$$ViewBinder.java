/*
 * Looks up six required views by id in the given source and stores them in the matching fields of
 * a ChooseProdectMultipleFragment. The returned InnerUnbinder later sets those same fields back to
 * null. For each field, findRequiredView fetches the view, castView checks it against the field's
 * type, and the result is then assigned.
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

public class ChooseProdectMultipleFragment$$ViewBinder<T extends ChooseProdectMultipleFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target, so it can clear these fields after bind
    // returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lvx_product_classification, "field 'mListView'");
    // castView's return value is discarded; the view is assigned by the plain cast on the next
    // line.
    finder.castView(view, R.id.lvx_product_classification, "field 'mListView'");
    target.mListView = (ListView) view;

    view = finder.findRequiredView(source, R.id.rlv_path, "field 'mRecyclerView'");
    finder.castView(view, R.id.rlv_path, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;

    view = finder.findRequiredView(source, R.id.xlv_product_search, "field 'mXListView'");
    finder.castView(view, R.id.xlv_product_search, "field 'mXListView'");
    target.mXListView = (XListView) view;

    view = finder.findRequiredView(source, R.id.ssv_choose_product, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.ssv_choose_product, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;

    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'mLlProductInfo'");
    finder.castView(view, R.id.ll_product_info, "field 'mLlProductInfo'");
    target.mLlProductInfo = (LinearLayout) view;

    view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
    finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;

    // Callers keep this unbinder and call unbind when the fragment's views go away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind is called, and then drops it.
   */
  protected static class InnerUnbinder<T extends ChooseProdectMultipleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Nulling the reference here is what makes a later call hit the check above.
      target = null;
    }

    /**
     * Subclasses can override this to clear extra fields; it nulls exactly the six fields that
     * bind sets.
     */
    protected void clearFields(T target) {
      target.mListView = null;
      target.mRecyclerView = null;
      target.mXListView = null;
      target.mSimpleSearchView = null;
      target.mLlProductInfo = null;
      target.mImgNodata = null;
    }
  }
}
