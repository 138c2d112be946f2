/*
 * Binds the remark screen's text field, title bar and submit button to fields of its activity, and
 * sends button taps to onViewClicked through a debouncing listener. bind returns an InnerUnbinder
 * that keeps the target and the button, so unbind can null all three fields and remove the
 * listener once.
 */
package com.elneto.esh.activity.application.customerservice.complaintadvice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CallCenterAdviceDetailCreateRemarkActivity$$ViewBinder<T extends com.elneto.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailCreateRemarkActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // A required lookup: a missing id or a view of the wrong type throws here, during bind.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The button is both stored and given a click handler, so the error text names both.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so clearFields can still reach the button after target.btn is nulled.
    inner.clickView = view;
    // Taps that arrive before the last one has been handled are dropped, which limits duplicate
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailCreateRemarkActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.et_remark = null;
      target.tl = null;
      // The listener is detached before the field is nulled, while clickView still points at the
      // view.
      clickView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
