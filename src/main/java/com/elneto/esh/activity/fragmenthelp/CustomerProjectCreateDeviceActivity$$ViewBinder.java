/*
 * Looks up the activity's form container and submit button in a view source, stores them on the
 * target activity, and returns an unbinder that releases them again. Each view is required, so
 * bind fails if one is absent. Clicks on the button go through a debounced listener to the
 * activity's onViewClicked. The unbinder keeps the button so it can detach that listener after the
 * target's fields are cleared.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerProjectCreateDeviceActivity$$ViewBinder<T extends CustomerProjectCreateDeviceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_create, "field 'mLlDeviceFileForm'");
    finder.castView(view, R.id.ll_create, "field 'mLlDeviceFileForm'");
    target.mLlDeviceFileForm = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.beginning, "field 'mBtnDeviceFileSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.beginning, "field 'mBtnDeviceFileSubmit'");
    target.mBtnDeviceFileSubmit = (Button) view;
    // The unbinder keeps its own reference so clearViews can still reach the button and remove its
    // listener.
    unbinder.submitView = view;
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

  protected static class InnerUnbinder<T extends CustomerProjectCreateDeviceActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls the target after clearing, so a second call reaches this check and throws
      // instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mLlDeviceFileForm = null;
      submitView.setOnClickListener(null);
      target.mBtnDeviceFileSubmit = null;
    }
  }
}
