/*
 * Binds the activity's view fields and click handlers to views from the layout, and returns an
 * unbinder that undoes it. Each view is found as required, its type is checked, and it is stored
 * on the target. The scan image and the reset view both send clicks to the target's onViewClicked,
 * so that method must switch on the view id.
 */
package com.elneto.esh.activity.home;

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

public class WorkOrderViewListFromHomeWorkActivity$$ViewBinder<T extends WorkOrderViewListFromHomeWorkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are found;
    // unbind later needs them to remove their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The description names both the field and the method, so a missing view reports both uses in
    // its error.
    view = finder.findRequiredView(source, R.id.img_scan, "field 'img_scan' and method 'onViewClicked'");
    finder.castView(view, R.id.img_scan, "field 'img_scan'");
    target.img_scan = (ImageView) view;
    // Kept on the unbinder so unbindTarget can clear this view's listener after the target field
    // is set to null.
    unbinder.imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This view has no field on the target; it is bound only for its click, and the unbinder keeps
    // the only reference.
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderViewListFromHomeWorkActivity> implements Unbinder {
    private T target;

    View imgScanView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindTarget(target);
      target = null;
    }

    protected void unbindTarget(T target) {
      target.ll_show = null;

      target.mySimpleSearchView = null;

      target.tv_show = null;

      target.tl = null;

      // Removing the listeners drops the anonymous classes that hold the target, so the activity
      // is not kept reachable from these views.
      imgScanView.setOnClickListener(null);
      target.img_scan = null;

      resetView.setOnClickListener(null);
    }
  }
}
