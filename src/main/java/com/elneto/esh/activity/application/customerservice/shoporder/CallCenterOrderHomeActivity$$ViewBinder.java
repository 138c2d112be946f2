/*
 * Binds the views of the order home screen into the activity's fields and connects its two
 * clickable views to the activity's onViewClicked. bind looks up each id with findRequiredView,
 * checks its type with castView and assigns the field. img_create and clearView also get a
 * DebouncingOnClickListener. The returned InnerUnbinder keeps those two views so that unbind can
 * remove their listeners while clearing the fields, and it can run only once per bind.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class CallCenterOrderHomeActivity$$ViewBinder<T extends CallCenterOrderHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // Kept on the unbinder so unbindViews can still reach this view to remove its listener.
    unbinder.imgCreateView = view;
    // The debouncing listener ignores a further tap that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // clearView has no field on the activity and is bound only for its click, so the unbinder
    // holds the only reference to it here.
    view = finder.findRequiredView(source, R.id.clearView, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterOrderHomeActivity> implements Unbinder {
    private T target;

    View imgCreateView;

    View clearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, because the first call cleared it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Overridable so a subclass unbinder can clear more bindings. Here it nulls the five plain
     * fields and img_create and removes both click listeners.
     */
    protected void unbindViews(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      imgCreateView.setOnClickListener(null);
      target.img_create = null;
      clearView.setOnClickListener(null);
    }
  }
}
