/*
 * Binds the plan detail screen's views into ServicePlanDetailActivity and later releases them,
 * using Butterknife's Finder and Unbinder contracts. bind looks up seven views by resource ID in
 * the given source, casts each one to its field type and stores it on the target. It then returns
 * an InnerUnbinder holding that target. Calling unbind on it nulls the same seven fields and drops
 * the target, so each binding is meant to be bound once and unbound once.
 */
package com.elneto.esh.activity.application.customer.serviceplan;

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
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is fetched with findRequiredView, which fails instead of returning null when the
    // ID is absent. The quoted field text only labels that failure and the cast check. Each field
    // and ID pair here must stay in step with unbindViews below.
    view = finder.findRequiredView(source, R.id.icon_group, "field 'indicator'");
    finder.castView(view, R.id.icon_group, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tv_applyStaff, "field 'tv_name'");
    finder.castView(view, R.id.tv_applyStaff, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.simpleSearchView_principalPeople, "field 'tv_code'");
    finder.castView(view, R.id.simpleSearchView_principalPeople, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_logistics_company, "field 'tv_type_plan'");
    finder.castView(view, R.id.tv_logistics_company, "field 'tv_type_plan'");
    target.tv_type_plan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_logistics_price, "field 'tv_type_service'");
    finder.castView(view, R.id.tv_logistics_price, "field 'tv_type_service'");
    target.tv_type_service = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_state'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_select_state, "field 'tl'");
    finder.castView(view, R.id.rl_select_state, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServicePlanDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns, so the activity stops holding the views.
     */
    protected void unbindViews(T target) {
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
