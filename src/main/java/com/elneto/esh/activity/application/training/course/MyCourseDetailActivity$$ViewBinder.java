/*
 * Connects thirteen fields of MyCourseDetailActivity to views found in a source: the tab
 * indicator, title bar, cover and star images, text labels, progress bar, two buttons, an action
 * row and a plain view. bind looks up each id as required, stores the view in the target and
 * returns an unbinder. That unbinder's unbind nulls the same thirteen fields, so the activity
 * stops referencing the views.
 */
package com.elneto.esh.activity.application.training.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MyCourseDetailActivity$$ViewBinder<T extends MyCourseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup passes its field name in the description that findRequiredView reports when the
    // id is not in the layout. castView checks the type before the cast stores the view.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_tag, "field 'btn_tag'");
    finder.castView(view, R.id.btn_tag, "field 'btn_tag'");
    target.btn_tag = (Button) view;
    // view2 is stored as a plain View, so it needs neither a type check nor a cast.
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.btn_study, "field 'btn_study'");
    finder.castView(view, R.id.btn_study, "field 'btn_study'");
    target.btn_study = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_action, "field 'll_action'");
    finder.castView(view, R.id.ll_action, "field 'll_action'");
    target.ll_action = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    finder.castView(view, R.id.img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    finder.castView(view, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.img_star, "field 'img_star'");
    finder.castView(view, R.id.img_star, "field 'img_star'");
    target.img_star = (ImageView) view;
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyCourseDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must null every field that bind sets. A field added to bind but left out here stays pointing
     * at its view after unbind.
     */
    protected void clearViews(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_date = null;
      target.tv_state = null;
      target.btn_tag = null;
      target.view2 = null;
      target.btn_study = null;
      target.ll_action = null;
      target.img = null;
      target.tv_type = null;
      target.progressbar = null;
      target.tl = null;
      target.img_star = null;
    }
  }
}
