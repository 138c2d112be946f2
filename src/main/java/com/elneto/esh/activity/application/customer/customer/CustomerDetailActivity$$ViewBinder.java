/*
 * Binds the four views that the customer detail screen keeps as package fields. bind looks up each
 * id in the source through the Finder, which requires the view to be present, runs the Finder's
 * type check, stores the view on the target and returns an unbinder that holds that target. unbind
 * sets the same four fields to null and drops its target, so a second call throws.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.taglayout.TagLayout;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class CustomerDetailActivity$$ViewBinder<T extends CustomerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tv_contact_name'");
    // castView is called only for its check; its return value is ignored and the plain cast on the
    // next line does the assignment.
    finder.castView(view, R.id.tv_contact_name, "field 'tv_contact_name'");
    target.tv_contact_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tag_layout'");
    finder.castView(view, R.id.tag_layout, "field 'tag_layout'");
    target.tag_layout = (TagLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (ScrollIndicatorView) view;
    return unbinder;
  }

  /**
   * Hook that lets a subclass return its own unbinder type; bind passes the result through
   * unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target doubles as the 'still bound' marker: it is null only after a previous unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.tv_contact_name = null;
      target.tag_layout = null;
      target.tl = null;
      target.indicator = null;
    }
  }
}
