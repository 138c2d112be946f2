/*
 * Binds the activity's views and click handlers from a layout source into the target's fields, and
 * returns an Unbinder that undoes the binding. bind looks up each view by id, checks its type,
 * assigns it to the matching field, and gives four clickable views a listener that forwards to
 * target.onViewClicked. Those four views are also kept on the unbinder, so unbind can detach their
 * listeners after the target's fields are nulled. unbind may run only once per bind.
 */
package com.elneto.esh.activity.datareport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServiceEfficiencyActivity$$ViewBinder<T extends ServiceEfficiencyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent instead of returning null, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    // The castView result is discarded; the call only checks the view's type, and the plain cast
    // on the next line does the assignment.
    finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    // Kept on the unbinder because clearReferences nulls tv_date_start, yet it still has to remove
    // the listener from this same view.
    unbinder.dateStartView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open two date
    // pickers or run the query twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    finder.castView(view, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    finder.castView(view, R.id.rb_1, "field 'rb1'");
    target.rb1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2'");
    finder.castView(view, R.id.rb_2, "field 'rb2'");
    target.rb2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_3, "field 'rb3'");
    finder.castView(view, R.id.rb_3, "field 'rb3'");
    target.rb3 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    finder.castView(view, R.id.rb4, "field 'rb4'");
    target.rb4 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
    finder.castView(view, R.id.rb5, "field 'rb5'");
    target.rb5 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    // tv_back and tv_query have no target field, so there is no type check and the view is held
    // only on the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    unbinder.queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the four views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends ServiceEfficiencyActivity> implements Unbinder {
    private T target;

    View dateStartView;
    View dateEndView;
    View backView;
    View queryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a binder that has already been unbound, so a second call throws
      // instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearReferences(target);
      // Dropping the target after clearing releases the activity and arms the double-unbind check
      // above.
      target = null;
    }

    /**
     * Nulls every bound field on the target and removes the click listeners from the four recorded
     * views, leaving the widgets with no path back to the activity.
     */
    protected void clearReferences(T target) {
      target.tv_title_date_start = null;
      target.tv_title_date_end = null;
      this.dateStartView.setOnClickListener(null);
      target.tv_date_start = null;
      this.dateEndView.setOnClickListener(null);
      target.tv_date_end = null;
      target.radio_group = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.rb5 = null;
      target.ll = null;
      this.backView.setOnClickListener(null);
      this.queryView.setOnClickListener(null);
    }
  }
}
