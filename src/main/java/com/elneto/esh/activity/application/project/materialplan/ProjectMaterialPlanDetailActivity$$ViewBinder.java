/*
 * Binds the plan detail screen's header text views, tab indicator, title bar and action button
 * onto the detail activity, and sends action-button clicks to its onViewClicked. The button is the
 * only view given a listener, so InnerUnbinder tracks just that view. unbind nulls all eight
 * fields, detaches the listener, and refuses to run a second time.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class ProjectMaterialPlanDetailActivity$$ViewBinder<T extends ProjectMaterialPlanDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with its description string if the id is missing, so the bound layout must
    // contain all eight ids.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.tv_type_plan, "field 'tv_type_plan'");
    target.tv_type_plan = finder.castView(view, R.id.tv_type_plan, "field 'tv_type_plan'");
    view = finder.findRequiredView(source, R.id.tv_type_service, "field 'tv_type_service'");
    target.tv_type_service = finder.castView(view, R.id.tv_type_service, "field 'tv_type_service'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // Stored separately because target.btn is nulled before its listener is removed during unbind.
    unbinder.btnView = view;
    // Debounced, so repeated taps arriving before the first one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * The target field doubles as the bound flag: it stays non-null until unbind completes.
   */
  protected static class InnerUnbinder<T extends ProjectMaterialPlanDetailActivity> implements Unbinder {
    private T target;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws IllegalStateException instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Every field set in bind is cleared here in the same order, and the button listener is
     * detached.
     */
    protected void unbind(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_code = null;
      target.tv_type_plan = null;
      target.tv_type_service = null;
      target.tv_state = null;
      target.btn = null;
      btnView.setOnClickListener(null);
      target.tl = null;
    }
  }
}
