/*
 * Binds the fragment's eight view fields from a layout source and later clears them. bind looks up
 * each id through the Finder, which reports a missing view as required, casts it to the field's
 * type, and returns an unbinder that holds the fragment. unbind nulls the same fields and works
 * only once, because it forgets the fragment after clearing. The fragment's code can touch these
 * fields only between bind and unbind.
 */
package com.elneto.esh.fragment.application.datareport.settlementreport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class DataReportSettlementNetFragment$$ViewBinder<T extends DataReportSettlementNetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder, so a subclass can return its own InnerUnbinder that
    // also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'");
    target.bar_chart = finder.castView(view, R.id.bar_chart, "field 'bar_chart'");
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
    target.radio_group2 = finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
    // The ids rb1, rb2 and rb3 fill the fields rb12, rb22 and rb32, and the message strings name
    // the field, so a lookup failure reports the field name.
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb12'");
    target.rb12 = finder.castView(view, R.id.rb1, "field 'rb12'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb22'");
    target.rb22 = finder.castView(view, R.id.rb2, "field 'rb22'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb32'");
    target.rb32 = finder.castView(view, R.id.rb3, "field 'rb32'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    target.grid_view = finder.castView(view, R.id.grid_view, "field 'grid_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DataReportSettlementNetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields set in bind, so a field added to bind must also be nulled
     * here or the fragment keeps holding that view.
     */
    protected void clearViews(T target) {
      target.pie_chart = null;
      target.bar_chart = null;
      target.ll_bar_no_data = null;
      target.radio_group2 = null;
      target.rb12 = null;
      target.rb22 = null;
      target.rb32 = null;
      target.grid_view = null;
    }
  }
}
