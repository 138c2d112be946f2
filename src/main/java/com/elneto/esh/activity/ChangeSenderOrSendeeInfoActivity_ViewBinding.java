/*
 * Butter Knife binding for ChangeSenderOrSendeeInfoActivity. The constructor finds each view in
 * source by id and stores seven of them in fields of the target. It also attaches click listeners
 * to five views, all of which forward to target.onViewClicked, so that one method tells the clicks
 * apart by view id. unbind clears the fields and listeners and may run only once; a second call
 * throws.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class ChangeSenderOrSendeeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private ChangeSenderOrSendeeInfoActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View areaView;

  private View closeView;

  private View saveView;

  private View addGoodsView;

  private View cancelView;

  @UiThread
  public ChangeSenderOrSendeeInfoActivity_ViewBinding(final ChangeSenderOrSendeeInfoActivity target,
      View source) {
    this.target = target;

    // This variable is reused for each view that gets a click listener.
    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlArea, "field 'mRlArea' and method 'onViewClicked'");
    // castView checks that the view is a RelativeLayout before it is assigned to the field.
    target.mRlArea = Utils.castView(view, R.id.rlArea, "field 'mRlArea'", RelativeLayout.class);
    areaView = view;
    // The clicked view is passed along, so onViewClicked can switch on its id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are stored as fields but get no click handling.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mTextArea = Utils.findRequiredViewAsType(source, R.id.text_area, "field 'mTextArea'", TextView.class);
    target.mEditLocation = Utils.findRequiredViewAsType(source, R.id.edit_location, "field 'mEditLocation'", EditText.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    // Close, save, add-goods and cancel are bound only for clicks, not stored as fields.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_goods, "method 'onViewClicked'");
    addGoodsView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_basecancel, "method 'onViewClicked'");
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
    // The target is copied to a local and the field is cleared first, so a repeated unbind hits
    // the null check and throws.
    ChangeSenderOrSendeeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRlArea = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mTextArea = null;
    target.mEditLocation = null;
    target.list_view = null;

    // The listeners are detached before the references are dropped, so the views no longer point
    // back to the target through them.
    areaView.setOnClickListener(null);
    areaView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
