/*
 * Binds the role home activity's indicator, title layout and create image to their fields by id,
 * casting each view to the field's type. It returns an unbinder that nulls the same three fields.
 * No listeners are set here, so unbinding only clears references. A second unbind throws, because
 * the unbinder drops its target after the first.
 */
package com.elneto.esh.activity.application.organization.rolemanager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class OrganizationRoleHomeActivity$$ViewBinder<T extends OrganizationRoleHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.accessory_indicator, "field 'accessoryIndicator'");
    finder.castView(view, R.id.accessory_indicator, "field 'accessoryIndicator'");
    target.accessoryIndicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationRoleHomeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing the target after clearFields is what makes a later unbind fail with the
      // already-cleared error.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.accessoryIndicator = null;
      target.tl = null;
      target.img_create = null;
    }
  }
}
