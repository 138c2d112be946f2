/*
 * Binds the scanner view and flashlight label of a QrActivity by resource id and routes clicks on
 * the label to the activity's onViewClicked. The returned unbinder keeps the clicked view so it
 * can detach the listener when it nulls the fields.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.elneto.esh.R;

public class QrActivity$$ViewBinder<T extends QrActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mZBarView, "field 'mZBarView'");
    finder.castView(view, R.id.mZBarView, "field 'mZBarView'");
    target.mZBarView = (ZBarView) view;
    // The label is looked up once and serves both as a field and as the click source.
    view = finder.findRequiredView(source, R.id.open_flashlight, "field 'open_flashlight' and method 'onViewClicked'");
    finder.castView(view, R.id.open_flashlight, "field 'open_flashlight'");
    target.open_flashlight = (TextView) view;
    unbinder.flashlightView = view;
    // The debouncing listener drops a click that comes too soon after another, so rapid taps don't
    // toggle the flashlight twice.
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

  protected static class InnerUnbinder<T extends QrActivity> implements Unbinder {
    private T target;

      /**
       * Set during bind and read by unbindFields, which needs it to remove the click listener.
       */
      View flashlightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
        target.mZBarView = null;
        flashlightView.setOnClickListener(null);
        target.open_flashlight = null;
    }
  }
}
