/*
 * Binds the view with id list_view to the fragment's list_view field, casting it to XListView, and
 * returns an unbinder that sets the field back to null. bind stores the target in the unbinder
 * before the lookup, and that unbinder is the only thing that clears the field.
 */
package com.elneto.esh.fragment.application.project.qualitysafe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class QualitySafeDetailFragment$$ViewBinder<T extends com.elneto.esh.fragment.application.project.qualitysafe.QualitySafeDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view= finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view= (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QualitySafeDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: the target is nulled after the fields are cleared, so a second call
      // finds null and throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.list_view=null;
    }
  }
}
