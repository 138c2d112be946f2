/*
 * Binds the settlement-submit screen's views to NetSettlementOverActivity through ButterKnife's
 * Finder. Each required view is looked up by id, type-checked with castView, then assigned to the
 * activity's field. The submit button and the result row both send clicks to onViewClicked through
 * debouncing listeners. The returned InnerUnbinder keeps those two clickable views so unbind can
 * detach their listeners and null the fields; it may run only once, since a second call throws.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class NetSettlementOverActivity$$ViewBinder<T extends NetSettlementOverActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    finder.castView(view, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The unbinder keeps the button view because unbindFields nulls target.btn, and it still has
    // to clear the listener on that view.
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The result row has no field on the activity; only the unbinder holds it, so that its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.ll_result, "method 'onViewClicked'");
    unbinder.selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementOverActivity> implements Unbinder {
    private T target;

    View btnView;

    View selectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target reference doubles as the bound flag: it is null after the first unbind, so a
      // repeat call fails here instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.tv_approval_result = null;
      target.et_content = null;
      target.tl = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      selectView.setOnClickListener(null);
    }
  }
}
