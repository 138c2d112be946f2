/*
 * Looks up the activity's two required views by id, casts them, and stores them in its list and
 * title-bar fields. It returns an unbinder that later nulls those same fields. Unbinding works
 * once: the unbinder drops its target reference afterwards, so a second call throws.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseDeductionActivity$$ViewBinder<T extends ChooseDeductionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is what findRequiredView reports if the layout lacks this id,
    // so a missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.list_product_file, "field 'mListProductFile'");
    finder.castView(view, R.id.list_product_file, "field 'mListProductFile'");
    target.mListProductFile = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl_choose, "field 'tl'");
    finder.castView(view, R.id.tl_choose, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseDeductionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, since unbind clears it after nulling the views.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mListProductFile = null;
      target.tl = null;
    }
  }
}
