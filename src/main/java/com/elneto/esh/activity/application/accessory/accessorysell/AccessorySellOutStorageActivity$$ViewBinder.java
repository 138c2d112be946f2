/*
 * Binds the sell-out-storage screen's five view fields with Butter Knife and routes clicks on the
 * submit button and on rl_warehouse to the activity's onViewClicked. The returned InnerUnbinder
 * keeps both clickable views, so unbind can detach their listeners as well as null the fields.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AccessorySellOutStorageActivity$$ViewBinder<T extends AccessorySellOutStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AccessorySellOutStorageActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView)view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = (EditText)view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    // The button is both a field and a click target, so its lookup message names both uses.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button)view;
    // Stored on the unbinder so releaseViews can remove this listener later.
    unbinder.buttonView = view;
    // Butter Knife's debouncing listener ignores repeated clicks in quick succession; both
    // clickable views forward to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_warehouse has no field on the activity, so the unbinder's chooseView is the only stored
    // reference to it.
    view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AccessorySellOutStorageActivity> implements Unbinder {
    private T target;

    View buttonView;

    View chooseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks a finished unbind, so calling unbind twice throws.
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.releaseViews(target);
        this.target = null;
      }
    }

    /**
     * Listeners are removed through the stored views because target.btn is nulled here and
     * rl_warehouse was never a field; without this step the views would still call into the
     * activity.
     */
    protected void releaseViews(T target) {
      target.tv_warehouse = null;
      target.edit_remark = null;
      target.list_accessory = null;
      target.tl = null;
      this.buttonView.setOnClickListener(null);
      target.btn = null;
      this.chooseView.setOnClickListener(null);
    }
  }
}
