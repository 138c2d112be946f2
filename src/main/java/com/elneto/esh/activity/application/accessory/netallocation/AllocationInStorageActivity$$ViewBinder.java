/*
 * Connects the views of the allocation in-storage layout to the activity's fields and routes taps
 * on btn and rl_warehouse to onViewClicked. It returns an unbinder that reverses this. Each id is
 * looked up in source, cast to its field's type and assigned. rl_warehouse gets only a click
 * listener and no field. The unbinder keeps the two clickable views so unbind can remove their
 * listeners; it also nulls the bound fields and refuses a second call.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AllocationInStorageActivity$$ViewBinder<T extends AllocationInStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = this.createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView)view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout)view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = (EditText)view;
    view = finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_recipient_name'");
    finder.castView(view, R.id.tv_recipient_name, "field 'tv_recipient_name'");
    // tv_recipient_name is bound as an EditText despite its prefix, so the recipient can be
    // edited.
    target.tv_recipient_name = (EditText)view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView)view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    // The description names both a field and a method because btn is assigned to the target and
    // also wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button)view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no field receives this view. Storing it in
    // warehouseView is the only way unbind can reach it.
    view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
    unbinder.warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllocationInStorageActivity> implements Unbinder {
    private T target;

    View btnView;

    View warehouseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a repeat call fails here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tv_warehouse = null;
      target.tv = null;
      target.rl = null;
      target.edit_remark = null;
      target.tv_recipient_name = null;
      target.list_accessory = null;
      target.list_product = null;
      target.tl = null;
      // btnView and warehouseView are set only in bind, so this requires bind to have run.
      btnView.setOnClickListener(null);
      target.btn = null;
      // rl_warehouse has no target field, so only its listener is cleared.
      warehouseView.setOnClickListener(null);
    }
  }
}
