/*
 * Connects the views of ServicePriceActivity to its fields and its click handler, and undoes that
 * later. bind looks up each required view in source through the Finder, stores ten of them in the
 * activity's fields, and gives seven others a debouncing click listener that forwards to
 * onViewClicked. Those seven views are kept in an InnerUnbinder, which bind returns. Calling its
 * unbind nulls the ten fields and removes the seven listeners, and unbind may only be called once
 * per bind.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class ServicePriceActivity$$ViewBinder<T extends ServicePriceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The same local is reused for every lookup. findRequiredView fails if the id is not in the
    // layout, and the string argument names the member being bound, so the failure message points
    // at that member.
    View view;
    view = finder.findRequiredView(source, R.id.ll_project, "field 'mLvAccessory'");
    finder.castView(view, R.id.ll_project, "field 'mLvAccessory'");
    // The cast to the field's type happens here, and a view of another class makes it throw
    // ClassCastException.
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_relation_task, "field 'mLvService'");
    finder.castView(view, R.id.ll_relation_task, "field 'mLvService'");
    target.mLvService = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_qualityTest, "field 'mLvOther'");
    finder.castView(view, R.id.ll_qualityTest, "field 'mLvOther'");
    target.mLvOther = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'mTvAllPrice'");
    finder.castView(view, R.id.tv_exchange, "field 'mTvAllPrice'");
    target.mTvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ignore, "field 'tv_remind'");
    finder.castView(view, R.id.tv_ignore, "field 'tv_remind'");
    target.tv_remind = (TextView) view;
    view = finder.findRequiredView(source, R.id.design_menu_item_action_area_stub, "field 'editPriceSubmit'");
    finder.castView(view, R.id.design_menu_item_action_area_stub, "field 'editPriceSubmit'");
    target.editPriceSubmit = (EditText) view;
    view = finder.findRequiredView(source, R.id.contentPanel, "field 'edit'");
    finder.castView(view, R.id.contentPanel, "field 'edit'");
    target.edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.switchBar, "field 'tv_accessory_price'");
    finder.castView(view, R.id.switchBar, "field 'tv_accessory_price'");
    target.tv_accessory_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_service_price'");
    finder.castView(view, R.id.tv_message, "field 'tv_service_price'");
    target.tv_service_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dialogcancal, "field 'tv_other_price'");
    finder.castView(view, R.id.tv_dialogcancal, "field 'tv_other_price'");
    target.tv_other_price = (TextView) view;
    // Click targets are not stored on the activity. Only the unbinder holds them, so that it can
    // clear their listeners on unbind.
    view = finder.findRequiredView(source, R.id.staffImg, "method 'onViewClicked'");
    unbinder.accessoryButton = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks and passes the
    // rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All seven views share this one handler, and onViewClicked tells them apart by view id.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logistics_company, "method 'onViewClicked'");
    unbinder.serviceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialogTitle, "method 'onViewClicked'");
    unbinder.otherButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_location, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_order, "method 'onViewClicked'");
    unbinder.remindButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The caller must keep this unbinder and call unbind once, when the views go away.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and the seven clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends ServicePriceActivity> implements Unbinder {
    /**
     * This is null after unbind, and unbind uses that to detect a second call.
     */
    private T activity;

    View accessoryButton;

    View serviceButton;

    View otherButton;

    View backButton;

    View mainButton;

    View submitButton;

    View remindButton;

    protected InnerUnbinder(T target) {
      this.activity = target;
    }

    /**
     * Declared final so every subclass keeps the single-use check. clearFields runs before the
     * activity reference is dropped.
     */
    @Override
    public final void unbind() {
      T target = activity;
      // A second unbind throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      activity = null;
    }

    /**
     * Nulls the activity's view fields so they stop pointing at the old views, then detaches each
     * click listener, since those listeners hold a reference to target.
     */
    protected void clearFields(T target) {
      target.mLvAccessory = null;
      target.mLvService = null;
      target.mLvOther = null;
      target.mTvAllPrice = null;
      target.tv_remind = null;
      target.editPriceSubmit = null;
      target.edit = null;
      target.tv_accessory_price = null;
      target.tv_service_price = null;
      target.tv_other_price = null;

      accessoryButton.setOnClickListener(null);
      serviceButton.setOnClickListener(null);
      otherButton.setOnClickListener(null);
      backButton.setOnClickListener(null);
      mainButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
      remindButton.setOnClickListener(null);
    }
  }
}
