/*
 * Copies four required views of a HomeFragmentDataChooseNetActivity (the list, the search box, the
 * title bar and the button) into its fields and returns an unbinder that nulls them again. Each
 * lookup goes by id through the Finder and has its type checked before the cast and store. unbind
 * may run only once.
 */
package com.elneto.esh.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class HomeFragmentDataChooseNetActivity$$ViewBinder<T extends HomeFragmentDataChooseNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the target field, so a failed lookup or cast reports which
    // field it was.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (com.elneto.esh.view.xlistview.XListView)view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (com.elneto.esh.view.searchview.SimpleSearchView)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (com.elneto.esh.view.titlelayout.TitleLayout)view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (android.widget.Button)view;
    return unbinder;
  }
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
  protected static class InnerUnbinder<T extends HomeFragmentDataChooseNetActivity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // Guards against a second unbind; the first one leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
    /**
     * Clears the same four fields that bind filled, in the same order.
     */
    protected void unbind(T target) {
      target.list_view = null;
      target.mySimpleSearchView = null;
      target.tl = null;
      target.btn = null;
    }
  }
}
