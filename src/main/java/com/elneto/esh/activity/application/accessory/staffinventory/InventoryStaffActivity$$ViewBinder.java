/*
 * Looks up each required view by resource id in source, casts it and stores it in the matching
 * field of the activity, then gives four clickable views debounced listeners that all forward to
 * target.onViewClicked. The returned InnerUnbinder keeps the target and those four views so that
 * unbind can later null the activity's view fields and detach the listeners. Unbinding works only
 * once, because it clears its own target reference.
 */
package com.elneto.esh.activity.application.accessory.staffinventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class InventoryStaffActivity$$ViewBinder<T extends InventoryStaffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what ButterKnife puts in its error when the id is missing from the
    // layout or the view has a different type than the field.
    view = finder.findRequiredView(source, R.id.list_beiJian, "field 'list_view'");
    finder.castView(view, R.id.list_beiJian, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_select_war, "field 'tv_select_net'");
    finder.castView(view, R.id.tv_select_war, "field 'tv_select_net'");
    target.tv_select_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_select_state, "field 'tv_select_type'");
    finder.castView(view, R.id.tv_select_state, "field 'tv_select_type'");
    target.tv_select_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
    finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
    target.img_arrow = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.ll_num_input, "field 'll_num_input'");
    finder.castView(view, R.id.ll_num_input, "field 'll_num_input'");
    target.ll_num_input = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_num_end, "field 'et_num_end'");
    finder.castView(view, R.id.et_num_end, "field 'et_num_end'");
    target.et_num_end = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_num_start, "field 'et_num_start'");
    finder.castView(view, R.id.et_num_start, "field 'et_num_start'");
    target.et_num_start = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The clickable views are not stored on the activity; only the unbinder keeps them, so that
    // their listeners can be removed in unbindFields.
    view = finder.findRequiredView(source, R.id.rl_select_war, "method 'onViewClicked'");
    unbinder.selectNetButton = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_state, "method 'onViewClicked'");
    unbinder.selectTypeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_filter, "method 'onViewClicked'");
    unbinder.numToggleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    unbinder.numSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns the references needed to undo one bind call: the target, and the four views whose
   * listeners were set.
   */
  protected static class InnerUnbinder<T extends InventoryStaffActivity> implements Unbinder {
    private T target;

    View selectNetButton;

    View selectTypeButton;

    View numToggleButton;

    View numSearchButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException, because the first call sets target to null after
     * clearing the fields.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Assumes bind has completed, since the four button fields are set only there. Removing the
     * listeners drops the anonymous listeners that hold the activity.
     */
    protected void unbindFields(T target) {
      target.list_view = null;
      target.tv_select_net = null;
      target.tv_select_type = null;
      target.img_arrow = null;
      target.img_arrow_type = null;
      target.ll_num_input = null;
      target.et_num_end = null;
      target.et_num_start = null;
      target.tl = null;
      selectNetButton.setOnClickListener(null);
      selectTypeButton.setOnClickListener(null);
      numToggleButton.setOnClickListener(null);
      numSearchButton.setOnClickListener(null);
    }
  }
}
