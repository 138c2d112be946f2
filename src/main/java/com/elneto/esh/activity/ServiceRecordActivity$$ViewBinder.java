/*
 * Injects the expandable list into the activity and routes the back and home clicks to its
 * onViewClicked through debouncing listeners. The unbinder holds both clickable views so that
 * unbind can null the field and remove the listeners. A second unbind throws because the target is
 * cleared after the first.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServiceRecordActivity$$ViewBinder<T extends ServiceRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws, naming the field, if the layout has no view with this ID, so the layout must contain
    // all three IDs.
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
    finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
    // The field is assigned directly, so it must not be private in the activity.
    target.expandable_listview = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.record_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home, "method 'onViewClicked'");
    // Kept so unbindFields can detach this listener later.
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceRecordActivity> implements Unbinder {
    private T target;

    View backView;

    View homeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // Nulls the injected list, then detaches both click listeners registered in bind.
      target.expandable_listview = null;

      backView.setOnClickListener(null);

      homeView.setOnClickListener(null);
    }
  }
}
