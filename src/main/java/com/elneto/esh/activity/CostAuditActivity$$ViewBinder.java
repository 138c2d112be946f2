/*
 * Binds a CostAuditActivity to the views found in source. bind looks up each required view through
 * the Finder, stores two of them in the activity's fields, and gives four more a debouncing click
 * listener that calls the activity's onViewClicked. The four click views are kept on the
 * InnerUnbinder so unbind can later remove their listeners, while the two fields are nulled on the
 * activity itself. unbind works once per bind; a second call finds target cleared and throws.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.CustomExpandableListView;

public class CostAuditActivity$$ViewBinder<T extends CostAuditActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each click view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the member in that error.
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'mTvAllPrice'");
    // castView only checks the type; its return value is not kept, and the plain cast below does
    // the assignment.
    finder.castView(view, R.id.tv_exchange, "field 'mTvAllPrice'");
    target.mTvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.edt_content, "field 'expandable_listview'");
    finder.castView(view, R.id.edt_content, "field 'expandable_listview'");
    target.expandable_listview = (CustomExpandableListView) view;
    view = finder.findRequiredView(source, R.id.icon_location, "method 'onViewClicked'");
    // Kept so clearFields can detach this listener when unbinding.
    unbinder.finishButton = view;
    // The debouncing listener drops rapid repeat clicks, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click views share onViewClicked, which tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    unbinder.rejectButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    unbinder.approveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus the four click views whose listeners must be removed on unbind.
   */
  protected static class InnerUnbinder<T extends CostAuditActivity> implements Unbinder {
    private T target;

    View finishButton;

    View mainButton;

    View rejectButton;

    View approveButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing target is what makes a second unbind throw.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mTvAllPrice = null;
      target.expandable_listview = null;

      // Removing the listeners stops these views from calling back into an activity whose bindings
      // are gone.
      finishButton.setOnClickListener(null);
      mainButton.setOnClickListener(null);
      rejectButton.setOnClickListener(null);
      approveButton.setOnClickListener(null);
    }
  }
}
