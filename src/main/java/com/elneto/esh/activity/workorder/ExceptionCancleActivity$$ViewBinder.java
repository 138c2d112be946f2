/*
 * Binds the cancel screen's views to the activity's package-visible fields, and sends clicks on
 * the submit button and the option row to the activity's onViewClicked. bind finds each required
 * view by id, casts it and stores it on the target. It records the two clickable views on an
 * InnerUnbinder so their listeners can be removed later. unbind clears the fields and listeners
 * once; a second call throws because the stored target is already null.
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

public class ExceptionCancleActivity$$ViewBinder<T extends ExceptionCancleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button and option views can be recorded on it as they
    // are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    finder.castView(view, R.id.text_name, "field 'text_name'");
    target.text_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_logistics, "field 'text_logistics'");
    finder.castView(view, R.id.text_logistics, "field 'text_logistics'");
    target.text_logistics = (TextView) view;
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edt_content'");
    finder.castView(view, R.id.edt_content, "field 'edt_content'");
    target.edt_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The description names both the field and the click method, so a missing view reports both
    // uses in its error.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which hands
    // the view to the activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The option row has no field on the activity; only its click is bound, and the view is kept
    // here for unbinding.
    view = finder.findRequiredView(source, R.id.option, "method 'onViewClicked'");
    unbinder.optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExceptionCancleActivity> implements Unbinder {
    private T target;

    View btnView;

    View optionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: it is null after the first unbind, so repeating
      // the call fails fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.text_name = null;
      target.text_logistics = null;
      target.edt_content = null;
      target.tl = null;
      target.btn = null;

      // Listeners are removed through the views stored on the unbinder, because the option view
      // has no field on the target.
      btnView.setOnClickListener(null);
      optionView.setOnClickListener(null);
    }
  }
}
