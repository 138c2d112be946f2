/*
 * Binds the views of AllocationCreateActivity's layout into that activity's fields and routes taps
 * on seven of them to its single onViewClicked method. bind looks up each id in the source, stores
 * the view in its field, and records each clickable view in an InnerUnbinder. That unbinder is
 * returned and must be released exactly once. Its unbind removes those click listeners, nulls the
 * fifteen view fields and drops its reference to the activity.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AllocationCreateActivity$$ViewBinder<T extends AllocationCreateActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as it is bound. unbind later needs those references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method. It appears in the failure
    // message if the id is missing from the source.
    view = finder.findRequiredView(source, R.id.rl_warehouse, "field 'rl_warehouse' and method 'onViewClicked'");
    finder.castView(view,R.id.rl_warehouse,"field 'rl_warehouse'");
    target.rl_warehouse = (RelativeLayout) view;
    unbinder.warehouseClickView = view;
    // A debouncing listener, so a burst of rapid taps reaches the activity as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click targets call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    finder.castView(view,R.id.tv_warehouse,"field 'tv_warehouse'");
    target.tv_warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    finder.castView(view,R.id.tv_category,"field 'tvCategory'");
    target.tvCategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    finder.castView(view,R.id.tv_class,"field 'tvClass'");
    target.tvClass = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_net, "field 'tv_service_net'");
    finder.castView(view,R.id.tv_service_net,"field 'tv_service_net'");
    target.tv_service_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'listAccessory'");
    finder.castView(view,R.id.list_accessory,"field 'listAccessory'");
    target.listAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'listProduct'");
    finder.castView(view,R.id.list_product,"field 'listProduct'");
    target.listProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    finder.castView(view,R.id.edit_remark,"field 'editRemark'");
    target.editRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view,R.id.rl,"field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view,R.id.tv,"field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_category, "field 'img_category'");
    finder.castView(view,R.id.img_category,"field 'img_category'");
    target.img_category = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_class, "field 'img_class'");
    finder.castView(view,R.id.img_class,"field 'img_class'");
    target.img_class = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_service_net, "field 'img_service_net'");
    finder.castView(view,R.id.img_service_net,"field 'img_service_net'");
    target.img_service_net = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view,R.id.btn,"field 'btn'");
    target.btn = (Button) view;
    unbinder.submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view,R.id.tl,"field 'tl'");
    target.tl = (TitleLayout) view;
    // Only a click handler is wanted here, so no activity field receives this view. The unbinder's
    // reference is the only handle kept on it.
    view = finder.findRequiredView(source, R.id.rl_category, "method 'onViewClicked'");
    unbinder.applyTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_class, "method 'onViewClicked'");
    unbinder.classClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_choose, "method 'onViewClicked'");
    unbinder.addItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service_net, "method 'onViewClicked'");
    unbinder.serviceNetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scanner, "method 'onViewClicked'");
    unbinder.scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unbinder keeps the activity until unbind is called.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply an unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus each view that got a click listener, so that unbind can undo
   * both the field assignments and the listeners.
   */
  protected static class InnerUnbinder<T extends AllocationCreateActivity> implements Unbinder {
    private T activity;

    /**
     * Package-visible so that bind, in the enclosing class, can fill these in directly.
     */
    View warehouseClickView;

    View submitClickView;

    View applyTypeClickView;

    View classClickView;

    View addItemClickView;

    View serviceNetClickView;

    View scanClickView;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      T target = activity;
      // The activity is nulled after the first unbind, so a second call fails here instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the activity reference after clearing lets a repeated unbind be detected and
      // releases the activity.
      activity = null;
    }

    /**
     * Detaches the seven click listeners and nulls all fifteen view fields. After this the
     * activity keeps no bound views and the views no longer call back into it.
     */
    protected void clearViews(T target) {
    warehouseClickView.setOnClickListener(null);
      target.rl_warehouse = null;
      target.tv_warehouse = null;
      target.tvCategory = null;
      target.tvClass = null;
      target.tv_service_net = null;
      target.listAccessory = null;
      target.listProduct = null;
      target.editRemark = null;
      target.rl = null;
      target.tv = null;
      target.img_category = null;
      target.img_class = null;
      target.img_service_net = null;
    submitClickView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    applyTypeClickView.setOnClickListener(null);
    classClickView.setOnClickListener(null);
    addItemClickView.setOnClickListener(null);
    serviceNetClickView.setOnClickListener(null);
    scanClickView.setOnClickListener(null);
    }
  }
}
