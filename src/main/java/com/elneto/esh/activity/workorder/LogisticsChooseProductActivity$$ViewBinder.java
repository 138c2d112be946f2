/*
 * Connects four views of the product-choosing screen to its fields, looking each one up by id from
 * the given source. The returned unbinder sets the same fields back to null and may be used only
 * once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class LogisticsChooseProductActivity$$ViewBinder<T extends LogisticsChooseProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted field name is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    finder.castView(view, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
    finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LogisticsChooseProductActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because target was set to null the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mListView = null;
      target.mSimpleSearchView = null;
      target.mImgNodata = null;
      target.tl = null;
    }
  }
}
