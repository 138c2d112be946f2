/*
 * Binds the views of the feedback detail screen to fields of its activity and routes taps on the
 * action button to the activity's onViewClicked. bind looks up each view in turn by resource id,
 * checks its type and assigns it to the matching target field. It returns an InnerUnbinder that
 * keeps the target and the clicked view, so that unbind can later null every field and remove the
 * click listener. unbind may run only once per bind.
 */
package com.elneto.esh.activity.application.customerservice.complaintadvice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CallCenterAdviceDetailActivity$$ViewBinder<T extends com.elneto.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at bind time, before
   * any later field is assigned, so the layout and the field types must stay in step.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    // castView only checks that the view has the expected type; the plain cast on the next line
    // does the assignment.
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
    finder.castView(view, R.id.tv_from, "field 'tv_from'");
    target.tv_from = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    finder.castView(view, R.id.et_content, "field 'et_content'");
    target.et_content = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.et_result, "field 'et_result'");
    finder.castView(view, R.id.et_result, "field 'et_result'");
    target.et_result = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    finder.castView(view, R.id.tv_person, "field 'tv_person'");
    target.tv_person = (TextView) view;
    // This one view gets both a field and a click handler, so the error text names both.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The unbinder keeps this view so clearFields can detach its listener even after target.btn
    // has been nulled.
    inner.clickView = view;
    // Butter Knife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return inner;
  }

  /**
   * Builds the unbinder through an overridable method so a subclass binder can supply its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; a null target marks bindings that are already cleared.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tv_name = null;
      target.tv_from = null;
      target.tv_phone = null;
      target.tv_date = null;
      target.et_content = null;
      target.et_result = null;
      target.tv_person = null;
      // The listener is removed before btn is nulled, because clickView is the only reference left
      // to that view.
      clickView.setOnClickListener(null);
      target.btn = null;
      target.ll = null;
      target.tl = null;
    }
  }
}
