/*
 * Wires CustomerContractActivity's views from its layout. bind looks up six required views by id,
 * stores five of them in the activity's fields, and attaches debounced click listeners to the
 * create and reset images; both listeners call the activity's onViewClicked. The returned
 * InnerUnbinder keeps the activity and the two clickable views, so unbind can later drop the field
 * references and detach both listeners. unbind may be called only once.
 */
package com.elneto.esh.activity.application.customer.contract;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerContractActivity$$ViewBinder<T extends CustomerContractActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a description naming the field or method being bound, which is used in
    // the failure message when the view is absent from the layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    target.img_create = finder.castView(view, R.id.img_create, "field 'img_create'");
    // Kept in the unbinder so clearViews can remove this listener without reading the activity
    // field.
    unbinder.createButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // img_first_data has no field on the activity, and its only binding is the click handler, so
    // the unbinder holds the view itself.
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerContractActivity> implements Unbinder {
    private T activity;

    View createButton;

    View resetButton;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A null activity marks a finished unbind, so a second call fails instead of clearing again.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(activity);
      activity = null;
    }

    protected void clearViews(T target) {
      target.list_view = null;
      target.tv_show = null;
      createButton.setOnClickListener(null);
      target.img_create = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      resetButton.setOnClickListener(null);
    }
  }
}
