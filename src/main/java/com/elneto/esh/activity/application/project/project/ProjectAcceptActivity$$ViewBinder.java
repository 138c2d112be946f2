/*
 * Binds three views of the accept screen and routes clicks on the submit button to
 * target.onViewClicked. Each lookup uses findRequiredView, so bind fails if an id is absent from
 * the layout. The returned InnerUnbinder keeps the button, so unbind can detach its click listener
 * before nulling all three fields.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectAcceptActivity$$ViewBinder<T extends ProjectAcceptActivity> implements ViewBinder<T> {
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
    unbinder.submitView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handed off, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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

  protected static class InnerUnbinder<T extends ProjectAcceptActivity> implements Unbinder {
    private T target;

    /**
     * The same view object as btn_createCustomerSubmit. It is held here so the listener can still
     * be removed after the activity's field changes.
     */
    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.llCustomerForm = null;
      // Removing the listener drops the anonymous listener's reference to target, which would
      // otherwise keep the activity reachable through the button.
      submitView.setOnClickListener(null);
      target.btn_createCustomerSubmit = null;
      target.tl = null;
    }
  }
}
