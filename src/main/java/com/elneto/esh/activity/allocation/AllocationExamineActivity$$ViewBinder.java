/*
 * Binds the views of AllocationExamineActivity's layout into its fields through ButterKnife and
 * routes clicks on the result row, back, home and submit views to the activity's onViewClicked.
 * bind looks up each view in the source, checks its type, assigns it to the target and attaches a
 * debouncing click listener where needed. It returns an InnerUnbinder that keeps the clickable
 * views. Calling unbind later clears the fields and removes those listeners. unbind may run only
 * once per bind.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

@SuppressWarnings("unchecked")
public class AllocationExamineActivity$$ViewBinder<T extends AllocationExamineActivity> implements ViewBinder<T> {
  /**
   * Protected so a subclass can supply its own InnerUnbinder subclass; bind records the clickable
   * views in whatever this returns.
   */
  protected AllocationExamineActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_NetName, "field 'tvNet'");
    // The returned cast is discarded; the call only checks that the view has the expected type and
    // reports a mismatch with the description, before the plain cast below assigns it.
    finder.castView(view, R.id.tv_NetName, "field 'tvNet'");
    target.tvNet = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    finder.castView(view, R.id.tv_4, "field 'tv4'");
    target.tv4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remarkTip, "field 'tv_remarkTip'");
    finder.castView(view, R.id.tv_remarkTip, "field 'tv_remarkTip'");
    target.tv_remarkTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
    finder.castView(view, R.id.title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_auditType, "field 'tvType'");
    finder.castView(view, R.id.tv_auditType, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_auditType_pj, "field 'tv_accessory_type'");
    finder.castView(view, R.id.tv_auditType_pj, "field 'tv_accessory_type'");
    target.tv_accessory_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_requestTime, "field 'tvTime'");
    finder.castView(view, R.id.tv_requestTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    finder.castView(view, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) view;
    // This view is both a field and a click target, so the description names both.
    view = finder.findRequiredView(source, R.id.rl_allocation_result, "field 'rlResult' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_allocation_result, "field 'rlResult'");
    target.rlResult = (RelativeLayout) view;
    // Kept so unbindViews can detach the listener, since the field itself is nulled.
    unbinder.rlResultView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated taps, so one burst of clicks
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (EditText) view;
    // Back, home and submit are click-only: no activity field holds them, so the unbinder is their
    // only reference.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.home, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected static class InnerUnbinder<T extends AllocationExamineActivity> implements Unbinder {
    private T target;

    View rlResultView;

    View backView;

    View homeView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first unbind, so a second call fails here instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * The anonymous listeners capture target, so they are removed here along with the field
     * references.
     */
    protected void unbindViews(T target) {
      target.tvNet = null;
      target.tv4 = null;
      target.tv_remarkTip = null;
      target.tv_title = null;
      target.tvType = null;
      target.tv_accessory_type = null;
      target.tvTime = null;
      target.tvResult = null;
      rlResultView.setOnClickListener(null);
      target.rlResult = null;
      target.edit = null;
      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
