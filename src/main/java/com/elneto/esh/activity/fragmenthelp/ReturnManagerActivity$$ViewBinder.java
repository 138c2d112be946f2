/*
 * Connects ReturnManagerActivity to its layout. bind looks up each required view by id, casts it
 * and stores it in the activity's fields, and sends clicks on five of the views to onViewClicked
 * through debounced listeners. The returned InnerUnbinder keeps the clickable views, so that
 * unbind can later detach their listeners and null the activity's fields. bind must run before
 * unbind, and unbind can run only once.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ReturnManagerActivity$$ViewBinder<T extends ReturnManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, so a layout missing any of
    // these views fails at bind time; the text argument only names the binding in that error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // The unbinder keeps its own reference to this view because its click listener has to be
    // removed at unbind time, after the activity field is gone.
    unbinder.tvGoSearchView = view;
    // Each anonymous listener captures target, so the view holds the activity until unbindViews
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    finder.castView(view, R.id.img_add, "field 'img_add'");
    target.img_add = (ImageView) view;
    unbinder.imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.img_choose, "field 'img_choose'");
    target.img_choose = (ImageView) view;
    unbinder.imgChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // back and reset have no field on the activity and are bound only for clicks, so the
    // unbinder's reference is the only one kept for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder; the parameter is simply the target
   * being bound.
   */
  protected InnerUnbinder<T> createUnbinder(T mainMoreActivity) {
    return new InnerUnbinder<>(mainMoreActivity);
  }

  protected static class InnerUnbinder<T extends ReturnManagerActivity> implements Unbinder {
    private T target;

    View tvGoSearchView;

    View imgAddView;

    View imgChooseView;

    View backView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Uses the unbinder's stored views to detach listeners, because the activity fields are nulled
     * alongside and could not be used afterwards.
     */
    protected void unbindViews(T target) {
      target.list_view = null;

      tvGoSearchView.setOnClickListener(null);
      target.tv_goSearch = null;

      imgAddView.setOnClickListener(null);
      target.img_add = null;

      imgChooseView.setOnClickListener(null);
      target.img_choose = null;

      target.tv_show = null;

      target.mySimpleSearchView = null;

      target.ll_show = null;

      backView.setOnClickListener(null);

      resetView.setOnClickListener(null);
    }
  }
}
