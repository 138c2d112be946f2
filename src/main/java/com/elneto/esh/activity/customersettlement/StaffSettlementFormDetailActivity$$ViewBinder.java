/*
 * Binds the settlement detail screen's views and click handlers onto the activity. For each
 * required view it looks the id up in the source, checks the cast, and stores the view in the
 * matching activity field. Four views get a debouncing click listener that forwards to the
 * activity's onViewClicked. bind returns an InnerUnbinder that keeps those four views, so unbind
 * can later null the same fields and detach the listeners. unbind works only once; a second call
 * throws.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

/**
 * T is bounded by the activity type, so every field assignment below compiles against its declared
 * field types.
 */
public class StaffSettlementFormDetailActivity$$ViewBinder<T extends com.elneto.esh.activity.customersettlement.StaffSettlementFormDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    // castView only verifies the view's type; its return value is ignored, and the plain cast on
    // the next line does the assignment.
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'img_more'");
    finder.castView(view, R.id.frame_layout, "field 'img_more'");
    target.img_more = (ImageView) view;
    // This view is both a field and a click target, which is why its description names both.
    view = finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.flip, "field 'img_choose'");
    target.img_choose = (TextView) view;
    // The view is recorded here because unbindViews needs it to clear the listener.
    unbinder.chooseView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current click's
    // reset has been posted, so a rapid double tap makes a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and the activity tells the views apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_top, "field 'iv_empty'");
    finder.castView(view, R.id.img_top, "field 'iv_empty'");
    target.iv_empty = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_my_income, "field 'll_show'");
    finder.castView(view, R.id.ll_my_income, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_name_3, "field 'tv_show'");
    finder.castView(view, R.id.tv_name_3, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl_selectDistrict, "field 'tv_code'");
    finder.castView(view, R.id.tl_selectDistrict, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num_back, "field 'tv_state'");
    finder.castView(view, R.id.tv_num_back, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_name'");
    finder.castView(view, R.id.tv_date, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_person'");
    finder.castView(view, R.id.tv_email, "field 'tv_person'");
    target.tv_person = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approvalStatusName, "field 'tv_date_cycle'");
    finder.castView(view, R.id.tv_approvalStatusName, "field 'tv_date_cycle'");
    target.tv_date_cycle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_rule'");
    finder.castView(view, R.id.tv_itemName, "field 'tv_rule'");
    target.tv_rule = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approalStatus, "field 'tv_date'");
    finder.castView(view, R.id.tv_approalStatus, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_exceptionTip, "field 'tv_price'");
    finder.castView(view, R.id.tv_exceptionTip, "field 'tv_price'");
    target.tv_price = (TextView) view;
    // This is a click-only binding with no field, so no cast check is done.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    unbinder.unhandledClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder as its only handle for undoing the bindings.
    return unbinder;
  }

  /**
   * This overridable factory runs once per bind call and supplies the object that tracks the
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target together with the four views that got listeners, so that unbinding can
   * reverse exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.customersettlement.StaffSettlementFormDetailActivity> implements Unbinder {
    private T target;

    View backView;

    View homeView;

    View unhandledClickView;

    View chooseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a previous unbind, so a repeated call fails here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target after unbindViews arms the guard above for any later call.
      target = null;
    }

    /**
     * This relies on all four click views being set, and bind sets each of them before it returns.
     */
    protected void unbindViews(T target) {
      target.list_view = null;
      target.img_more = null;
      // Detaching the listener stops the view from calling back into an activity whose fields are
      // now null.
      chooseView.setOnClickListener(null);
      target.img_choose = null;
      target.iv_empty = null;
      target.ll_show = null;
      target.tv_show = null;
      target.tv_code = null;
      target.tv_state = null;
      target.tv_name = null;
      target.tv_person = null;
      target.tv_date_cycle = null;
      target.tv_rule = null;
      target.tv_date = null;
      target.tv_price = null;
      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
      unhandledClickView.setOnClickListener(null);
    }
  }
}
