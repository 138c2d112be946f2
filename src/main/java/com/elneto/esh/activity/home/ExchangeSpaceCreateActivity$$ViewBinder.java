/*
 * Connects the view fields and click handler of the space-creation screen to views in its layout.
 * bind looks up every required id in source and assigns nine fields on the target. It also gives
 * four views debouncing click listeners, and all four forward to the target's single
 * onViewClicked. The returned InnerUnbinder records those four views, so unbind can only follow
 * bind. Unbinding clears the fields, detaches the listeners and can run only once.
 */
package com.elneto.esh.activity.home;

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
import com.github.siyamed.shapeimageview.RoundedImageView;

public class ExchangeSpaceCreateActivity$$ViewBinder<T extends ExchangeSpaceCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent and puts the quoted description in the
    // message. A layout missing any of these views therefore fails at bind time instead of leaving
    // a null field.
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
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    finder.castView(view, R.id.img, "field 'img'");
    target.img = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.et_business, "field 'et_business'");
    finder.castView(view, R.id.et_business, "field 'et_business'");
    target.et_business = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // btn_regist is both a field and a click target, so it is assigned on the target and also kept
    // in the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_regist, "field 'btn_regist'");
    target.btn_regist = (Button) view;
    unbinder.registButton = view;
    // The debouncing listener drops clicks that follow a previous one too closely. Otherwise it
    // passes the clicked view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_clear, ll_choice_avater and rela_trades have no field on the target; they are looked up
    // only to attach the shared click handler.
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    unbinder.clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choice_avater, "method 'onViewClicked'");
    unbinder.photoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_trades, "method 'onViewClicked'");
    unbinder.tradesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views until unbind; a null target marks bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends ExchangeSpaceCreateActivity> implements Unbinder {
    private T target;

    View registButton;

    View clearButton;

    View photoButton;

    View tradesButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target =  null;
    }

    /**
     * Nulls every bound field and removes the click listeners, whose anonymous classes hold the
     * target.
     */
    protected void releaseViews(T target) {
      target.edit_spceName = null;
      target.tv_trades = null;
      target.grid_view = null;
      target.radioGroup = null;
      target.et_num = null;
      target.img = null;
      target.et_business = null;
      target.tl = null;
      target.btn_regist = null;
      registButton.setOnClickListener(null);
      clearButton.setOnClickListener(null);
      photoButton.setOnClickListener(null);
      tradesButton.setOnClickListener(null);
    }
  }
}
