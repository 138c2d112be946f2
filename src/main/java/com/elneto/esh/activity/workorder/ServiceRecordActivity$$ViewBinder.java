/*
 * Looks up the three views ServiceRecordActivity needs in the given source and assigns them to its
 * elist_view, expandable_listview and tl fields. It returns an Unbinder that later nulls those
 * same fields. For each id, bind asks the Finder for a required view and a cast check before
 * assigning the cast view. unbind works only once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ServiceRecordActivity$$ViewBinder<T extends ServiceRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return an unbinder whose clearFields also
    // clears fields of its own.
    ServiceRecordActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field for the Finder's message when the id is absent from
    // the source.
    view = finder.findRequiredView(source, R.id.elist_view, "field 'elist_view'");
    finder.castView(view, R.id.elist_view, "field 'elist_view'");
    target.elist_view = (ExpendListView) view;

    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
    finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
    target.expandable_listview = (ExpandableListView) view;

    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so any later call throws here instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind assigned, which drops the activity's references to
     * those views.
     */
    protected void clearFields(T target) {
      target.elist_view = null;
      target.expandable_listview = null;
      target.tl = null;
    }
  }
}
