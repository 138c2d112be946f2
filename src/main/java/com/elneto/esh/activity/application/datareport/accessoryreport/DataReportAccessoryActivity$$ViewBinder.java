/*
 * Binds the accessory report activity's layout views into its fields and routes clicks on four
 * views to its onViewClicked handler, using Butter Knife's finder so a missing required view fails
 * during bind. bind looks up each id in the source, casts it and stores it on the target. For each
 * clickable view it also keeps a reference in the returned unbinder so the listener can be
 * detached later. Calling unbind once nulls the target's view fields again; a second call throws.
 */
package com.elneto.esh.activity.application.datareport.accessoryreport;

import android.view.View;

import butterknife.Unbinder;
import com.elneto.esh.R;

public class DataReportAccessoryActivity$$ViewBinder<T extends com.elneto.esh.activity.application.datareport.accessoryreport.DataReportAccessoryActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as it is bound;
    // clearViews later detaches listeners from all four recorded views.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the source, and the quoted description is used
    // to name the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    target.tv_date_start = finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    // Kept on the unbinder because the target field is cleared on unbind, yet the listener must
    // still be removed from this exact view.
    unbinder.startDateView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before forwarding to the
    // target's single click handler, which tells the views apart by id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    target.tv_date_end = finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    unbinder.endDateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = finder.castView(view, R.id.radio_group, "field 'radio_group'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    target.rb4 = finder.castView(view, R.id.rb4, "field 'rb4'");
    view = finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
    target.rb5 = finder.castView(view, R.id.rb5, "field 'rb5'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    target.ll_date = finder.castView(view, R.id.ll_date, "field 'll_date'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = finder.castView(view, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.accessory_indicator, "field 'mIndicatorView'");
    target.mIndicatorView = finder.castView(view, R.id.accessory_indicator, "field 'mIndicatorView'");
    view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
    target.tv_rb4 = finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
    // The back and confirm views have no target field; they are only looked up to attach the click
    // handler and are remembered solely for later listener removal.
    view = finder.findRequiredView(source, com.elneto.esh.R.id.back, "method 'onViewClicked'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.button_confirm, "method 'onViewClicked'");
    unbinder.confirmButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory hook, so a subclass can return an InnerUnbinder subclass that clears
   * additional bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target and the four views that received click listeners, so unbind can undo
   * both field assignments and listeners.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.datareport.accessoryreport.DataReportAccessoryActivity> implements Unbinder {
    private T target;

    View startDateView;

    View endDateView;

    View backButtonView;

    View confirmButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of touching cleared
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      // Cleared only after clearViews succeeds, which is what lets the check above detect a
      // repeated unbind.
      this.target = null;
    }

    /**
     * Resets every field that bind assigned and detaches the four click listeners; the views
     * themselves are otherwise left untouched.
     */
    protected void clearViews(T target) {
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
      target.view = null;
      target.mIndicatorView = null;
      target.tv_rb4 = null;
      backButtonView.setOnClickListener(null);
      confirmButtonView.setOnClickListener(null);
    }
  }
}
