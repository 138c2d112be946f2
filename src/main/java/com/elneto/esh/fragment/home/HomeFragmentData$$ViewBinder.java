/*
 * Wires the home data fragment's layout to its view fields and its click handler, and later undoes
 * that wiring. bind looks up each required id in the source, casts it and assigns it to the
 * matching field on the target. For the eight module containers and the briefing settings view, it
 * also attaches a click listener that forwards to target.onViewClicked. It returns an
 * InnerUnbinder that keeps those nine clickable views, so unbind can remove their listeners and
 * null every field that bind set. bind must run before the fragment touches any field, and each
 * unbinder may be unbound only once.
 */
package com.elneto.esh.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

/**
 * The target is bounded to HomeFragmentData because bind writes its package-visible fields and
 * calls its onViewClicked directly.
 */
public class HomeFragmentData$$ViewBinder<T extends HomeFragmentData> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // bound; createUnbinder is the hook for supplying another InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout missing any of these ids stops bind at that id instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    finder.castView(view, R.id.refresh, "field 'mRefresh'");
    // The explicit cast fixes the field's type; a layout element of another class fails here with
    // ClassCastException.
    target.mRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    finder.castView(view, R.id.pb, "field 'pb'");
    target.pb = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tv_select_net, "field 'tv_select_net'");
    finder.castView(view, R.id.tv_select_net, "field 'tv_select_net'");
    target.tv_select_net = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.grid_view_presentation, "field 'grid_view_presentation'");
    finder.castView(view, R.id.grid_view_presentation, "field 'grid_view_presentation'");
    target.grid_view_presentation = (com.elneto.esh.view.common.MyGridView) view;
    view = finder.findRequiredView(source, R.id.grid_view_accessory, "field 'grid_view_accessory'");
    finder.castView(view, R.id.grid_view_accessory, "field 'grid_view_accessory'");
    target.grid_view_accessory = (com.elneto.esh.view.common.MyGridView) view;
    view = finder.findRequiredView(source, R.id.rg_order, "field 'rg_order'");
    finder.castView(view, R.id.rg_order, "field 'rg_order'");
    target.rg_order = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rg_project, "field 'rg_project'");
    finder.castView(view, R.id.rg_project, "field 'rg_project'");
    target.rg_project = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rg_performance, "field 'rg_performance'");
    finder.castView(view, R.id.rg_performance, "field 'rg_performance'");
    target.rg_performance = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rg_accessory, "field 'rg_accessory'");
    finder.castView(view, R.id.rg_accessory, "field 'rg_accessory'");
    target.rg_accessory = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rg_staff, "field 'rg_staff'");
    finder.castView(view, R.id.rg_staff, "field 'rg_staff'");
    target.rg_staff = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rg_net, "field 'rg_net'");
    finder.castView(view, R.id.rg_net, "field 'rg_net'");
    target.rg_net = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = (android.widget.ScrollView) view;
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view_settlement'");
    finder.castView(view, R.id.list_view_settlement, "field 'list_view_settlement'");
    // MyGridView and ExpendListView are the app's own widget classes, named in full because only R
    // and View are imported.
    target.list_view_settlement = (com.elneto.esh.view.common.ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_customer, "field 'list_view_customer'");
    finder.castView(view, R.id.list_view_customer, "field 'list_view_customer'");
    target.list_view_customer = (com.elneto.esh.view.common.ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_staff, "field 'list_view_staff'");
    finder.castView(view, R.id.list_view_staff, "field 'list_view_staff'");
    target.list_view_staff = (com.elneto.esh.view.common.ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_net, "field 'list_view_net'");
    finder.castView(view, R.id.list_view_net, "field 'list_view_net'");
    target.list_view_net = (com.elneto.esh.view.common.ExpendListView) view;
    view = finder.findRequiredView(source, R.id.rl_select_net, "field 'rl_select_net'");
    finder.castView(view, R.id.rl_select_net, "field 'rl_select_net'");
    target.rl_select_net = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_select_date, "field 'rl_select_date'");
    finder.castView(view, R.id.rl_select_date, "field 'rl_select_date'");
    target.rl_select_date = (android.widget.RelativeLayout) view;
    // The description names both the field and the method, because this one view serves two
    // bindings: it fills ll_order and, through the listener below, forwards taps to onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_order, "field 'll_order'");
    target.ll_order = (android.widget.LinearLayout) view;
    // Kept on the unbinder so unbindViews can clear this listener later; nulling the target's
    // field alone would leave the listener on the view.
    unbinder.orderClickView = view;
    // DebouncingOnClickListener passes only the first of rapid repeated taps to doClick, so a
    // double tap does not start the same report screen twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight containers share one handler, and onViewClicked tells them apart by v.getId().
        // The id looked up here must therefore appear as a case there, or the tap does nothing.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_project, "field 'll_project' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_project, "field 'll_project'");
    target.ll_project = (android.widget.LinearLayout) view;
    unbinder.projectClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_performance, "field 'll_performance' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_performance, "field 'll_performance'");
    target.ll_performance = (android.widget.LinearLayout) view;
    unbinder.performanceClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_accessory, "field 'll_accessory' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_accessory, "field 'll_accessory'");
    target.ll_accessory = (android.widget.LinearLayout) view;
    unbinder.accessoryClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_settlement, "field 'll_settlement' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_settlement, "field 'll_settlement'");
    target.ll_settlement = (android.widget.LinearLayout) view;
    unbinder.settlementClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer, "field 'll_customer' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_customer, "field 'll_customer'");
    target.ll_customer = (android.widget.LinearLayout) view;
    unbinder.customerClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_staff, "field 'll_staff' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_staff, "field 'll_staff'");
    target.ll_staff = (android.widget.LinearLayout) view;
    unbinder.staffClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_net, "field 'll_net' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_net, "field 'll_net'");
    target.ll_net = (android.widget.LinearLayout) view;
    unbinder.netClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_line_no_data, "field 'll_line_no_data'");
    finder.castView(view, R.id.ll_line_no_data, "field 'll_line_no_data'");
    target.ll_line_no_data = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_line_project_no_data, "field 'll_line_project_no_data'");
    finder.castView(view, R.id.ll_line_project_no_data, "field 'll_line_project_no_data'");
    target.ll_line_project_no_data = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'");
    finder.castView(view, R.id.line_chart, "field 'line_chart'");
    target.line_chart = (com.github.mikephil.charting.charts.LineChart) view;
    view = finder.findRequiredView(source, R.id.line_project_chart, "field 'line_project_chart'");
    finder.castView(view, R.id.line_project_chart, "field 'line_project_chart'");
    target.line_project_chart = (com.github.mikephil.charting.charts.LineChart) view;
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = (com.github.mikephil.charting.charts.PieChart) view;
    view = finder.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date'");
    finder.castView(view, R.id.tv_select_date, "field 'tv_select_date'");
    target.tv_select_date = (android.widget.TextView) view;
    // This view has no field on the fragment, so it is looked up only to attach the listener, and
    // no cast or assignment is made.
    view = finder.findRequiredView(source, com.elneto.esh.R.id.simpleReportClickView, "method 'onViewClicked'");
    unbinder.simpleReportClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The returned unbinder is the caller's only way to release these bindings and listeners.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbindViews also
   * clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and every view that received a click listener. target becomes null
   * after the first unbind and serves as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends HomeFragmentData> implements Unbinder {
    private T target;

    /**
     * One field for each clickable view set in bind. They are package-visible so bind can fill
     * them directly.
     */
    View orderClickView;

    View projectClickView;

    View performanceClickView;

    View accessoryClickView;

    View settlementClickView;

    View customerClickView;

    View staffClickView;

    View netClickView;

    View simpleReportClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so subclasses change only unbindViews, while the once-only check stays fixed.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call fails here instead of touching views that may already belong to a destroyed
      // layout.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews so that method still receives the live target; this also
      // drops the unbinder's reference to the fragment.
      this.target = null;
    }

    /**
     * Mirrors bind field by field. For each clickable container, the listener is removed from the
     * stored view before the target's field is nulled. Each setOnClickListener here dereferences a
     * view stored by bind, so this relies on bind having completed.
     */
    protected void unbindViews(T target) {
      target.mRefresh = null;
      target.pb = null;
      target.tv_select_net = null;
      target.grid_view_presentation = null;
      target.grid_view_accessory = null;
      target.rg_order = null;
      target.rg_project = null;
      target.rg_performance = null;
      target.rg_accessory = null;
      target.rg_staff = null;
      target.rg_net = null;
      target.scroll_view = null;
      target.list_view_settlement = null;
      target.list_view_customer = null;
      target.list_view_staff = null;
      target.list_view_net = null;
      target.rl_select_net = null;
      target.rl_select_date = null;
      orderClickView.setOnClickListener(null);
      target.ll_order = null;
      projectClickView.setOnClickListener(null);
      target.ll_project = null;
      performanceClickView.setOnClickListener(null);
      target.ll_performance = null;
      accessoryClickView.setOnClickListener(null);
      target.ll_accessory = null;
      settlementClickView.setOnClickListener(null);
      target.ll_settlement = null;
      customerClickView.setOnClickListener(null);
      target.ll_customer = null;
      staffClickView.setOnClickListener(null);
      target.ll_staff = null;
      netClickView.setOnClickListener(null);
      target.ll_net = null;
      target.ll_bar_no_data = null;
      target.ll_line_no_data = null;
      target.ll_line_project_no_data = null;
      target.img_arrow_type = null;
      target.line_chart = null;
      target.line_project_chart = null;
      target.pie_chart = null;
      target.tv_select_date = null;
      // The settings view has no target field, so only its listener is removed.
      simpleReportClickView.setOnClickListener(null);
    }
  }
}
