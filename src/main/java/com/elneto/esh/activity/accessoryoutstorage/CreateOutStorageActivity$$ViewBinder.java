/*
 * Connects a CreateOutStorageActivity instance to its inflated layout. bind looks up each required
 * view by resource id, casts it and stores it in one of the activity's view fields. It then
 * attaches a debounced click listener to seven views, and each listener forwards to the activity's
 * onViewClicked. The returned InnerUnbinder keeps those seven views so that unbind can later null
 * the eight view fields and detach the listeners. bind has to run before the activity reads any of
 * these fields, and unbind may be called only once.
 */
package com.elneto.esh.activity.accessoryoutstorage;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

// Generated code from Butter Knife. Do not modify!
public class CreateOutStorageActivity$$ViewBinder<T extends com.elneto.esh.activity.accessoryoutstorage.CreateOutStorageActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is not found under source, so every id used here must exist
   * in the layout. The quoted description names the field or method in that failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
     InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_recipient_name'");
    finder.castView(view, R.id.tv_recipient_name, "field 'tv_recipient_name'");
    target.tv_recipient_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    // All seven click targets share one handler, and onViewClicked tells them apart by the clicked
    // view's id. Each view is also stored in the unbinder so its listener can be removed later.
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one tap
    // triggers one call.
    view = finder.findRequiredView(source, R.id.tv_include_title, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.open_main_view, "method 'onViewClicked'");
    unbinder.openMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.warehouse_view, "method 'onViewClicked'");
    unbinder.warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.type_view, "method 'onViewClicked'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_view, "method 'onViewClicked'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.add_view, "method 'onViewClicked'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_view, "method 'onViewClicked'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * A separate factory method lets a subclass of this binder return its own InnerUnbinder
   * subclass, whose clearFields is overridable.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the seven clickable views. A null target means the bindings have
   * already been cleared.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.accessoryoutstorage.CreateOutStorageActivity> implements Unbinder {
    private T target;

    View backView;

    View openMainView;

    View warehouseView;

    View typeView;

    View submitView;

    View addView;

    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException because target is set to null after the first
     * call. clearFields runs before that reset, so it still receives the activity.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls the eight view fields on the activity and removes each click listener. The references
     * to the clickable views stay in this object.
     */
    protected void clearFields(T target) {
      target.tv_warehouse = null;
      target.tv_type = null;
      target.tv = null;
      target.rl = null;
      target.edit_remark = null;
      target.tv_recipient_name = null;
      target.list_accessory = null;
      target.list_product = null;


      backView.setOnClickListener(null);


      openMainView.setOnClickListener(null);


      warehouseView.setOnClickListener(null);


      typeView.setOnClickListener(null);


      submitView.setOnClickListener(null);


      addView.setOnClickListener(null);


      scanView.setOnClickListener(null);

    }
  }
}
