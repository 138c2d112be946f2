/*
 * Binds the search view, title layout and list of a DeviceMultipleActivity to its fields by view
 * id, and sends clicks on two further views to onViewClicked. bind checks each required view and
 * its type before assigning it, and keeps the two clickable views on the returned InnerUnbinder.
 * Its unbind nulls the three fields and clears both click listeners, and throws if the bindings
 * were already cleared.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class DeviceMultipleActivity$$ViewBinder<T extends DeviceMultipleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.tv_send_phone, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.right, "field 'rlSearchTitle'");
    finder.castView(view, R.id.right, "field 'rlSearchTitle'");
    target.rlSearchTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListProductFile'");
    finder.castView(view, R.id.list_view, "field 'mListProductFile'");
    target.mListProductFile = (XListView) view;
    // This view is only clicked, not stored on the activity, so the unbinder field is the sole
    // reference used to detach its listener later.
    view = finder.findRequiredView(source, R.id.shaixuanOrder, "method 'onViewClicked'");
    viewBinding.confirmButton = view;
    // Both listeners forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
    viewBinding.cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeviceMultipleActivity> implements Unbinder {
    private T target;

    View confirmButton;

    View cancelButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is nulled after unbinding, so a second unbind call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mSimpleSearchView = null;
      target.rlSearchTitle = null;
      target.mListProductFile = null;
      confirmButton.setOnClickListener(null);
      cancelButton.setOnClickListener(null);
    }
  }
}
