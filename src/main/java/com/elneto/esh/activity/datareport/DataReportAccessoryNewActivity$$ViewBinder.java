/*
 * Binds the activity's view fields and click handlers once its views exist, and later undoes that
 * binding. bind looks up each required view in the source through the Finder and stores it in the
 * matching target field. For the two custom date fields, the back view and the confirm view, it
 * also installs a debouncing listener that forwards to target.onViewClicked. The returned
 * InnerUnbinder keeps those four clickable views so that unbind can remove their listeners and
 * null every bound field; it can run only once.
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

public class DataReportAccessoryNewActivity$$ViewBinder<T extends com.elneto.esh.activity.datareport.DataReportAccessoryNewActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as that
    // view is bound.
    InnerUnbinder<T> viewBinding= createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind when the id is absent from the layout; the quoted text
    // names the field or method that needed it.
    view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    // Kept in the unbinder so unbind can clear this listener without going through the target's
    // field.
    viewBinding.dateStartView = view;
    // The debouncing listener ignores repeated taps in quick succession, so one tap gives one
    // onViewClicked call with the tapped view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    viewBinding.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    finder.castView(view, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rbSr1, "field 'rb1'");
    finder.castView(view, R.id.rbSr1, "field 'rb1'");
    target.rb1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rbSr2, "field 'rb2'");
    finder.castView(view, R.id.rbSr2, "field 'rb2'");
    target.rb2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rbSr3, "field 'rb3'");
    finder.castView(view, R.id.rbSr3, "field 'rb3'");
    target.rb3 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rbSr4, "field 'rb4'");
    finder.castView(view, R.id.rbSr4, "field 'rb4'");
    target.rb4 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rbSr5, "field 'rb5'");
    finder.castView(view, R.id.rbSr5, "field 'rb5'");
    target.rb5 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    finder.castView(view, R.id.ll_date, "field 'll_date'");
    target.ll_date = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mIndicatorView, "field 'mIndicatorView'");
    finder.castView(view, R.id.mIndicatorView, "field 'mIndicatorView'");
    target.mIndicatorView = (FixedIndicatorView) view;
    // back_view and tv_confirm have no target field, so the unbinder's references are the only
    // handles for removing their listeners.
    view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBinding.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewBinding.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.datareport.DataReportAccessoryNewActivity> implements
          Unbinder {
    /**
     * Set to null once unbinding is done; null is how a second unbind call is detected.
     */
    private T target;

    View dateStartView;

    View dateEndView;

    View backView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws here rather than touching views whose fields are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are removed as well because each anonymous listener captures target; nulling
     * the fields alone would leave the activity reachable from the views.
     */
    protected void unbind(T target) {
      target.tv_title_date_start = null;
      target.tv_title_date_end = null;
      dateStartView.setOnClickListener(null);
      target.tv_date_start = null;
      dateEndView.setOnClickListener(null);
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
