/*
 * Connects the title bar and save button of the password change screen to its activity's fields.
 * bind looks up each view by id in the given source, casts it and stores it on the target. It
 * returns an unbinder that nulls both fields, and that unbinder may be used only once.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class HomeChangePwdActivity$$ViewBinder<T extends HomeChangePwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before the lookups, so the returned unbinder refers to the same target that bind fills.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    finder.castView(view, R.id.btn_save, "field 'btn_save'");
    target.btn_save = (Button) view;
    return unbinder;
  }

  /**
   * Protected and non-final, so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeChangePwdActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list every field that bind sets.
     */
    protected void clearFields(T target) {
      target.tl = null;
      target.btn_save = null;
    }
  }
}
