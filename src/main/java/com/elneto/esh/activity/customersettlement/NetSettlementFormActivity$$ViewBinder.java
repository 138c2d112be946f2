/*
 * Connects NetSettlementFormActivity to its layout: bind looks up each view by resource id in the
 * source, stores five of them in the activity's fields and sends clicks on five views to the
 * activity's onViewClicked. It returns an InnerUnbinder that keeps the clicked views, so that
 * unbind can later remove their listeners and null the activity's fields. Unbind may run only once
 * per bind.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class NetSettlementFormActivity$$ViewBinder<T extends NetSettlementFormActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so each clicked view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (XListView) view;
    // This view is both stored on the target and wired for clicks, so its description names the
    // field and the method; the string only serves the error ButterKnife raises when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.flip, "field 'img_choose'");
    target.img_choose = (ImageView) view;
    unbinder.filterButton = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a tap arriving while an
    // earlier one is still pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_3, "field 'tv_show'");
    finder.castView(view, R.id.tv_name_3, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_person, "field 'view_search'");
    finder.castView(view, R.id.tv_service_person, "field 'view_search'");
    target.view_search = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_my_income, "field 'll_show'");
    finder.castView(view, R.id.ll_my_income, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // From here on the views are needed only for clicks, so they are not cast or assigned to the
    // target; the unbinder field is their only reference.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiesuanName, "method 'onViewClicked'");
    unbinder.searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_layout, "method 'onViewClicked'");
    unbinder.detailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    unbinder.resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory that lets a subclass binder supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the five views whose listeners bind installed.
   */
  protected static class InnerUnbinder<T extends NetSettlementFormActivity> implements Unbinder {
    private T target;

    View filterButton;

    View backButton;

    View searchButton;

    View detailButton;

    View resetButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Sets each view field on the target to null and removes the listener from each click view
     * saved during bind, which drops the listener's reference to the target.
     */
    protected void unbindViews(T target) {
      target.list_view = null;

      filterButton.setOnClickListener(null);
      target.img_choose = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;

      backButton.setOnClickListener(null);

      searchButton.setOnClickListener(null);

      detailButton.setOnClickListener(null);

      resetButton.setOnClickListener(null);
    }
  }
}
