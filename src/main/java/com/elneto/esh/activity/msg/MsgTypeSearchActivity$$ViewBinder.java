/*
 * Binds the views of MsgTypeSearchActivity to its fields by resource id and routes clicks on two
 * of them to the activity's onViewClicked. bind looks up each view in source, checks its type,
 * stores it on the target, and returns an InnerUnbinder. That unbinder keeps the two clickable
 * views so that unbind can detach their listeners and null every bound field. Each unbinder can be
 * used once.
 */
package com.elneto.esh.activity.msg;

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

public class MsgTypeSearchActivity$$ViewBinder<T extends MsgTypeSearchActivity> implements ViewBinder<T> {

  /**
   * Each findRequiredView throws if the id is missing from source, and castView checks that the
   * view has the expected class, so a layout without one of these ids fails here rather than later
   * in the activity.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_search, "field 'list_search'");
    finder.castView(view, R.id.list_search, "field 'list_search'");
    target.list_search = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
    finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
    target.ll_searchOrder = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // The unbinder keeps its own reference to the view so that clearViews can remove the listener
    // after the activity field has been nulled.
    unbinder.goSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the go button starts
    // only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // qrButton has no field on the activity; only its click is bound, so the unbinder holds the
    // only reference to it.
    view = finder.findRequiredView(source, R.id.qrButton, "method 'onViewClicked'");
    unbinder.qrButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind; a null activity marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MsgTypeSearchActivity> implements Unbinder {
    private T activity;

    View goSearchView;

    View qrButtonView;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one nulls activity.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(activity);
      activity = null;
    }

    /**
     * Relies on bind having set goSearchView and qrButtonView; both listeners are removed along
     * with the field references.
     */
    protected void clearViews(T activity) {
      activity.list_search = null;
      activity.ll_searchOrder = null;
      activity.mySimpleSearchView = null;
      goSearchView.setOnClickListener(null);
      activity.tv_goSearch = null;
      activity.tl = null;
      qrButtonView.setOnClickListener(null);
    }
  }
}
