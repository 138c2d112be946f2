/*
 * Binds a ChooseAccessoryBomMultipleWithWarehouseFragment to its layout through ButterKnife. bind
 * looks up the list view, the search view and the ll_accessorySearch container, casts each one and
 * stores it in the fragment's package-visible field. It returns an unbinder whose unbind sets all
 * three fields back to null.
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

public class ChooseAccessoryBomMultipleWithWarehouseFragment$$ViewBinder<T extends ChooseAccessoryBomMultipleWithWarehouseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target if binding
    // succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    finder.castView(view, R.id.list_view, "field 'mListView'");
    target.mListView = (XListView) view;
    View view1 = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view1, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view1;
    // The container is a required view, so the layout must contain R.id.ll_accessorySearch or
    // binding fails here.
    View view2 = finder.findRequiredView(source, R.id.ll_accessorySearch, "field 'll_accessorySearch'");
    finder.castView(view2, R.id.ll_accessorySearch, "field 'll_accessorySearch'");
    target.ll_accessorySearch = (LinearLayout) view2;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAccessoryBomMultipleWithWarehouseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Setting target to null after the first unbind makes any later call throw, so bindings are
      // cleared at most once per bind.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      this.target = null;
    }

    /**
     * All three fields set in bind are cleared here, which drops the fragment's references to the
     * views.
     */
    protected void clearFields(T target) {
      target.mListView = null;
      target.mSimpleSearchView = null;
      target.ll_accessorySearch = null;
    }
  }
}
