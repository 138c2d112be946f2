/*
 * Binds the work-hour audit screen's views to its fields and sends clicks on the submit button and
 * the result row to onViewClicked. bind finds each view by id, casts it and stores it in the
 * target field. It also keeps the two clickable views on the returned unbinder so that their
 * listeners can be removed later.
 */
package com.elneto.esh.activity.application.project.workhour;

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

public class ProjectWorkHourAuditActivity$$ViewBinder<T extends ProjectWorkHourAuditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so that each clickable view can be recorded on it as soon as it
    // is bound.
    ProjectWorkHourAuditActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept here so that resetFields can detach this button's listener.
    unbinder.btnView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_approval_content, "field 'et_approval_content'");
    finder.castView(view, R.id.et_approval_content, "field 'et_approval_content'");
    target.et_approval_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    // This view gets a click listener but no field on the target, so only the unbinder keeps a
    // reference to it.
    view = finder.findRequiredView(source, R.id.ll_result, "method 'onViewClicked'");
    unbinder.resultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectWorkHourAuditActivity> implements Unbinder {
    private T target;

    View btnView;

    View resultView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the line after resetFields sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and detaches both click listeners, so the views no longer call into
     * the activity.
     */
    protected void resetFields(T target) {
      target.tl = null;

      btnView.setOnClickListener(null);
      target.btn = null;
      target.et_approval_content = null;
      target.tv_approval_result = null;

      resultView.setOnClickListener(null);
    }
  }
}
