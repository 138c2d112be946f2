/*
 * Connects the message-type list screen's expandable list and title bar to the activity's fields,
 * returning an unbinder that nulls both. No click listeners are bound here, so unbinding only
 * clears references. A second unbind throws because target is already null.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class MsgSecretaryListActivity$$ViewBinder<T extends MsgSecretaryListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the layout; the string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
    finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
    target.expandable_listview = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MsgSecretaryListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.expandable_listview = null;
      target.tl = null;
    }
  }
}
