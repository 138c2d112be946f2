/*
 * Binds the confirmation screen's views to the activity's fields and sends clicks on the result
 * row and the confirm button to onViewClicked. bind looks up each view by id in source, casts it
 * and stores it in the matching target field. It then returns an InnerUnbinder that keeps the two
 * clickable views so their listeners can be removed later. unbind may be called only once after
 * bind. It nulls every bound field and drops the held target.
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
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AllocationPriceComfirmActivity$$ViewBinder<T extends AllocationPriceComfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup uses findRequiredView, so a layout that lacks any of these ids stops binding
    // with an error instead of leaving a field null; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tvNet'");
    finder.castView(view, R.id.tv_net, "field 'tvNet'");
    target.tvNet = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    finder.castView(view, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    target.tv_accessory_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    finder.castView(view, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    finder.castView(view, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_result, "field 'rlResult' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_result, "field 'rlResult'");
    target.rlResult = (RelativeLayout) view;
    // The row view is kept in the unbinder because clearFields nulls target.rlResult and still
    // needs the view to detach its listener.
    unbinder.resultView = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs, then hands the
    // clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.confirmButtonView = view;
    // Both listeners call the same onViewClicked, which tells the row from the button by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllocationPriceComfirmActivity> implements Unbinder {
    private T target;

    View resultView;

    View confirmButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvNet = null;
      target.tvType = null;
      target.tv_accessory_type = null;
      target.tvTime = null;
      target.tvResult = null;
      target.tv_price = null;
      // Removing the listeners drops the anonymous classes' captured reference to target, so the
      // views no longer keep the activity reachable.
      resultView.setOnClickListener(null);
      target.rlResult = null;
      target.edit = null;
      target.tl = null;
      confirmButtonView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
