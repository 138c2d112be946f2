/*
 * Connects CreateServicePlanActivity's layout to the activity's view fields and to its single
 * click handler, and can undo that connection. bind looks up each required view in source and
 * stores it in the matching activity field. For clickable views it also attaches a debouncing
 * listener that forwards to onViewClicked. It returns an InnerUnbinder that remembers every
 * clickable view. Calling unbind on that object nulls the activity's fields and removes the
 * listeners, and it may be called only once per bind.
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateServicePlanActivity$$ViewBinder<T extends CreateServicePlanActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; releaseViews later relies on those references to detach listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field from the description string, if the layout has no
    // view with this id, so a missing id fails at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
    // The explicit cast is what fails with ClassCastException if the view found under this id is
    // not a TextView.
    target.tv_service_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    finder.castView(view, R.id.et_code, "field 'et_code'");
    target.et_code = (EditText) view;
    // img_code is both a field and a click source, so the description names both uses in case the
    // view is missing.
    view = finder.findRequiredView(source, R.id.img_code, "field 'img_code' and method 'onViewClicked'");
    finder.castView(view, R.id.img_code, "field 'img_code'");
    target.img_code = (ImageView) view;
    // Kept on the unbinder as well, because releaseViews nulls target.img_code yet still needs the
    // view to clear its listener.
    unbinder.imgCodeView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeated clicks before doClick runs;
    // every bound view forwards to the same onViewClicked, which tells the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v
) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_plan_type, "field 'tv_plan_type'");
    finder.castView(view, R.id.tv_plan_type, "field 'tv_plan_type'");
    target.tv_plan_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_correlation_type, "field 'tv_correlation_type'");
    finder.castView(view, R.id.tv_correlation_type, "field 'tv_correlation_type'");
    target.tv_correlation_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_correlation_type_name, "field 'tv_correlation_type_name'");
    finder.castView(view, R.id.tv_correlation_type_name, "field 'tv_correlation_type_name'");
    target.tv_correlation_type_name = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_customer, "field 'list_view_customer'");
    finder.castView(view, R.id.list_view_customer, "field 'list_view_customer'");
    target.list_view_customer = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_project, "field 'list_view_project'");
    finder.castView(view, R.id.list_view_project, "field 'list_view_project'");
    target.list_view_project = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.et_explain, "field 'et_explain'");
    finder.castView(view, R.id.et_explain, "field 'et_explain'");
    target.et_explain = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The submit button; its clicks reach onViewClicked, which validates the whole form before
    // anything is posted.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v
) {
        target.onViewClicked(v);
      }
    });
    // The row containers from here on have no activity field and are bound only as click sources,
    // so the unbinder reference is the only handle kept for them.
    view = finder.findRequiredView(source, R.id.ll_service_type, "method 'onViewClicked'");
    unbinder.serviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v
) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_plan_type, "method 'onViewClicked'");
    unbinder.planTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v
) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_type, "method 'onViewClicked'");
    unbinder.correlationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v
) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_get, "method 'onViewClicked'");
    unbinder.dateGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v
) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
    unbinder.dateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v
) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v
) {
        target.onViewClicked(v);
      }
    });
    // Stored as chooseView; in the activity this view opens the device, customer or project
    // picker, depending on the current correlation type.
    view = finder.findRequiredView(source, R.id.img_accessory, "method 'onViewClicked'");
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v
) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder supply its own InnerUnbinder, for example one that
   * releases extra views; bind calls it before any view lookup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus every view that received a click listener, so listeners can
   * still be detached after the activity's fields are null.
   */
  protected static class InnerUnbinder<T extends CreateServicePlanActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private T target;

    View imgCodeView;

    View submitView;

    View serviceTypeView;

    View planTypeView;

    View correlationTypeView;

    View dateGetView;

    View dateStartView;

    View dateEndView;

    View chooseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed; a second call throws IllegalStateException
     * because the first call nulled target.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Views are released before target is cleared, since releaseViews writes through the target
      // reference.
      releaseViews(target);
      this.target = null;
    }

    /**
     * Each clickable view's listener is removed next to the line that nulls its field. The row
     * containers have no field, so only their listeners are removed. bind must have filled every
     * view field of this unbinder before this runs.
     */
    protected void releaseViews(T target) {
      target.tv_service_type = null;
      target.et_code = null;
      imgCodeView.setOnClickListener(null);
      target.img_code = null;
      target.et_name = null;
      target.tv_plan_type = null;
      target.tv_correlation_type = null;
      target.tv_correlation_type_name = null;
      target.ll_section = null;
      target.et_price_get = null;
      target.tv_date_get = null;
      target.ll_section_2 = null;
      target.et_loop_time = null;
      target.et_remind_time = null;
      target.tv_date_start = null;
      target.tv_date_end = null;
      target.list_view = null;
      target.list_view_customer = null;
      target.list_view_project = null;
      target.et_explain = null;
      target.et_remark = null;
      target.tl = null;
      submitView.setOnClickListener(null);
      target.btn = null;
      serviceTypeView.setOnClickListener(null);
      planTypeView.setOnClickListener(null);
      correlationTypeView.setOnClickListener(null);
      dateGetView.setOnClickListener(null);
      dateStartView.setOnClickListener(null);
      dateEndView.setOnClickListener(null);
      chooseView.setOnClickListener(null);
    }
  }
}
