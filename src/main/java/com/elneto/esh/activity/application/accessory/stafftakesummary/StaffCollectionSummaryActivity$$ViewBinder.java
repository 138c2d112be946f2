/*
 * Looks up each required view by its resource ID in the source, casts it into the matching field
 * of the target activity, and hooks two clickable views to the target's onViewClicked through a
 * debouncing listener. The returned InnerUnbinder keeps those two clickable views, so that a
 * single later unbind call can null the fields and detach both listeners.
 */
package com.elneto.esh.activity.application.accessory.stafftakesummary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class StaffCollectionSummaryActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.stafftakesummary.StaffCollectionSummaryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click views can be recorded on it as they are bound. A
    // subclass can override createUnbinder to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the quoted field if the layout lacks the ID,
    // so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_select_war, "field 'tv_select_war'");
    target.tv_select_war = finder.castView(view, R.id.tv_select_war, "field 'tv_select_war'");
    view = finder.findRequiredView(source, R.id.tv_select_type, "field 'tv_select_type'");
    target.tv_select_type = finder.castView(view, R.id.tv_select_type, "field 'tv_select_type'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
    target.img_arrow = finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.staff_view, "method 'onViewClicked'");
    unbinder.staffClickView = view;
    // Both staff_view and type_view call the same onViewClicked, which tells them apart by view
    // ID. The debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_view, "method 'onViewClicked'");
    unbinder.typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.stafftakesummary.StaffCollectionSummaryActivity> implements Unbinder {
    private T target;

    View staffClickView;

    View typeClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tabLayout = null;
      target.mViewPager = null;
      target.tv_select_war = null;
      target.tv_select_type = null;
      target.img_arrow = null;
      target.img_arrow_type = null;
      target.tl = null;

      // Removing the listeners drops the references these views hold, through the anonymous
      // listeners, to the target activity.
      staffClickView.setOnClickListener(null);
      typeClickView.setOnClickListener(null);
    }
  }
}
