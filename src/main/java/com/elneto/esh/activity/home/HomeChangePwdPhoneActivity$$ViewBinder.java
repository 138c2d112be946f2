/*
 * Binds the password-change screen's seven views into HomeChangePwdPhoneActivity's package-level
 * fields, and clears them again. bind looks up each view by its resource ID in source, casts it to
 * the field's type and assigns it. It then returns an InnerUnbinder that holds the activity.
 * unbind nulls the same seven fields and drops that reference, so bind must come before unbind,
 * and unbind can run only once.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class HomeChangePwdPhoneActivity$$ViewBinder<T extends HomeChangePwdPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so it is ready to return. Each required lookup below stops the
    // bind on a missing ID rather than leaving a field null.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_telnumber, "field 'edt_telnumber'");
    target.edt_telnumber = finder.castView(view, R.id.edt_telnumber, "field 'edt_telnumber'");
    view = finder.findRequiredView(source, R.id.edit_verifyCode, "field 'edit_verifyCode'");
    target.edit_verifyCode = finder.castView(view, R.id.edit_verifyCode, "field 'edit_verifyCode'");
    view = finder.findRequiredView(source, R.id.tv_verifyCode, "field 'tv_verifyCode'");
    target.tv_verifyCode = finder.castView(view, R.id.tv_verifyCode, "field 'tv_verifyCode'");
    view = finder.findRequiredView(source, R.id.edt_new_psw, "field 'edt_new_psw'");
    target.edt_new_psw = finder.castView(view, R.id.edt_new_psw, "field 'edt_new_psw'");
    view = finder.findRequiredView(source, R.id.edt_sure_psw, "field 'edt_sure_psw'");
    target.edt_sure_psw = finder.castView(view, R.id.edt_sure_psw, "field 'edt_sure_psw'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    return unbinder;
  }

  /**
   * This factory can be overridden so that a subclass binder returns its own InnerUnbinder that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeChangePwdPhoneActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Must name exactly the fields that bind assigns, so that after unbind the activity keeps no
     * view references.
     */
    protected void clearFields(T target) {
      target.edt_telnumber = null;
      target.edit_verifyCode = null;
      target.tv_verifyCode = null;
      target.edt_new_psw = null;
      target.edt_sure_psw = null;
      target.tl = null;
      target.btn_save = null;
    }
  }
}
