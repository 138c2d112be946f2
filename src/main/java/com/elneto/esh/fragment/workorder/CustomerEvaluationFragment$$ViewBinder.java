/*
 * Connects a CustomerEvaluationFragment to the views of its layout and later disconnects it, using
 * Butter Knife's Finder and Unbinder contracts. bind looks up seven views by id in the given
 * source and assigns each to the matching package-visible field of the fragment. It returns an
 * InnerUnbinder that holds the fragment until unbind nulls those same fields.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;

public class CustomerEvaluationFragment$$ViewBinder<T extends CustomerEvaluationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned once every field is set; createUnbinder is the
    // hook a subclass can override to supply its own unbinder.
    CustomerEvaluationFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error, so a layout without iv_noData stops binding at this first lookup.
    view = finder.findRequiredView(source, R.id.iv_noData, "field 'iv_noData'");
    finder.castView(view, R.id.iv_noData, "field 'iv_noData'");
    target.iv_noData = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
    finder.castView(view, R.id.tv_result, "field 'tv_result'");
    target.tv_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    finder.castView(view, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_form, "field 'tv_form'");
    finder.castView(view, R.id.tv_form, "field 'tv_form'");
    target.tv_form = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerEvaluationFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields twice.
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields(this.target);
        this.target = null;
      }
    }

    /**
     * Must list the same seven fields that bind sets, so adding a bound view means adding it here
     * too.
     */
    protected void clearFields(T target) {
      target.iv_noData = null;
      target.tv_customer = null;
      target.tv_result = null;
      target.tv_time = null;
      target.tv_form = null;
      target.list_view = null;
      target.ll = null;
    }
  }
}
