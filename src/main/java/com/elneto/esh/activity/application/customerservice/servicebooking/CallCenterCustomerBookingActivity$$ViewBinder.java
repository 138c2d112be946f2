/*
 * Binds the booking activity's annotated view fields and click handlers, then returns an unbinder
 * that undoes the binding. bind looks up each required view in source and casts it into the
 * matching target field. It wires both the create image and the clear button to
 * target.onViewClicked. The two clickable views are kept on the unbinder so their listeners can be
 * detached later. unbind may run once; after that the target reference is dropped.
 */
package com.elneto.esh.activity.application.customerservice.servicebooking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CallCenterCustomerBookingActivity$$ViewBinder<T extends com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    target.img_create = finder.castView(view, R.id.img_create, "field 'img_create'");
    unbinder.createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // The clear button has no field on the target and is looked up only for its click handler, so
    // the unbinder's reference is the only place it is held.
    unbinder.clearView = view = finder.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingActivity>
      implements Unbinder {
    private T target;
    View createView;

    View clearView;

    protected InnerUnbinder(T target) {
      this.target = target;

    }

    /**
     * The first call nulls the target after releasing the views, so a second call finds it null
     * and throws.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }



      releaseViews(target);
      this.target = null;
    }
    /**
     * Listeners are detached through the stored views rather than the target's fields, which
     * releases the clear button even though no target field refers to it.
     */
    protected void releaseViews(T target) {
      createView.setOnClickListener(null);
      target.img_create = null;
      target.list_view = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;

      clearView.setOnClickListener(null);

    }
  }
}
