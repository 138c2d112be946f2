package com.elneto.esh.activity.application.organization.personmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class StaffDetailActivity$$ViewBinder<T extends StaffDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131296852, "field 'indicator'");
    target.indicator = finder.castView(view, 2131296852, "field 'indicator'");
    view = finder.findRequiredView(source, 2131298344, "field 'tv_name'");
    target.tv_name = finder.castView(view, 2131298344, "field 'tv_name'");
    view = finder.findRequiredView(source, 2131298359, "field 'tv_net'");
    target.tv_net = finder.castView(view, 2131298359, "field 'tv_net'");
    view = finder.findRequiredView(source, 2131298512, "field 'tv_role'");
    target.tv_role = finder.castView(view, 2131298512, "field 'tv_role'");
    view = finder.findRequiredView(source, 2131298417, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, 2131298417, "field 'tv_phone'");
    view = finder.findRequiredView(source, 2131297980, "field 'tl'");
    target.tl = finder.castView(view, 2131297980, "field 'tl'");
    view = finder.findRequiredView(source, 2131296886, "method 'onViewClicked'");
    unbinder.viewToClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StaffDetailActivity> implements Unbinder {
    View viewToClickView1;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_net = null;
      target.tv_role = null;
      target.tv_phone = null;
      target.tl = null;
      viewToClickView1.setOnClickListener(null);
    }
  }
}
