/*
 * Binds ProjectMyTaskActivity's view fields and its click handler to an inflated layout.
 * ButterKnife's Finder looks up each id in source, the view is cast, and the result is stored on
 * the target. Five clickable views get a debouncing listener that forwards to
 * target.onViewClicked. The returned InnerUnbinder keeps those five views so that unbind can later
 * detach their listeners and null every bound field. bind must run before the activity reads any
 * of these fields, and unbind may succeed only once.
 */
package com.elneto.esh.activity.application.project.task;

import com.elneto.esh.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.shizhefei.view.indicator.FixedIndicatorView;

/**
 * The generic bound lets subclasses of the activity reuse the same bindings, and it guarantees
 * that every assigned field exists on the target.
 */
public class ProjectMyTaskActivity$$ViewBinder<T extends ProjectMyTaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click-bound view can be recorded on it as soon as
    // that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, and each step overwrites it, so a view the unbinder
    // needs must be copied out before the next lookup.
    View view;
    // Each field follows the same three steps. findRequiredView locates the id in source, and its
    // description string names the field in any error. castView checks the type, and the
    // assignment stores the view on the target.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.list_view_board, "field 'list_view_board'");
    finder.castView(view, R.id.list_view_board, "field 'list_view_board'");
    target.list_view_board = (XListView) view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    finder.castView(view, R.id.title_layout, "field 'title_layout'");
    target.title_layout = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.ll_borad, "field 'll_borad'");
    finder.castView(view, R.id.ll_borad, "field 'll_borad'");
    target.ll_borad = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    // This view carries both a field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // Stored so that unbindViews can detach the listener from this exact view.
    unbinder.createButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and otherwise calls
    // doClick. Every click id routes to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    finder.castView(view, R.id.search_view, "field 'search_view'");
    target.search_view = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_select_category, "field 'rl_select_category' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_select_category, "field 'rl_select_category'");
    target.rl_select_category = (RelativeLayout) view;
    unbinder.categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_category, "field 'tv_select_category'");
    finder.castView(view, R.id.tv_select_category, "field 'tv_select_category'");
    target.tv_select_category = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_select_state, "field 'tv_select_state'");
    finder.castView(view, R.id.tv_select_state, "field 'tv_select_state'");
    target.tv_select_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
    finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
    target.img_arrow = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    finder.castView(view, R.id.ll_search, "field 'll_search'");
    target.ll_search = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.indicatorr, "field 'indicatorr'");
    finder.castView(view, R.id.indicatorr, "field 'indicatorr'");
    target.indicatorr = (FixedIndicatorView) view;
    // rl_select_sort, img_sort and img_first_data have no field on the activity. Only their click
    // listener is bound, and the unbinder is the only place that keeps these views.
    view = finder.findRequiredView(source, R.id.rl_select_sort, "method 'onViewClicked'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sort, "method 'onViewClicked'");
    unbinder.sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Hook that lets a subclass return an InnerUnbinder subtype which clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the five click-bound views. bind fills these fields
   * directly, so the unbinder is complete only once bind returns.
   */
  protected static class InnerUnbinder<T extends ProjectMyTaskActivity> implements Unbinder {
    private T target;

    View createButtonView;

    View categoryView;

    View typeView;

    View sortView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second unbind throws instead of touching
      // a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views and every bound field is nulled, so the activity
     * keeps no references to layout views after unbinding.
     */
    protected void unbindViews(T target) {
      target.indicator = null;
      target.list_view = null;
      target.list_view_board = null;
      target.title_layout = null;
      target.ll_borad = null;
      target.tv_show = null;
      createButtonView.setOnClickListener(null);
      target.img_create = null;
      target.search_view = null;
      target.ll_show = null;
      categoryView.setOnClickListener(null);
      target.rl_select_category = null;
      target.tv_select_category = null;
      target.tv_select_state = null;
      target.img_arrow = null;
      target.img_arrow_type = null;
      target.ll_search = null;
      target.indicatorr = null;
      typeView.setOnClickListener(null);
      sortView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
