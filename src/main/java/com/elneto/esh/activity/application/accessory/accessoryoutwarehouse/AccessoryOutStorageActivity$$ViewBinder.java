/*
 * Binds the activity's view fields from a layout source through a Finder and routes clicks on the
 * first-data image to the activity's onViewClicked with a debounced listener. bind returns an
 * InnerUnbinder that holds the target and the clicked view. Its unbind nulls every bound field,
 * detaches that listener and forgets the target, so a second unbind throws.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class AccessoryOutStorageActivity$$ViewBinder<T extends AccessoryOutStorageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids fails here rather than leaving
    // a null field.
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
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
    target.img_create = finder.castView(view, R.id.img_create, "field 'img_create'");
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    // The clicked view is kept only so unbindFields can detach the listener later; the listener
    // holds the target.
    unbinder.clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * The factory is protected so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AccessoryOutStorageActivity> implements Unbinder {
    private T target;

    View clickableView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindFields(target);

      this.target = null;
    }

    protected void unbindFields(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      target.img_create = null;
      // clickableView is always set by bind before an unbinder is returned, so it is non-null
      // here.
      clickableView.setOnClickListener(null);
    }
  }
}
