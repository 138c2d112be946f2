/*
 * Binds the views of ServicePlanAdjustActivity's layout to its fields and sends clicks on five
 * views to its onViewClicked method. bind looks up each id in source through the Finder, casts it
 * and stores it on the target. For each clickable view it also keeps the view on an InnerUnbinder,
 * so unbind can later detach the listener. Every lookup is required, so a layout without any of
 * these ids fails during bind. The returned unbinder clears everything once; a second unbind
 * throws.
 */
package com.elneto.esh.activity.application.product.serviceplan;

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
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ServicePlanAdjustActivity$$ViewBinder<T extends ServicePlanAdjustActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_plan_type, "field 'tv_plan_type'");
    finder.castView(view, R.id.tv_plan_type, "field 'tv_plan_type'");
    target.tv_plan_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_section, "field 'll_section'");
    finder.castView(view, R.id.ll_section, "field 'll_section'");
    target.ll_section = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_price_get, "field 'et_price_get'");
    finder.castView(view, R.id.et_price_get, "field 'et_price_get'");
    target.et_price_get = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_date_get, "field 'tv_date_get'");
    finder.castView(view, R.id.tv_date_get, "field 'tv_date_get'");
    target.tv_date_get = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_section_2, "field 'll_section_2'");
    finder.castView(view, R.id.ll_section_2, "field 'll_section_2'");
    target.ll_section_2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_loop_time, "field 'et_loop_time'");
    finder.castView(view, R.id.et_loop_time, "field 'et_loop_time'");
    target.et_loop_time = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remind_time, "field 'et_remind_time'");
    finder.castView(view, R.id.et_remind_time, "field 'et_remind_time'");
    target.et_remind_time = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    // The submit button is both stored as a field and wired to onViewClicked, so its view is also
    // kept on the unbinder for removing the listener later.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // DebouncingOnClickListener hands clicks to doClick; all five listeners call the same
    // onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The plan-type row and the three date rows are only click targets: they get no field on the
    // activity, only a slot on the unbinder.
    view = finder.findRequiredView(source, R.id.ll_plan_type, "method 'onViewClicked'");
    unbinder.planTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_get, "method 'onViewClicked'");
    unbinder.dateGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
    unbinder.dateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind, plus the five clickable views that bind fills in and whose
   * click listeners clearFields removes.
   */
  protected static class InnerUnbinder<T extends ServicePlanAdjustActivity> implements Unbinder {
    private T target;

    View planTypeView;

    View dateGetView;

    View dateStartView;

    View dateEndView;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run, so a repeat call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls each view field on the activity and sets each stored clickable view's listener to
     * null, so the views stop calling back into the activity.
     */
    protected void clearFields(T target) {
      target.tv_plan_type = null;
      target.ll_section = null;
      target.et_price_get = null;
      target.tv_date_get = null;
      target.ll_section_2 = null;
      target.et_loop_time = null;
      target.et_remind_time = null;
      target.tv_date_start = null;
      target.tv_date_end = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
      planTypeView.setOnClickListener(null);

      dateGetView.setOnClickListener(null);

      dateStartView.setOnClickListener(null);

      dateEndView.setOnClickListener(null);
    }
  }
}
