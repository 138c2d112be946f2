/*
 * Connects MyEvalutionActivity's title bar, its count and rate text views, and the radio group
 * with its three buttons to the activity's fields, and returns an unbinder that clears them. Each
 * view is looked up in source by id as a required view, so a missing id fails the whole bind with
 * the quoted field description. No listeners are attached here; the activity sets the radio
 * group's listener itself. unbind may run once per bind, and a second call throws because target
 * has been cleared.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class MyEvalutionActivity$$ViewBinder<T extends MyEvalutionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createEvalutionUnbinder(target);
    View view;
    // Each lookup is followed by castView, which checks the view's type, and then by a plain cast
    // that stores the view in its field.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'");
    finder.castView(view, R.id.tv_total_count, "field 'tv_total_count'");
    target.tv_total_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_value1, "field 'tv_value1'");
    finder.castView(view, R.id.tv_value1, "field 'tv_value1'");
    target.tv_value1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_value2, "field 'tv_value2'");
    finder.castView(view, R.id.tv_value2, "field 'tv_value2'");
    target.tv_value2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_value3, "field 'tv_value3'");
    finder.castView(view, R.id.tv_value3, "field 'tv_value3'");
    target.tv_value3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_value4, "field 'tv_value4'");
    finder.castView(view, R.id.tv_value4, "field 'tv_value4'");
    target.tv_value4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_value5, "field 'tv_value5'");
    finder.castView(view, R.id.tv_value5, "field 'tv_value5'");
    target.tv_value5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_satifactionRate, "field 'tv_satifactionRate'");
    finder.castView(view, R.id.tv_satifactionRate, "field 'tv_satifactionRate'");
    target.tv_satifactionRate = (TextView) view;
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
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createEvalutionUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyEvalutionActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseEvalutionViews(target);
      target = null;
    }

    /**
     * Only the field references are cleared; no listeners were bound, so there is nothing else to
     * detach, and the views themselves are left as they are.
     */
    protected void releaseEvalutionViews(T target) {
      target.tl = null;
      target.tv_total_count = null;
      target.tv_value1 = null;
      target.tv_value2 = null;
      target.tv_value3 = null;
      target.tv_value4 = null;
      target.tv_value5 = null;
      target.tv_satifactionRate = null;
      target.radio_group = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
    }
  }
}
