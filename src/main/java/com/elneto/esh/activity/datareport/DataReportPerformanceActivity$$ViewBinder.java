/*
 * Binds the activity's view fields and click handlers. bind looks up each required view in the
 * source by resource id, checks its type, stores it in the matching target field, and gives the
 * four clickable views debounced listeners that all call the single target.onViewClicked. The
 * returned InnerUnbinder keeps those four views so unbind can detach their listeners and null
 * every bound field. bind must run before the fields are used, and unbind may run only once.
 */
package com.elneto.esh.activity.datareport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class DataReportPerformanceActivity$$ViewBinder<T extends DataReportPerformanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent instead of leaving the field null; the
    // description string only labels that failure.
    view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    // The result of castView is not used: it only checks the type, and the explicit cast on the
    // next line does the assignment.
    finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = (TextView) view;
    // tv_date_start is both a field and a click source, so its description names both roles.
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    // The unbinder keeps its own reference to the view so releaseViews can remove the listener
    // without relying on the target field.
    unbinder.startDateView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // open two date pickers or refresh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    finder.castView(view, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    finder.castView(view, R.id.rb1, "field 'rb1'");
    target.rb1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    finder.castView(view, R.id.rb2, "field 'rb2'");
    target.rb2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    finder.castView(view, R.id.rb3, "field 'rb3'");
    target.rb3 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    finder.castView(view, R.id.rb4, "field 'rb4'");
    target.rb4 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
    finder.castView(view, R.id.rb5, "field 'rb5'");
    target.rb5 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    finder.castView(view, R.id.ll_date, "field 'll_date'");
    target.ll_date = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mIndicatorView, "field 'mIndicatorView'");
    finder.castView(view, R.id.mIndicatorView, "field 'mIndicatorView'");
    target.mIndicatorView = (FixedIndicatorView) view;
    // back_view has no field, only a click handler, so there is no castView or field assignment
    // here.
    view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_view, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * The unbinder is built through this protected factory so a subclass can supply its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the four views whose listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends DataReportPerformanceActivity> implements Unbinder {
    private T target;

    View startDateView;

    View endDateView;

    View backView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first unbind, so a second call throws here instead of
      // clearing an already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's own view references, and every field bound in
     * bind is nulled on the target, so the activity holds no views afterwards.
     */
    protected void releaseViews(T target) {
      target.tv_title_date_start = null;
      target.tv_title_date_end = null;
      startDateView.setOnClickListener(null);
      target.tv_date_start = null;
      endDateView.setOnClickListener(null);
      target.tv_date_end = null;
      target.radio_group = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.rb5 = null;
      target.ll_date = null;
      target.mIndicatorView = null;
      backView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
