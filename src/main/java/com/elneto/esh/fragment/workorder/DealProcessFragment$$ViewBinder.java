/*
 * Binds DealProcessFragment's process list and its no-data image by id from the layout, and
 * returns an unbinder that nulls both fields once; a second unbind throws IllegalStateException
 * instead of clearing again.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class DealProcessFragment$$ViewBinder<T extends DealProcessFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DealProcessFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_dealProcess, "field 'list_dealProcess'");
    finder.castView(view, R.id.list_dealProcess, "field 'list_dealProcess'");
    target.list_dealProcess = (XListView) view;
    // The view with id iv_dealProgress goes to the field imageView; the quoted description names
    // the field, not the id, in any lookup or cast error.
    view = finder.findRequiredView(source, R.id.iv_dealProgress, "field 'imageView'");
    finder.castView(view, R.id.iv_dealProgress, "field 'imageView'");
    target.imageView = (ImageView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DealProcessFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields(this.target);
        this.target = null;
      }
    }

    /**
     * Must clear exactly the two fields bind assigns, or a bound view stays referenced after
     * unbind.
     */
    protected void clearFields(T target) {
      target.list_dealProcess = null;
      target.imageView = null;
    }
  }
}
