/*
 * Binds the settlement-submit screen's views for ButterKnife. bind finds two field views by id,
 * checks their types and assigns them to the activity, then attaches debouncing click listeners to
 * five more views that all call the activity's onViewClicked. The clickable views are recorded in
 * an InnerUnbinder, whose unbind nulls the two fields and removes the listeners; it may be called
 * once, after bind.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class NetSettlementOverActivity$$ViewBinder<T extends NetSettlementOverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong type fails binding here, with the quoted field name in
    // the error message.
    view = (View) finder.findRequiredView(source, R.id.text_area, "field 'tv_approval_result'");
    finder.castView(view, R.id.text_area, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.edit_dispatchRemark, "field 'et_content'");
    finder.castView(view, R.id.edit_dispatchRemark, "field 'et_content'");
    target.et_content = (EditText) view;
    // Click-only views have no activity field; the unbinder keeps them solely so their listeners
    // can be cleared.
    view = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flip, "method 'onViewClicked'");
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_lineBack, "method 'onViewClicked'");
    unbinder.payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.action_text, "method 'onViewClicked'");
    unbinder.submitView = view;
    // Debouncing keeps rapid repeat taps on this view from reaching onViewClicked more than once.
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

  /**
   * Holds the target and the five click-only views; the target reference also marks whether unbind
   * has already run.
   */
  protected static class InnerUnbinder<T extends NetSettlementOverActivity> implements Unbinder {
    private T target;

    View backView;

    View homeView;

    View chooseView;

    View payTypeView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Removing the listeners drops the anonymous classes' references to the activity.
     */
    protected void clearFields(T target) {
      target.tv_approval_result = null;
      target.et_content = null;
      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
      chooseView.setOnClickListener(null);
      payTypeView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
