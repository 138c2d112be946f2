/*
 * Connects the organisation-stock search screen's layout views to the activity's fields, and sends
 * clicks on four views to the activity's single onViewClicked handler. bind looks up each required
 * view by id, then casts and assigns it. For each clickable view it also stores the view on an
 * InnerUnbinder, so the listener can be removed later. unbind uses those stored views to detach
 * the listeners and null the fields. It works only once after bind.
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

public class InventoryOrgSearchActivity$$ViewBinder<T extends InventoryOrgSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout; the quoted text names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.list_search, "field 'list_search'");
    finder.castView(view, R.id.list_search, "field 'list_search'");
    target.list_search = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
    finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
    target.ll_searchOrder = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    // tv_goSearch is both a field and a click source, so it is assigned to the activity and also
    // kept as goSearchView for listener removal.
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    unbinder.goSearchView = view;
    // Every listener forwards to the same onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    finder.castView(view, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    // back, home and scan are not fields of the activity; the unbinder keeps them only so their
    // listeners can be cleared.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homeBt, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scanBt, "method 'onViewClicked'");
    unbinder.scanView = view;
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

  protected static class InnerUnbinder<T extends InventoryOrgSearchActivity> implements Unbinder {
    private T target;

    View goSearchView;

    View backView;

    View homeView;

    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after release, so a second call finds null and throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulling the fields drops the activity's hold on the views. Clearing the listeners drops the
     * views' hold on the target, which each anonymous listener captured.
     */
    protected void releaseViews(T target) {
      target.list_search = null;
      target.ll_searchOrder = null;
      target.mySimpleSearchView = null;
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_title = null;
      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
      scanView.setOnClickListener(null);
    }
  }
}
