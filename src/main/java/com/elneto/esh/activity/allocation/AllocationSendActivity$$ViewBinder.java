package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

/**
 * Binds the activity's view fields and click handlers by view id.
 */
public class AllocationSendActivity$$ViewBinder<T extends AllocationSendActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131298444, "field 'tv_title'");
    finder.castView(view, 2131298444, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, 2131298323, "field 'tv_sender_no_data'");
    finder.castView(view, 2131298323, "field 'tv_sender_no_data'");
    target.tv_sender_no_data = (TextView) view;
    view = finder.findRequiredView(source, 2131298321, "field 'tv_sendee_no_data'");
    finder.castView(view, 2131298321, "field 'tv_sendee_no_data'");
    target.tv_sendee_no_data = (TextView) view;
    view = finder.findRequiredView(source, 2131296493, "field 'mEditText'");
    finder.castView(view, 2131296493, "field 'mEditText'");
    target.mEditText = (ScrollEditText) view;
    view = finder.findRequiredView(source, 2131297261, "field 'mLvAccessory'");
    finder.castView(view, 2131297261, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, 2131297268, "field 'mLvProduct'");
    finder.castView(view, 2131297268, "field 'mLvProduct'");
    target.mLvProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, 2131298439, "field 'mTextThing'");
    finder.castView(view, 2131298439, "field 'mTextThing'");
    target.mTextThing = (TextView) view;
    view = finder.findRequiredView(source, 2131298254, "field 'mTextProduct'");
    finder.castView(view, 2131298254, "field 'mTextProduct'");
    target.mTextProduct = (TextView) view;
    view = finder.findRequiredView(source, 2131298316, "field 'mTextSendName'");
    finder.castView(view, 2131298316, "field 'mTextSendName'");
    target.mTextSendName = (TextView) view;
    view = finder.findRequiredView(source, 2131298317, "field 'mTextSendPhone'");
    finder.castView(view, 2131298317, "field 'mTextSendPhone'");
    target.mTextSendPhone = (TextView) view;
    view = finder.findRequiredView(source, 2131298315, "field 'mTextSendLocation'");
    finder.castView(view, 2131298315, "field 'mTextSendLocation'");
    target.mTextSendLocation = (TextView) view;
    view = finder.findRequiredView(source, 2131298320, "field 'mTextSendeeName'");
    finder.castView(view, 2131298320, "field 'mTextSendeeName'");
    target.mTextSendeeName = (TextView) view;
    view = finder.findRequiredView(source, 2131298322, "field 'mTextSendeePhone'");
    finder.castView(view, 2131298322, "field 'mTextSendeePhone'");
    target.mTextSendeePhone = (TextView) view;
    view = finder.findRequiredView(source, 2131298319, "field 'mTextSendeeLocation'");
    finder.castView(view, 2131298319, "field 'mTextSendeeLocation'");
    target.mTextSendeeLocation = (TextView) view;
    view = finder.findRequiredView(source, 2131298318, "field 'tv_send_type'");
    finder.castView(view, 2131298318, "field 'tv_send_type'");
    target.tv_send_type = (TextView) view;
    view = finder.findRequiredView(source, 2131297628, "field 'rl_send_accessory'");
    finder.castView(view, 2131297628, "field 'rl_send_accessory'");
    target.rl_send_accessory = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131297629, "field 'rl_send_product'");
    finder.castView(view, 2131297629, "field 'rl_send_product'");
    target.rl_send_product = (RelativeLayout) view;
    // All six clickable views route to onViewClicked, which switches on view id, so each id bound
    // here needs a matching case there.
    view = finder.findRequiredView(source, 2131296682, "method 'onViewClicked'");
    // Kept in the unbinder so clearViews can detach this listener later.
    unbinder.backButton = view;
    // Debounced listener: a second tap arriving before the first is handled is ignored, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296687, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297631, "method 'onViewClicked'");
    unbinder.senderChangeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297630, "method 'onViewClicked'");
    unbinder.sendeeChangeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297593, "method 'onViewClicked'");
    unbinder.deliveryModeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296402, "method 'onViewClicked'");
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views so unbind can release both.
   */
  protected static class InnerUnbinder<T extends AllocationSendActivity> implements Unbinder {
    private T target;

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
      // A second unbind is an error, not a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, because clearViews needs it.
      clearViews(target);
      target = null;
    }

    /**
     * Nulls every bound field so the activity keeps no views after unbinding, then removes the six
     * click listeners.
     */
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

      backButton.setOnClickListener(null);
      mainButton.setOnClickListener(null);
      senderChangeButton.setOnClickListener(null);
      sendeeChangeButton.setOnClickListener(null);
      deliveryModeButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
    }
  }
}
