/*
 * Connects ChooseContractActivity to its layout. bind looks up four views by id, casts each one
 * and stores it in the matching activity field. It also gives the search button a click handler
 * that forwards to onViewClicked. bind returns an InnerUnbinder that keeps the clickable view, so
 * a later unbind can remove that listener and null the fields.
 */
package com.elneto.esh.activity.application.customer.returnmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseContractActivity$$ViewBinder<T extends ChooseContractActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // Kept in the unbinder so clearFields can remove the click listener through its own reference,
    // without relying on the activity's field.
    unbinder.goSearchView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current click is
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChooseContractActivity> implements Unbinder {
    private T target;

    View goSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws; each binding can be cleared
      // only once.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;

      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.mySimpleSearchView = null;
      target.tl = null;
    }
  }
}
