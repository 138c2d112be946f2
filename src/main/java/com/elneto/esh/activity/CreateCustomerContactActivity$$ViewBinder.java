/*
 * Connects CreateCustomerContactActivity to its layout through ButterKnife's Finder. bind looks up
 * each required view in the source and stores the ten form views straight into the activity's
 * fields. It also wires six buttons to the activity's onViewClicked through debouncing listeners.
 * The returned InnerUnbinder keeps those six buttons so that unbind can later detach their
 * listeners and null the activity's view fields, which can be done only once.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CreateCustomerContactActivity$$ViewBinder<T extends CreateCustomerContactActivity> implements ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order and stops at the first id missing from the layout, because
     * findRequiredView throws rather than returning null. The description string is the text that
     * error reports.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      CreateCustomerContactActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
      finder.castView(view, R.id.et_name, "field 'et_name'");
      // Writes directly into the activity's field, which works because that field has package
      // access and this class is in the same package.
      target.et_name = (EditText) view;
      view = finder.findRequiredView(source, R.id.edit_position, "field 'edit_position'");
      finder.castView(view, R.id.edit_position, "field 'edit_position'");
      target.edit_position = (EditText) view;
      view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
      finder.castView(view, R.id.et_phone, "field 'et_phone'");
      target.et_phone = (EditText) view;
      view = finder.findRequiredView(source, R.id.et_mail, "field 'et_mail'");
      finder.castView(view, R.id.et_mail, "field 'et_mail'");
      target.et_mail = (EditText) view;
      view = finder.findRequiredView(source, R.id.tv_constract_area, "field 'tvConstractArea'");
      finder.castView(view, R.id.tv_constract_area, "field 'tvConstractArea'");
      target.tvConstractArea = (TextView) view;
      view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
      finder.castView(view, R.id.et_address, "field 'et_address'");
      target.et_address = (EditText) view;
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
      finder.castView(view, R.id.tv_title, "field 'tv_title'");
      target.tv_title = (TextView) view;
      view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
      finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
      target.tv_customer = (TextView) view;
      view = finder.findRequiredView(source, R.id.tv_dial, "field 'tv_dial'");
      finder.castView(view, R.id.tv_dial, "field 'tv_dial'");
      target.tv_dial = (TextView) view;
      view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
      finder.castView(view, R.id.et_remark, "field 'et_remark'");
      target.et_remark = (EditText) view;
      // Click targets are not stored on the activity. The view goes into the unbinder so
      // clearViews can remove its listener later.
      view = finder.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
      unbinder.backButton = view;
      // Every button shares one handler, onViewClicked, which tells them apart by view id. The
      // debouncing wrapper keeps a burst of quick taps from reaching it more than once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.homeButton, "method 'onViewClicked'");
      unbinder.homeButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.customerButton, "method 'onViewClicked'");
      unbinder.customerButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.addressButton, "method 'onViewClicked'");
      unbinder.addressButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.districtButton, "method 'onViewClicked'");
      unbinder.districtButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
      // The create button is kept under the name submitButton, although its id is btn_create.
      unbinder.submitButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      return unbinder;
    }

    /**
     * bind always gets its unbinder through this factory, so a subclass can supply its own type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound activity and the six click views. A non-null target marks the bindings as
     * still active.
     */
    protected static class InnerUnbinder<T extends CreateCustomerContactActivity> implements Unbinder {
      private T target;

      View backButton;

      View homeButton;

      View customerButton;

      View addressButton;

      View districtButton;

      View submitButton;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      /**
       * A second call throws IllegalStateException, because the first call nulled target. The
       * method is final, so a subclass cannot skip that check.
       */
      @Override
      public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // clearViews must run before target is dropped, because it needs the activity to null its
        // fields.
        clearViews(target);
        target = null;
      }

      /**
       * Detaches all six click listeners, then nulls the ten view fields so the activity no longer
       * holds its views. Every stored button is dereferenced without a check, so bind must have
       * completed.
       */
      protected void clearViews(T target) {
        backButton.setOnClickListener(null);
        homeButton.setOnClickListener(null);
        customerButton.setOnClickListener(null);
        addressButton.setOnClickListener(null);
        districtButton.setOnClickListener(null);
        submitButton.setOnClickListener(null);
        target.et_name = null;
        target.edit_position = null;
        target.et_phone = null;
        target.et_mail = null;
        target.tvConstractArea = null;
        target.et_address = null;
        target.tv_title = null;
        target.tv_customer = null;
        target.tv_dial = null;
        target.et_remark = null;
      }
    }
  }
