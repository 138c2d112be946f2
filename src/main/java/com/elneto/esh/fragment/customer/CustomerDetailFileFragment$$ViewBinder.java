/*
 * Binds the fragment's list view from its layout and clears it again. bind looks up the required
 * view by id, casts it and stores it in the target's list_view field. It then returns an unbinder
 * that nulls that field on unbind.
 */
package com.elneto.esh.fragment.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class CustomerDetailFileFragment$$ViewBinder<T extends CustomerDetailFileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView)view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerDetailFileFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder clears its bindings
      // only once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        unbindFields(target);

        this.target = null;
      }
    }

    protected void unbindFields(T target) {
      target.list_view = null;
    }
  }
}
