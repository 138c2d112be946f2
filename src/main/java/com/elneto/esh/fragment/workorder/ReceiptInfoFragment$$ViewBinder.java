/*
 * Wires a ReceiptInfoFragment to its layout. bind looks up the no-data image and the receipt
 * XListView by id in the source and stores them in the fragment's package-visible fields. It
 * returns an unbinder that later sets both fields back to null.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ReceiptInfoFragment$$ViewBinder<T extends ReceiptInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // With Butter Knife, findRequiredView throws when the id is absent, and the message names the
    // field, so a layout without iv_noData fails at bind time instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_noData, "field 'iv_noData'");
    finder.castView(view, R.id.iv_noData, "field 'iv_noData'");
    target.iv_noData = (ImageView) view;

    view = finder.findRequiredView(source, R.id.mListReceiptOrder, "field 'mListReceiptOrder'");
    finder.castView(view, R.id.mListReceiptOrder, "field 'mListReceiptOrder'");
    target.mListReceiptOrder = (XListView) view;
    return unbinder;
  }

  /** Creates the unbinder to be used on {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind, so the views can be released from it exactly once.
   */
  protected static class InnerUnbinder<T extends ReceiptInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is read into a local first, because this.target is set to null after clearing
      // and a second unbind must find it null and throw.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.iv_noData = null;
      target.mListReceiptOrder = null;
    }
  }
}
