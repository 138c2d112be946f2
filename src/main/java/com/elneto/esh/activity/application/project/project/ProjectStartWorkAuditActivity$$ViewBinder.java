/*
 * Connects an audit screen's views to its fields and clicks, and later undoes that wiring. bind
 * looks up each required view in source by id, casts it and stores it on target. The submit button
 * and the result row both send debounced clicks to onViewClicked. The unbinder that bind returns
 * keeps those two clickable views, so that unbind can detach their listeners while it clears the
 * fields.
 */
package com.elneto.esh.activity.application.project.project;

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

public class ProjectStartWorkAuditActivity$$ViewBinder<T extends ProjectStartWorkAuditActivity> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field or method that needs the view, for use in the
    // lookup's error message.
    View field1 = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
    finder.castView(field1, R.id.tl, "field \'tl\'");
    target.tl = (TitleLayout) field1;
    View field2 = finder.findRequiredView(source, R.id.btn, "field \'btn\' and method \'onViewClicked\'");
    finder.castView(field2, R.id.btn, "field \'btn\'");
    target.btn = (Button) field2;
    // The submit button is kept on the unbinder because it carries a click listener, which
    // releaseViews must detach later.
    unbinder.submitButtonView = field2;
    field2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    field2 = finder.findRequiredView(source, R.id.et_approval_content, "field \'et_approval_content\'");
    finder.castView(field2, R.id.et_approval_content, "field \'et_approval_content\'");
    target.et_approval_content = (EditText) field2;
    field2 = finder.findRequiredView(source, R.id.tv_approval_result, "field \'tv_approval_result\'");
    finder.castView(field2, R.id.tv_approval_result, "field \'tv_approval_result\'");
    target.tv_approval_result = (TextView) field2;
    field2 = finder.findRequiredView(source, R.id.tv_name, "field \'tv_name\'");
    finder.castView(field2, R.id.tv_name, "field \'tv_name\'");
    target.tv_name = (TextView) field2;
    field2 = finder.findRequiredView(source, R.id.tv_date, "field \'tv_date\'");
    finder.castView(field2, R.id.tv_date, "field \'tv_date\'");
    target.tv_date = (TextView) field2;
    field2 = finder.findRequiredView(source, R.id.et_remark, "field \'et_remark\'");
    finder.castView(field2, R.id.et_remark, "field \'et_remark\'");
    target.et_remark = (TextView) field2;
    // ll_result has no field on target. It is looked up only to route its clicks, so the unbinder
    // holds the only reference to it.
    field2 = finder.findRequiredView(source, R.id.ll_result, "method \'onViewClicked\'");
    unbinder.auditButtonView = field2;
    field2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectStartWorkAuditActivity> implements Unbinder {
    private T target;
    View submitButtonView;

    View auditButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.tl = null;
      // Listeners are detached through the unbinder's own view references, so this still works
      // even though target's btn field is cleared on the next line.
      submitButtonView.setOnClickListener(null);
      target.btn = null;
      target.et_approval_content = null;
      target.tv_approval_result = null;
      target.tv_name = null;
      target.tv_date = null;
      target.et_remark = null;
      auditButtonView.setOnClickListener(null);
    }
  }
}
