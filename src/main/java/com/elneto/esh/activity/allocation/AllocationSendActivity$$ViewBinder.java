/*
 * Connects an AllocationSendActivity to its inflated layout. bind looks up each required view by
 * resource id, checks its type and stores it in a package-visible field of the target. It then
 * attaches debounced click listeners to six more views, and every one of them forwards to the
 * target's single onViewClicked. The returned InnerUnbinder keeps the target and those six views,
 * so unbind can later null every field and detach every listener, and it may be called only once.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

/**
 * Generic over T so that subclasses of AllocationSendActivity reuse the same bindings; the binder
 * holds no state, and each call to bind produces a fresh unbinder.
 */
public class AllocationSendActivity$$ViewBinder<T extends AllocationSendActivity> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. Any id missing from it makes
   * findRequiredView throw with the quoted description, so a layout lacking one of these 23 ids
   * fails here rather than later with a null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each click target found below can be recorded on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Ids and field names differ: the view with id tv_principalPeople becomes tv_title, and the
    // same holds for every pair below, so a layout id change is made here, not in the activity's
    // field names.
    view = finder.findRequiredView(source, R.id.tv_principalPeople, "field 'tv_title'");
    // castView checks the view's type and throws with the description if it does not match; its
    // return value is not kept, and the assignment on the next line does the cast.
    finder.castView(view, R.id.tv_principalPeople, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_loadingTip, "field 'tv_sender_no_data'");
    finder.castView(view, R.id.tv_loadingTip, "field 'tv_sender_no_data'");
    target.tv_sender_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_sendee_no_data'");
    finder.castView(view, R.id.tv_level, "field 'tv_sendee_no_data'");
    target.tv_sendee_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.contentPanel, "field 'mEditText'");
    finder.castView(view, R.id.contentPanel, "field 'mEditText'");
    target.mEditText = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.ll_project, "field 'mLvAccessory'");
    finder.castView(view, R.id.ll_project, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_recycle, "field 'mLvProduct'");
    finder.castView(view, R.id.ll_recycle, "field 'mLvProduct'");
    target.mLvProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_price_start, "field 'mTextThing'");
    finder.castView(view, R.id.tv_price_start, "field 'mTextThing'");
    target.mTextThing = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'mTextProduct'");
    finder.castView(view, R.id.tv_flag, "field 'mTextProduct'");
    target.mTextProduct = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTextSendName'");
    finder.castView(view, R.id.tv_left, "field 'mTextSendName'");
    target.mTextSendName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leftTopLine, "field 'mTextSendPhone'");
    finder.castView(view, R.id.tv_leftTopLine, "field 'mTextSendPhone'");
    target.mTextSendPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leader, "field 'mTextSendLocation'");
    finder.castView(view, R.id.tv_leader, "field 'mTextSendLocation'");
    target.mTextSendLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_legal_person, "field 'mTextSendeeName'");
    finder.castView(view, R.id.tv_legal_person, "field 'mTextSendeeName'");
    target.mTextSendeeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_lineSeparate, "field 'mTextSendeePhone'");
    finder.castView(view, R.id.tv_lineSeparate, "field 'mTextSendeePhone'");
    target.mTextSendeePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leftbottomLine, "field 'mTextSendeeLocation'");
    finder.castView(view, R.id.tv_leftbottomLine, "field 'mTextSendeeLocation'");
    target.mTextSendeeLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_left_content, "field 'tv_send_type'");
    finder.castView(view, R.id.tv_left_content, "field 'tv_send_type'");
    target.tv_send_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl2, "field 'rl_send_accessory'");
    finder.castView(view, R.id.rl2, "field 'rl_send_accessory'");
    target.rl_send_accessory = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl3, "field 'rl_send_product'");
    finder.castView(view, R.id.rl3, "field 'rl_send_product'");
    target.rl_send_product = (RelativeLayout) view;
    // The six click targets are stored only on the unbinder, not on the activity, because
    // clearViews needs them to remove the listeners.
    view = finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
    unbinder.backButton = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on bound views until its
    // reset is posted back on the main thread, which blocks taps repeated within one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Each listener calls the same method with the clicked view, and the activity tells them
        // apart by view.getId().
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.float_img_del, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    unbinder.senderChangeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRichpushTitleBar, "method 'onViewClicked'");
    unbinder.sendeeChangeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rd_woman, "method 'onViewClicked'");
    unbinder.deliveryModeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The caller keeps this unbinder in order to release the bindings later.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype with extra
   * fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends AllocationSendActivity> implements Unbinder {
    private T target;

    /**
     * These six fields hold the click targets from bind, in order the views with ids fl_video,
     * float_img_del, rl_about, rlRichpushTitleBar, rd_woman and btn_create, so that their
     * listeners can be removed.
     */
    View backButton;

    View mainButton;

    View senderChangeButton;

    View sendeeChangeButton;

    View deliveryModeButton;

    View submitButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws instead of doing nothing, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The views are cleared before target is dropped, because clearViews needs the reference.
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tv_title = null;
      target.tv_sender_no_data = null;
      target.tv_sendee_no_data = null;
      target.mEditText = null;
      target.mLvAccessory = null;
      target.mLvProduct = null;
      target.mTextThing = null;
      target.mTextProduct = null;
      target.mTextSendName = null;
      target.mTextSendPhone = null;
      target.mTextSendLocation = null;
      target.mTextSendeeName = null;
      target.mTextSendeePhone = null;
      target.mTextSendeeLocation = null;
      target.tv_send_type = null;
      target.rl_send_accessory = null;
      target.rl_send_product = null;

      // Each anonymous listener captures target, so removing the listeners stops the views from
      // keeping the activity reachable.
      backButton.setOnClickListener(null);
      mainButton.setOnClickListener(null);
      senderChangeButton.setOnClickListener(null);
      sendeeChangeButton.setOnClickListener(null);
      deliveryModeButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
    }
  }
}
