/*
 * Connects MainActivity's layout views to its fields for Butter Knife. bind looks up eight views
 * by id, casts each to its field's type and assigns it, then returns an unbinder that keeps the
 * activity and nulls the same eight fields on unbind.
 */
package com.elneto.esh.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.popanddialog.home.MainBottomBar;

/**
 * Typed on MainActivity so it can write the activity's package-private view fields directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and only keeps the target, so it is ready to clear
    // whatever bind assigns afterwards; createUnbinder is the hook a subclass can override to
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg_num, "field 'tv_msg_num'");
    finder.castView(view, R.id.tv_msg_num, "field 'tv_msg_num'");
    target.tv_msg_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_mine_tip, "field 'img_mine_tip'");
    finder.castView(view, R.id.img_mine_tip, "field 'img_mine_tip'");
    target.img_mine_tip = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_workerNoticeTip, "field 'tv_workerNoticeTip'");
    finder.castView(view, R.id.tv_workerNoticeTip, "field 'tv_workerNoticeTip'");
    target.tv_workerNoticeTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_index, "field 'bottomindex'");
    finder.castView(view, R.id.bottom_index, "field 'bottomindex'");
    target.bottomindex = (MainBottomBar) view;
    view = finder.findRequiredView(source, R.id.bottom_order, "field 'bottomOrder'");
    finder.castView(view, R.id.bottom_order, "field 'bottomOrder'");
    target.bottomOrder = (MainBottomBar) view;
    view = finder.findRequiredView(source, R.id.bottom_helper, "field 'bottomHelper'");
    finder.castView(view, R.id.bottom_helper, "field 'bottomHelper'");
    target.bottomHelper = (MainBottomBar) view;
    view = finder.findRequiredView(source, R.id.bottom_msg, "field 'bottom_msg'");
    finder.castView(view, R.id.bottom_msg, "field 'bottom_msg'");
    target.bottom_msg = (MainBottomBar) view;
    view = finder.findRequiredView(source, R.id.bottom_me, "field 'bottomMe'");
    finder.castView(view, R.id.bottom_me, "field 'bottomMe'");
    target.bottomMe = (MainBottomBar) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind, and is protected so a subclass of the binder can extend
   * unbind(T).
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is cleared after the fields are nulled, so a second call
      // finds null and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eight fields that bind assigns; a field added to bind needs a matching line
     * here so the activity does not keep it after unbinding.
     */
    protected void unbind(T target) {
      target.tv_msg_num = null;
      target.img_mine_tip = null;
      target.tv_workerNoticeTip = null;
      target.bottomindex = null;
      target.bottomOrder = null;
      target.bottomHelper = null;
      target.bottom_msg = null;
      target.bottomMe = null;
    }
  }
}
