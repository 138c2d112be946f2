/*
 * Binds the views of CreateReturnPlanActivity's layout to the activity's fields and sends clicks
 * on five of those views to its onViewClicked method, through Butter Knife's ViewBinder interface.
 * bind looks up each view through the Finder and assigns it to the target. It also records each
 * clickable view in an InnerUnbinder. Calling unbind later removes those listeners and nulls the
 * fields, and it may be called only once per bind.
 */
package com.elneto.esh.activity.application.customer.contract;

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
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * The type parameter lets a subclass of the activity reuse the same bindings; the fields written
 * below are package-private on the activity, which lives in this package.
 */
public class CreateReturnPlanActivity$$ViewBinder<T extends CreateReturnPlanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found; clearViews reads all five of those references, so bind has to finish before unbind is
    // called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup follows the same pattern: findRequiredView, the required variant, uses the
    // quoted description to name the field if the id is missing from source, and the view is then
    // cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    finder.castView(view, R.id.et_code, "field 'et_code'");
    target.et_code = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    finder.castView(view, R.id.et_price, "field 'et_price'");
    target.et_price = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_section, "field 'll_section'");
    finder.castView(view, R.id.ll_section, "field 'll_section'");
    target.ll_section = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_price_get, "field 'et_price_get'");
    finder.castView(view, R.id.et_price_get, "field 'et_price_get'");
    target.et_price_get = (EditText) view;
    // The description names both the field and onViewClicked because this view is assigned to
    // ll_date_get and also gets a click listener.
    view = finder.findRequiredView(source, R.id.ll_date_get, "field 'll_date_get' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_date_get, "field 'll_date_get'");
    target.ll_date_get = (LinearLayout) view;
    // Kept on the unbinder so clearViews can remove the listener without going through the target
    // field, which it nulls in the same pass.
    unbinder.dateGetView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Every click target
    // in this binder forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_get, "field 'tv_date_get'");
    finder.castView(view, R.id.tv_date_get, "field 'tv_date_get'");
    target.tv_date_get = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_type_pay, "field 'll_type_pay' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_type_pay, "field 'll_type_pay'");
    target.ll_type_pay = (LinearLayout) view;
    unbinder.payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state_pay, "field 'tv_state_pay'");
    finder.castView(view, R.id.tv_state_pay, "field 'tv_state_pay'");
    target.tv_state_pay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // status picker row
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    // ll_type and ll_date are bound only for clicks and have no field on the activity, so this
    // unbinder holds the only reference kept here.
    unbinder.stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // planned date row
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Returned to the caller, which must keep it to release the bindings later.
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five click-bound views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CreateReturnPlanActivity> implements Unbinder {
    private T target;

    View dateGetView;
    View payTypeView;
    View submitView;
    View stateView;
    View dateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: it is non-null after construction and null after the
      // first unbind, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      // Listeners are removed while the stored views are still held, so later clicks on these
      // views no longer reach onViewClicked.
      dateGetView.setOnClickListener(null);
      payTypeView.setOnClickListener(null);
      submitView.setOnClickListener(null);
      stateView.setOnClickListener(null);
      dateView.setOnClickListener(null);
      // Nulls every field that bind assigned, so the activity stops holding the views; the two
      // click-only rows have no field and are not listed.
      target.et_remark = null;
      target.et_code = null;
      target.et_price = null;
      target.tv_date = null;
      target.tv_state = null;
      target.ll_section = null;
      target.et_price_get = null;
      target.ll_date_get = null;
      target.tv_date_get = null;
      target.ll_type_pay = null;
      target.tv_state_pay = null;
      target.tl = null;
      target.btn = null;
    }
  }
}
