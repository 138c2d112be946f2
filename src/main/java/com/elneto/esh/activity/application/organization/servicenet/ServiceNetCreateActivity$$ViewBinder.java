/*
 * Connects the views of the service network form to the fields of a ServiceNetCreateActivity and
 * routes their clicks to its onViewClicked method. bind looks up each view by id in the source,
 * casts it to the field's type and assigns it to the target. For every clickable view it sets a
 * debounced click listener and keeps that view in an InnerUnbinder. Calling unbind once clears the
 * target's view fields and removes those listeners. A second call to unbind throws.
 */
package com.elneto.esh.activity.application.organization.servicenet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Butter Knife binder for the activity, parameterised on T so that a subclass of the activity can
 * reuse the same bindings.
 */
public class ServiceNetCreateActivity$$ViewBinder<T extends ServiceNetCreateActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created before any lookups so that each click view can be recorded in it
		// as soon as its listener is attached.
		InnerUnbinder<T> unbinder = createInnerUnbinder(target);
		View view;
		// The description string names the field, so a missing or wrongly typed view is reported
		// against the field it was meant for.
		view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
		finder.castView(view, R.id.et_name, "field 'et_name'");
		target.et_name = (TextView) view;
		view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
		finder.castView(view, R.id.et_address, "field 'et_address'");
		target.et_address = (TextView) view;
		view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
		finder.castView(view, R.id.et_phone, "field 'et_phone'");
		target.et_phone = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_constractArea, "field 'tvConstractArea'");
		finder.castView(view, R.id.tv_constractArea, "field 'tvConstractArea'");
		target.tvConstractArea = (TextView) view;
		view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
		finder.castView(view, R.id.tl, "field 'tl'");
		target.tl = (TitleLayout) view;
		// btn is both a field and a click target, so it is assigned to the activity and also kept
		// in btnView so that unbind can detach its listener.
		view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
		finder.castView(view, R.id.btn, "field 'btn'");
		target.btn = (Button) view;
		unbinder.btnView = view;
		// DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards the
		// clicked view to onViewClicked, which dispatches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
		finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
		target.gridview_image = (MyGridView) view;
		view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
		finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
		target.gridview_file = (MyGridView) view;
		view = finder.findRequiredView(source, R.id.gridview_base_image, "field 'gridview_base_image'");
		finder.castView(view, R.id.gridview_base_image, "field 'gridview_base_image'");
		target.gridview_base_image = (MyGridView) view;
		view = finder.findRequiredView(source, R.id.tv_service_fault_typea, "field 'tv_service_fault_typea'");
		finder.castView(view, R.id.tv_service_fault_typea, "field 'tv_service_fault_typea'");
		target.tv_service_fault_typea = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_service_work_type, "field 'tv_service_work_type'");
		finder.castView(view, R.id.tv_service_work_type, "field 'tv_service_work_type'");
		target.tv_service_work_type = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_service_product_type, "field 'tv_service_product_type'");
		finder.castView(view, R.id.tv_service_product_type, "field 'tv_service_product_type'");
		target.tv_service_product_type = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_service_area, "field 'tv_service_area'");
		finder.castView(view, R.id.tv_service_area, "field 'tv_service_area'");
		target.tv_service_area = (TextView) view;
		// This view and the ones after it are bound only for their clicks and have no field on the
		// activity, so the unbinder's reference is the only handle left for clearing their
		// listeners.
		view = finder.findRequiredView(source, R.id.rl_chooseArea, "method 'onViewClicked'");
		unbinder.districtView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_service_area, "method 'onViewClicked'");
		unbinder.serviceAreaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_service_work_type, "method 'onViewClicked'");
		unbinder.workTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_service_fault_type, "method 'onViewClicked'");
		unbinder.faultTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_service_product_type, "method 'onViewClicked'");
		unbinder.productTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
		unbinder.imageSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_base_photo, "method 'onViewClicked'");
		unbinder.baseImageSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_upload_file, "method 'onViewClicked'");
		unbinder.fileSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		return unbinder;
	}

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity and each view that got a click listener, so that all bindings can be
   * undone in one call.
   */
  protected static class InnerUnbinder<T extends ServiceNetCreateActivity> implements Unbinder {
    /**
     * Set to null after unbind, and that is how a second unbind is detected.
     */
    private T activity;

    View btnView;

    View districtView;

    View serviceAreaView;

    View workTypeView;

    View faultTypeView;

    View productTypeView;

    View imageSelectView;

    View baseImageSelectView;

    View fileSelectView;

    protected InnerUnbinder(T target) {
      activity = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is treated as an error rather than being ignored.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The views are cleared while activity is still set, because unbindViews needs the target to
      // null its fields.
      unbindViews(activity);
      activity = null;
    }

    /**
     * Nulling the fields drops the activity's references to its views. Clearing the listeners
     * drops the anonymous listeners, which hold the target.
     */
    protected void unbindViews(T target) {
      target.et_name = null;
      target.et_address = null;
      target.et_phone = null;
      target.tvConstractArea = null;
      target.tl = null;
      target.btn = null;
      target.gridview_image = null;
      target.gridview_file = null;
      target.gridview_base_image = null;
      target.tv_service_fault_typea = null;
      target.tv_service_work_type = null;
      target.tv_service_product_type = null;
      target.tv_service_area = null;
        btnView.setOnClickListener(null);
        districtView.setOnClickListener(null);
        serviceAreaView.setOnClickListener(null);
        workTypeView.setOnClickListener(null);
        faultTypeView.setOnClickListener(null);
        productTypeView.setOnClickListener(null);
        imageSelectView.setOnClickListener(null);
        baseImageSelectView.setOnClickListener(null);
        fileSelectView.setOnClickListener(null);
    }
  }
}
