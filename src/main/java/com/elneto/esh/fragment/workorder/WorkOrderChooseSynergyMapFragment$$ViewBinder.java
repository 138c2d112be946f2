/*
 * Binds the map fragment's layout views to its fields and sends clicks from eight views to the
 * fragment's single onViewClicked method. bind looks up each view by id through the Finder and
 * casts the ones that fill a field. It keeps every click source in an InnerUnbinder and returns
 * that object. The fragment's onViewClicked tells the clicks apart by view id, so every listener
 * here makes the same call. Calling unbind on the returned object later removes those listeners
 * and nulls the fragment's view fields, and a second call throws.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.elneto.esh.R;

/**
 * T lets a subclass of the fragment reuse these bindings, because every assignment goes through
 * the declared fields of WorkOrderChooseSynergyMapFragment.
 */
public class WorkOrderChooseSynergyMapFragment$$ViewBinder<T extends WorkOrderChooseSynergyMapFragment> implements ViewBinder<T> {
  /**
   * source is what the Finder searches for the ids. The string passed with each lookup only names
   * the field or method in the error raised when that id is not found, so each view in this method
   * must exist in the layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // img_filter is both a field and a click source. Its view is also stored in the unbinder, so
    // unbind can still reach it to clear the listener after it has nulled the field.
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter' and method 'onViewClicked'");
    finder.castView(view, R.id.img_filter, "field 'img_filter'");
    target.img_filter = (ImageView) view;
    unbinder.viewImgFilter = view;
    // DebouncingOnClickListener holds back rapid repeat clicks, so a fast double tap on a view
    // gives one onViewClicked call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_show and tv_show only receive filter label text and visibility changes, so they are bound
    // as fields with no listener.
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    finder.castView(view, R.id.mapView, "field 'mapView'");
    target.mapView = (MapView) view;
    // ll_customer opens the customer detail page from onViewClicked, which is why it gets both a
    // field and a listener.
    view = finder.findRequiredView(source, R.id.ll_customer, "field 'll_customer' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_customer, "field 'll_customer'");
    target.ll_customer = (LinearLayout) view;
    unbinder.viewLlCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_customer, "field 'tv_name_customer'");
    finder.castView(view, R.id.tv_name_customer, "field 'tv_name_customer'");
    target.tv_name_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone_customer, "field 'tv_phone_customer'");
    finder.castView(view, R.id.tv_phone_customer, "field 'tv_phone_customer'");
    target.tv_phone_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_customer, "field 'tv_address_customer'");
    finder.castView(view, R.id.tv_address_customer, "field 'tv_address_customer'");
    target.tv_address_customer = (TextView) view;
    // ll_staff is the staff info panel. Clicks on the panel itself also reach onViewClicked, which
    // has no case for its id and does nothing.
    view = finder.findRequiredView(source, R.id.ll_staff, "field 'll_staff' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_staff, "field 'll_staff'");
    target.ll_staff = (LinearLayout) view;
    unbinder.viewLlStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_staff, "field 'tv_name_staff'");
    finder.castView(view, R.id.tv_name_staff, "field 'tv_name_staff'");
    target.tv_name_staff = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state_staff, "field 'tv_state_staff'");
    finder.castView(view, R.id.tv_state_staff, "field 'tv_state_staff'");
    target.tv_state_staff = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state_num, "field 'tv_state_num'");
    finder.castView(view, R.id.tv_state_num, "field 'tv_state_num'");
    target.tv_state_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state_tag, "field 'tv_state_tag'");
    finder.castView(view, R.id.tv_state_tag, "field 'tv_state_tag'");
    target.tv_state_tag = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state_distance, "field 'tv_state_distance'");
    finder.castView(view, R.id.tv_state_distance, "field 'tv_state_distance'");
    target.tv_state_distance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state_online, "field 'tv_state_online'");
    finder.castView(view, R.id.tv_state_online, "field 'tv_state_online'");
    target.tv_state_online = (TextView) view;
    // cb_staff and cb_online are only set by code in the fragment. The clickable parents rl_set
    // and ll_online handle the taps.
    view = finder.findRequiredView(source, R.id.cb_staff, "field 'cb_staff'");
    finder.castView(view, R.id.cb_staff, "field 'cb_staff'");
    target.cb_staff = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_online, "field 'cb_online'");
    finder.castView(view, R.id.cb_online, "field 'cb_online'");
    target.cb_online = (CheckBox) view;
    // rl_set toggles the checked flag of the tapped staff member, so it is kept in the unbinder
    // like the other click sources.
    view = finder.findRequiredView(source, R.id.rl_set, "field 'rl_set' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_set, "field 'rl_set'");
    target.rl_set = (RelativeLayout) view;
    unbinder.viewRlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tv_set'");
    finder.castView(view, R.id.tv_set, "field 'tv_set'");
    target.tv_set = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer_no, "field 'tv_customer_no'");
    finder.castView(view, R.id.tv_customer_no, "field 'tv_customer_no'");
    target.tv_customer_no = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_recycle, "field 'll_recycle'");
    finder.castView(view, R.id.ll_recycle, "field 'll_recycle'");
    target.ll_recycle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.switch_bar, "field 'switch_bar'");
    finder.castView(view, R.id.switch_bar, "field 'switch_bar'");
    target.switch_bar = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.tv_recycle, "field 'tv_recycle'");
    finder.castView(view, R.id.tv_recycle, "field 'tv_recycle'");
    target.tv_recycle = (TextView) view;
    // img_first_data, ll_online, btn_check and btn have no field on the fragment and need no cast.
    // The unbinder's reference is the only handle kept to them for clearing their listeners.
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.viewResetFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_online, "method 'onViewClicked'");
    unbinder.viewOnlineToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check, "method 'onViewClicked'");
    unbinder.viewAddStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    unbinder.viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is what the fragment must keep and call to release these views.
    return unbinder;
  }

  /**
   * Protected so that a subclass's binder can return its own InnerUnbinder subtype while reusing
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the eight views that carry listeners. Four of them are
   * reachable only through these fields.
   */
  protected static class InnerUnbinder<T extends WorkOrderChooseSynergyMapFragment> implements Unbinder {
    private T target;

    View viewImgFilter;

    View viewLlCustomer;

    View viewLlStaff;

    View viewRlSet;

    View viewResetFilter;

    View viewOnlineToggle;

    View viewAddStaff;

    View viewConfirm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag. It is null after the first unbind, so a repeated call
      // throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared through the saved views rather than the fragment's fields, because
     * four click sources have no field and the others are nulled in the same pass. The nulled
     * fields leave the fragment holding no references to the old view tree.
     */
    protected void unbind(T target) {
      viewImgFilter.setOnClickListener(null);
      target.img_filter = null;
      target.ll_show = null;
      target.tv_show = null;
      target.mapView = null;
      viewLlCustomer.setOnClickListener(null);
      target.ll_customer = null;
      target.tv_name_customer = null;
      target.tv_customer = null;
      target.tv_phone_customer = null;
      target.tv_address_customer = null;
      viewLlStaff.setOnClickListener(null);
      target.ll_staff = null;
      target.tv_name_staff = null;
      target.tv_state_staff = null;
      target.tv_state_num = null;
      target.tv_state_tag = null;
      target.tv_state_distance = null;
      target.tv_state_online = null;
      target.cb_staff = null;
      target.cb_online = null;
      viewRlSet.setOnClickListener(null);
      target.rl_set = null;
      target.tv_set = null;
      target.tv_customer_no = null;
      target.recycle_view = null;
      target.ll_recycle = null;
      target.switch_bar = null;
      target.tv_recycle = null;
      viewResetFilter.setOnClickListener(null);
      viewOnlineToggle.setOnClickListener(null);
      viewAddStaff.setOnClickListener(null);
      viewConfirm.setOnClickListener(null);
    }
  }
}
