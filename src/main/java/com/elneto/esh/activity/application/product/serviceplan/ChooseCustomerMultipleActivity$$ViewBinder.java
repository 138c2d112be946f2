/*
 * Binds the four views of the multiple-customer chooser screen onto its fields through ButterKnife
 * and returns an unbinder that clears them again. bind looks up each required view by id, checks
 * its type with castView, then assigns it to the target. unbind nulls the same four fields and may
 * run only once, since a second call finds target null and throws IllegalStateException.
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseCustomerMultipleActivity$$ViewBinder<T extends ChooseCustomerMultipleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup through the protected createUnbinder, so a
    // subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the description passed to ButterKnife for its error when the id is
    // not found in source.
    view = finder.findRequiredView(source, R.id.user_simpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.user_simpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.rl_searchTitle, "field 'rlSearchTitle'");
    finder.castView(view, R.id.rl_searchTitle, "field 'rlSearchTitle'");
    target.rlSearchTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_productFile, "field 'mListProductFile'");
    finder.castView(view, R.id.list_productFile, "field 'mListProductFile'");
    target.mListProductFile = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseCustomerMultipleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the activity keeps no view references after
     * unbind.
     */
    protected void clearFields(T target) {
      target.mSimpleSearchView = null;
      target.rlSearchTitle = null;
      target.mListProductFile = null;
      target.tl = null;
    }
  }
}
