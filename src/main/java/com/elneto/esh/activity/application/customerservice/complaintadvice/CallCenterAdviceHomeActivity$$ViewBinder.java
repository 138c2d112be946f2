/*
 * Looks up each required view of CallCenterAdviceHomeActivity's layout by id, casts it and stores
 * it in the matching activity field. It also hooks debounced click listeners on tv_goSearch and
 * btn_create, and both forward to onViewClicked. The returned InnerUnbinder keeps those two
 * clickable views so that unbind can detach their listeners and null the fields; unbinding works
 * only once.
 */
package com.elneto.esh.activity.application.customerservice.complaintadvice;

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

public class CallCenterAdviceHomeActivity$$ViewBinder<T extends CallCenterAdviceHomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.cuntactena_listview, "field 'list_view'");
    finder.castView(view, R.id.cuntactena_listview, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // The view is kept on the unbinder because unbind nulls the activity field but still has to
    // remove the listener from this same view.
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
    view = finder.findRequiredView(source, R.id.cuntactena_search, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.cuntactena_search, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.Rela_TitleLayout, "field 'tl'");
    finder.castView(view, R.id.Rela_TitleLayout, "field 'tl'");
    target.tl = (TitleLayout) view;

    // btn_create has no activity field; only its listener is set, and the view is kept as
    // clearView so unbind can detach it.
    view = finder.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected CallCenterAdviceHomeActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CallCenterAdviceHomeActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterAdviceHomeActivity> implements Unbinder {
    private T activity;
    View goSearchView;
    View clearView;
    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    /**
     * activity doubles as the bound flag: it is set to null after the first unbind, so a second
     * call throws IllegalStateException instead of clearing twice.
     */
    @Override public final void unbind() {
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(activity);
      activity = null;
    }

    /**
     * Nulls each bound field and removes both click listeners, so the activity stops referencing
     * the views and taps stop reaching onViewClicked.
     */
    protected void unbindViews(T activity) {
      activity.list_view = null;
      goSearchView.setOnClickListener(null);
      activity.tv_goSearch = null;
      activity.tv_show = null;
      activity.mySimpleSearchView = null;
      activity.ll_show = null;
      activity.tl = null;
      clearView.setOnClickListener(null);
    }
  }
}
