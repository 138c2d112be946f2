/*
 * Fills the fragment's expandable_listview field with the view of id expandable_listview, which
 * must exist in the given source, and returns an unbinder that holds the fragment. unbind nulls
 * that field and forgets the fragment, so a second call throws IllegalStateException instead of
 * clearing again.
 */
package com.elneto.esh.fragment.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class MsgVideoHomeFragment$$ViewBinder<T extends MsgVideoHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
    target.expandable_listview = finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
    return unbinder;
  }

  /**
   * A subclass can override this factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MsgVideoHomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.expandable_listview = null;
    }
  }
}
