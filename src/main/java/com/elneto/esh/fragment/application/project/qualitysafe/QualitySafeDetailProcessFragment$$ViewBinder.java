/*
 * Binds the view with id xlist_view to the fragment's xlist_view field as an XListView, and
 * returns an unbinder that sets that field back to null. The field is only reachable through the
 * unbinder while its target reference is still set.
 */
package com.elneto.esh.fragment.application.project.qualitysafe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class QualitySafeDetailProcessFragment$$ViewBinder<T extends com.elneto.esh.fragment.application.project.qualitysafe.QualitySafeDetailProcessFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view= finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view= (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QualitySafeDetailProcessFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind call: after the first call the target is nulled, so a
      // repeat call throws IllegalStateException.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.xlist_view=null;
    }
  }
}
