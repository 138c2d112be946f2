/*
 * Wires the certificate detail screen's views to CertificateDetailActivity's package-private
 * fields, and sends clicks on the photo row to its onViewClicked method. bind finds each id in the
 * source view, assigns it to the matching field and returns an InnerUnbinder. That unbinder keeps
 * the clicked row so that unbind can later null every field and detach the listener. unbind may
 * run only once per bind.
 */
package com.elneto.esh.activity.application.organization.certificate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CertificateDetailActivity$$ViewBinder<T extends com.elneto.esh.activity.application.organization.certificate.CertificateDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the photo row can be stored on it as the lookups proceed.
    CertificateDetailActivity$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every
    // field below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tv_staff_name'");
    finder.castView(view, R.id.tv_staff_name, "field 'tv_staff_name'");
    target.tv_staff_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The row gets no field on the activity; it is kept only on the unbinder so clearFields can
    // remove its listener.
    view = finder.findRequiredView(source, com.elneto.esh.R.id.rl_check_photo, "method 'onViewClicked'");
    viewBinder.button = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return viewBinder;
  }

  /**
   * A protected factory, so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.organization.certificate.CertificateDetailActivity> implements Unbinder {
    private T target;

    View button;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls every bound field so the activity holds no view references after unbind; bind always
     * sets button before this can run.
     */
    protected void clearFields(T target) {
      target.tv_staff_name = null;
      target.tv_name = null;
      target.tv_state = null;
      target.tv_date_start = null;
      target.tv_type = null;
      target.tv_num = null;
      target.tv_date_end = null;
      target.et_remark = null;
      target.tl = null;

      button.setOnClickListener(null);
    }
  }
}
