/*
 * Attaches the add-button image of an add cell to its holder field, and detaches it on unbind.
 * bind needs the id to be present in the holder's item view, and the returned unbinder clears the
 * field on its single unbind call.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class SelectApprovalStaff$AddViewHolder$$ViewBinder<T extends SelectApprovalStaff.AddViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_imageAdd, "field 'ivImageAdd'");
    finder.castView(view, R.id.iv_imageAdd, "field 'ivImageAdd'");
    target.ivImageAdd = (ImageView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectApprovalStaff.AddViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
			// Dropping the reference releases the holder and also marks the unbinder as spent,
			// which the null check above relies on.
			this.target = null;
    }

    protected void clearFields(T target) {
      target.ivImageAdd = null;
    }
  }
}
