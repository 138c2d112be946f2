/*
 * Connects the registration-space screen's fields to views found in the source, and sends taps on
 * four views to the target's onViewClicked. bind looks up each required view by id, assigns the
 * typed fields, and records the four clickable views on an unbinder. The unbinder's unbind then
 * nulls those fields and removes the click listeners. It works only once: after the first call
 * target is null, so a second call throws.
 */
package com.elneto.esh.activity.launch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class RegistSpaceActivity$$ViewBinder<T extends RegistSpaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found. clearFields later relies on all four being set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source. The description string names
    // the field, and for the button also the method, so that failure message shows which binding
    // broke.
    view = finder.findRequiredView(source, R.id.edit_spceName, "field 'edit_spceName'");
    finder.castView(view, R.id.edit_spceName, "field 'edit_spceName'");
    target.edit_spceName = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_trades, "field 'tv_trades'");
    finder.castView(view, R.id.tv_trades, "field 'tv_trades'");
    target.tv_trades = (TextView) view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    finder.castView(view, R.id.et_num, "field 'et_num'");
    target.et_num = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The register button is both a typed field and a click target, so it is kept on the unbinder
    // as well.
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_regist, "field 'btn_regist'");
    target.btn_regist = (Button) view;
    unbinder.registButtonView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled. It
    // passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has no field on the target. Only the unbinder holds it, so that its listener
    // can be removed later.
    view = finder.findRequiredView(source, R.id.btn_forwardStep, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delSpaceName, "method 'onViewClicked'");
    unbinder.clearNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_trades, "method 'onViewClicked'");
    unbinder.tradesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the four clickable views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends RegistSpaceActivity> implements Unbinder {
    private T target;

    View registButtonView;

    View backView;

    View clearNameView;

    View tradesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Every stored view is non-null here because bind fails before returning when any of them is
     * missing.
     */
    protected void clearFields(T target) {
      target.edit_spceName = null;
      target.tv_trades = null;
      target.grid_view = null;
      target.radioGroup = null;
      target.et_num = null;
      target.tl = null;
      // The listener is removed before the field is nulled. The other three clickable views are
      // reachable only through this unbinder.
      registButtonView.setOnClickListener(null);
      target.btn_regist = null;
      backView.setOnClickListener(null);
      clearNameView.setOnClickListener(null);
      tradesView.setOnClickListener(null);
    }
  }
}
