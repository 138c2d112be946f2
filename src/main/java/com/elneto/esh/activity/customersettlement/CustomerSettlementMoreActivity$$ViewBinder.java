/*
 * Connects CustomerSettlementMoreActivity's view fields and click handling to its layout. bind
 * looks up each required view by id and casts it into the matching target field. The search,
 * filter, back and reset views each get a debouncing listener that forwards to onViewClicked. The
 * views that carry listeners are kept in an InnerUnbinder, so unbind can later detach the
 * listeners and clear the target's fields.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerSettlementMoreActivity$$ViewBinder<T extends CustomerSettlementMoreActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    unbinder.searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
    target.img_choose = finder.castView(view, R.id.img_choose, "field 'img_choose'");
    unbinder.chooseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    target.view_search = finder.castView(view, R.id.view_search, "field 'view_search'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    // icon_group and forever only get a click listener and no target field. The unbinder's
    // reference is the only handle used to detach their listeners.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    unbinder.resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four views that have listeners. The target is nulled after the first
   * unbind, which makes any second call fail.
   */
  protected static class InnerUnbinder<T extends CustomerSettlementMoreActivity> implements Unbinder {
    private T target;

    View searchButton;

    View chooseButton;

    View backButton;

    View resetButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears each field and detaches each listener set in bind. Subclasses that bind more can
     * supply their own unbinder through createUnbinder.
     */
    protected void unbind(T target) {
      target.list_view = null;
      searchButton.setOnClickListener(null);
      target.tv_search = null;
      chooseButton.setOnClickListener(null);
      target.img_choose = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      backButton.setOnClickListener(null);
      resetButton.setOnClickListener(null);
    }
  }
}
