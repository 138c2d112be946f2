/*
 * Looks up six views of a WorkOrderReceiptActivity by id and assigns them to the activity's
 * fields: a root linear layout, a scroll view, a submit button, a save button, a root relative
 * layout and the title layout. Both buttons get debouncing click listeners that call the same
 * onViewClicked with the clicked view. The returned unbinder keeps both button views so it can
 * detach their listeners. unbind nulls all six fields and throws if it is called a second time.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class WorkOrderReceiptActivity$$ViewBinder<T extends WorkOrderReceiptActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the submit and save buttons can be recorded on it as they are bound.
    WorkOrderReceiptActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_orderReceiptRoot, "field 'mLlOrderReceiptRoot'");
    finder.castView(view, R.id.ll_orderReceiptRoot, "field 'mLlOrderReceiptRoot'");
    target.mLlOrderReceiptRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollowView, "field 'mScrollowView'");
    finder.castView(view, R.id.scrollowView, "field 'mScrollowView'");
    target.mScrollowView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.btn_receiptSubmit, "field 'mBtnReceiptSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_receiptSubmit, "field 'mBtnReceiptSubmit'");
    target.mBtnReceiptSubmit = (Button) view;
    // Keeping the view here lets unbindViews remove this button's listener.
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The save button is bound the same way as submit and shares its handler, which receives the
    // clicked view.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_save, "field 'btn_save'");
    target.btn_save = (Button) view;
    // Stored separately from submitButton because each button carries its own listener that must
    // be cleared.
    unbinder.saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_rootView, "field 'rlRootView'");
    finder.castView(view, R.id.rl_rootView, "field 'rlRootView'");
    target.rlRootView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderReceiptActivity> implements Unbinder {
    private T target;

    View submitButton;

    View saveButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a repeated call fails here instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mLlOrderReceiptRoot = null;

      target.mScrollowView = null;

      // Each listener is removed through the stored view before the matching activity field is set
      // to null.
      submitButton.setOnClickListener(null);
      target.mBtnReceiptSubmit = null;

      saveButton.setOnClickListener(null);
      target.btn_save = null;

      target.rlRootView = null;

      target.tl = null;
    }
  }
}
