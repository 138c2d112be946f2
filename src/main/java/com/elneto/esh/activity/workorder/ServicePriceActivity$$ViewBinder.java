/*
 * Wires ServicePriceActivity's views from its layout. bind looks up each required view by id and
 * stores it in the matching activity field. It gives five views (submit button, accessory,
 * service, other-fee and remind rows) a debounced click listener that forwards to the one
 * onViewClicked method. The returned InnerUnbinder keeps those five clickable views so unbind can
 * later null every field and detach the listeners. bind must run after the layout exists, and
 * unbind works once per bind.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * T is bounded by ServicePriceActivity, so the activity's package-private view fields can be
 * assigned directly, and a subclass of the activity can reuse this binder.
 */
public class ServicePriceActivity$$ViewBinder<T extends ServicePriceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_accessory, "field 'mLvAccessory'");
    // castView's return value is discarded; it only checks the type and reports the description
    // string on mismatch, and the plain cast on the next line does the assignment.
    finder.castView(view, R.id.lv_accessory, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_service, "field 'mLvService'");
    finder.castView(view, R.id.lv_service, "field 'mLvService'");
    target.mLvService = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_other, "field 'mLvOther'");
    finder.castView(view, R.id.lv_other, "field 'mLvOther'");
    target.mLvOther = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'mTvAllPrice'");
    finder.castView(view, R.id.tv_price_all, "field 'mTvAllPrice'");
    target.mTvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tv_remind'");
    finder.castView(view, R.id.tv_remind, "field 'tv_remind'");
    target.tv_remind = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_price_submit, "field 'editPriceSubmit'");
    finder.castView(view, R.id.edit_price_submit, "field 'editPriceSubmit'");
    target.editPriceSubmit = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    finder.castView(view, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    target.tv_accessory_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
    finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
    target.tv_other_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) view;
    // The submit button is both a field and a click target, so the unbinder keeps its own
    // reference for removing the listener later.
    unbinder.btnSubmitView = view;
    // Every click target routes to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the next three views are click-only: no activity field holds them, so the unbinder
    // reference is the only handle for clearing their listeners.
    view = finder.findRequiredView(source, R.id.tv_accessory, "method 'onViewClicked'");
    unbinder.accessoryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    unbinder.serviceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other, "method 'onViewClicked'");
    unbinder.otherButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_remind, "method 'onViewClicked'");
    unbinder.remindButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subtype that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ServicePriceActivity> implements Unbinder {
    private T target;

    View btnSubmitView;

    View accessoryButton;

    View serviceButton;

    View otherButton;

    View remindButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls every field bind assigned, then detaches the five click listeners, whose anonymous
     * classes capture target, so the views no longer hold a path back to the activity.
     */
    protected void unbindViews(T target) {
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
      target.tl = null;
      target.btn_submit = null;

      btnSubmitView.setOnClickListener(null);
      accessoryButton.setOnClickListener(null);
      serviceButton.setOnClickListener(null);
      otherButton.setOnClickListener(null);
      remindButton.setOnClickListener(null);

    }
  }
}
