/*
 * Binds the registration-space screen's views for ButterKnife. bind looks up five views by id and
 * assigns them to the activity's fields. It then attaches a click listener to six more views, each
 * forwarding to the activity's single onViewClicked handler, which tells them apart by view id.
 * The six clickable views are kept on the returned InnerUnbinder so that unbind can later clear
 * their listeners and null the activity's fields. bind must run after the activity's layout is
 * set, since every lookup is for a required view.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.MyGridView;

public class RegistSpaceActivity$$ViewBinder<T extends RegistSpaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout change that drops
    // a view fails here, with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.edit_spceName, "field 'edit_spceName'");
    // castView is called only for its type check and readable error message; its return value is
    // dropped and the view is cast again on the next line.
    finder.castView(view, R.id.edit_spceName, "field 'edit_spceName'");
    target.edit_spceName = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_trades, "field 'tv_trades'");
    finder.castView(view, R.id.tv_trades, "field 'tv_trades'");
    target.tv_trades = (TextView) view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    finder.castView(view, R.id.et_num, "field 'et_num'");
    target.et_num = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_imageTip, "method 'onViewClicked'");
    unbinder.finishButton = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_back_arrow, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    unbinder.clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    unbinder.logoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'");
    unbinder.tradesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simplifies the {@link Unbinder} implementation for {@link RegistSpaceActivity}.  Call
   * {@link #releaseViews} to release field references.
   */
  protected static class InnerUnbinder<T extends RegistSpaceActivity> implements Unbinder {
    private T target;

    /**
     * There is one field per clickable view; releaseViews uses them to detach the listeners, so
     * each must be set in bind before unbind is called.
     */
    View finishButton;

    View backButton;

    View clearButton;

    View logoutButton;

    View submitButton;

    View tradesButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls the five bound fields on the activity and removes the six click listeners, so neither
     * side keeps references to the other after unbinding.
     */
    protected void releaseViews(T target) {
      target.edit_spceName = null;
      target.tv_trades = null;
      target.grid_view = null;
      target.radioGroup = null;
      target.et_num = null;

      finishButton.setOnClickListener(null);
      backButton.setOnClickListener(null);
      clearButton.setOnClickListener(null);
      logoutButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
      tradesButton.setOnClickListener(null);
    }
  }
}
