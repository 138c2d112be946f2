/*
 * Binds the views of CreateInStorageActivity's layout to its fields and sends clicks on seven
 * views to its onViewClicked method, then returns an unbinder that can undo both. bind looks up
 * each required view in source by resource ID, casts it and stores it on the target. For the
 * clickable views it installs a debouncing listener and records the view in the InnerUnbinder so
 * the listener can be removed later. unbind may be called only once: it nulls the target's fields,
 * detaches the listeners and drops the target reference.
 */
package com.elneto.esh.activity.accessoryinstorage;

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

public class CreateInStorageActivity$$ViewBinder<T extends CreateInStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as its listener is set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView makes binding fail when the ID is absent from source; the quoted
    // description only names the field in that error. castView checks the type, but its return
    // value is discarded and the explicit cast below does the assignment.
    view = (View) finder.findRequiredView(source, R.id.tv_recycle, "field 'tv_warehouse'");
    finder.castView(view, R.id.tv_recycle, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_productNames, "field 'tv_type'");
    finder.castView(view, R.id.tv_productNames, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.skeleton_content2, "field 'tv'");
    finder.castView(view, R.id.skeleton_content2, "field 'tv'");
    target.tv = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'rl'");
    finder.castView(view, R.id.radioGroup, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = (View) finder.findRequiredView(source, R.id.design_navigation_view, "field 'edit_remark'");
    finder.castView(view, R.id.design_navigation_view, "field 'edit_remark'");
    target.edit_remark = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.tv_has, "field 'tv_recipient_name'");
    finder.castView(view, R.id.tv_has, "field 'tv_recipient_name'");
    target.tv_recipient_name = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.list_appliedApproal, "field 'list_accessory'");
    finder.castView(view, R.id.list_appliedApproal, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = (View) finder.findRequiredView(source, R.id.list_userAccessory, "field 'list_product'");
    finder.castView(view, R.id.list_userAccessory, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    // Each clickable view gets its own listener that passes the clicked view to onViewClicked,
    // which tells the buttons apart by getId. The debouncing listener ignores further clicks until
    // the first one has been processed on the main thread, so a fast double tap fires once.
    view = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.finishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_err, "method 'onViewClicked'");
    unbinder.warehouseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_customer, "method 'onViewClicked'");
    unbinder.typeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.action_text, "method 'onViewClicked'");
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_iv_select, "method 'onViewClicked'");
    unbinder.itemButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_mapIcon, "method 'onViewClicked'");
    unbinder.scanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateInStorageActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private T target;

    /**
     * Clickable views are kept here only so that clearFields can detach their listeners; the
     * activity has no fields for them.
     */
    View finishButton;

    View mainButton;

    View warehouseButton;

    View typeButton;

    View submitButton;

    View itemButton;

    View scanButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second unbind, which would otherwise pass a null target to clearFields.
      if (target == null){
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulling the fields lets the activity drop its view references, and removing the listeners
     * breaks the link from each view back to the target through its anonymous listener.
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

      finishButton.setOnClickListener(null);
      mainButton.setOnClickListener(null);
      warehouseButton.setOnClickListener(null);
      typeButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
      itemButton.setOnClickListener(null);
      scanButton.setOnClickListener(null);
    }
  }
}
