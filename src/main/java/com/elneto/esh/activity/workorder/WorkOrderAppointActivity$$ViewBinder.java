/*
 * Binds the appointment screen's views by resource id into tv_date, et_remark, title_layout and
 * btn, and routes clicks on btn and on the rl_date row to the activity's onViewClicked. Both click
 * listeners are DebouncingOnClickListener instances, so a quick burst of taps reaches
 * onViewClicked once. The date row has no field. The unbinder keeps both clicked views so it can
 * detach their listeners when it nulls the fields.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class WorkOrderAppointActivity$$ViewBinder<T extends com.elneto.esh.activity.workorder.WorkOrderAppointActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    finder.castView(view, R.id.title_layout, "field 'title_layout'");
    target.title_layout = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so that clearViews can still remove this listener after target.btn has been nulled.
    innerUnbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The date row is only a click source; onViewClicked tells it apart from btn by its view id.
    view = finder.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    innerUnbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.workorder.WorkOrderAppointActivity> implements Unbinder {
    private T target;

    View btnView;

    View dateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call nulls target.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tv_date = null;
      target.et_remark = null;
      target.title_layout = null;
      // Detaching the listeners drops their reference to the activity, which they capture as
      // target.
      btnView.setOnClickListener(null);
      target.btn = null;
      dateView.setOnClickListener(null);
    }
  }
}
