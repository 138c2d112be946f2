/*
 * Binds the search view, list view and ll container of AllocationSearchActivity to activity
 * fields. btn_back and btn_search are hooked to onViewClicked through debouncing listeners. unbind
 * undoes both steps, nulling the fields and removing the two listeners, and throws if it is called
 * again.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class AllocationSearchActivity_ViewBinding implements Unbinder {
  private AllocationSearchActivity target;

  /**
   * Holds the view found under btn_back; unbind uses it to remove that listener.
   */
  private View imgBackView;

  private View searchActionView;

  @UiThread
  public AllocationSearchActivity_ViewBinding(final AllocationSearchActivity target, View source) {
    this.target = target;

    View view;
    // SimpleSearchView and XListView are checked as types here, so the layout must use these
    // classes or their subclasses.
    target.simple_search_view = Utils.findRequiredViewAsType(source, R.id.simple_search_view, "field 'simple_search_view'", SimpleSearchView.class);
    target.xlist_view = Utils.findRequiredViewAsType(source, R.id.xlist_view, "field 'xlist_view'", XListView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_search and btn_back share onViewClicked, and the handler decides between them by v's
    // id.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    searchActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationSearchActivity target = this.target;
    // Reached on a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simple_search_view = null;
    target.xlist_view = null;
    target.ll = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    searchActionView.setOnClickListener(null);
    searchActionView = null;
  }
}
