/*
 * Looks up the list view and title bar of a ChooseStaffFlagActivity by resource id, casts them and
 * stores them in its fields. It returns an unbinder that clears both fields again and refuses a
 * second unbind.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseStaffFlagActivity$$ViewBinder<T extends ChooseStaffFlagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and returned after both views are assigned; createUnbinder can be
    // overridden.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    finder.castView(view, R.id.title_layout, "field 'title_layout'");
    target.title_layout = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the activity until unbind; the null target afterwards is what blocks a repeat call.
   */
  protected static class InnerUnbinder<T extends ChooseStaffFlagActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears the same two fields that bind sets.
     */
    protected void unbindViews(T target) {
      target.xlist_view = null;
      target.title_layout = null;
    }
  }
}
