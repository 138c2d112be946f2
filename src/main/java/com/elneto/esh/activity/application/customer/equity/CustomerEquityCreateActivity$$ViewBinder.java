/*
 * Binds the customer-equity create screen's views to the activity's fields and routes clicks on
 * four of them to one handler. bind looks up each required view through the Finder, casts it and
 * assigns it to the target. For the button and three layouts it also installs a click listener
 * that forwards to onViewClicked. The returned InnerUnbinder keeps those four clickable views so
 * that unbind can detach their listeners and null the target's fields. unbind may run only once.
 */
package com.elneto.esh.activity.application.customer.equity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerEquityCreateActivity$$ViewBinder<T extends CustomerEquityCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the Finder reports if the view cannot be found or cast,
    // naming the field or method that needed it.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.elist_view, "field 'elist_view'");
    finder.castView(view, R.id.elist_view, "field 'elist_view'");
    target.elist_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    finder.castView(view, R.id.img_add, "field 'img_add'");
    target.img_add = (ImageView) view;
    // The button is both a field and a click source, so its view is also kept in the unbinder for
    // clearing its listener later.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, so one tap on submit
    // does not start two requests through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rl_add, ll_customer and ll_date have no field on the target; only the unbinder holds them,
    // which is how clearFields can still reach them.
    view = finder.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    unbinder.serviceItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    unbinder.customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Creating the unbinder through an overridable method lets a subclass supply an extended
   * unbinder without rewriting bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerEquityCreateActivity> implements Unbinder {
    View btnView;
    View serviceItemView;
    View customerView;
    View dateView;
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tl = null;
      target.elist_view = null;
      target.tv_customer = null;
      target.tv_date = null;
      target.img_add = null;
      // The button's listener is removed through the stored view rather than target.btn, so it
      // still works in whatever order the field is nulled.
      btnView.setOnClickListener(null);
      target.btn = null;
      serviceItemView.setOnClickListener(null);
      customerView.setOnClickListener(null);
      dateView.setOnClickListener(null);
    }
  }
}
