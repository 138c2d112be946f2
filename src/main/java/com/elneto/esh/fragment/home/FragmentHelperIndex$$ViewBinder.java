/*
 * Binds four views of FragmentHelperIndex by resource id and clears them again. bind looks up each
 * required view in the source, has the finder check its type, and stores it in the matching field
 * of the target. It then returns an InnerUnbinder that holds the target, and calling unbind on
 * that object sets the same four fields back to null.
 */
package com.elneto.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class FragmentHelperIndex$$ViewBinder<T extends FragmentHelperIndex> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and is returned only after all four fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view_right, "field 'list_view_right'");
    finder.castView(view, R.id.list_view_right, "field 'list_view_right'");
    target.list_view_right = (ListView) view;

    view = finder.findRequiredView(source, R.id.list_view_left, "field 'list_view_left'");
    finder.castView(view, R.id.list_view_left, "field 'list_view_left'");
    target.list_view_left = (ListView) view;

    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;

    return unbinder;
  }

  /**
   * Overridable hook, so a subclass of this binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentHelperIndex> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null after unbindViews
      // has run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned, so code that reads them after unbind sees
     * null.
     */
    protected void unbindViews(T target) {
      target.list_view_right = null;
      target.list_view_left = null;
      target.tl = null;
      target.ll = null;
    }
  }
}
