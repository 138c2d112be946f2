/*
 * Binds five views of ProjectTaskReceiptActivity through Butter Knife and routes clicks on the
 * submit button to the activity's onViewClicked. The view with id tl is stored in the field
 * titleLayout, so field names do not always match ids. The returned InnerUnbinder keeps the submit
 * button so that unbind can remove its click listener before nulling each bound field.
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

public class ProjectTaskReceiptActivity$$ViewBinder<T extends ProjectTaskReceiptActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the submit button can be stored on it
    // during bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_orderReceiptRoot, "field 'mLlOrderReceiptRoot'");
    finder.castView(view, R.id.ll_orderReceiptRoot, "field 'mLlOrderReceiptRoot'");
    target.mLlOrderReceiptRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollowView, "field 'mScrollowView'");
    finder.castView(view, R.id.scrollowView, "field 'mScrollowView'");
    target.mScrollowView = (ScrollView) view;
    // The description names both the field and onViewClicked, so a missing button is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.btn_receiptSubmit, "field 'mBtnReceiptSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_receiptSubmit, "field 'mBtnReceiptSubmit'");
    target.mBtnReceiptSubmit = (Button) view;
    // The unbinder keeps its own reference so releaseViews can detach the listener from the same
    // view it was set on.
    unbinder.submitView = view;
    // Butter Knife's DebouncingOnClickListener ignores taps that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_rootView, "field 'rlRootView'");
    finder.castView(view, R.id.rl_rootView, "field 'rlRootView'");
    target.rlRootView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.titleLayout = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectTaskReceiptActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeated call throws IllegalStateException.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(this.target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.mLlOrderReceiptRoot = null;
      target.mScrollowView = null;
      // Clearing the listener stops the button from calling back into the released activity.
      this.submitView.setOnClickListener(null);
      target.mBtnReceiptSubmit = null;
      target.rlRootView = null;
      target.titleLayout = null;
    }
  }
}
