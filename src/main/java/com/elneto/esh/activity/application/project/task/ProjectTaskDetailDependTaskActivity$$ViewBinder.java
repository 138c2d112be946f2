/*
 * Connects the dependent-task activity's three view fields to views in its layout, and later
 * releases them. bind looks up each required view by id, casts it, stores it in the target's field
 * and returns an unbinder that holds the target. unbind clears those fields and drops the target,
 * so it can run only once; a second call throws.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectTaskDetailDependTaskActivity$$ViewBinder<T extends ProjectTaskDetailDependTaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The third argument describes the field. findRequiredView uses it in its error when the id is
    // not in the layout, so every field is set once bind returns.
    view = finder.findRequiredView(source, R.id.list_view_receipt, "field 'list_view_receipt'");
    finder.castView(view, R.id.list_view_receipt, "field 'list_view_receipt'");
    target.list_view_receipt = ((ExpendListView) view);

    view = finder.findRequiredView(source, R.id.list_view_audit, "field 'list_view_audit'");
    finder.castView(view, R.id.list_view_audit, "field 'list_view_audit'");
    target.list_view_audit = ((ExpendListView) view);

    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout) view);

    return unbinder;
  }

  /**
   * This factory can be overridden so that a subclass binder can supply its own unbinder, for
   * example one that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectTaskDetailDependTaskActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeated unbind fails instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_view_receipt = null;
      target.list_view_audit = null;
      target.tl = null;
    }
  }
}
