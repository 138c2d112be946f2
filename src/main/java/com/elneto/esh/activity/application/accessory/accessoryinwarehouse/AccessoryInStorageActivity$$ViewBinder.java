/*
 * Binds the views of AccessoryInStorageActivity's layout to its package-visible fields and wires
 * its click handlers. bind looks up each id through the Finder, type-checks it and assigns it to
 * the matching field. For tv_goSearch and img_first_data it also installs a debouncing listener
 * that forwards to onViewClicked. Those two views are kept in the returned InnerUnbinder so unbind
 * can detach the listeners. unbind nulls the fields and works once; a second call throws.
 * createUnbinder is a protected hook that a subclass can override to supply its own unbinder.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class AccessoryInStorageActivity$$ViewBinder<T extends AccessoryInStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the click-bearing views can be stored in it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView checks the view's type before the cast below.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView)view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView)view;
    // Kept so unbindFields can remove this listener later.
    unbinder.goSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView)view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView)view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView)view;
    // img_first_data gets only a click handler and no field on the activity; onViewClicked tells
    // it apart by its id.
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose listeners must be detached.
   */
  protected static class InnerUnbinder<T extends AccessoryInStorageActivity> implements Unbinder {
    private T target;

    View goSearchView;

    View clearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);

      // Nulling the target after the fields marks this unbinder as spent.
      this.target = null;
    }

    /**
     * Fields are cleared and listeners removed so the views no longer point back into the
     * activity.
     */
    protected void unbindFields(T target) {
      target.list_view = null;

      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      target.img_create = null;

      clearView.setOnClickListener(null);
    }
  }
}
