/*
 * Binds the activity's form container and title text, and sends clicks on the confirm, home and
 * back views to the activity's one onViewClicked handler through debouncing listeners. bind
 * returns an unbinder that keeps the three click views so that unbind can clear the fields and
 * detach the listeners. unbind may be called only once.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CreateCustomerProjectActivity$$ViewBinder<T extends CreateCustomerProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each click view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mLlDeviceFileForm, "field 'mLlDeviceFileForm'");
    target.mLlDeviceFileForm = finder.castView(view, R.id.mLlDeviceFileForm, "field 'mLlDeviceFileForm'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // findRequiredView fails with the given description when the ID is not in the layout, so every
    // view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    unbinder.confirmButton = view;
    // The debouncing listener drops a click that comes in quick succession after another, so a
    // double tap on confirm does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    unbinder.homeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateCustomerProjectActivity> implements Unbinder {
    private T target;

    View confirmButton;

    View homeButton;

    View backButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first clear, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Nulls the two bound fields and removes the three click listeners, so the views stop calling
     * back into the activity.
     */
    protected void clearBindings(T target) {
      target.mLlDeviceFileForm = null;
      target.tv_title = null;
      confirmButton.setOnClickListener(null);
      homeButton.setOnClickListener(null);
      backButton.setOnClickListener(null);
    }
  }
}
