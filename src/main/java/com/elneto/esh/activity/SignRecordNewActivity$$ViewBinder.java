/*
 * Wires the sign record screen's views to the activity. bind looks up the list view and the two
 * navigation buttons in the source, stores the list in the activity's field and routes both
 * buttons to onViewClicked. The buttons are also kept in an InnerUnbinder, which unbind later uses
 * to null the field and drop both click listeners.
 */
package com.elneto.esh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class SignRecordNewActivity$$ViewBinder<T extends SignRecordNewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_content, "field 'expandable_listview'");
    target.expandable_listview = finder.castView(view, R.id.edt_content, "field 'expandable_listview'");
    view = finder.findRequiredView(source, com.elneto.esh.R.id.sign_record_back, "method 'onViewClicked'");
    // Kept so clearBindings can remove this listener later.
    unbinder.backButton = view;
    // Both buttons share one handler; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.sign_record_home, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SignRecordNewActivity> implements Unbinder {
    private T target;

    View backButton;

    View mainButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the first one sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.expandable_listview = null;

      backButton.setOnClickListener(null);

      mainButton.setOnClickListener(null);
    }
  }
}
