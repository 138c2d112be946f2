/*
 * Binds FragmentOrderAttribute's attribute list and its no-data image by id from the layout, and
 * returns an unbinder that nulls both fields; calling unbind a second time throws
 * IllegalStateException.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class FragmentOrderAttribute$$ViewBinder<T extends FragmentOrderAttribute> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentOrderAttribute$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops binding with an error naming the field if the id is missing from the
    // source view.
    view = finder.findRequiredView(source, R.id.list_orderAttribute, "field 'list_orderAttribute'");
    finder.castView(view, R.id.list_orderAttribute, "field 'list_orderAttribute'");
    target.list_orderAttribute = (XListView) view;
    view = finder.findRequiredView(source, R.id.iv_arrtibuteNodata, "field 'iv_arrtibuteNodata'");
    finder.castView(view, R.id.iv_arrtibuteNodata, "field 'iv_arrtibuteNodata'");
    target.iv_arrtibuteNodata = (ImageView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentOrderAttribute> implements Unbinder {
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
     * Mirrors the two assignments in bind; a field bound there but not cleared here would keep its
     * view referenced after unbind.
     */
    protected void clearFields(T target) {
      target.list_orderAttribute = null;
      target.iv_arrtibuteNodata = null;
    }
  }
}
