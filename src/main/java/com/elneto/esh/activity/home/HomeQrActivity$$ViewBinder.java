/*
 * Binds the QR scan screen's views. bind finds each required view by id, casts it into the
 * activity's field, and attaches debounced click handlers that forward the flashlight toggle,
 * login button and cancel text to the activity's onViewClicked. The InnerUnbinder it returns keeps
 * those three clickable views so unbind can clear their listeners and null every bound field, and
 * it refuses a second unbind.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.elneto.esh.R;

public class HomeQrActivity$$ViewBinder<T extends com.elneto.esh.activity.home.HomeQrActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with the quoted description rather than leaving the
    // field null; castView reports a type mismatch using the same description.
    view = finder.findRequiredView(source, R.id.mZBarView, "field 'mZBarView'");
    finder.castView(view, R.id.mZBarView, "field 'mZBarView'");
    target.mZBarView = (ZBarView) view;
    view = finder.findRequiredView(source, R.id.open_flashlight, "field 'open_flashlight' and method 'onViewClicked'");
    finder.castView(view, R.id.open_flashlight, "field 'open_flashlight'");
    target.open_flashlight = (TextView) view;
    // The view is kept in the unbinder as well as in the field, so releaseViews can remove its
    // listener without reading the activity's field.
    unbinder.openFlashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_login, "field 'btn_login'");
    target.btn_login = (Button) view;
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = (TextView) view;
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.home.HomeQrActivity> implements Unbinder {
    private T target;

    View openFlashlightView;

    View loginView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the released flag: null means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mZBarView = null;

      // Each listener is removed before its field is cleared, so the released activity no longer
      // receives clicks from these views.
      openFlashlightView.setOnClickListener(null);
      target.open_flashlight = null;

      target.rl = null;

      loginView.setOnClickListener(null);
      target.btn_login = null;

      cancelView.setOnClickListener(null);
      target.tv_cancel = null;
    }
  }
}
