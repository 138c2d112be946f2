/*
 * Binds the map fragment's layout views to its package-visible fields and sends every click to the
 * fragment's single onViewClicked handler. bind looks up each required id in source, checks its
 * type and assigns it to the target field. For clickable ids it also attaches a debouncing
 * listener and records the view on the returned InnerUnbinder. Calling unbind on that object later
 * removes those listeners and nulls the fields, and it may be called only once per bind.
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
 * The type parameter lets one binder serve subclasses of the fragment, because bind writes only
 * fields declared on WorkOrderChoosePrincipalMapFragment.
 */
public class WorkOrderChoosePrincipalMapFragment$$ViewBinder<T extends WorkOrderChoosePrincipalMapFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field and the method, so the error points to the binding that could not be made.
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter' and method 'onViewClicked'");
    // castView checks the view against the field's declared type and reports a mismatch with the
    // same kind of description. Its return value is unused; the plain cast on the next line does
    // the assignment.
    finder.castView(view, R.id.img_filter, "field 'img_filter'");
    target.img_filter = (ImageView) view;
    // The view is kept here so that clearViews can still remove this listener after the matching
    // field on target has been nulled.
    unbinder.imageFilterView = view;
    // Every listener in bind calls the same onViewClicked, which tells clicks apart by view id.
    // The debouncing base class drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_bar, "field 'switch_bar'");
    finder.castView(view, R.id.switch_bar, "field 'switch_bar'");
    target.switch_bar = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_recycle, "field 'll_recycle'");
    finder.castView(view, R.id.ll_recycle, "field 'll_recycle'");
    target.ll_recycle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    finder.castView(view, R.id.mapView, "field 'mapView'");
    target.mapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.ll_customer, "field 'll_customer' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_customer, "field 'll_customer'");
    target.ll_customer = (LinearLayout) view;
    unbinder.customerView = view;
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
    view = finder.findRequiredView(source, R.id.tv_customer_no, "field 'tv_customer_no'");
    finder.castView(view, R.id.tv_customer_no, "field 'tv_customer_no'");
    target.tv_customer_no = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_staff, "field 'll_staff' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_staff, "field 'll_staff'");
    target.ll_staff = (LinearLayout) view;
    unbinder.staffView = view;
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
    view = finder.findRequiredView(source, R.id.cb_staff, "field 'cb_staff'");
    finder.castView(view, R.id.cb_staff, "field 'cb_staff'");
    target.cb_staff = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_online, "field 'cb_online'");
    finder.castView(view, R.id.cb_online, "field 'cb_online'");
    target.cb_online = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.rl_set, "field 'rl_set' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_set, "field 'rl_set'");
    target.rl_set = (RelativeLayout) view;
    unbinder.rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four ids bind only a click handler and no field. The view goes straight to the
    // unbinder without a cast.
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_online, "method 'onViewClicked'");
    unbinder.onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select, "method 'onViewClicked'");
    unbinder.selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this Unbinder and calls unbind when the views go away.
    return unbinder;
  }

  /**
   * This overridable hook lets a subclass binder return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the eight clickable views until unbind. The view fields are
   * package-visible so that bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends WorkOrderChoosePrincipalMapFragment> implements Unbinder {
    private T target;

    View imageFilterView;

    View customerView;

    View staffView;

    View rlSetView;

    View resetView;

    View onlineView;

    View selectView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the target reference releases the fragment and arms the check above for any later
      // call.
      target = null;
    }

    /**
     * Removes each click listener recorded in bind and sets every bound field on target to null.
     * The four method-only views have no field to clear, so only their listeners are removed.
     */
    protected void clearViews(T target) {
      imageFilterView.setOnClickListener(null);
      target.img_filter = null;
      target.switch_bar = null;
      target.recycle_view = null;
      target.ll_recycle = null;
      target.ll_show = null;
      target.tv_show = null;
      target.mapView = null;
      customerView.setOnClickListener(null);
      target.ll_customer = null;
      target.tv_name_customer = null;
      target.tv_customer = null;
      target.tv_phone_customer = null;
      target.tv_address_customer = null;
      target.tv_customer_no = null;
      staffView.setOnClickListener(null);
      target.ll_staff = null;
      target.tv_name_staff = null;
      target.tv_state_staff = null;
      target.tv_state_num = null;
      target.tv_state_tag = null;
      target.tv_state_distance = null;
      target.tv_state_online = null;
      target.cb_staff = null;
      target.cb_online = null;
      rlSetView.setOnClickListener(null);
      target.rl_set = null;
      resetView.setOnClickListener(null);
      onlineView.setOnClickListener(null);
      selectView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
