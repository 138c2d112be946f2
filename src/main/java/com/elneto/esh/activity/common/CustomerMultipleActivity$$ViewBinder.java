/*
 * Wires CustomerMultipleActivity's four view fields to their layout views and routes clicks on the
 * search button to target.onViewClicked. bind finds each required view by ID, casts it and assigns
 * it. It keeps the search button view in the unbinder so its listener can be removed later. unbind
 * clears that listener and nulls the fields; a second call throws IllegalStateException.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerMultipleActivity$$ViewBinder<T extends com.elneto.esh.activity.common.CustomerMultipleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cp_simpleSearchView, "field 'cpSimpleSearchView'");
    target.cpSimpleSearchView = finder.castView(view, R.id.cp_simpleSearchView, "field 'cpSimpleSearchView'");
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tvGoSearch' and method 'onViewClicked'");
    target.tvGoSearch = finder.castView(view, R.id.tv_goSearch, "field 'tvGoSearch'");
    // The view is kept here because unbinding nulls the target's field, but the listener still has
    // to be removed from this view.
    unbinder.goSearchView = view;
    // The clicked view is passed on unchanged so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.xlist_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.common.CustomerMultipleActivity> implements Unbinder {
    private T target;

    View goSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared, so repeating unbind fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.cpSimpleSearchView = null;
      // Removing the listener drops the anonymous class, and with it the view's reference back to
      // target.
      goSearchView.setOnClickListener(null);
      target.tvGoSearch = null;
      target.listView = null;
      target.tl = null;
    }
  }
}
