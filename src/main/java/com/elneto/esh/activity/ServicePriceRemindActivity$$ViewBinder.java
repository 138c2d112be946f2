/*
 * Injects the list view into the activity and routes the confirm and back clicks to its
 * onViewClicked through debouncing listeners. The returned unbinder keeps the two clickable views,
 * so that unbind can null the field and detach both listeners. Unbind may run only once.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.ListView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServicePriceRemindActivity$$ViewBinder<T extends ServicePriceRemindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws, naming the field in its message, if the layout lacks this ID, so the layout must
    // contain list_view, confirm and remind_back.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    finder.castView(view, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    // Kept so unbindFields can later detach this listener.
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remind_back, "method 'onViewClicked'");
    unbinder.backView = view;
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

  protected static class InnerUnbinder<T extends ServicePriceRemindActivity> implements Unbinder {
    private T target;

    View confirmView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target makes a second unbind throw instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mListView = null;

      confirmView.setOnClickListener(null);

      backView.setOnClickListener(null);
    }
  }
}
