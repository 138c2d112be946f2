/*
 * Connects ExceptionResolveActivity's layout to its fields and click handling. bind() looks up
 * each required view by id in the source, casts it into the matching activity field, and gives
 * three of them a debounced click listener that calls target.onViewClicked. The InnerUnbinder it
 * returns keeps those three views so that unbind() can remove their listeners and null every bound
 * field. unbind() works once per bind; a second call throws.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ExceptionResolveActivity$$ViewBinder<T extends ExceptionResolveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made through an overridable factory, so a subclass binder can supply its own
    // InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the layout lacks this id, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.text_handle_option, "field 'mTextHandleOption' and method 'onViewClicked'");
    target.mTextHandleOption = finder.castView(view, R.id.text_handle_option, "field 'mTextHandleOption'");
    // Kept only so releaseViews can detach the listener later; views without listeners are not
    // stored.
    unbinder.textHandleOptionView = view;
    // The debouncing wrapper drops further taps until the main thread re-enables it, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    target.tv_net = finder.castView(view, R.id.tv_net, "field 'tv_net'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edt_content'");
    target.edt_content = finder.castView(view, R.id.edt_content, "field 'edt_content'");
    view = finder.findRequiredView(source, R.id.text_logistics, "field 'mTextLogistics' and method 'onViewClicked'");
    target.mTextLogistics = finder.castView(view, R.id.text_logistics, "field 'mTextLogistics'");
    unbinder.textLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_exception_type, "field 'text_exception_type'");
    target.text_exception_type = finder.castView(view, R.id.text_exception_type, "field 'text_exception_type'");
    view = finder.findRequiredView(source, R.id.tv_exceptionOptioninput, "field 'tv_exceptionOptioninput'");
    target.tv_exceptionOptioninput = finder.castView(view, R.id.tv_exceptionOptioninput, "field 'tv_exceptionOptioninput'");
    view = finder.findRequiredView(source, R.id.ll_net, "field 'll_net' and method 'onViewClicked'");
    target.ll_net = finder.castView(view, R.id.ll_net, "field 'll_net'");
    unbinder.llNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // No listener is attached here; the activity registers itself for this button in initView.
    view = finder.findRequiredView(source, R.id.btn_dealException, "field 'btn_dealException'");
    target.btn_dealException = finder.castView(view, R.id.btn_dealException, "field 'btn_dealException'");
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the views that got listeners; a null target marks the bindings as
   * already released.
   */
  protected static class InnerUnbinder<T extends ExceptionResolveActivity> implements Unbinder {
    View textHandleOptionView;

    View textLogisticsView;

    View llNetView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after release turns a second unbind into an IllegalStateException instead
      // of a repeated release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, because the target's fields are being nulled
     * in the same pass.
     */
    protected void releaseViews(T target) {
      textHandleOptionView.setOnClickListener(null);
      target.mTextHandleOption = null;
      target.tv_net = null;
      target.edt_content = null;
      textLogisticsView.setOnClickListener(null);
      target.mTextLogistics = null;
      target.text_exception_type = null;
      target.tv_exceptionOptioninput = null;
      llNetView.setOnClickListener(null);
      target.ll_net = null;
      target.tl = null;
      target.btn_dealException = null;
      target.gridview_image = null;
    }
  }
}
