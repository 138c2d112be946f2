/*
 * Wires the audit screen's views into the activity's fields and sends clicks on the submit button
 * and the result row to the activity's onViewClicked. It keeps both clicked views on the returned
 * unbinder, so unbind can later remove their listeners and clear the fields. Unbind can run only
 * once.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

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

/**
 * The bound type is limited to the audit activity or its subclasses, which is what lets the binder
 * assign that activity's package-private fields directly.
 */
public class CallCenterShopReturnExchangeDetailAuditActivity$$ViewBinder<T extends CallCenterShopReturnExchangeDetailAuditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up, so each view given a listener can be
    // recorded on it as soon as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, and
    // castView fails with the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_approval_content, "field 'et_approval_content'");
    finder.castView(view, R.id.et_approval_content, "field 'et_approval_content'");
    target.et_approval_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This view both fills the btn field and gets a click listener, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.buttonView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result row has no field. It is kept on the unbinder only so that its listener can be
    // removed.
    view = finder.findRequiredView(source, R.id.layout_approval_result, "method 'onViewClicked'");
    unbinder.auditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This factory is overridable, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterShopReturnExchangeDetailAuditActivity> implements Unbinder {
    private T target;

    View buttonView;

    View auditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tv_approval_result = null;
      target.et_approval_content = null;
      target.tl = null;
      buttonView.setOnClickListener(null);
      target.btn = null;
      auditView.setOnClickListener(null);
    }
  }
}
