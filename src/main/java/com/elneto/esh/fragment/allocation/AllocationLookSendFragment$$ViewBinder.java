/*
 * Binds fifteen view fields of AllocationLookSendFragment from a layout source and clears them
 * again on request. bind looks up each id with the finder, checks its type and assigns it to the
 * matching field. It then returns an InnerUnbinder that keeps the fragment until unbind sets the
 * same fields to null. The field names and resource ids differ, so the description string in each
 * lookup is what names the field. Unbinding works once; a second call throws.
 */
package com.elneto.esh.fragment.allocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

/**
 * Generic over subclasses of the fragment, so the same binding runs for any of them; the fields
 * must be package-visible for the direct assignments below.
 */
public class AllocationLookSendFragment$$ViewBinder<T extends AllocationLookSendFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required, so the layout in source must contain all fifteen ids; each group of
   * three lines below follows the same find, check, assign pattern.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the unbinder already holds the target; it is returned only
    // after all fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument is the field description used in the finder's messages, so a missing
    // tv_loadingTip view is reported as field 'tv_sender_no_data'.
    view = finder.findRequiredView(source, R.id.tv_loadingTip, "field 'tv_sender_no_data'");
    // The checked result is not kept; the field is set with a plain cast on the next line.
    finder.castView(view, R.id.tv_loadingTip, "field 'tv_sender_no_data'");
    target.tv_sender_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_sendee_no_data'");
    finder.castView(view, R.id.tv_level, "field 'tv_sendee_no_data'");
    target.tv_sendee_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_distributeOrder, "field 'll_logistics'");
    finder.castView(view, R.id.ll_distributeOrder, "field 'll_logistics'");
    target.ll_logistics = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.contentPanel, "field 'mEditText'");
    finder.castView(view, R.id.contentPanel, "field 'mEditText'");
    target.mEditText = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.ll_project, "field 'mLvAccessory'");
    finder.castView(view, R.id.ll_project, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_recycle, "field 'mLvProduct'");
    finder.castView(view, R.id.ll_recycle, "field 'mLvProduct'");
    target.mLvProduct = (ExpendListView) view;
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
    return unbinder;
  }

  /**
   * Hook for subclasses that need their own unbinder type; the default just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment so its bound fields can be cleared later; a null target marks the bindings
   * as already cleared.
   */
  protected static class InnerUnbinder<T extends AllocationLookSendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be skipped; subclasses extend the clearing through
     * unbind(T) instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call fails rather than clearing twice.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);

      // Dropped after clearing so this unbinder no longer references the fragment and the next
      // call hits the check above.
      this.target = null;
    }

    /**
     * Nulls the same fifteen fields that bind set, letting the views be released while the
     * fragment object lives on.
     */
    protected void unbind(T target) {
      target.tv_sender_no_data = null;
      target.tv_sendee_no_data = null;
      target.ll_logistics = null;
      target.mEditText = null;
      target.mLvAccessory = null;
      target.mLvProduct = null;
      target.mTextSendName = null;
      target.mTextSendPhone = null;
      target.mTextSendLocation = null;
      target.mTextSendeeName = null;
      target.mTextSendeePhone = null;
      target.mTextSendeeLocation = null;
      target.tv_send_type = null;
      target.rl_send_accessory = null;
      target.rl_send_product = null;
    }
  }
}
