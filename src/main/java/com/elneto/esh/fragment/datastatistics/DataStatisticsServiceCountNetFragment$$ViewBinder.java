package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.datastatistics.SyncHorizontalScrollView;

/**
 * Fills the six view fields of DataStatisticsServiceCountNetFragment from source. Each lookup is
 * followed by castView with the same number and a cast to the field's type. The layout must
 * therefore provide TextView, LinearLayout, ListView and SyncHorizontalScrollView views.
 */
public class DataStatisticsServiceCountNetFragment$$ViewBinder<T extends DataStatisticsServiceCountNetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131298432, "field 'tv_table_title_left'");
    finder.castView(view, 2131298432, "field 'tv_table_title_left'");
    target.tv_table_title_left = (TextView) view;
    view = finder.findRequiredView(source, 2131297520, "field 'right_title_container'");
    finder.castView(view, 2131297520, "field 'right_title_container'");
    target.right_title_container = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131297003, "field 'leftListView'");
    finder.castView(view, 2131297003, "field 'leftListView'");
    target.leftListView = (ListView) view;
    view = finder.findRequiredView(source, 2131297517, "field 'rightListView'");
    finder.castView(view, 2131297517, "field 'rightListView'");
    target.rightListView = (ListView) view;
    view = finder.findRequiredView(source, 2131297841, "field 'titleHorScv'");
    finder.castView(view, 2131297841, "field 'titleHorScv'");
    target.titleHorScv = (SyncHorizontalScrollView) view;
    view = finder.findRequiredView(source, 2131296457, "field 'contentHorScv'");
    finder.castView(view, 2131296457, "field 'contentHorScv'");
    target.contentHorScv = (SyncHorizontalScrollView) view;
    return unbinder;
  }

  /**
   * Protected, so a subclass can provide its own unbinder.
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
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns. A field added to bind but missing here keeps
     * its view after unbind.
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
