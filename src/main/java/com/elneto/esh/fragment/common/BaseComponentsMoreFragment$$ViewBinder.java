/*
 * Binds the fragment's list view and create button from the inflated layout into its
 * package-visible fields, and returns an unbinder that later sets them back to null. Each id is
 * looked up as a required view, so a layout missing either id fails during bind. The InnerUnbinder
 * keeps the fragment until unbind clears its fields, and a second unbind throws.
 */
package com.elneto.esh.fragment.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

// Generated code from Butter Knife. Do not modify!
public class BaseComponentsMoreFragment$$ViewBinder<T extends BaseComponentsMoreFragment> implements ViewBinder<T> {
  /**
   * Each view passes through findRequiredView and castView before the plain cast, so a missing or
   * wrongly typed view is reported with the field name.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_create, "field 'tv_create'");
    finder.castView(view, R.id.tv_create, "field 'tv_create'");
    target.tv_create = (TextView) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder whose clearFields also nulls its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseComponentsMoreFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so every subclass keeps the single-use check; clearFields runs before the target
     * reference is dropped.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_create = null;
    }
  }
}
