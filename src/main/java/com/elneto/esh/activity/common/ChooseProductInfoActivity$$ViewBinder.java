/*
 * Looks up the activity's tab layout, content frame and title layout by id in the given source,
 * stores each in the matching field of the target, and returns an unbinder that clears those same
 * fields. Bind has to run before the fields are used. Unbind works only once, because a second
 * call finds the target already cleared and throws.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

public class ChooseProductInfoActivity$$ViewBinder<T extends ChooseProductInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup is used for each view, and castView checks the found view against the
    // field's type before the plain cast that stores it.
    view = finder.findRequiredView(source, R.id.mTablayoutProductInfo, "field 'mTablayoutProductInfo'");
    finder.castView(view, R.id.mTablayoutProductInfo, "field 'mTablayoutProductInfo'");
    target.mTablayoutProductInfo = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.mContainerProductInfo, "field 'mContainerProductInfo'");
    finder.castView(view, R.id.mContainerProductInfo, "field 'mContainerProductInfo'");
    target.mContainerProductInfo = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own unbinder subtype that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseProductInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after release is what makes unbind single-use: a repeat call throws
      // instead of clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * This nulls exactly the three fields that bind assigned, so the activity stops holding those
     * views.
     */
    protected void releaseViews(T target) {
      target.mTablayoutProductInfo = null;
      target.mContainerProductInfo = null;
      target.tl = null;
    }
  }
}
