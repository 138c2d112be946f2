/*
 * Connects AllocationListActivity's view fields and click handlers to a layout. bind looks up each
 * required view by id through the Finder, then casts and assigns the five fields. It attaches one
 * debouncing click listener per clickable view, and each listener routes the click to
 * onViewClicked. The clickable views are also stored on an InnerUnbinder, which bind returns.
 * Calling unbind once nulls the fields and detaches those listeners; a second call throws.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class AllocationListActivity$$ViewBinder<T extends AllocationListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found, which lets unbind later detach the same listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    // img_add is both a field and a click target, so it is assigned to the activity and also
    // recorded as addView.
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    finder.castView(view, R.id.img_add, "field 'img_add'");
    target.img_add = (ImageView) view;
    unbinder.addView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    // The back, search, filter and reset views are click targets only. No field receives them, so
    // the unbinder's references are the only handle for clearing their listeners.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    unbinder.backView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    unbinder.searchView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_filter, "method 'onViewClicked'");
    unbinder.filterView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    unbinder.resetView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the five clickable views whose listeners must be removed. A
   * null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AllocationListActivity> implements Unbinder {
    private T target;

    View addView;

    View backView;

    View searchView;

    View filterView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, any repeat call fails here instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Receives the target as a parameter because the field is nulled right after this returns.
     * Being protected, it can be overridden to clear further bindings.
     */
    protected void unbindViews(T target) {
      target.ll_show = null;
      target.rl = null;
        addView.setOnClickListener(null);
      target.img_add = null;
      target.tv_show = null;
      target.xlist_view = null;
        backView.setOnClickListener(null);
        searchView.setOnClickListener(null);
        filterView.setOnClickListener(null);
        resetView.setOnClickListener(null);
    }
  }
}
