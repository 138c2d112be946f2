/*
 * Binds the views of SaledExchangeInStorageActivity's layout into its package-visible fields and
 * sends clicks on btn and rl_warehouse to its onViewClicked. It returns an unbinder that later
 * undoes this work. The unbinder keeps the two clicked views so it can detach their listeners, and
 * it can be unbound only once.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class SaledExchangeInStorageActivity$$ViewBinder<T extends SaledExchangeInStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up in source and then cast to the field's type; the string names the
    // field or method the lookup is for.
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // The view is kept on the unbinder so that unbindViews can remove the click listener set
    // below.
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_warehouse has no field on the target, so only the unbinder holds it, for detaching its
    // listener.
    unbinder.warehouseView = view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }
  
  /**
   * This is a protected factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends SaledExchangeInStorageActivity> implements Unbinder {
    View btnView;
    
    View warehouseView;
    
    private T target;
    
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    
    /**
     * The first call clears the target. A second call finds it null and throws, so each bind
     * result can be unbound once.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target != null) {
        unbindViews(target);
        this.target = null;
        return;
      } 
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    protected void unbindViews(T target) {
      target.tv_warehouse = null;
      target.edit_remark = null;
      target.list_accessory = null;
      target.tl = null;
      // Listeners are removed through the stored views rather than through the target's fields,
      // because rl_warehouse has no field.
      this.btnView.setOnClickListener((View.OnClickListener)null);
      target.btn = null;
      this.warehouseView.setOnClickListener((View.OnClickListener)null);
    }
  }
}
