/*
 * Binds the audit screen's views into a ProjectTaskAuditActivity. Each of the five views is looked
 * up by resource id, checked against its field type and assigned to the matching field on the
 * target. The submit button's clicks are sent to the activity's onViewClicked. bind returns an
 * InnerUnbinder that holds the submit view, so that unbind can later remove that click listener
 * and null every bound field. unbind may be called only once per bind.
 */
package com.elneto.esh.activity.application.project.task;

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

public class ProjectTaskAuditActivity$$ViewBinder<T extends ProjectTaskAuditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each click view can be stored on it as it is bound;
    // clearFields needs those views later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // mLlOrderReceiptRoot
    view = finder.findRequiredView(source, R.id.ll_orderReceiptRoot, "field 'mLlOrderReceiptRoot'");
    finder.castView(view, R.id.ll_orderReceiptRoot, "field 'mLlOrderReceiptRoot'");
    target.mLlOrderReceiptRoot = (LinearLayout) view;
    // mScrollowView
    view = finder.findRequiredView(source, R.id.scrollowView, "field 'mScrollowView'");
    finder.castView(view, R.id.scrollowView, "field 'mScrollowView'");
    target.mScrollowView = (ScrollView) view;
    // mBtnReceiptSubmit
    view = finder.findRequiredView(source, R.id.btn_receiptSubmit, "field 'mBtnReceiptSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_receiptSubmit, "field 'mBtnReceiptSubmit'");
    target.mBtnReceiptSubmit = (Button) view;
    // The view is also kept on the unbinder because clearFields nulls the target field and still
    // has to reach this view to remove its listener.
    unbinder.submitView = view;
    // The debouncing listener turns a burst of quick taps into one onViewClicked call, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // rlRootView
    view = finder.findRequiredView(source, R.id.rl_rootView, "field 'rlRootView'");
    finder.castView(view, R.id.rl_rootView, "field 'rlRootView'");
    target.rlRootView = (RelativeLayout) view;
    // tl
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder subclass with extra fields
   * to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectTaskAuditActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mLlOrderReceiptRoot = null;
      target.mScrollowView = null;
      // submitView is set in bind before it returns, so clearFields is only valid on an unbinder
      // that bind handed out.
      submitView.setOnClickListener(null);
      target.mBtnReceiptSubmit = null;
      target.rlRootView = null;
      target.tl = null;
    }
  }
}
