/*
 * Binds AllocationModeMyselfFragment's time text and name and phone inputs, and routes clicks on
 * the rl_time row to the fragment's onViewClicked(). The row itself is not stored on the fragment,
 * only in clickView, so that unbind can later remove the listener. Unbind nulls the three fields
 * and the listener.
 */
package com.elneto.esh.fragment.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class AllocationModeMyselfFragment_ViewBinding implements Unbinder {
  private AllocationModeMyselfFragment target;

  /**
   * Needed because the listener below captures target; without detaching it, the row would keep
   * the fragment reachable after unbind.
   */
  private View clickView;

  @UiThread
  public AllocationModeMyselfFragment_ViewBinding(final AllocationModeMyselfFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // Looked up only for its click, so findRequiredView is used with no cast to a specific class.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    clickView = view;
    // Butter Knife's debouncing listener drops a click that arrives before its previous click's
    // re-enable has run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationModeMyselfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.editName = null;
    target.editPhone = null;

    // Detaches the listener before dropping the view so the captured target is released.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
