/*
 * Wires the contract form's views to the activity when the activity is created, and detaches them
 * later. bind looks up each required view in source and stores it in the matching field of target.
 * For clickable views it also attaches a debouncing listener that forwards to the activity's
 * single onViewClicked handler. Each clickable view is kept on the returned InnerUnbinder, because
 * unbind needs those references to remove the listeners. unbind may run once per bind, and a
 * second call throws.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

public class CreateCustomerContractActivity$$ViewBinder<T extends CreateCustomerContractActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is found; the same object
    // is returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the given description if source has no view with this id. A
    // layout missing any of these ids therefore fails here, rather than later with a null field.
    view = finder.findRequiredView(source, R.id.edit_searchInput, "field 'et_remark'");
    finder.castView(view, R.id.edit_searchInput, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.tv_aduitTime, "field 'tv_customer'");
    finder.castView(view, R.id.tv_aduitTime, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_principalPeople, "field 'tv_title'");
    finder.castView(view, R.id.tv_principalPeople, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_constractsPosition, "field 'et_code'");
    finder.castView(view, R.id.edit_constractsPosition, "field 'et_code'");
    target.et_code = (EditText) view;
    // This view is both a field and a click target. It is assigned to img_code and is also
    // recorded as codeToggleView so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.floating, "field 'img_code' and method 'onViewClicked'");
    finder.castView(view, R.id.floating, "field 'img_code'");
    target.img_code = (ImageView) view;
    unbinder.codeToggleView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap runs onViewClicked once. onViewClicked then tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'et_name'");
    finder.castView(view, R.id.edit_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_productNames, "field 'tv_type'");
    finder.castView(view, R.id.tv_productNames, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_position, "field 'et_price'");
    finder.castView(view, R.id.edit_position, "field 'et_price'");
    target.et_price = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_spceName, "field 'et_sign_name'");
    finder.castView(view, R.id.edit_spceName, "field 'et_sign_name'");
    target.et_sign_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_approval_date, "field 'tv_date_sign'");
    finder.castView(view, R.id.tv_approval_date, "field 'tv_date_sign'");
    target.tv_date_sign = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_date_start'");
    finder.castView(view, R.id.tv_approval_name, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approvalTip, "field 'tv_date_end'");
    finder.castView(view, R.id.tv_approvalTip, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    // From here on the views are click targets only, and no target field is set. The unbinder's
    // reference is the only handle kept for clearing their listeners.
    view = finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_close_app, "method 'onViewClicked'");
    unbinder.chooseCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderNodata, "method 'onViewClicked'");
    unbinder.contractTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_copy, "method 'onViewClicked'");
    unbinder.signDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_type, "method 'onViewClicked'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content_child, "method 'onViewClicked'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl, "method 'onViewClicked'");
    unbinder.addDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.action_text, "method 'onViewClicked'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The caller must keep this object and call unbind when the activity's views go away.
    return unbinder;
  }

  /**
   * Subclasses may override this to supply an InnerUnbinder subclass that does more cleanup in
   * unbindViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus one reference per clickable view, each filled by bind. All
   * of them must be set before unbindViews runs, since it calls setOnClickListener on each without
   * a null check.
   */
  protected static class InnerUnbinder<T extends CreateCustomerContractActivity> implements Unbinder {
    /**
     * Null after unbind; this also acts as the flag that makes a second unbind throw.
     */
    private T target;

    View codeToggleView;

    View finishView;

    View homeView;

    View chooseCustomerView;

    View contractTypeView;

    View signDateView;

    View startDateView;

    View endDateView;

    View addDeviceView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated call fails here instead of dereferencing a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Drops the activity reference so the unbinder no longer keeps it reachable.
      target = null;
    }

    /**
     * Nulls every bound field on the target and removes each click listener. After this, neither
     * the detached views nor the anonymous listeners, which capture target, point back to the
     * activity.
     */
    protected void unbindViews(T target) {
      target.et_remark = null;
      target.tv_customer = null;
      target.tv_title = null;
      target.et_code = null;
      // img_code's listener is removed through codeToggleView, which is the same view, before the
      // field itself is nulled.
      codeToggleView.setOnClickListener(null);
      target.img_code = null;
      target.et_name = null;
      target.tv_type = null;
      target.et_price = null;
      target.et_sign_name = null;
      target.tv_date_sign = null;
      target.tv_date_start = null;
      target.tv_date_end = null;
      target.list_view = null;

      finishView.setOnClickListener(null);
      homeView.setOnClickListener(null);
      chooseCustomerView.setOnClickListener(null);
      contractTypeView.setOnClickListener(null);
      signDateView.setOnClickListener(null);
      startDateView.setOnClickListener(null);
      endDateView.setOnClickListener(null);
      addDeviceView.setOnClickListener(null);
      saveView.setOnClickListener(null);
    }
  }
}
