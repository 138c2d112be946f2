/*
 * Looks up the list, search box and title bar of a LogisticsCompanyOnlineActivity by resource id
 * and stores them in its package-visible fields, then hands back an unbinder that clears those
 * same fields. bind must run before the activity touches the views, and unbind may run only once
 * per bind.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class LogisticsCompanyOnlineActivity$$ViewBinder<T extends LogisticsCompanyOnlineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that error; castView repeats the check for the view's type before the assignment.
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    finder.castView(view, R.id.mListView, "field 'mListView'");
    target.mListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LogisticsCompanyOnlineActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
        target.mListView = null;
        target.mSimpleSearchView = null;
        target.tl = null;
    }
  }
}
