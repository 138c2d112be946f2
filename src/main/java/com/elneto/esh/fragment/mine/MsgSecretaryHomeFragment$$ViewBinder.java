/*
 * Connects the two view fields of MsgSecretaryHomeFragment to views found by id in the given
 * source. bind assigns them and returns an unbinder that later sets both fields back to null.
 */
package com.elneto.esh.fragment.mine;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class MsgSecretaryHomeFragment$$ViewBinder<T extends MsgSecretaryHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing, and the text names the field in that error.
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
    finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
    target.expandable_listview = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    finder.castView(view, R.id.ll_search, "field 'll_search'");
    target.ll_search = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target only until unbind runs.
   */
  protected static class InnerUnbinder<T extends MsgSecretaryHomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target was nulled by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.expandable_listview = null;
      target.ll_search = null;
    }
  }
}
