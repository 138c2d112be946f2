/*
 * Binds the views of InventoryAllocationInfoActivity and wires its click handlers, using
 * ButterKnife's generated-binder contract. bind looks up each view by id, stores it in the
 * matching field of the target, and attaches a debouncing listener that forwards to
 * target.onViewClicked. Seven clickable views are also kept in InnerUnbinder so their listeners
 * can be detached later. unbind must run at most once after bind; it nulls every field this binder
 * set and removes those seven listeners.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class InventoryAllocationInfoActivity$$ViewBinder<T extends InventoryAllocationInfoActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id in source, failing with the quoted description if it is
    // absent, then casts it to the type of the target field.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
    target.img_arrow = finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
    view = finder.findRequiredView(source, R.id.img_arrow_state, "field 'img_arrow_state'");
    target.img_arrow_state = finder.castView(view, R.id.img_arrow_state, "field 'img_arrow_state'");
    view = finder.findRequiredView(source, R.id.img_arrow_war_in, "field 'img_arrow_war_in'");
    target.img_arrow_war_in = finder.castView(view, R.id.img_arrow_war_in, "field 'img_arrow_war_in'");
    view = finder.findRequiredView(source, R.id.ll_num_input, "field 'll_num_input'");
    target.ll_num_input = finder.castView(view, R.id.ll_num_input, "field 'll_num_input'");
    view = finder.findRequiredView(source, R.id.tv_select_war, "field 'tv_select_war'");
    target.tv_select_war = finder.castView(view, R.id.tv_select_war, "field 'tv_select_war'");
    view = finder.findRequiredView(source, R.id.tv_select_war_in, "field 'tv_select_war_in'");
    target.tv_select_war_in = finder.castView(view, R.id.tv_select_war_in, "field 'tv_select_war_in'");
    // The description names both the field and the method because this view is stored on the
    // target and also gets a click listener.
    view = finder.findRequiredView(source, R.id.rl_select_war, "field 'rl_select_war' and method 'onViewClicked'");
    target.rl_select_war = finder.castView(view, R.id.rl_select_war, "field 'rl_select_war'");
    // The raw view is kept here because clearBindings nulls the target field and still needs a
    // handle to remove this listener.
    unbinder.warehouseSelectView = view;
    // All seven listeners call the same target.onViewClicked, which branches on the view id; the
    // debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_state, "field 'rl_select_state' and method 'onViewClicked'");
    target.rl_select_state = finder.castView(view, R.id.rl_select_state, "field 'rl_select_state'");
    unbinder.stateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_state, "field 'tv_select_state'");
    target.tv_select_state = finder.castView(view, R.id.tv_select_state, "field 'tv_select_state'");
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    target.tv_date_start = finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    unbinder.dateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    target.tv_date_end = finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // This view and the next two get only a click listener and no target field, so the unbinder
    // reference is their only handle.
    view = finder.findRequiredView(source, R.id.rl_select_war_in, "method 'onViewClicked'");
    unbinder.warehouseInArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_input_num, "method 'onViewClicked'");
    unbinder.numInputToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    unbinder.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the seven clickable views whose listeners clearBindings
   * must detach.
   */
  protected static class InnerUnbinder<T extends InventoryAllocationInfoActivity> implements Unbinder {
    private T target;

    View warehouseSelectView;

    View stateSelectView;

    View dateStartView;

    View dateEndView;

    View warehouseInArrowView;

    View numInputToggleView;

    View searchButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks bindings as already cleared, so a second unbind fails instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearBindings runs while the target is still held, and only after it finishes is the
      // target dropped.
      clearBindings(target);
      this.target = null;
    }

    /**
     * Nulls the 13 fields set in bind, in the same order, and removes the listener from each of
     * the seven recorded views.
     */
    protected void clearBindings(T target) {
      target.list_view = null;

      target.img_arrow = null;

      target.img_arrow_state = null;

      target.img_arrow_war_in = null;

      target.ll_num_input = null;

      target.tv_select_war = null;

      target.tv_select_war_in = null;

      warehouseSelectView.setOnClickListener(null);
      target.rl_select_war = null;

      stateSelectView.setOnClickListener(null);
      target.rl_select_state = null;

      target.tv_select_state = null;

      dateStartView.setOnClickListener(null);
      target.tv_date_start = null;

      dateEndView.setOnClickListener(null);
      target.tv_date_end = null;

      target.tl = null;

      warehouseInArrowView.setOnClickListener(null);

      numInputToggleView.setOnClickListener(null);

      searchButtonView.setOnClickListener(null);
    }
  }
}
