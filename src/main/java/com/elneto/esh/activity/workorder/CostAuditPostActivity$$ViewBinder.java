/*
 * Binds CostAuditPostActivity's remark field, title bar and submit button into its fields, and
 * routes submit clicks to onViewClicked through a debouncing listener. The returned InnerUnbinder
 * removes that listener and nulls the fields. It throws IllegalStateException if unbind is called
 * a second time.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CostAuditPostActivity$$ViewBinder<T extends CostAuditPostActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edt_content'");
    finder.castView(view, R.id.edt_content, "field 'edt_content'");
    target.edt_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The submit button is both a field and a click target. It is stored on the activity for
    // submitAudit to toggle, and on the unbinder so its listener can be cleared.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) view;
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CostAuditPostActivity> implements Unbinder {
    private T target;

    View submitButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edt_content = null;
      target.tl = null;
      // The listener is cleared through the unbinder's own reference, so it does not depend on the
      // activity field that is nulled next.
      submitButton.setOnClickListener(null);
      target.btn_submit = null;
    }
  }
}
