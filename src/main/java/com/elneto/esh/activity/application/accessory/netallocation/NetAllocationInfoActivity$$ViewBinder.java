/*
 * Binds the views of the allocation-list screen into NetAllocationInfoActivity's package-private
 * fields and routes clicks on eight views to its single onViewClicked(View) handler. bind looks up
 * each id in the source through the Finder and assigns the cast view to the target. For each
 * clickable view, it also stores the view in an InnerUnbinder so that its listener can be removed
 * later. The returned unbinder reverses this by nulling the target's view fields and clearing the
 * eight click listeners, and it can be used only once.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class NetAllocationInfoActivity$$ViewBinder<T extends NetAllocationInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded into it as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from the source, so a
    // layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    // Checks the view against the id and description; the plain cast on the next line is what
    // assigns the field.
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
    finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
    target.img_arrow = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.img_arrow_state, "field 'img_arrow_state'");
    finder.castView(view, R.id.img_arrow_state, "field 'img_arrow_state'");
    target.img_arrow_state = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.ll_num_input, "field 'll_num_input'");
    finder.castView(view, R.id.ll_num_input, "field 'll_num_input'");
    target.ll_num_input = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_select_war, "field 'tv_select_war'");
    finder.castView(view, R.id.tv_select_war, "field 'tv_select_war'");
    target.tv_select_war = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_select_type, "field 'tv_select_type'");
    finder.castView(view, R.id.tv_select_type, "field 'tv_select_type'");
    target.tv_select_type = (TextView) view;
    // The description names both the field and the click method, because this view is both
    // assigned to the target and made clickable.
    view = finder.findRequiredView(source, R.id.rl_select_war, "field 'rl_select_war' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_select_war, "field 'rl_select_war'");
    target.rl_select_war = (RelativeLayout) view;
    // Kept in the unbinder because clearViews must detach this listener when the bindings are
    // cleared.
    unbinder.viewSelectWar = view;
    // The debouncing listener drops a tap that arrives too soon after another, then hands the view
    // to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_state, "field 'rl_select_state' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_select_state, "field 'rl_select_state'");
    target.rl_select_state = (RelativeLayout) view;
    unbinder.viewSelectState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_state, "field 'tv_select_state'");
    finder.castView(view, R.id.tv_select_state, "field 'tv_select_state'");
    target.tv_select_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    unbinder.viewDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.viewDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This id has no field on the target; only its click binding is kept, stored under viewReset.
    view = finder.findRequiredView(source, R.id.img_toggle, "method 'onViewClicked'");
    unbinder.viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_type, "method 'onViewClicked'");
    unbinder.viewSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The img_show_filter view is stored under viewToggle, while img_toggle above went to
    // viewReset.
    view = finder.findRequiredView(source, R.id.img_show_filter, "method 'onViewClicked'");
    unbinder.viewToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    unbinder.viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass of the binder can return its own InnerUnbinder subclass with a
   * different clearViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the eight click-bound views until unbind; a null target doubles as the
   * already-unbound flag.
   */
  protected static class InnerUnbinder<T extends NetAllocationInfoActivity> implements Unbinder {
    private T target;

    View viewToggle;

    View viewSearch;

    View viewReset;

    View viewSelectState;

    View viewDateStart;

    View viewDateEnd;

    View viewSelectWar;

    View viewSelectType;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Cleared last so that the unbinder no longer retains the activity once the bindings are
      // gone.
      target = null;
    }

    /**
     * Nulls each bound field and removes every listener set in bind; it relies on bind having run
     * to completion, since every stored view is dereferenced here.
     */
    protected void clearViews(T target) {
      target.ll_show = null;
      target.tv_show = null;
      target.list_view = null;
      target.img_arrow = null;
      target.img_arrow_state = null;
      target.img_arrow_type = null;
      target.ll_num_input = null;
      target.tv_select_war = null;
      target.tv_select_type = null;
      viewSelectWar.setOnClickListener(null);
      target.rl_select_war = null;
      viewSelectState.setOnClickListener(null);
      target.rl_select_state = null;
      target.tv_select_state = null;
      viewDateStart.setOnClickListener(null);
      target.tv_date_start = null;
      viewDateEnd.setOnClickListener(null);
      target.tv_date_end = null;
      target.tl = null;
      viewReset.setOnClickListener(null);
      viewSelectType.setOnClickListener(null);
      viewToggle.setOnClickListener(null);
      viewSearch.setOnClickListener(null);
    }
  }
}
