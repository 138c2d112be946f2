/*
 * Connects the views of the supplier screen's layout to fields of a SupplierActivity and wires its
 * two click targets. bind looks up each view by id through the Finder, casts it and stores it on
 * the activity. It then returns an InnerUnbinder that remembers the clickable views. Calling
 * unbind on that object nulls the view fields and detaches the click listeners, and it may be
 * called only once.
 */
package com.elneto.esh.activity.application.organization.supplier;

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

public class SupplierActivity$$ViewBinder<T extends SupplierActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that the clickable views can be recorded on it as they are
    // found.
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
    // img_create is both a field and a click target, so the view is also kept on the unbinder and
    // given a debouncing listener that forwards to onViewClicked.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    unbinder.createButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // reset has no field on the activity, so the unbinder holds the only reference, which
    // clearFields needs in order to remove its listener.
    view = finder.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    unbinder.resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SupplierActivity> implements Unbinder {
    private T activity;

    View createButton;

    View resetButton;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      T activity = this.activity;
      // A second unbind finds activity already null and throws, so the bindings are cleared
      // exactly once.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(activity);
      this.activity = null;
    }

    protected void clearFields(T activity) {
      activity.list_view = null;
      activity.tv_show = null;
      activity.mySimpleSearchView = null;
      activity.ll_show = null;
      createButton.setOnClickListener(null);
      activity.img_create = null;
      activity.tl = null;
      resetButton.setOnClickListener(null);
    }
  }
}
