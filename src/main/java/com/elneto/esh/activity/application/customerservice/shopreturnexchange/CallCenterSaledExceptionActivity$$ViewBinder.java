/*
 * Binds the exception-handling screen's views and click handlers onto a
 * CallCenterSaledExceptionActivity through ButterKnife. bind looks up each required view by id,
 * casts it and stores it in the matching target field. For the two clickable views it also keeps
 * the view in an InnerUnbinder and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind later uses those kept views to detach the listeners and null the
 * fields; it can run only once per bind.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;

public class CallCenterSaledExceptionActivity$$ViewBinder<T extends com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterSaledExceptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    finder.castView(view, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    finder.castView(view, R.id.ll_price, "field 'll_price'");
    target.ll_price = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    finder.castView(view, R.id.et_price, "field 'et_price'");
    target.et_price = (EditText) view;
    // The button is both a field and a click target, so it is cast, stored on the target and kept
    // on the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The option view has no field on the target; it is looked up only to attach the click
    // handler, so the unbinder reference is the only place it is kept.
    view = finder.findRequiredView(source, R.id.option, "method 'onViewClicked'");
    unbinder.optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterSaledExceptionActivity> implements Unbinder {
    private T target;

    View btnView;

    View optionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of touching
      // cleared bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
        target.tv_type = null;

        target.tv_info = null;

        target.tv_state = null;

        target.ll_price = null;

        target.et_remark = null;

        target.et_price = null;

      // The listener is removed through the unbinder's own reference, because the target field is
      // nulled next.
      btnView.setOnClickListener(null);
        target.btn = null;

      // There is no target field for the option view, so only its listener is cleared.
      optionView.setOnClickListener(null);
    }
  }
}
