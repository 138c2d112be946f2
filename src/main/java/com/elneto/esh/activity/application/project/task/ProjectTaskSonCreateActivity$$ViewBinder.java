/*
 * Binds the form container, the submit button and the title bar of ProjectTaskSonCreateActivity
 * through Butter Knife, and routes submit clicks to onViewClicked. Every lookup is required, so
 * bind fails on a layout missing any of the three ids. The InnerUnbinder holds the button in
 * submitView so it can remove the listener on unbind; a second unbind throws because the target is
 * already null.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectTaskSonCreateActivity$$ViewBinder<T extends ProjectTaskSonCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_customerForm, "field 'llCustomerForm'");
    finder.castView(view, R.id.ll_customerForm, "field 'llCustomerForm'");
    target.llCustomerForm = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit'");
    target.btn_createCustomerSubmit = (Button) view;
    // Saved on the unbinder so releaseViews can detach the click listener later.
    unbinder.submitView = view;
    // Debounced, so taps close together reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectTaskSonCreateActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(this.target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.llCustomerForm = null;
      // The listener is removed through submitView, which is independent of the target field
      // nulled on the next line.
      this.submitView.setOnClickListener(null);
      target.btn_createCustomerSubmit = null;
      target.tl = null;
    }
  }
}
