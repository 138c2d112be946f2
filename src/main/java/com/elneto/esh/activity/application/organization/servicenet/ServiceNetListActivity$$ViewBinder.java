/*
 * Wires the views of the service network list screen into the activity's fields and routes clicks
 * on two of them to the activity's onViewClicked. bind looks up each required view in the source
 * by id, checks its type and assigns it to the target, then returns an unbinder holding the target
 * and the two clickable views. unbind on that unbinder nulls the fields and detaches both click
 * listeners, so bind must come first and unbind may run only once.
 */
package com.elneto.esh.activity.application.organization.servicenet;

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

@SuppressWarnings("unchecked")
public class ServiceNetListActivity$$ViewBinder<T extends ServiceNetListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // The description names both the field and the click method, so the error for a missing
    // img_create view mentions both bindings.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    ((InnerUnbinder) unbinder).createButtonView = view;
    // The debouncing listener drops clicks that follow too closely on a previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // tv_reset has no field on the activity; it is looked up only to attach the click handler, and
    // the unbinder keeps it as listButtonView.
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    ((InnerUnbinder) unbinder).listButtonView = view;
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

  protected static class InnerUnbinder<T extends ServiceNetListActivity> implements Unbinder {
    private T target;

    View createButtonView;

    View listButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      // Listeners are removed through the views kept at bind time, since tv_reset has no activity
      // field to reach it through.
      createButtonView.setOnClickListener(null);
      target.img_create = null;
      target.tl = null;
      listButtonView.setOnClickListener(null);
    }
  }
}
