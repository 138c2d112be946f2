/*
 * Binds the fragment's list for ButterKnife. bind looks up R.id.listview in the source, casts it
 * and stores it in target.listView. It then returns an unbinder that nulls that field again.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class LookLogisticsFollowFragment$$ViewBinder<T extends LookLogisticsFollowFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LookLogisticsFollowFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target was cleared by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.listView = null;
    }
  }
}
