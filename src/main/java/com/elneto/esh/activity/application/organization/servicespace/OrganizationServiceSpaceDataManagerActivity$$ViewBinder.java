/*
 * Binds the views of OrganizationServiceSpaceDataManagerActivity. bind looks up xlist_view, btn
 * and tl in source through the Finder, casts each one and stores it on the target. It then returns
 * an InnerUnbinder that nulls those same three fields. The fields are usable only between bind and
 * unbind, and one binding can be unbound only once.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class OrganizationServiceSpaceDataManagerActivity$$ViewBinder<T extends OrganizationServiceSpaceDataManagerActivity>
    implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * instead of leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * bind uses whatever this factory returns, so a subclass can supply an unbinder whose
   * clearFields does more.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationServiceSpaceDataManagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A local copy is taken so the guard and clearFields act on one reference while the field is
      // being reset.
      T target = this.target;
      // A second unbind on the same binding finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      // Dropping the reference means the unbinder no longer keeps the activity reachable, and it
      // also arms the guard above.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.xlist_view = null;
      target.btn = null;
      target.tl = null;
    }
  }
}
