/*
 * Uses Butterknife's Finder to look up each of the activity's views by resource id, casts it and
 * stores it in the matching field. It wires the create image and the first-data image to the
 * activity's onViewClicked through debouncing listeners. The returned InnerUnbinder keeps both
 * clickable views so that unbind can detach their listeners and null the activity's view fields. A
 * second unbind throws.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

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

public class QualitySafeActivity$$ViewBinder<T extends QualitySafeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    // A required lookup: Butterknife raises an error if the layout has no view with this id, so
    // the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // Kept in the unbinder because clearFields nulls target.img_create and still needs this view
    // to remove its listener.
    unbinder.createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // img_first_data has no field on the activity. Only its click is bound, so the unbinder holds
    // the only reference to it.
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QualitySafeActivity> implements Unbinder {
    View clearView;

    View createView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled once the fields are cleared, so this check rejects a second unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_show = null;
      createView.setOnClickListener(null);
      target.img_create = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      this.clearView.setOnClickListener(null);
    }
  }
}
