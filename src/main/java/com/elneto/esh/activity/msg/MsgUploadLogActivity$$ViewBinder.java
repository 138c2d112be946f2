/*
 * Binds the list_view, mRefresh and tl views of MsgUploadLogActivity to its fields by resource id
 * and returns an unbinder that nulls them again. No click listeners are bound here, so the
 * unbinder only keeps the activity.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgUploadLogActivity$$ViewBinder<T extends MsgUploadLogActivity> implements ViewBinder<T> {

  /**
   * findRequiredView throws if an id is missing from source, and castView checks each view's class
   * before the field is assigned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh'");
    finder.castView(view, R.id.mRefresh, "field 'mRefresh'");
    target.mRefresh = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind; clearViews nulls exactly the three fields that bind set.
   */
  protected static class InnerUnbinder<T extends MsgUploadLogActivity> implements Unbinder {
    private T activity;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // Usable once, because activity is nulled after clearing and a second call throws.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(activity);
      activity = null;
    }

    protected void clearViews(T activity) {
      activity.list_view = null;
      activity.mRefresh = null;
      activity.tl = null;
    }
  }
}
