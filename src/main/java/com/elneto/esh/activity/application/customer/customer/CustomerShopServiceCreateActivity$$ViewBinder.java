/*
 * Connects CustomerShopServiceCreateActivity to its layout. Six fields receive their views by id.
 * The button, the add row and the date row get debounced click listeners that all forward to
 * target.onViewClicked, which tells them apart by view id. The unbinder keeps the three clickable
 * views so unbind can detach their listeners as well as null the fields. unbind can run only once.
 */
package com.elneto.esh.activity.application.customer.customer;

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

public class CustomerShopServiceCreateActivity$$ViewBinder<T extends CustomerShopServiceCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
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
    // btn is both a bound field and a click source, so the failure text names both.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so unbind can remove this listener later.
    unbinder.btnView = view;
    // A debounced listener, so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.onViewClicked(view);
      }
    });
    // rl_add and ll_date_get have no field in the activity, but they are still required and must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    unbinder.addItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_get, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customer.customer.CustomerShopServiceCreateActivity> implements Unbinder {
    /**
     * Set during bind. unbind calls setOnClickListener(null) on these views.
     */
    View btnView;
    View addItemView;
    View dateView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind single-use: a repeated call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the six fields and detaches all three click listeners.
     */
    protected void unbind(T target) {
      target.tl = null;
      target.elist_view = null;
      target.tv_customer = null;
      target.tv_date = null;
      target.img_add = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      addItemView.setOnClickListener(null);
      dateView.setOnClickListener(null);
    }
  }
}
