/*
 * Butter Knife binding for CostAuditActivity. It stores the total-price text and the expandable
 * list in fields of the target. Four controls (back, submit, add and save) all forward clicks to
 * target.onViewClicked, which receives the clicked view. unbind nulls the two fields, detaches the
 * four listeners and throws if run twice.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.CustomExpandableListView;

public class CostAuditActivity_ViewBinding implements Unbinder {
  private CostAuditActivity target;

  private View backView;

  private View submitView;

  private View addView;

  private View saveView;

  @UiThread
  public CostAuditActivity_ViewBinding(final CostAuditActivity target, View source) {
    this.target = target;

    // A lookup throws if the id is absent or the view type differs, so layout mismatches show up
    // at bind time.
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.expandable_listview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandable_listview'", CustomExpandableListView.class);
    View view;
    // Each clickable view is stored so unbind can remove its listener; none of them is assigned to
    // a target field.
    view = Utils.findRequiredView(source, R.id.cost_audit_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Add and save use the same forwarding as back and submit; the target handles all four in one
    // method.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_save_cost, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw rather than touch released views.
    CostAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllPrice = null;
    target.expandable_listview = null;

    // The listeners are removed before the view references are set to null.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    addView.setOnClickListener(null);
    addView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
