/*
 * Connects the device-picking screen's views to its fields and to its click handling. bind looks
 * up three required views by id and casts them into the target's fields. It then attaches
 * debouncing click listeners to two more views, and both listeners forward to onViewClicked. Those
 * two views are kept on the returned unbinder, so unbind can later null the fields and detach the
 * listeners.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class DeviceMultipleSeriActivity$$ViewBinder<T extends DeviceMultipleSeriActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view found below can be recorded on it for
    // later detaching.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_send_phone, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.tv_send_phone, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;

    view = (View) finder.findRequiredView(source, R.id.rl_search_title, "field 'rlSearchTitle'");
    finder.castView(view, R.id.rl_search_title, "field 'rlSearchTitle'");
    target.rlSearchTitle = (LinearLayout) view;

    view = (View) finder.findRequiredView(source, R.id.mListProductFile, "field 'mListProductFile'");
    finder.castView(view, R.id.mListProductFile, "field 'mListProductFile'");
    target.mListProductFile = (XListView) view;

    // Both click views share one handler, and onViewClicked tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.shaixuanOrder, "method 'onViewClicked'");
    unbinder.confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two click views. unbind nulls target, so a second unbind call throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends DeviceMultipleSeriActivity> implements Unbinder {
    View confirmButton;
    View backButton;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Runs only from unbind after its null check, so target is non-null here. The stored click
     * views must have been set by bind, because their listeners are cleared without a null check.
     */
    protected void clearFields(T target) {
      target.mSimpleSearchView = null;

      target.rlSearchTitle = null;

      target.mListProductFile = null;

      this.confirmButton.setOnClickListener(null);
      this.backButton.setOnClickListener(null);
    }
  }
}
