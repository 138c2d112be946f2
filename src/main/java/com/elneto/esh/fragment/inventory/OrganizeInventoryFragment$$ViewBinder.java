/*
 * Binds the organise-inventory fragment's views by id into its fields and sends clicks on the
 * warehouse selector, the state selector and the rg_staff view to the fragment's onViewClicked.
 * The returned unbinder keeps the three click-bound views so it can later null the fields and
 * detach their listeners. bind needs an inflated layout that contains every listed id, and unbind
 * works once per bind.
 */
package com.elneto.esh.fragment.inventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class OrganizeInventoryFragment$$ViewBinder<T extends OrganizeInventoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a click listener can be recorded on it
    // as it is bound; clearFields needs those references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout missing any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
    finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
    target.img_arrow = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_select_war, "field 'tv_select_war'");
    finder.castView(view, R.id.tv_select_war, "field 'tv_select_war'");
    target.tv_select_war = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_select_war, "field 'rl_select_war' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_select_war, "field 'rl_select_war'");
    target.rl_select_war = (RelativeLayout) view;
    unbinder.warSelectView = view;
    // A debouncing listener suppresses rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_state, "field 'rl_select_state' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_select_state, "field 'rl_select_state'");
    target.rl_select_state = (RelativeLayout) view;
    unbinder.stateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_state, "field 'tv_select_state'");
    finder.castView(view, R.id.tv_select_state, "field 'tv_select_state'");
    target.tv_select_state = (TextView) view;
    // rg_staff gets only a click listener and no field on the target; the view is kept on the
    // unbinder solely so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.rg_staff, "method 'onViewClicked'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three click-bound views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends OrganizeInventoryFragment> implements Unbinder {
    private T target;

    View warSelectView;

    View stateSelectView;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Each listener view has its listener removed before its reference is dropped, because once
     * nulled it can no longer be reached.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_goSearch = null;
      target.img_arrow = null;
      target.img_arrow_type = null;
      target.tv_select_war = null;
      warSelectView.setOnClickListener(null);
      warSelectView = null;
      target.rl_select_war = null;
      stateSelectView.setOnClickListener(null);
      stateSelectView = null;
      target.rl_select_state = null;
      target.tv_select_state = null;
      searchView.setOnClickListener(null);
      searchView = null;
    }
  }
}
