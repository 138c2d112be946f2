/*
 * Binds the four views of the work order search screen, the search view, list, prompt area and
 * title bar, to fields of the activity and returns an unbinder that clears them. bind finds each
 * view by resource id in the given source, checks it against the field type and assigns it.
 * InnerUnbinder keeps the target until unbind, then nulls all four fields and drops the target.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class MyWorkOrderSearchActivity$$ViewBinder<T extends MyWorkOrderSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.simpleSearchView, "field 'simpleSearchView'");
    finder.castView(view, R.id.simpleSearchView, "field 'simpleSearchView'");
    target.simpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.mXListView, "field 'mXListView'");
    finder.castView(view, R.id.mXListView, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.llSearchOrder, "field 'llSearchOrder'");
    finder.castView(view, R.id.llSearchOrder, "field 'llSearchOrder'");
    target.llSearchOrder = (LinearLayout) view;
    // The title bar is bound like the others, so the layout needs a TitleLayout with id tl, and
    // clearFields nulls it along with the rest.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyWorkOrderSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.simpleSearchView = null;
      target.mXListView = null;
      target.llSearchOrder = null;
      target.tl = null;
    }
  }
}
