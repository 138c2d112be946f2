/*
 * Connects the search screen's layout views to fields of InventoryStaffSearchActivity and sends
 * four views' clicks to its onViewClicked. bind finds each required view in the source by id and
 * assigns it to the target. It records every view that gets a click listener in an InnerUnbinder
 * and returns that object. Calling unbind on it later nulls the fields and removes the listeners,
 * and it may be called only once per bind.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class InventoryStaffSearchActivity$$ViewBinder<T extends InventoryStaffSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source; the description string names the
    // field or method in that failure.
    view = finder.findRequiredView(source, R.id.list_view_customer, "field 'list_search'");
    finder.castView(view, R.id.list_view_customer, "field 'list_search'");
    target.list_search = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_logistics, "field 'll_searchOrder'");
    finder.castView(view, R.id.ll_logistics, "field 'll_searchOrder'");
    target.ll_searchOrder = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_spec, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.ll_spec, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_constractGender, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_constractGender, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // Kept so clearViews can remove this listener, since the tv_goSearch field itself is nulled
    // during unbinding.
    unbinder.goSearchView = view;
    // DebouncingOnClickListener passes a click on to doClick; all four click listeners forward to
    // the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_principalPeople, "field 'tv_title'");
    finder.castView(view, R.id.tv_principalPeople, "field 'tv_title'");
    target.tv_title = (TextView) view;
    // Views bound only for clicks get no target field, so the unbinder's reference is the only
    // handle kept to them.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.goMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mapIcon, "method 'onViewClicked'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the click-wired views so the bindings can be undone.
   */
  protected static class InnerUnbinder<T extends InventoryStaffSearchActivity> implements Unbinder {
    private T target;

    View goBackView;

    View goMainView;

    View goSearchView;

    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind already ran, so a second call throws instead of touching
      // the cleared activity.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(this.target);
      this.target = null;
    }

    /**
     * Each listener is cleared through the view kept at bind time, because target fields such as
     * tv_goSearch are nulled here and three of the clickable views have no field at all.
     */
    protected void clearViews(T target) {
      target.list_search = null;
      target.ll_searchOrder = null;
      target.mySimpleSearchView = null;
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_title = null;
      goBackView.setOnClickListener(null);
      goMainView.setOnClickListener(null);
      scanView.setOnClickListener(null);
    }
  }
}
