/*
 * Binds the refund screen's six views into a RefundActivity's fields and routes the submit
 * button's clicks to its onViewClicked. bind finds each required view by id, checks its type and
 * assigns it to the field. It then returns an InnerUnbinder that holds the target and the button.
 * Its unbind later nulls those fields and detaches the click listener, and it works once: a second
 * call throws.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

// Generated code from Butter Knife. Do not modify!
public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'tv_price_all'");
    finder.castView(view, R.id.tv_price_all, "field 'tv_price_all'");
    target.tv_price_all = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_refunded, "field 'tv_price_refunded'");
    finder.castView(view, R.id.tv_price_refunded, "field 'tv_price_refunded'");
    target.tv_price_refunded = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    finder.castView(view, R.id.et_price, "field 'et_price'");
    target.et_price = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The lookup message names both the field and the handler, so a missing button is reported for
    // both uses.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so clearFields can remove the listener from the button even though the target's btn
    // field is set to null in the same step.
    unbinder.clickedView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RefundActivity> implements Unbinder {
    private T target;

    View clickedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes any repeat call fail here instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tv_price_all = null;
      target.tv_price_refunded = null;
      target.et_price = null;
      target.et_remark = null;
      target.tl = null;

      // clickedView is always set by bind, so this detaches the debouncing listener from the
      // button.
      clickedView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
