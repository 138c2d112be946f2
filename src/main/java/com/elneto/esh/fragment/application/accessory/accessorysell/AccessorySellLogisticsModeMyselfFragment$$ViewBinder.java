/*
 * Binds the three input views of the self-pickup fragment and wires the rl_time row so that a
 * click calls the fragment's onViewClicked. The unbinder it returns nulls the three fields and
 * removes the click listener. Like the other binder, it can be unbound only once.
 */
package com.elneto.esh.fragment.application.accessory.accessorysell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class AccessorySellLogisticsModeMyselfFragment$$ViewBinder<T extends AccessorySellLogisticsModeMyselfFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A view missing from the layout or of the wrong type makes findRequiredView or castView throw
    // an exception that names the field.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    finder.castView(view, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView)view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    finder.castView(view, R.id.edit_name, "field 'editName'");
    target.editName = (EditText)view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText)view;
    // rl_time is not kept as a field. It is looked up only so that a click listener can be
    // attached to it.
    view = finder.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    // The clicked view is stored in the unbinder so that unbind can remove its listener later.
    unbinder.clickView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated taps, so one tap opens the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AccessorySellLogisticsModeMyselfFragment> implements Unbinder {
    /**
     * This is the rl_time view that bind attached the click listener to.
     */
    View clickView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching a fragment that has already been released.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tvTime = null;
      target.editName = null;
      target.editPhone = null;
      // The listener is removed because it holds the target fragment. Otherwise the view would
      // keep the fragment alive after unbind.
      clickView.setOnClickListener(null);
    }
  }
}
