/*
 * Binds ReturnVisitErrFragment's views. Two TextViews and an EditText are assigned to fields, the
 * submit button is assigned and given a click handler, and the fail_reason and follow_up views get
 * click handlers without fields. All three handlers call target.onViewClicked, which switches on
 * the clicked view's id. The unbinder keeps its own reference to each clickable view so it can
 * remove their listeners when it clears the fields.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ReturnVisitErrFragment$$ViewBinder<T extends ReturnVisitErrFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_todo, "field 'tv_todo'");
    finder.castView(view, R.id.tv_todo, "field 'tv_todo'");
    target.tv_todo = (TextView) view;

    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (EditText) view;

    // The description names both the field and the method, so a missing btn view reports both of
    // its uses.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept separately because target.btn is nulled during unbind, while the listener still has to
    // be removed from this view.
    unbinder.submitView = view;
    // Butter Knife's DebouncingOnClickListener passes only one of several rapid taps, so one
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // This view has no field in the fragment; only its click listener is bound, and failReasonView
    // is the sole reference to it.
    view = finder.findRequiredView(source, R.id.fail_reason, "method 'onViewClicked'");
    unbinder.failReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });


    view = finder.findRequiredView(source, R.id.follow_up, "method 'onViewClicked'");
    unbinder.followUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    return unbinder;
  }

  /** Creates the unbinder to be used on {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target plus the three views whose listeners point back at it, so that unbind can
   * detach them.
   */
  protected static class InnerUnbinder<T extends ReturnVisitErrFragment> implements Unbinder {
    private T target;

    View submitView;

    View failReasonView;

    View followUpView;



    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Same one-time rule as the bind step: clearing twice throws IllegalStateException, because
      // target is null after the first unbind.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tv = null;
      target.tv_todo = null;
      target.edit = null;

      // Removing the listeners stops the views from holding the fragment through their click
      // handlers after unbind.
      submitView.setOnClickListener(null);
      target.btn = null;

      failReasonView.setOnClickListener(null);

      followUpView.setOnClickListener(null);
    }
  }
}
