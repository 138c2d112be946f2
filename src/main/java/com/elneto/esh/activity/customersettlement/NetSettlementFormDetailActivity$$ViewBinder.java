/*
 * Binds the views of NetSettlementFormDetailActivity's layout to that activity's fields and sends
 * their clicks to its onViewClicked method, then undoes this on request. bind looks up each
 * required view by resource id in source and assigns it to a field of the target. For five of
 * those views it also records the view in an InnerUnbinder and attaches a debouncing click
 * listener. The returned InnerUnbinder's unbind may be called only once; it removes the five
 * listeners and sets to null every field that bind assigned.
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
 * The activity's view fields are package-private, so this binder must stay in the same package to
 * assign them; the type bound lets it bind any subclass of the activity.
 */
public class NetSettlementFormDetailActivity$$ViewBinder<T extends NetSettlementFormDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error when the id is absent from source; the quoted text
    // names the field in that error message.
    view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    // castView only checks that the view can be cast to the field's type, reporting the same
    // description on mismatch; its return value is unused and the next line casts directly.
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (XListView)view;
    // The description names both a field and a method because this one view is assigned to
    // img_more and also gets the click listener below.
    view = (View) finder.findRequiredView(source, R.id.frame_layout, "field 'img_more' and method 'onViewClicked'");
    finder.castView(view, R.id.frame_layout, "field 'img_more'");
    target.img_more = (ImageView)view;
    // Kept on the unbinder so unbindViews can later remove this view's click listener.
    unbinder.moreView = view;
    // The anonymous listener captures target, so it holds a reference to the activity until the
    // listener is cleared; the debouncing base class drops repeat clicks that arrive before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.flip, "field 'img_choose'");
    target.img_choose = (ImageView)view;
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_top, "field 'iv_empty'");
    finder.castView(view, R.id.img_top, "field 'iv_empty'");
    target.iv_empty = (ImageView)view;
    view = (View) finder.findRequiredView(source, R.id.ll_my_income, "field 'll_show'");
    finder.castView(view, R.id.ll_my_income, "field 'll_show'");
    target.ll_show = (LinearLayout)view;
    view = (View) finder.findRequiredView(source, R.id.tv_name_3, "field 'tv_show'");
    finder.castView(view, R.id.tv_name_3, "field 'tv_show'");
    target.tv_show = (TextView)view;
    view = (View) finder.findRequiredView(source, R.id.tl_selectDistrict, "field 'tv_code'");
    finder.castView(view, R.id.tl_selectDistrict, "field 'tv_code'");
    target.tv_code = (TextView)view;
    view = (View) finder.findRequiredView(source, R.id.tv_num_back, "field 'tv_state'");
    finder.castView(view, R.id.tv_num_back, "field 'tv_state'");
    target.tv_state = (TextView)view;
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_name'");
    finder.castView(view, R.id.tv_date, "field 'tv_name'");
    target.tv_name = (TextView)view;
    view = (View) finder.findRequiredView(source, R.id.tv_email, "field 'tv_person'");
    finder.castView(view, R.id.tv_email, "field 'tv_person'");
    target.tv_person = (TextView)view;
    view = (View) finder.findRequiredView(source, R.id.tv_approvalStatusName, "field 'tv_date_cycle'");
    finder.castView(view, R.id.tv_approvalStatusName, "field 'tv_date_cycle'");
    target.tv_date_cycle = (TextView)view;
    view = (View) finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_rule'");
    finder.castView(view, R.id.tv_itemName, "field 'tv_rule'");
    target.tv_rule = (TextView)view;
    view = (View) finder.findRequiredView(source, R.id.tv_approalStatus, "field 'tv_date'");
    finder.castView(view, R.id.tv_approalStatus, "field 'tv_date'");
    target.tv_date = (TextView)view;
    view = (View) finder.findRequiredView(source, R.id.tv_exceptionTip, "field 'tv_price'");
    finder.castView(view, R.id.tv_exceptionTip, "field 'tv_price'");
    target.tv_price = (TextView)view;
    // This view is bound only for its click, so there is no field assignment and no castView
    // check.
    view = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the five views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends NetSettlementFormDetailActivity> implements Unbinder {
    private T target;

    View moreView;

    View chooseView;

    View backView;

    View homeView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null at the end of unbind, so a second call fails here instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clearing each listener removes the anonymous listeners that hold target, so these views no
     * longer keep a reference to the activity.
     */
    protected void unbindViews(T target) {
      target.list_view = null;

      moreView.setOnClickListener(null);
      target.img_more = null;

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

      resetView.setOnClickListener(null);

    }
  }
}
