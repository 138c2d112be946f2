/*
 * Binds the views of CreateInventoryAllocationActivity by resource id and routes their clicks to
 * its onViewClicked, then returns an unbinder that undoes the binding. bind looks up each required
 * view through the Finder and writes it into the target's field. For the five clickable views,
 * bind installs a debouncing listener and records the view in InnerUnbinder, so the listener can
 * be detached later. unbind may run only once: it nulls the target's fields, removes the
 * listeners, drops the target, and throws IllegalStateException on a second call.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateInventoryAllocationActivity$$ViewBinder<T extends CreateInventoryAllocationActivity> implements ViewBinder<T> {
  /**
   * Fields are assigned in a fixed sequence before any listener is set. A missing required view
   * makes findRequiredView fail and stops binding at that id, using the description string to name
   * the field or method involved.
   */
  public Unbinder bind (final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_in_warehouse, "field 'tv_in_warehouse'");
    finder.castView(view, R.id.tv_in_warehouse, "field 'tv_in_warehouse'");
    target.tv_in_warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // btn is both a bound field and a click source, so it gets a field assignment and a listener.
    // Its view is also kept as submitButtonView for unbinding.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.submitButtonView = view;
    // Each listener captures target and forwards the clicked view, so onViewClicked tells the
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick (View p0) {
        target.onViewClicked(p0);
      }
    });
    // The outgoing warehouse row has no field in the activity; the unbinder's reference is the
    // only one kept for this view.
    unbinder.outWarehouseView = view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick (View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.inWarehouseView = view = finder.findRequiredView(source, R.id.rl_in_warehouse, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick (View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.addItemView = view = finder.findRequiredView(source, R.id.iv_chooseAccessory, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick (View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.scanView = view = finder.findRequiredView(source, R.id.iv_scanner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick (View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook for the unbinder; a subclass of this binder can return a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the five views that carry click listeners; unbindViews needs
   * these references to detach the listeners.
   */
  protected static class InnerUnbinder<T extends CreateInventoryAllocationActivity> implements Unbinder {
    private T target;

    View submitButtonView;

    View outWarehouseView;

    View inWarehouseView;

    View addItemView;

    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind () {
      // A null target means unbind has already run, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.tv_warehouse = null;
      target.tv_in_warehouse = null;
      target.tv = null;
      target.rl = null;
      target.edit_remark = null;
      target.list_accessory = null;
      target.list_product = null;
      target.tl = null;

      // Setting each listener to null drops the view's reference to the anonymous listener, and
      // through it to the activity, which the listener captured.
      submitButtonView.setOnClickListener(null);
      target.btn = null;

      outWarehouseView.setOnClickListener(null);
      inWarehouseView.setOnClickListener(null);
      addItemView.setOnClickListener(null);
      scanView.setOnClickListener(null);
    }
  }
}
