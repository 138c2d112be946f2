/*
 * Connects ApprovalActivity to the views in its layout and removes those links again on request.
 * bind looks up each view by id in source, casts it and stores it in the matching activity field.
 * It also attaches a click listener to three image views, and each listener forwards the tap to
 * the activity's onViewClicked. The returned InnerUnbinder keeps the activity and those three
 * views, so that unbind can null the fields and detach the listeners.
 */
package com.elneto.esh.activity.application.office.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ApprovalActivity$$ViewBinder<T extends ApprovalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup because the three click views are stored on it as
    // they are found, and unbind needs them to remove their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required; the quoted description names the field or method in the error
    // raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_woShenpide, "field 'tvWoShenpide'");
    finder.castView(view, R.id.tv_woShenpide, "field 'tvWoShenpide'");
    target.tvWoShenpide = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_woFaqide, "field 'tvWoFaqide'");
    finder.castView(view, R.id.tv_woFaqide, "field 'tvWoFaqide'");
    target.tvWoFaqide = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_chaoSongwode, "field 'tvChaoSongwode'");
    finder.castView(view, R.id.tv_chaoSongwode, "field 'tvChaoSongwode'");
    target.tvChaoSongwode = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_approval, "field 'listApproval'");
    finder.castView(view, R.id.list_approval, "field 'listApproval'");
    target.listApproval = (XListView) view;
    view = finder.findRequiredView(source, R.id.iv_approvalImg, "field 'ivApprovalImg'");
    finder.castView(view, R.id.iv_approvalImg, "field 'ivApprovalImg'");
    target.ivApprovalImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_approval_tip, "field 'tvApprovalTip'");
    finder.castView(view, R.id.tv_approval_tip, "field 'tvApprovalTip'");
    target.tvApprovalTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_approval, "field 'llApproval'");
    finder.castView(view, R.id.ll_approval, "field 'llApproval'");
    target.llApproval = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.progress_bar_principalPeople, "field 'progressBarPrincipalPeople'");
    finder.castView(view, R.id.progress_bar_principalPeople, "field 'progressBarPrincipalPeople'");
    target.progressBarPrincipalPeople = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tv_messageChaoSongwode, "field 'tvMessageChaoSongwode'");
    finder.castView(view, R.id.tv_messageChaoSongwode, "field 'tvMessageChaoSongwode'");
    target.tvMessageChaoSongwode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_messageWoShenpide, "field 'tvMessageWoShenpide'");
    finder.castView(view, R.id.tv_messageWoShenpide, "field 'tvMessageWoShenpide'");
    target.tvMessageWoShenpide = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_messageWoFaqide, "field 'tvMessageWoFaqide'");
    finder.castView(view, R.id.tv_messageWoFaqide, "field 'tvMessageWoFaqide'");
    target.tvMessageWoFaqide = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // Click-only views get no activity field; the unbinder is the only holder of this reference.
    view = finder.findRequiredView(source, R.id.iv_myApproval, "method 'onViewClicked'");
    unbinder.myApprovalButton = view;
    // All three listeners call the same onViewClicked, which tells the buttons apart by view id;
    // the debouncing base class drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_appliedApproval, "method 'onViewClicked'");
    unbinder.appliedApprovalButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_copiedApproval, "method 'onViewClicked'");
    unbinder.copiedApprovalButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller keeps this unbinder and calls unbind to release every reference taken above.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder subtype carrying extra
   * state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity plus the three click views, which are needed only for teardown.
   */
  protected static class InnerUnbinder<T extends ApprovalActivity> implements Unbinder {
    private T target;

    View myApprovalButton;

    View appliedApprovalButton;

    View copiedApprovalButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call fails here instead of
      // touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the activity alive.
      this.target = null;
    }

    /**
     * Clears all twelve view fields that bind assigned, so later use of them in the activity finds
     * null.
     */
    protected void unbindFields(T target) {
      target.tvWoShenpide = null;
      target.tvWoFaqide = null;
      target.tvChaoSongwode = null;
      target.listApproval = null;
      target.ivApprovalImg = null;
      target.tvApprovalTip = null;
      target.llApproval = null;
      target.progressBarPrincipalPeople = null;
      target.tvMessageChaoSongwode = null;
      target.tvMessageWoShenpide = null;
      target.tvMessageWoFaqide = null;
      target.tl = null;

      // Removing the listeners stops these views from calling back into the activity after
      // teardown.
      myApprovalButton.setOnClickListener(null);

      appliedApprovalButton.setOnClickListener(null);

      copiedApprovalButton.setOnClickListener(null);

    }
  }
}
