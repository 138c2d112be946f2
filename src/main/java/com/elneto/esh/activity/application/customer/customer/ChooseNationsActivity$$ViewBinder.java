/*
 * Wires the five views of ChooseNationsActivity to its fields through the Butterknife ViewBinder
 * contract, and returns an Unbinder that nulls them again. Each lookup is required, so bind()
 * fails on a layout that lacks any of these ids.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ChooseNationsActivity$$ViewBinder<T extends ChooseNationsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field text appears only in the error thrown when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.recycle_nationPicker, "field 'mRecycleNationPicker'");
    target.mRecycleNationPicker = finder.castView(view, R.id.recycle_nationPicker, "field 'mRecycleNationPicker'");
    view = finder.findRequiredView(source, R.id.side_index_bar, "field 'mSideIndexBar'");
    target.mSideIndexBar = finder.castView(view, R.id.side_index_bar, "field 'mSideIndexBar'");
    view = finder.findRequiredView(source, R.id.tv_overlay, "field 'mTvOverlay'");
    target.mTvOverlay = finder.castView(view, R.id.tv_overlay, "field 'mTvOverlay'");
    view = finder.findRequiredView(source, R.id.simpleSearchView_nation, "field 'simpleSearchViewNation'");
    target.simpleSearchViewNation = finder.castView(view, R.id.simpleSearchView_nation, "field 'simpleSearchViewNation'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseNationsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Resets the same five fields that bind() assigned; subclasses can override it.
     */
    protected void unbindViews(T target) {
      target.mRecycleNationPicker = null;
      target.mSideIndexBar = null;
      target.mTvOverlay = null;
      target.simpleSearchViewNation = null;
      target.tl = null;
    }
  }
}
