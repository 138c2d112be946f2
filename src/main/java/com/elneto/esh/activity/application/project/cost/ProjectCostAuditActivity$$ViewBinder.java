/*
 * Binds the activity's views to its fields and click handlers, and can undo that binding. bind
 * looks up each required view in source, casts it and stores it in the target's field. It attaches
 * debounced click listeners to the submit button and the result row, and both listeners call
 * onViewClicked. The two clickable views are kept on the returned unbinder so that unbind can
 * detach their listeners after the fields are nulled. unbind can run only once, and a second call
 * throws.
 */
package com.elneto.esh.activity.application.project.cost;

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

public class ProjectCostAuditActivity$$ViewBinder<T extends ProjectCostAuditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as it is bound.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button)view;
    // Kept here because clear nulls target.btn but still needs this view to remove its listener.
    viewBinding.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_approval_content, "field 'et_approval_content'");
    finder.castView(view, R.id.et_approval_content, "field 'et_approval_content'");
    target.et_approval_content = (EditText)view;
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView)view;
    // This view is only a click target, and no field of the activity receives it.
    view = finder.findRequiredView(source, R.id.ll_result, "method 'onViewClicked'");
    viewBinding.selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectCostAuditActivity> implements Unbinder {
    private T target;

    View submitView;

    View selectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means clear has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      target = null;
    }

    protected void clear(T target) {
      target.tl = null;

      submitView.setOnClickListener(null);
      target.btn = null;
      target.et_approval_content = null;
      target.tv_approval_result = null;

      selectView.setOnClickListener(null);
    }
  }
}
