/*
 * Wires InventoryOrgNewActivity's views to its fields and its click handler. bind looks up each
 * required view by id in source, checks its type and assigns it to the target field. For seven ids
 * it also installs a debounced listener that forwards to target.onViewClicked. The returned
 * InnerUnbinder keeps those seven views, so unbind can drop their listeners and null the target
 * fields, and it may be called only once.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class InventoryOrgNewActivity$$ViewBinder<T extends InventoryOrgNewActivity> implements ViewBinder<T> {

  /**
   * Fields are paired with ids exactly as written here: for example, img_arrow is bound from
   * R.id.fl_deleteStaff and et_num_end from R.id.edit_orderReviewRemark. Layout edits must keep
   * each of these ids and its view type.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is ButterKnife's required lookup: if source has no view with this id it
    // throws with the description, so a missing id fails the whole bind.
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    // castView checks the view against the field type and fails with the description. Its return
    // value is unused, and the plain cast on the next line does the assignment.
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.fl_deleteStaff, "field 'img_arrow'");
    finder.castView(view, R.id.fl_deleteStaff, "field 'img_arrow'");
    target.img_arrow = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.fl_inner, "field 'img_arrow_type'");
    finder.castView(view, R.id.fl_inner, "field 'img_arrow_type'");
    target.img_arrow_type = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.ll_good, "field 'll_num_input'");
    finder.castView(view, R.id.ll_good, "field 'll_num_input'");
    target.ll_num_input = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edit_orderReviewRemark, "field 'et_num_end'");
    finder.castView(view, R.id.edit_orderReviewRemark, "field 'et_num_end'");
    target.et_num_end = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_password, "field 'et_num_start'");
    finder.castView(view, R.id.edit_password, "field 'et_num_start'");
    target.et_num_start = (EditText) view;
    view = finder.findRequiredView(source, com.elneto.esh.R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    finder.castView(view, com.elneto.esh.R.id.img_add, "field 'img_add'");
    target.img_add = (ImageView) view;
    // The view is also kept on the unbinder, because clearFields detaches the listener through
    // this reference after the target field has been nulled.
    unbinder.addView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main looper runs the re-enable step it posts. Rapid double taps therefore reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lead_count, "field 'tv_select_war'");
    finder.castView(view, R.id.tv_lead_count, "field 'tv_select_war'");
    target.tv_select_war = (TextView) view;
    view = finder.findRequiredView(source, com.elneto.esh.R.id.rl_select_war, "field 'rl_select_war' and method 'onViewClicked'");
    finder.castView(view, com.elneto.esh.R.id.rl_select_war, "field 'rl_select_war'");
    target.rl_select_war = (RelativeLayout) view;
    unbinder.warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.rl_select_state, "field 'rl_select_state' and method 'onViewClicked'");
    finder.castView(view, com.elneto.esh.R.id.rl_select_state, "field 'rl_select_state'");
    target.rl_select_state = (RelativeLayout) view;
    unbinder.stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lastPostionTip, "field 'tv_select_state'");
    finder.castView(view, R.id.tv_lastPostionTip, "field 'tv_select_state'");
    target.tv_select_state = (TextView) view;
    // back, search_img, iv_num_toggle and confirm have no target field. They are looked up only to
    // attach the listener, and the unbinder field is the only reference kept.
    view = finder.findRequiredView(source, com.elneto.esh.R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.search_img, "method 'onViewClicked'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.iv_num_toggle, "method 'onViewClicked'");
    unbinder.numToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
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

  /**
   * A non-null target means the bindings are live. unbind clears them and sets target to null.
   */
  protected static class InnerUnbinder<T extends InventoryOrgNewActivity> implements Unbinder {
    private T target;

    View addView;

    View warehouseView;

    View stateView;

    View backView;

    View searchView;

    View numToggleView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running clearFields again on an already cleared
      // activity.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Nulls the eleven view fields that bind assigned and sets the listener of each of the seven
     * recorded views to null.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      target.img_arrow = null;
      target.img_arrow_type = null;
      target.ll_num_input = null;
      target.et_num_end = null;
      target.et_num_start = null;
      addView.setOnClickListener(null);
      target.img_add = null;
      target.tv_select_war = null;
      warehouseView.setOnClickListener(null);
      target.rl_select_war = null;
      stateView.setOnClickListener(null);
      target.rl_select_state = null;
      target.tv_select_state = null;
      backView.setOnClickListener(null);
      searchView.setOnClickListener(null);
      numToggleView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
