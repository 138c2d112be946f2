/*
 * Binds ProjectFileFragment's views: bind finds the list and the no-permission footer in the
 * source, checks each can be cast, and stores them on the fragment. The returned unbinder later
 * sets both fields back to null.
 */
package com.elneto.esh.fragment.inventory;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ProjectFileFragment$$ViewBinder<T extends ProjectFileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout of ProjectFileFragment is shared with ProjectOrderFragment, so this lookup uses
    // the same list id there. The quoted field name is only used in error messages.
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'mXListView'");
    finder.castView(view, R.id.list_view_settlement, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_foot, "field 'll_no_per'");
    finder.castView(view, R.id.ll_foot, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectFileFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: the target reference is dropped after clearing, so a second call throws
      // instead of touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mXListView = null;
      target.ll_no_per = null;
    }
  }
}
