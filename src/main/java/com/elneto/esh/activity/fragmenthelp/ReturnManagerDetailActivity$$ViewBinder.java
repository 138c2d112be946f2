/*
 * Binds the views of a ReturnManagerDetailActivity layout into the activity's fields and routes
 * clicks on the more, back and home buttons to its onViewClicked. It returns an InnerUnbinder that
 * later nulls those fields and detaches the listeners. The binder keeps its own references to the
 * three clickable views, because the activity has no field for back or home, and its iv_more field
 * is nulled during unbinding.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class ReturnManagerDetailActivity$$ViewBinder<T extends ReturnManagerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each click-bound view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only names the binding, so the error raised for a missing or wrongly
    // typed view points at the right field or method.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    finder.castView(view, R.id.iv_more, "field 'iv_more'");
    target.iv_more = (ImageView) view;
    // Held separately because clearViews nulls target.iv_more but still has to remove this
    // listener.
    unbinder.moreButton = view;
    // A debouncing listener keeps a burst of rapid taps from reaching onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    finder.castView(view, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    finder.castView(view, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    // Back and home bind only a click method and no field, so the unbinder's reference is the only
    // one kept.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_home, "method 'onViewClicked'");
    unbinder.homeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder bind fills in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Clears the bound views and click listeners of the target.
   */
  protected static class InnerUnbinder<T extends ReturnManagerDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    /**
     * These three views are kept only so their click listeners can be detached.
     */
    View backButton;

    View homeButton;

    View moreButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call to unbind fails here instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the unbinder's own view references, because the target has no
     * back or home field.
     */
    protected void clearViews(T target) {
      target.indicator = null;
      moreButton.setOnClickListener(null);
      target.iv_more = null;
      target.tv_name = null;
      target.tv_info = null;
      target.tv_address = null;
      target.tv_state = null;
      backButton.setOnClickListener(null);
      homeButton.setOnClickListener(null);
    }
  }
}
