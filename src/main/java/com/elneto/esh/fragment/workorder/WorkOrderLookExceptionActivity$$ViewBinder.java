/*
 * Binds three views of WorkOrderLookExceptionActivity from a source by resource id and returns an
 * unbinder that later clears them. For each field, bind looks the view up through the Finder as a
 * required view, calls castView with the same id and field description, then casts and assigns it
 * to the target. The description string names the field in any error Butter Knife raises for that
 * view. The returned InnerUnbinder keeps the target until unbind nulls the same three fields and
 * drops its reference.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class WorkOrderLookExceptionActivity$$ViewBinder<T extends WorkOrderLookExceptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it holds the target from the start; subclasses
    // can supply their own through createUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_fault_category, "field 'text_fault_category'");
    finder.castView(view, R.id.text_fault_category, "field 'text_fault_category'");
    target.text_fault_category = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = (MyGridView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Each unbinder serves one bind call and one target; clearFields must list every field that bind
   * assigns.
   */
  protected static class InnerUnbinder<T extends WorkOrderLookExceptionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference makes the unbinder single-use.
      target = null;
    }

    protected void clearFields(T target) {
      target.text_fault_category = null;
      target.tl = null;
      target.gridview_image = null;
    }
  }
}
