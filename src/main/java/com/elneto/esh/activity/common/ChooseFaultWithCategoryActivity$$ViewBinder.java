/*
 * Wires seven view fields of the activity to views in its layout, looked up by resource id, and
 * returns an unbinder that sets those same fields back to null. The bind method finds each
 * required view, checks it through the finder, then assigns it with a plain cast. The unbinder
 * keeps the activity until unbind is called, which can succeed only once.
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

public class ChooseFaultWithCategoryActivity$$ViewBinder<T extends ChooseFaultWithCategoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return an unbinder that also clears
    // its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field and appears in the error raised when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'mLlProductInfo'");
    // castView checks the view against the field's type and reports the id and field name on a
    // mismatch. Its return value is not used; the cast on the next line does the assignment.
    finder.castView(view, R.id.ll_product_info, "field 'mLlProductInfo'");
    target.mLlProductInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    finder.castView(view, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.recycle_breadcrumb, "field 'mRecyclerView'");
    finder.castView(view, R.id.recycle_breadcrumb, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
    finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;
    view = finder.findRequiredView(source, R.id.xlv_result, "field 'mXListView'");
    finder.castView(view, R.id.xlv_result, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.sv_search, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.sv_search, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'tl'");
    finder.castView(view, R.id.titleLayout, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseFaultWithCategoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here rather than clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so after unbind the activity holds none of these
     * views.
     */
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
