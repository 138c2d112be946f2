/*
 * Butter Knife binding for the cancel screen. bind looks up each required view in source by id,
 * casts it, and stores it in the activity's field. It also wires the submit button and the
 * logistics row to the activity's onViewClicked through debouncing listeners. The returned
 * InnerUnbinder keeps those two clickable views so unbind can detach their listeners and clear the
 * fields, and it can be unbound only once.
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

public class WorkOrderCancleActivity$$ViewBinder<T extends WorkOrderCancleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_logistics, "field 'text_logistics'");
    finder.castView(view, R.id.text_logistics, "field 'text_logistics'");
    target.text_logistics = (TextView) view;
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edt_content'");
    finder.castView(view, R.id.edt_content, "field 'edt_content'");
    target.edt_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Stored on the unbinder so releaseViews can detach this listener through its own reference,
    // not the activity field.
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logistics row is bound only for its click and no activity field receives it, so
    // logisticsView on the unbinder is the only reference kept.
    view = finder.findRequiredView(source, R.id.logistics, "method 'onViewClicked'");
    unbinder.logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderCancleActivity> implements Unbinder {
    private T target;

    View btnView;

    View logisticsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first release, so a second unbind call throws here instead
      // of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.text_logistics = null;
      target.edt_content = null;
      target.tl = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      logisticsView.setOnClickListener(null);
    }
  }
}
