/*
 * Binds the staff inventory fragment's views: each required view is looked up in the source,
 * assigned to a field of the target, and three row views get click listeners that all call the
 * target's onViewClicked. The returned InnerUnbinder keeps those three clickable views, so a later
 * unbind can detach their listeners and clear every field it set. A given unbinder may be unbound
 * only once.
 */
package com.elneto.esh.fragment.inventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class StaffInventoryFragment$$ViewBinder<T extends StaffInventoryFragment> implements ViewBinder<T> {

     @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
    // The quoted description names the field or method in the error raised when a required view is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.list_customers, "field 'list_view'");
    finder.castView(view, R.id.list_customers, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_lead_count, "field 'tv_select_net'");
    finder.castView(view, R.id.tv_lead_count, "field 'tv_select_net'");
    target.tv_select_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_lastPostionTip, "field 'tv_select_type'");
    finder.castView(view, R.id.tv_lastPostionTip, "field 'tv_select_type'");
    target.tv_select_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_deleteStaff, "field 'img_arrow'");
    finder.castView(view, R.id.fl_deleteStaff, "field 'img_arrow'");
    target.img_arrow = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.fl_inner, "field 'img_arrow_type'");
    finder.castView(view, R.id.fl_inner, "field 'img_arrow_type'");
    target.img_arrow_type = (CheckBox) view;
    view = finder.findRequiredView(source, com.elneto.esh.R.id.rll_select_net, "method 'onViewClicked'");
    // The view is kept on the unbinder because unbind must reach it to remove the listener.
    unbinder.selectNetView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so one fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.rll_select_type, "method 'onViewClicked'");
    unbinder.selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.rll_search, "method 'onViewClicked'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StaffInventoryFragment> implements Unbinder {
    private T target;

     View selectNetView;

     View selectTypeView;

     View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.list_view = null;
      target.tv_select_net = null;
      target.tv_select_type = null;
      target.img_arrow = null;
      target.img_arrow_type = null;

      // Each listener captures the target, so it is removed before the reference is dropped;
      // otherwise the view would keep the fragment reachable.
      selectNetView.setOnClickListener(null);
      selectNetView = null;
      selectTypeView.setOnClickListener(null);
      selectTypeView = null;
      searchView.setOnClickListener(null);
      searchView = null;
    }
  }
}
