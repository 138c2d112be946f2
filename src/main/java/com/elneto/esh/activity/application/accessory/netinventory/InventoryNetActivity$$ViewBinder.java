/*
 * Binds the views and click handlers of InventoryNetActivity and undoes them later. bind looks up
 * each required view in the source, casts it and stores it in the activity's fields. It then gives
 * four buttons debounced click listeners that all forward to onViewClicked. The returned
 * InnerUnbinder holds those four button views, so unbind can later null the activity's view fields
 * and detach the listeners.
 */
package com.elneto.esh.activity.application.accessory.netinventory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class InventoryNetActivity$$ViewBinder<T extends InventoryNetActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is missing from source, and the quoted description
   * is used in that error. As a result, a layout lacking any of these ids fails here and not later
   * on a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_select_net, "field 'tv_select_net'");
    target.tv_select_net = finder.castView(view, R.id.tv_select_net, "field 'tv_select_net'");
    view = finder.findRequiredView(source, R.id.tv_select_type, "field 'tv_select_type'");
    target.tv_select_type = finder.castView(view, R.id.tv_select_type, "field 'tv_select_type'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
    target.img_arrow = finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    view = finder.findRequiredView(source, R.id.ll_num_input, "field 'll_num_input'");
    target.ll_num_input = finder.castView(view, R.id.ll_num_input, "field 'll_num_input'");
    view = finder.findRequiredView(source, R.id.et_num_end, "field 'et_num_end'");
    target.et_num_end = finder.castView(view, R.id.et_num_end, "field 'et_num_end'");
    view = finder.findRequiredView(source, R.id.et_num_start, "field 'et_num_start'");
    target.et_num_start = finder.castView(view, R.id.et_num_start, "field 'et_num_start'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // The four button views are not kept on the target. Only the unbinder holds them, so
    // clearFields can remove their listeners.
    view = finder.findRequiredView(source, R.id.net_work_button, "method 'onViewClicked'");
    unbinder.networkButton = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not open a screen or popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.type_button, "method 'onViewClicked'");
    unbinder.typeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.number_toggle_button, "method 'onViewClicked'");
    unbinder.numberToggleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_number_button, "method 'onViewClicked'");
    unbinder.searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder subclass, with extra
   * cleanup in clearFields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind, plus the clickable views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends InventoryNetActivity> implements Unbinder {
    private T target;

    View networkButton;

    View typeButton;

    View numberToggleButton;

    View searchButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This can be called only once. It clears the target reference after clearing fields, so a
     * second call finds null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * The button fields are set during bind, which is the only place this unbinder is handed out.
     * Because of that, they are non-null by the time this runs.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_select_net = null;
      target.tv_select_type = null;
      target.img_arrow = null;
      target.img_arrow_type = null;
      target.ll_num_input = null;
      target.et_num_end = null;
      target.et_num_start = null;
      target.tl = null;

      networkButton.setOnClickListener(null);
      typeButton.setOnClickListener(null);
      numberToggleButton.setOnClickListener(null);
      searchButton.setOnClickListener(null);
    }
  }
}
