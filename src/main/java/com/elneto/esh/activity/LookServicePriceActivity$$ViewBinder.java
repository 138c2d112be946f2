/*
 * Connects LookServicePriceActivity to its layout. bind looks up each view by resource id through
 * the Finder, checks its type and stores it in the activity's package-visible fields. It then
 * attaches debounced click listeners on the back and main views, which forward to onViewClicked.
 * The returned InnerUnbinder keeps the activity and those two clickable views, and its unbind
 * nulls every bound field and removes both listeners. bind must run before the activity touches
 * any of these fields, and unbind may be called only once per bind.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class LookServicePriceActivity$$ViewBinder<T extends LookServicePriceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the two clickable views can be recorded on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView checks the view's type under the same description before the cast assigns it.
    view = finder.findRequiredView(source, R.id.lv_accessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.lv_accessory, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_service, "field 'mLvService'");
    finder.castView(view, R.id.lv_service, "field 'mLvService'");
    target.mLvService = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_other, "field 'mLvOther'");
    finder.castView(view, R.id.lv_other, "field 'mLvOther'");
    target.mLvOther = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'");
    finder.castView(view, R.id.tv_all_price, "field 'mTvAllPrice'");
    target.mTvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tv_remind'");
    finder.castView(view, R.id.tv_remind, "field 'tv_remind'");
    target.tv_remind = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit_price_submit, "field 'editPriceSubmit'");
    finder.castView(view, R.id.tv_edit_price_submit, "field 'editPriceSubmit'");
    target.editPriceSubmit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'edit'");
    finder.castView(view, R.id.tv_edit, "field 'edit'");
    target.edit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    finder.castView(view, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    target.tv_accessory_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
    finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
    target.tv_other_price = (TextView) view;
    // No activity field is set for this view; it is kept on the unbinder only so that clearViews
    // can detach its listener later.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    unbinder.finishButton = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap reaches onViewClicked once;
    // the activity tells the two views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a separate protected factory so a subclass binder can supply its own InnerUnbinder
   * with extra clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LookServicePriceActivity> implements Unbinder {
    private T activity;

    View finishButton;

    View mainButton;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A null activity marks the bindings as already cleared, so a second unbind call throws
      // instead of touching stale views.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(activity);
      activity = null;
    }

    protected void clearViews(T target) {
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
      // finishButton and mainButton are set in bind, so clearViews assumes bind completed;
      // removing the listeners releases the closures that hold the activity.
      finishButton.setOnClickListener(null);
      mainButton.setOnClickListener(null);
    }
  }
}
