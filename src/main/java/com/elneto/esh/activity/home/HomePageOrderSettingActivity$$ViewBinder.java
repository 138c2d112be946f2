/*
 * Binds the five view fields of HomePageOrderSettingActivity to views looked up by id in the given
 * source. It returns an unbinder that later sets those same fields back to null. Each lookup is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a field
 * null.
 */
package com.elneto.esh.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class HomePageOrderSettingActivity$$ViewBinder<T extends com.elneto.esh.activity.home.HomePageOrderSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    HomePageOrderSettingActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is found as required, checked by castView against its field's type, and then
    // assigned with a plain cast.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    finder.castView(view, R.id.rv, "field 'rv'");
    target.rv = (androidx.recyclerview.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (com.elneto.esh.view.common.ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_has, "field 'tv_has'");
    finder.castView(view, R.id.tv_has, "field 'tv_has'");
    target.tv_has = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tv_no'");
    finder.castView(view, R.id.tv_no, "field 'tv_no'");
    target.tv_no = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (com.elneto.esh.view.titlelayout.TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.home.HomePageOrderSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the target reference is dropped after the first
      // clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity holds no views after unbind.
     */
    protected void clearFields(T target) {
      target.rv = null;
      target.list_view = null;
      target.tv_has = null;
      target.tv_no = null;
      target.tl = null;
    }
  }
}
