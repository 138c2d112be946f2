/*
 * Wires OrganizationServiceSpaceActivity's views to its fields and click handler, and undoes that
 * wiring later. bind looks up each view by id in source, casts it and stores it in the matching
 * field of target. For four ids (btn, ll_transfer, rl_manager, ll_edit) it also attaches a
 * debounced listener that forwards to onViewClicked. The returned InnerUnbinder keeps those four
 * views so unbind can null every field and detach the listeners, and it works only once.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class OrganizationServiceSpaceActivity$$ViewBinder<T extends com.elneto.esh.activity.application.organization.servicespace.OrganizationServiceSpaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is bound; it is returned only after every lookup has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required, so a layout without any one of these ids makes bind fail; the
    // description string names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    // The checked cast reports a view of the wrong type using the field name; its result is unused
    // because the plain cast on the next line does the assignment.
    finder.castView(view, R.id.img, "field 'img'");
    target.img = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept on the unbinder so the listener can still be removed after clearFields has nulled
    // target.btn.
    unbinder.btnClickListenerView = view;
    // The debounced listener collapses rapid repeat taps, so one burst reaches onViewClicked once
    // rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    finder.castView(view, R.id.iv1, "field 'iv1'");
    target.iv1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_transfer, "field 'll_transfer' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_transfer, "field 'll_transfer'");
    target.ll_transfer = (LinearLayout) view;
    unbinder.llTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_manager, "field 'rl_manager' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_manager, "field 'rl_manager'");
    target.rl_manager = (RelativeLayout) view;
    unbinder.rlManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_usertel, "field 'iv_usertel'");
    finder.castView(view, R.id.iv_usertel, "field 'iv_usertel'");
    target.iv_usertel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_own_name, "field 'tv_own_name'");
    finder.castView(view, R.id.tv_own_name, "field 'tv_own_name'");
    target.tv_own_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_space, "field 'et_space'");
    finder.castView(view, R.id.et_space, "field 'et_space'");
    target.et_space = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_introduction, "field 'et_introduction'");
    finder.castView(view, R.id.et_introduction, "field 'et_introduction'");
    target.et_introduction = (EditText) view;
    view = finder.findRequiredView(source, R.id.sw_accessory, "field 'sw_accessory'");
    finder.castView(view, R.id.sw_accessory, "field 'sw_accessory'");
    target.sw_accessory = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.sw_settlement, "field 'sw_settlement'");
    finder.castView(view, R.id.sw_settlement, "field 'sw_settlement'");
    target.sw_settlement = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // ll_edit has no field on the activity, only the click binding, so the unbinder's reference is
    // the only one kept.
    view = finder.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    unbinder.llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the four views whose click listeners must be detached.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.organization.servicespace.OrganizationServiceSpaceActivity> implements Unbinder {
    private T target;

    View btnClickListenerView;

    View llTransferView;

    View rlManagerView;

    View llEditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is null after the first unbind, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Nulling the reference is what lets the check above detect a repeated unbind.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.img = null;
      target.btn = null;
      target.iv1 = null;
      target.ll_transfer = null;
      target.rl_manager = null;
      target.ll = null;
      target.iv_usertel = null;
      target.tv_name = null;
      target.tv_own_name = null;
      target.et_space = null;
      target.et_introduction = null;
      target.sw_accessory = null;
      target.sw_settlement = null;
      target.tl = null;

      // Listeners are removed through the saved views, because the fields above are already null
      // and ll_edit never had a field.
      btnClickListenerView.setOnClickListener(null);
      llTransferView.setOnClickListener(null);
      rlManagerView.setOnClickListener(null);
      llEditView.setOnClickListener(null);
    }
  }
}
