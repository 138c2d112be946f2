/*
 * Binds the material audit screen's title bar, submit button, remark field and result text onto an
 * audit activity, and sends clicks on the submit button and on the result row to its
 * onViewClicked. bind looks up each required view from source, casts it into the matching field,
 * and keeps the two clickable views in an InnerUnbinder. unbind later nulls every field, detaches
 * both listeners and may run only once per binding.
 */
package com.elneto.esh.activity.application.project.materialplan;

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

public class ProjectMaterialManageAuditActivity$$ViewBinder<T extends ProjectMaterialManageAuditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every id
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // Kept here so unbind can still remove the listener after target.btn has been nulled.
    unbinder.btnView = view;
    // The debouncing listener drops repeated taps that arrive before the first is handled; both
    // click views call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_approval_content, "field 'et_approval_content'");
    target.et_approval_content = finder.castView(view, R.id.et_approval_content, "field 'et_approval_content'");
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    // The result row has no field, so resultView is the only handle kept for clearing its
    // listener.
    view = finder.findRequiredView(source, R.id.ll_approval_result, "method 'onViewClicked'");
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
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity and the two click views; target is null once unbinding has finished.
   */
  protected static class InnerUnbinder<T extends ProjectMaterialManageAuditActivity> implements Unbinder {
    private T target;

    View btnView;

    View resultView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the fields in binding order and removes both listeners, so the views no longer call
     * back into the activity.
     */
    protected void unbind(T target) {
      target.tl = null;
      target.btn = null;
      btnView.setOnClickListener(null);
      target.et_approval_content = null;
      target.tv_approval_result = null;
      resultView.setOnClickListener(null);
    }
  }
}
