/*
 * Binds the exception-handling screen's views into the activity's fields. bind looks up each view
 * by its resource id, failing if any is absent, and casts it into the matching field. For the
 * three clickable views it also attaches a debouncing listener that forwards taps to the
 * activity's onViewClicked. Those three views are kept in the returned InnerUnbinder, whose unbind
 * removes their listeners and nulls every bound field. unbind may run once; a second call throws.
 */
package com.elneto.esh.activity;

import com.elneto.esh.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ExceptionResolveActivity$$ViewBinder<T extends ExceptionResolveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_handle_option, "field 'mTextHandleOption' and method 'onViewClicked'");
    finder.castView(view, R.id.text_handle_option, "field 'mTextHandleOption'");
    target.mTextHandleOption = (TextView) view;
    unbinder.handleOptionView = view;
    // DebouncingOnClickListener forwards the tap through doClick. All three clickable views
    // therefore share the activity's single onViewClicked handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    finder.castView(view, R.id.tv_net, "field 'tv_net'");
    target.tv_net = (TextView) view;

    view = finder.findRequiredView(source, R.id.edt_content, "field 'edt_content'");
    finder.castView(view, R.id.edt_content, "field 'edt_content'");
    target.edt_content = (EditText) view;

    view = finder.findRequiredView(source, R.id.text_logistics, "field 'mTextLogistics' and method 'onViewClicked'");
    finder.castView(view, R.id.text_logistics, "field 'mTextLogistics'");
    target.mTextLogistics = (TextView) view;
    unbinder.logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.text_exception_type, "field 'text_exception_type'");
    finder.castView(view, R.id.text_exception_type, "field 'text_exception_type'");
    target.text_exception_type = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_exceptionOptioninput, "field 'tv_exceptionOptioninput'");
    finder.castView(view, R.id.tv_exceptionOptioninput, "field 'tv_exceptionOptioninput'");
    target.tv_exceptionOptioninput = (TextView) view;

    view = finder.findRequiredView(source, R.id.ll_net, "field 'll_net' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_net, "field 'll_net'");
    target.ll_net = (LinearLayout) view;
    unbinder.netLayoutView = view;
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

  /**
   * Holds the target plus the clickable views. Unbinding must reach those views to remove their
   * listeners, even though the target's own fields are nulled in the same pass.
   */
  protected static class InnerUnbinder<T extends ExceptionResolveActivity> implements
      Unbinder {
    private T target;

    View handleOptionView;

    View logisticsView;

    View netLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of touching the
      // views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field cleanup, since unbind(T) still needs the target to null
      // its fields.
      this.target = null;
    }

    protected void unbind(T target) {
      handleOptionView.setOnClickListener(null);
      target.mTextHandleOption = null;
      target.tv_net = null;
      target.edt_content = null;
      logisticsView.setOnClickListener(null);
      target.mTextLogistics = null;
      target.text_exception_type = null;
      target.tv_exceptionOptioninput = null;
      netLayoutView.setOnClickListener(null);
      target.ll_net = null;
    }
  }
}
