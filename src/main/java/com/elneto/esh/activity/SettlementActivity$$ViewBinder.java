/*
 * Injects the settlement list into the activity and forwards the back and home clicks to its
 * onViewClicked through debouncing listeners. The unbinder stores both clickable views so that
 * unbind can null the field and detach their listeners. Calling unbind twice throws.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.ListView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SettlementActivity$$ViewBinder<T extends SettlementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws, naming the field, if lv_settlement is missing from the layout.
    view = finder.findRequiredView(source, R.id.lv_settlement, "field 'mListView'");
    finder.castView(view, R.id.lv_settlement, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.settlement_back, "method 'onViewClicked'");
    // Kept so unbindFields can remove this listener.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settlement_home, "method 'onViewClicked'");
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

  protected static class InnerUnbinder<T extends SettlementActivity> implements Unbinder {
    private T target;

    View backView;

    View homeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so this guard rejects repeats.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mListView = null;

      backView.setOnClickListener(null);

      homeView.setOnClickListener(null);
    }
  }
}
