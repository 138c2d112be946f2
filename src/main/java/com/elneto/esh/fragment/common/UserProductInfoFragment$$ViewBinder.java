/*
 * Wires three views of a UserProductInfoFragment into its package-visible fields and returns an
 * unbinder that nulls the same fields again, so views can be bound when the layout is created and
 * released when it goes away.
 */
package com.elneto.esh.fragment.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class UserProductInfoFragment$$ViewBinder<T extends UserProductInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and the method returns it only after all three
    // fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // With Butter Knife's findRequiredView, a missing id throws instead of returning null, and the
    // quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.simpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.simpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.rl_search_title, "field 'rlSearchTitle'");
    finder.castView(view, R.id.rl_search_title, "field 'rlSearchTitle'");
    target.rlSearchTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_product_file, "field 'mListProductFile'");
    finder.castView(view, R.id.list_product_file, "field 'mListProductFile'");
    target.mListProductFile = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind, which clears exactly the three fields bind set.
   */
  protected static class InnerUnbinder<T extends UserProductInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws, because the first call nulls target.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mSimpleSearchView = null;
      target.rlSearchTitle = null;
      target.mListProductFile = null;
    }
  }
}
