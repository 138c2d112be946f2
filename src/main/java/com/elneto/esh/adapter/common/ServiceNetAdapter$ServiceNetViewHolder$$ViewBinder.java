/*
 * Binds a service-net row holder to its views. bind looks up the name label, the radio button and
 * the divider by id through the finder, stores them in the holder's fields and returns an
 * unbinder. Calling unbind on that unbinder nulls the three fields, and it works only once.
 */
package com.elneto.esh.adapter.common;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ServiceNetAdapter$ServiceNetViewHolder$$ViewBinder<T extends ServiceNetAdapter.ServiceNetViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it already holds the target when bind returns it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_itemName, "field 'mTvItemName'");
    finder.castView(view, R.id.tv_itemName, "field 'mTvItemName'");
    target.mTvItemName = (TextView)view;
    view = finder.findRequiredView(source, R.id.radio_item, "field 'mRadioItem'");
    finder.castView(view, R.id.radio_item, "field 'mRadioItem'");
    target.mRadioItem = (RadioButton)view;
    // The divider is stored as a plain View, so it needs no cast check.
    view = finder.findRequiredView(source, R.id.line_ditribute, "field 'mLineDitribute'");
    target.mLineDitribute = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceNetAdapter.ServiceNetViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call the target is dropped, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls each bound field so the holder stops referencing the row's views.
     */
    protected void clearFields(T target) {
      target.mTvItemName = null;
      target.mRadioItem = null;
      target.mLineDitribute = null;
    }
  }
}
