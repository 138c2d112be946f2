/*
 * Binds an EmployeeViewHolder's three view fields to views found by id in the source, and returns
 * an unbinder that clears them again. Each required lookup carries a field description that
 * ButterKnife uses in its error when the view is absent. An unbinder may unbind once: the first
 * call nulls its target, and a second call throws IllegalStateException.
 */
package com.elneto.esh.adapter.workorder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class MaintainEmployerAdapter$EmployeeViewHolder$$ViewBinder<T extends MaintainEmployerAdapter.EmployeeViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first and keeps the target, so that unbind can later null these
        // same fields.
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_item_name, "field 'mTvItemName'");
        finder.castView(view, R.id.tv_item_name, "field 'mTvItemName'");
        target.mTvItemName = (TextView) view;

        view = finder.findRequiredView(source, R.id.radio_item, "field 'mRadioItem'");
        finder.castView(view, R.id.radio_item, "field 'mRadioItem'");
        target.mRadioItem = (RadioButton) view;

        // The divider is stored as a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.line_ditribute, "field 'mLineDitribute'");
        target.mLineDitribute = view;
        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder(target);
    }
    protected static class InnerUnbinder<T extends MaintainEmployerAdapter.EmployeeViewHolder> implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind() {
        // After the first unbind, target is null, so a repeated call fails here rather than
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        resetFields(target);
        target = null;
      }
      protected void resetFields(T target) {
        target.mTvItemName = null;
        target.mRadioItem = null;
        target.mLineDitribute = null;
      }
    }
}
