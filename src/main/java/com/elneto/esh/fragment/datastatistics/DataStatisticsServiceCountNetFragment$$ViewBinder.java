/*
 * Binds a table header, its right-hand column container, two lists and two horizontal scroll views
 * from a source view by resource id. bind looks up each required view, casts it into the
 * fragment's package-visible field and returns an unbinder. Calling that unbinder's unbind nulls
 * all six fields again.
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

public class DataStatisticsServiceCountNetFragment$$ViewBinder<T extends DataStatisticsServiceCountNetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error the finder raises when this id has no
    // view in the source.
    view = finder.findRequiredView(source, R.id.tv_price_end, "field 'tv_table_title_left'");
    finder.castView(view, R.id.tv_price_end, "field 'tv_table_title_left'");
    // The explicit cast fixes the field type, so a view of another class fails here with a
    // ClassCastException.
    target.tv_table_title_left = (TextView) view;
    view = finder.findRequiredView(source, R.id.radio, "field 'right_title_container'");
    finder.castView(view, R.id.radio, "field 'right_title_container'");
    target.right_title_container = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.labeled, "field 'leftListView'");
    finder.castView(view, R.id.labeled, "field 'leftListView'");
    target.leftListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_notification_sub_title, "field 'rightListView'");
    finder.castView(view, R.id.push_notification_sub_title, "field 'rightListView'");
    target.rightListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.showCustom, "field 'titleHorScv'");
    finder.castView(view, R.id.showCustom, "field 'titleHorScv'");
    target.titleHorScv = (SyncHorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.center_vertical, "field 'contentHorScv'");
    finder.castView(view, R.id.center_vertical, "field 'contentHorScv'");
    target.contentHorScv = (SyncHorizontalScrollView) view;
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DataStatisticsServiceCountNetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, so each unbinder clears its bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing the reference releases the fragment and marks this unbinder as spent.
      target = null;
    }

    /**
     * This list must match the fields set in bind, so a view added there needs a matching line
     * here.
     */
    protected void clearFields(T target) {
      target.tv_table_title_left = null;
      target.right_title_container = null;
      target.leftListView = null;
      target.rightListView = null;
      target.titleHorScv = null;
      target.contentHorScv = null;
    }
  }
}
