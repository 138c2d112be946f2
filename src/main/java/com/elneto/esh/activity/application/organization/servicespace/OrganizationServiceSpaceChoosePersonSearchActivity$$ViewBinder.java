/*
 * Binds the search activity's list view, search box, search button and title bar to its four
 * fields, and clears them again later. bind looks up each id as a required view, checks the cast,
 * and assigns the view. The returned unbinder holds the activity until unbind nulls all four
 * fields.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class OrganizationServiceSpaceChoosePersonSearchActivity$$ViewBinder<T extends com.elneto.esh.activity.application.organization.servicespace.OrganizationServiceSpaceChoosePersonSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and every field is then filled from the same
    // source view tree.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView call fails with the quoted field name if the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.organization.servicespace.OrganizationServiceSpaceChoosePersonSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a repeated unbind throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * This must null the same four fields that bind assigns.
     */
    protected void unbindViews(T target) {
      target.xlist_view = null;
      target.mySimpleSearchView = null;
      target.tv_goSearch = null;
      target.tl = null;
    }
  }
}
