/*
 * Connects WorkLogActivity to its layout in the Butter Knife manner. bind looks up three required
 * views and stores them in the activity's fields. It then routes clicks on three other views to
 * target.onViewClicked. It returns an unbinder that keeps those three clickable views so it can
 * later clear both the fields and the listeners.
 */
package com.elneto.esh.activity;

import android.view.View;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WorkLogActivity$$ViewBinder<T extends WorkLogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the given field description when the id is
    // missing from the layout, so a layout change surfaces here at bind time.
    view = finder.findRequiredView(source, R.id.tv_currentDate, "field 'mTextCurrentDate'");
    target.mTextCurrentDate = finder.castView(view, R.id.tv_currentDate, "field 'mTextCurrentDate'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTextUserName'");
    target.mTextUserName = finder.castView(view, R.id.tv_user_name, "field 'mTextUserName'");
    view = finder.findRequiredView(source, R.id.et_work_log, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.et_work_log, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // Kept in the unbinder because unbind must remove this listener and has no other handle on the
    // view.
    viewBinding.backButton = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of clicks reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nav, "method 'onViewClicked'");
    viewBinding.navButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_log, "method 'onViewClicked'");
    viewBinding.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkLogActivity> implements Unbinder {
    private T target;

    View backButton;

    View navButton;

    View submitButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws; target is nulled after the first clear to mark the bindings as
      // gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the activity's view references and click listeners so neither keeps the other
     * reachable after unbinding.
     */
    protected void unbind(T target) {
      target.mTextCurrentDate = null;
      target.mTextUserName = null;
      target.mEditText = null;

      backButton.setOnClickListener(null);
      navButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
    }
  }
}
