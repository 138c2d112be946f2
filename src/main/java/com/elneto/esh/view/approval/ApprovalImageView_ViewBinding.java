/*
 * Binds two views of an ApprovalImageView with ButterKnife: the constructor looks up each required
 * view by id in the source view and assigns it to the target's field with the given type. unbind
 * nulls those fields and forgets the target, so a second call throws.
 */
package com.elneto.esh.view.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class ApprovalImageView_ViewBinding implements Unbinder {
  private ApprovalImageView target;

  @UiThread
  public ApprovalImageView_ViewBinding(ApprovalImageView target, View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.recycleImageItem = Utils.findRequiredViewAsType(source, R.id.recycle_image_item, "field 'recycleImageItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalImageView target = this.target;
    // Guards against a double unbind, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.recycleImageItem = null;
  }
}
