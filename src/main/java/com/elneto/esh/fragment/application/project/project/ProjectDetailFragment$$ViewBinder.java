/*
 * Binds the project detail fragment's list_view field to the view with id list_view, and nulls it
 * on unbind, through ButterKnife's ViewBinder and Unbinder. bind looks the view up in the source,
 * checks the cast, stores it in the target and returns an InnerUnbinder for that target. unbind
 * clears the field and then drops the target.
 */
package com.elneto.esh.fragment.application.project.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectDetailFragment$$ViewBinder<T extends com.elneto.esh.fragment.application.project.project.ProjectDetailFragment>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife throws here if no view with this id exists; the text names the field.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.fragment.application.project.project.ProjectDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Clearing works once per unbinder; a second call finds the target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
    }
  }
}
