/*
 * Binds FiltrateFragment's submit button and two RecyclerViews by resource id and routes submit
 * clicks to the fragment's onViewClicked. bind stores each view in its field and keeps the button
 * on an InnerUnbinder. unbind then removes the click listener and clears the three fields, once
 * per binding.
 */
package com.elneto.esh.fragment.application.office.approval;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class FiltrateFragment$$ViewBinder<T extends FiltrateFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with this description if the button id is missing from source.
    view = finder.findRequiredView(source, R.id.btn_submit_filtrate, "field 'btnSubmitFiltrate' and method 'onViewClicked'");
    target.btnSubmitFiltrate = finder.castView(view, R.id.btn_submit_filtrate, "field 'btnSubmitFiltrate'");
    // Kept so releaseViews can remove the listener without going through the fragment's field.
    unbinder.submitButtonView = view;
    // DebouncingOnClickListener forwards each accepted click to doClick, which passes the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two grids are bound as fields only; they take no listener.
    view = finder.findRequiredView(source, R.id.recycle_approval_status, "field 'recycleApprovalStatus'");
    target.recycleApprovalStatus = finder.castView(view, R.id.recycle_approval_status, "field 'recycleApprovalStatus'");
    view = finder.findRequiredView(source, R.id.recycle_approval_type, "field 'recycleApprovalType'");
    target.recycleApprovalType = finder.castView(view, R.id.recycle_approval_type, "field 'recycleApprovalType'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind and the button that carries a listener.
   */
  protected static class InnerUnbinder<T extends FiltrateFragment> implements Unbinder {
    private T target;

    View submitButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means this binding was already released, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      // The listener is detached before the fields are cleared; the recorded button reference
      // itself is kept.
      submitButtonView.setOnClickListener(null);
      target.btnSubmitFiltrate = null;
      target.recycleApprovalStatus = null;
      target.recycleApprovalType = null;
    }
  }
}
