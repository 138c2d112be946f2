/*
 * Binds the three text views of a SearchProdctResultAdapter.ResultViewHolder to its fields from
 * the item view, and returns an Unbinder that later sets those fields to null. bind looks up each
 * view by id in source, casts it, and stores it in the target in a fixed order. The unbinder holds
 * the target only until unbind clears all three fields, after which another unbind call throws.
 */
package com.elneto.esh.adapter.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class SearchProdctResultAdapter$ResultViewHolder$$ViewBinder<T extends SearchProdctResultAdapter.ResultViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The ids do not follow the field names: mTvPriductNo is filled from tv_filtrateApproval,
    // mTvProductName from tv_getAccessoryStaff, and mTvProductModel from tv_getAccessoryNameTip.
    // Each quoted label names its field in the error raised when a required view is missing.
    view = finder.findRequiredView(source, R.id.tv_filtrateApproval, "field 'mTvPriductNo'");
    finder.castView(view, R.id.tv_filtrateApproval, "field 'mTvPriductNo'");
    target.mTvPriductNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_getAccessoryStaff, "field 'mTvProductName'");
    finder.castView(view, R.id.tv_getAccessoryStaff, "field 'mTvProductName'");
    target.mTvProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_getAccessoryNameTip, "field 'mTvProductModel'");
    finder.castView(view, R.id.tv_getAccessoryNameTip, "field 'mTvProductModel'");
    target.mTvProductModel = (TextView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchProdctResultAdapter.ResultViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Once the fields are cleared the target reference is dropped, so a repeated unbind is
      // reported as an error instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mTvPriductNo = null;
      target.mTvProductName = null;
      target.mTvProductModel = null;
    }
  }
}
