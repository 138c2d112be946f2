package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

/**
 * Binds the activity's fields by resource id and sends every clickable view to onViewClicked. Each
 * id must exist in the layout, because findRequiredView throws when a view is missing.
 */
public class CreateCustomerContractActivity$$ViewBinder<T extends CreateCustomerContractActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView checks the view's type with a readable error before the plain cast assigns it.
    view = finder.findRequiredView(source, 2131296565, "field 'et_remark'");
    finder.castView(view, 2131296565, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, 2131298038, "field 'tv_customer'");
    finder.castView(view, 2131298038, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, 2131298444, "field 'tv_title'");
    finder.castView(view, 2131298444, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, 2131296548, "field 'et_code'");
    finder.castView(view, 2131296548, "field 'et_code'");
    target.et_code = (EditText) view;
    // img_code is both a bound field and a click target. The unbinder keeps the view so its
    // listener can be removed later.
    view = finder.findRequiredView(source, 2131296688, "field 'img_code' and method 'onViewClicked'");
    finder.castView(view, 2131296688, "field 'img_code'");
    target.img_code = (ImageView) view;
    unbinder.codeToggleView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296555, "field 'et_name'");
    finder.castView(view, 2131296555, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, 2131298457, "field 'tv_type'");
    finder.castView(view, 2131298457, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, 2131296560, "field 'et_price'");
    finder.castView(view, 2131296560, "field 'et_price'");
    target.et_price = (EditText) view;
    view = finder.findRequiredView(source, 2131296567, "field 'et_sign_name'");
    finder.castView(view, 2131296567, "field 'et_sign_name'");
    target.et_sign_name = (EditText) view;
    view = finder.findRequiredView(source, 2131298062, "field 'tv_date_sign'");
    finder.castView(view, 2131298062, "field 'tv_date_sign'");
    target.tv_date_sign = (TextView) view;
    view = finder.findRequiredView(source, 2131298063, "field 'tv_date_start'");
    finder.castView(view, 2131298063, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    view = finder.findRequiredView(source, 2131298058, "field 'tv_date_end'");
    finder.castView(view, 2131298058, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    view = finder.findRequiredView(source, 2131297110, "field 'list_view'");
    finder.castView(view, 2131297110, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    // Views that only have a click binding aren't stored on the activity. The unbinder holds them
    // so unbind can detach their listeners.
    view = finder.findRequiredView(source, 2131296682, "method 'onViewClicked'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296769, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297151, "method 'onViewClicked'");
    unbinder.chooseCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297244, "method 'onViewClicked'");
    unbinder.contractTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297160, "method 'onViewClicked'");
    unbinder.signDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297161, "method 'onViewClicked'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297158, "method 'onViewClicked'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296678, "method 'onViewClicked'");
    unbinder.addDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296355, "method 'onViewClicked'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The caller keeps this to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every clickable view needed to undo bind.
   */
  protected static class InnerUnbinder<T extends CreateCustomerContractActivity> implements Unbinder {
    private T target;

    View codeToggleView;

    View finishView;

    View homeView;

    View chooseCustomerView;

    View contractTypeView;

    View signDateView;

    View startDateView;

    View endDateView;

    View addDeviceView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls the activity's view fields and removes the click listeners, so the views no longer
     * reference the activity.
     */
    protected void unbindViews(T target) {
      target.et_remark = null;
      target.tv_customer = null;
      target.tv_title = null;
      target.et_code = null;
      codeToggleView.setOnClickListener(null);
      target.img_code = null;
      target.et_name = null;
      target.tv_type = null;
      target.et_price = null;
      target.et_sign_name = null;
      target.tv_date_sign = null;
      target.tv_date_start = null;
      target.tv_date_end = null;
      target.list_view = null;

      finishView.setOnClickListener(null);
      homeView.setOnClickListener(null);
      chooseCustomerView.setOnClickListener(null);
      contractTypeView.setOnClickListener(null);
      signDateView.setOnClickListener(null);
      startDateView.setOnClickListener(null);
      endDateView.setOnClickListener(null);
      addDeviceView.setOnClickListener(null);
      saveView.setOnClickListener(null);
    }
  }
}
