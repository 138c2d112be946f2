/*
 * Binds the seven view fields of a ServicePlanDetailActivity by looking up each required view by
 * resource ID in the given source, checking its type and assigning it. bind returns an
 * InnerUnbinder holding the target, and calling its unbind once nulls exactly those seven fields
 * again.
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class ServicePlanDetailActivity$$ViewBinder<T extends ServicePlanDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; if a required view is missing or of the wrong
    // type, the Butter Knife finder throws and bind returns nothing, so no field after the failing
    // one is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type_plan, "field 'tv_type_plan'");
    finder.castView(view, R.id.tv_type_plan, "field 'tv_type_plan'");
    target.tv_type_plan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type_service, "field 'tv_type_service'");
    finder.castView(view, R.id.tv_type_service, "field 'tv_type_service'");
    target.tv_type_service = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServicePlanDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here because the first one nulled target, so unbinding is
      // allowed exactly once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_code = null;
      target.tv_type_plan = null;
      target.tv_type_service = null;
      target.tv_state = null;
      target.tl = null;
    }
  }
}
