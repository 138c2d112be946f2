/*
 * Binds the return-goods activity's remark editor, title layout and button, and routes the
 * button's clicks to onViewClicked through a debouncing listener. The unbinder keeps the button so
 * that unbind can null the three fields and detach its listener; a second unbind throws.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class SaledExchangeReturnGoodsActivity$$ViewBinder<T extends SaledExchangeReturnGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The button both fills a field and takes clicks, so its description names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so that unbind can remove this listener.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SaledExchangeReturnGoodsActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.edit_remark = null;
      target.tl = null;
      target.btn = null;

      submitView.setOnClickListener(null);
    }
  }
}
