/*
 * Wires the activity's layout views into its fields and routes clicks on the search label and the
 * reset button to the activity's onViewClicked, through ButterKnife's debounced click listener.
 * bind looks up each required view by id, casts it into the matching field, and returns an
 * unbinder that holds the two clickable views. Calling unbind later nulls the fields and detaches
 * both listeners; it may run only once per bind.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerSettlementMoreActivity$$ViewBinder<T extends CustomerSettlementMoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before lookup so each clickable view can be stored on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, and the description string is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    // Only views that receive a listener are kept here, because unbindViews must reach them again
    // to remove it.
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    target.view_search = finder.castView(view, R.id.view_search, "field 'view_search'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // The reset button is not stored in any activity field; only its click listener is bound.
    view = finder.findRequiredView(source, R.id.reset_button, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can supply an InnerUnbinder that clears additional
   * bindings.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSettlementMoreActivity> implements Unbinder {
    private T target;
    View searchView;
    View resetView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled once unbinding finishes, so a second unbind call ends here with an
      // exception instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Clearing the fields and listeners leaves no view or listener pointing back at the activity
     * after unbind.
     */
    protected void unbindViews(T target) {
      target.list_view = null;
      searchView.setOnClickListener(null);
      target.tv_search = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      target.tl = null;
      resetView.setOnClickListener(null);
    }
  }
}
