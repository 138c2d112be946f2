/*
 * Binds the views of AllocationInStorageActivity's layout through ButterKnife: warehouse label,
 * list header row, remark and recipient inputs, and the two item lists. Clicks on back, warehouse
 * selection and submit are routed to the activity's onViewClicked. bind returns an InnerUnbinder
 * that keeps those three click views. Its unbind clears the fields, removes the listeners and may
 * run only once.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

@SuppressWarnings("unchecked")
public class AllocationInStorageActivity$$ViewBinder<T extends AllocationInStorageActivity> implements ViewBinder<T> {
  protected AllocationInStorageActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored in it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the layout lacks this id; the description is used in the error.
    view = finder.findRequiredView(source, R.id.select_in_warehouse, "field 'tv_warehouse'");
    // Result discarded; only checks that the view is a TextView and reports a mismatch by field
    // name.
    finder.castView(view, R.id.select_in_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_recipient_name'");
    finder.castView(view, R.id.tv_recipient_name, "field 'tv_recipient_name'");
    // Bound and cast as an EditText, so the layout view with this id must be editable.
    target.tv_recipient_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    // Click-only views have no activity field; the unbinder keeps them so their listeners can be
    // removed.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.backView = view;
    // The debouncing listener drops rapid repeat taps, so submit is not fired twice by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.select_warehouses_layout, "method 'onViewClicked'");
    unbinder.warehouseSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected static class InnerUnbinder<T extends AllocationInStorageActivity> implements Unbinder {
    private T target;

    View backView;

    View warehouseSelectView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners capture target, so detaching them together with the fields drops every reference
     * to the activity.
     */
    protected void unbindViews(T target) {
      target.tv_warehouse = null;
      target.tv = null;
      target.rl = null;
      target.edit_remark = null;
      target.tv_recipient_name = null;
      target.list_accessory = null;
      target.list_product = null;
      backView.setOnClickListener(null);
      warehouseSelectView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
