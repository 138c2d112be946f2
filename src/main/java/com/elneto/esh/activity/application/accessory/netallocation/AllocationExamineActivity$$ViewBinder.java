/*
 * Connects the views of the allocation examine layout to the activity's fields and routes taps on
 * two of them to onViewClicked. It returns an unbinder that later reverses this. bind looks up
 * each id in source and assigns the cast view to the matching field. For rl_result and btn it also
 * keeps the view in the unbinder and attaches a debouncing click listener. unbind may run only
 * once: it nulls every bound field, removes those two listeners through the views it kept, then
 * clears its own target.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AllocationExamineActivity$$ViewBinder<T extends AllocationExamineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views can be stored in it as they are bound.
    // createUnbinder is protected, so a subclass can supply its own unbinder.
    InnerUnbinder unbinder = this.createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id and uses the quoted description to name the field in
    // the error. castView checks the view's type against that same description before the plain
    // cast below.
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tvNet'");
    finder.castView(view, R.id.tv_net, "field 'tvNet'");
    target.tvNet = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    finder.castView(view, R.id.tv4, "field 'tv4'");
    target.tv4 = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_remarkTip, "field 'tv_remarkTip'");
    finder.castView(view, R.id.tv_remarkTip, "field 'tv_remarkTip'");
    target.tv_remarkTip = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    finder.castView(view, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    target.tv_accessory_type = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    finder.castView(view, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    finder.castView(view, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView)view;
    view = finder.findRequiredView(source, R.id.rl_result, "field 'rlResult' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_result, "field 'rlResult'");
    target.rlResult = (RelativeLayout)view;
    // Kept so clearFields can remove this listener later, since the target's field is nulled in
    // the same pass.
    unbinder.rlResultView = view;
    // Both rl_result and btn call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (EditText)view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button)view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllocationExamineActivity> implements Unbinder {
    private T target;

    View rlResultView;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call lands here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tvNet = null;
      target.tv4 = null;
      target.tv_remarkTip = null;
      target.tvType = null;
      target.tv_accessory_type = null;
      target.tvTime = null;
      target.tvResult = null;
      // The listeners are removed through the views stored at bind time, so this needs bind to
      // have completed; those fields are set only there.
      rlResultView.setOnClickListener(null);
      target.rlResult = null;
      target.edit = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }
  }
}
