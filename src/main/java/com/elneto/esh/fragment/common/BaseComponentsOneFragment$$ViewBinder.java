/*
 * Binds the single-record fragment's list view and its edit and delete buttons into
 * package-visible fields, and returns an unbinder that nulls them again. All three ids are
 * required, so a layout missing one fails during bind. The InnerUnbinder holds the fragment until
 * unbind, and a second unbind throws.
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
public class BaseComponentsOneFragment$$ViewBinder<T extends BaseComponentsOneFragment> implements ViewBinder<T> {
  /**
   * Each lookup reports the field name if the view is missing or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = (TextView) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseComponentsOneFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the single-use check always applies; the fields are cleared before the target is
     * released.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    /**
     * After this runs the fragment's view fields are null, which its callbacks check before
     * touching the list.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_edit = null;
      target.tv_delete = null;
    }
  }
}
