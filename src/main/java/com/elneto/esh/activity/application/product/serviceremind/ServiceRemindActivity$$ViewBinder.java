/*
 * Binds the activity's view fields and click handlers by resource id and returns an unbinder that
 * later clears them. bind looks up each required view, casts it and stores it on the target. For
 * tv_goSearch and resetView it also attaches a DebouncingOnClickListener that forwards to
 * onViewClicked. Those two views are kept on the unbinder so their listeners can be detached
 * later. unbind may run only once per bind; a second call throws.
 */
package com.elneto.esh.activity.application.product.serviceremind;

import android.view.View;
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

public class ServiceRemindActivity$$ViewBinder<T extends ServiceRemindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // Kept only so unbindViews can remove this view's click listener.
    unbinder.goSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // resetView has no field on the target and only gets a click listener, so the unbinder holds
    // the only reference to it.
    view = finder.findRequiredView(source, R.id.resetView, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceRemindActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private T target;

View goSearchView;

View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.list_view = null;

      // Detaching the listeners stops further clicks from calling into the activity after unbind.
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;

      resetView.setOnClickListener(null);
    }
  }
}
