/*
 * Wires an ExchangeSpaceActivity to its inflated views. bind looks up each required view by id
 * through the Finder, stores the typed ones in the activity's fields, and attaches debouncing
 * click listeners that all forward to the activity's onViewClicked. The returned InnerUnbinder
 * keeps the clickable views so that unbind can later detach their listeners and null the
 * activity's fields. A second unbind on the same unbinder throws.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ExchangeSpaceActivity$$ViewBinder<T extends ExchangeSpaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.list_exchangeSpace, "field 'list_exchangeSpace'");
    finder.castView(view, R.id.list_exchangeSpace, "field 'list_exchangeSpace'");
    target.list_exchangeSpace = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_create, "field 'll_create' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_create, "field 'll_create'");
    target.ll_create = (LinearLayout) view;
    // ll_create is both a field and a click target, so its view is also kept here for unbindViews
    // to clear its listener.
    unbinder.llCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.progressbar_exchange, "field 'progressbar_exchange'");
    finder.castView(view, R.id.progressbar_exchange, "field 'progressbar_exchange'");
    target.progressbar_exchange = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    finder.castView(view, R.id.view, "field 'view'");
    target.view = (LinearLayout) view;
    // The remaining four ids are click targets only and no activity field holds them, so these
    // unbinder fields are the only references kept to them.
    view = finder.findRequiredView(source, R.id.iv_close_top, "method 'onViewClicked'");
    unbinder.closeButtonTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close_side, "method 'onViewClicked'");
    unbinder.closeButtonBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_create, "method 'onViewClicked'");
    // Mind the mapping: closeButtonBottom holds iv_close_side and closeButtonSide holds rl_create.
    // Go by these assignments when editing unbindViews.
    unbinder.closeButtonSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_manager, "method 'onViewClicked'");
    unbinder.manageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook so that a subclass of this binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target together with each view that received a listener. target becomes null after
   * unbind, which is how a repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends ExchangeSpaceActivity> implements Unbinder {
    View closeButtonTop;

    View closeButtonBottom;

    View closeButtonSide;

    View manageButton;

    View llCreateView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Runs once from unbind with the still-set target. It clears all four view fields on the
     * activity and removes all five click listeners.
     */
    protected void unbindViews(T target) {
      target.list_exchangeSpace = null;
      llCreateView.setOnClickListener(null);
      target.ll_create = null;
      target.progressbar_exchange = null;
      target.view = null;
      closeButtonTop.setOnClickListener(null);
      closeButtonBottom.setOnClickListener(null);
      closeButtonSide.setOnClickListener(null);
      manageButton.setOnClickListener(null);

    }
  }
}
