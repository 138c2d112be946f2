/*
 * Wires the contact-editing activity to its layout. bind looks up each required view by id and
 * stores it in the matching field of the target activity. It also attaches debouncing click
 * listeners to four views, and all four forward to the target's onViewClicked. The returned
 * InnerUnbinder keeps those four clickable views so that unbind can detach their listeners and
 * null every bound field. unbind works once and throws on a second call.
 */
package com.elneto.esh.activity.application.customer.contact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateCustomerContactActivity$$ViewBinder<T extends com.elneto.esh.activity.application.customer.contact.CreateCustomerContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from the source, so
    // every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_position, "field 'edit_position'");
    finder.castView(view, R.id.edit_position, "field 'edit_position'");
    target.edit_position = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_mail, "field 'et_mail'");
    finder.castView(view, R.id.et_mail, "field 'et_mail'");
    target.et_mail = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
    finder.castView(view, R.id.tvConstractArea, "field 'tvConstractArea'");
    target.tvConstractArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    finder.castView(view, R.id.et_address, "field 'et_address'");
    target.et_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dial, "field 'tv_dial'");
    finder.castView(view, R.id.tv_dial, "field 'tv_dial'");
    target.tv_dial = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This view is both stored as a field and given a click listener, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept on the unbinder so that clearFields can remove the listener without going through the
    // target's field.
    unbinder.btnView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, then
    // passes the clicked view on; onViewClicked tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The customer, address and area views are not stored on the activity; only the unbinder holds
    // them, so it can clear their listeners later.
    view = finder.findRequiredView(source, R.id.customer, "method 'onViewClicked'");
    unbinder.customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.area, "method 'onViewClicked'");
    unbinder.areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customer.contact.CreateCustomerContactActivity> implements Unbinder {
    /**
     * Null once unbind has run; this is what marks the bindings as cleared.
     */
    private T activity;

    View btnView;

    View customerView;

    View addressView;

    View areaView;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise run clearFields on a null target.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(activity);
      activity = null;
    }

    /**
     * Nulls every field that bind set and removes each of the four click listeners, so the views
     * no longer hold the target.
     */
    protected void clearFields(T activity) {
      activity.et_name = null;
      activity.edit_position = null;
      activity.et_phone = null;
      activity.et_mail = null;
      activity.tvConstractArea = null;
      activity.et_address = null;
      activity.tv_customer = null;
      activity.tv_dial = null;
      activity.et_remark = null;
      activity.tl = null;
      btnView.setOnClickListener(null);
      activity.btn = null;
      customerView.setOnClickListener(null);
      addressView.setOnClickListener(null);
      areaView.setOnClickListener(null);
    }
  }
}
