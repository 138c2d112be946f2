/*
 * Connects the views of CustomerSatisfactionNetFragment's split table to its fields: a left title
 * column, a right header and content part, and the two scrollers that carry them. bind looks each
 * id up in source, casts the view to the field's type and assigns it. The returned unbinder clears
 * the same fields to null, so the fragment keeps no views after teardown.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.datastatistics.SyncHorizontalScrollView;

public class CustomerSatisfactionNetFragment$$ViewBinder<T extends CustomerSatisfactionNetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first through createUnbinder, which a subclass can override to return
    // its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, and the description string names the field when a view cannot be
    // found.
    view = finder.findRequiredView(source, R.id.tv_table_title_left, "field 'tv_table_title_left'");
    finder.castView(view, R.id.tv_table_title_left, "field 'tv_table_title_left'");
    target.tv_table_title_left = (TextView) view;
    view = finder.findRequiredView(source, R.id.right_title_container, "field 'right_title_container'");
    finder.castView(view, R.id.right_title_container, "field 'right_title_container'");
    target.right_title_container = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.leftListView, "field 'leftListView'");
    finder.castView(view, R.id.leftListView, "field 'leftListView'");
    target.leftListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.rightListView, "field 'rightListView'");
    finder.castView(view, R.id.rightListView, "field 'rightListView'");
    target.rightListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.titleHorScv, "field 'titleHorScv'");
    finder.castView(view, R.id.titleHorScv, "field 'titleHorScv'");
    target.titleHorScv = (SyncHorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.contentHorScv, "field 'contentHorScv'");
    finder.castView(view, R.id.contentHorScv, "field 'contentHorScv'");
    target.contentHorScv = (SyncHorizontalScrollView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSatisfactionNetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind again throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null every field that bind assigned; a field added to bind but not here would keep
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.tv_table_title_left = null;
      target.right_title_container = null;
      target.leftListView = null;
      target.rightListView = null;
      target.titleHorScv = null;
      target.contentHorScv = null;
    }
  }
}
