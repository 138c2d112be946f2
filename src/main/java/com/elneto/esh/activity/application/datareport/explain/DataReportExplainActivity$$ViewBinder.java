/*
 * Binds the explain screen's list view and title layout onto a DataReportExplainActivity and
 * returns an unbinder that clears them again. bind looks up each required view by its resource id
 * through the Finder, stores it in the matching target field, and hands back the InnerUnbinder
 * made by createUnbinder.
 */
package com.elneto.esh.activity.application.datareport.explain;

import com.elneto.esh.R;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.titlelayout.TitleLayout;

public class DataReportExplainActivity$$ViewBinder<T extends DataReportExplainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DataReportExplainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once per bind: the first call clears the fields and sets target to null, so a second
     * call throws instead of touching the activity again.
     */
    public final void unbind() {
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
