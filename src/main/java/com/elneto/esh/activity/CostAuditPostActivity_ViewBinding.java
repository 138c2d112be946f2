/*
 * Butter Knife binding for CostAuditPostActivity. It stores the title text and the content editor
 * in fields of the target. The finishButton, confirmButton and mainButton views, kept as backView,
 * submitView and cancelView, forward clicks to target.onViewClicked. unbind clears them all and
 * throws if already run.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class CostAuditPostActivity_ViewBinding implements Unbinder {
  private CostAuditPostActivity target;

  private View backView;

  private View submitView;

  private View cancelView;

  @UiThread
  public CostAuditPostActivity_ViewBinding(final CostAuditPostActivity target, View source) {
    this.target = target;

    // The title is looked up by tv_audit_title and the editor by edt_content; both lookups throw
    // if the id is absent or has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_audit_title, "field 'mTvTitle'", TextView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    View view;
    // The field names here differ from the layout ids: backView holds finishButton, submitView
    // holds confirmButton and cancelView holds mainButton.
    view = Utils.findRequiredView(source, R.id.finishButton, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainButton, "method 'onViewClicked'");
    cancelView = view;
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
    // Clearing the target first makes a second unbind throw "Bindings already cleared."
    CostAuditPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.edt_content = null;

    // Each listener is detached before its view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
