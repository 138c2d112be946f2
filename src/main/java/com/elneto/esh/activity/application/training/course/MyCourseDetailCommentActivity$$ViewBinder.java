/*
 * Binds the views of MyCourseDetailCommentActivity's layout into its fields through ButterKnife's
 * Finder and routes clicks on the submit view to the activity's onViewClicked. bind looks up each
 * id as a required view, casts it and assigns it to the matching field. It keeps the submit view
 * in the returned unbinder. That unbinder later nulls the same fields and detaches the click
 * listener, and it may be used only once.
 */
package com.elneto.esh.activity.application.training.course;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class MyCourseDetailCommentActivity$$ViewBinder<T extends com.elneto.esh.activity.application.training.course.MyCourseDetailCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target before the submit view is stored into
    // it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    finder.castView(view, R.id.et, "field 'et'");
    target.et = (EditText) view;
    // The description names both the field and the click method, so a missing tv_sub view reports
    // both bindings in the failure message.
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_sub, "field 'tv_sub'");
    target.tv_sub = (TextView) view;
    // Kept so unbindViews can remove the click listener from this exact view even after
    // target.tv_sub has been nulled.
    unbinder.submitView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked on the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    finder.castView(view, R.id.view_line1, "field 'view_line1'");
    target.view_line1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
    finder.castView(view, R.id.rl_root, "field 'rl_root'");
    target.rl_root = (RelativeLayout) view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own InnerUnbinder while bind stays unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.training.course.MyCourseDetailCommentActivity> implements Unbinder {
    private T activity;

    View submitView;

    protected InnerUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      T target = this.activity;
      // activity is set to null after the first unbind, so a second call throws here instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.activity = null;
    }

    /**
     * Clears the fields in the order bind assigned them and removes the submit listener before
     * dropping tv_sub.
     */
    protected void unbindViews(T target) {
      target.xlist_view = null;
      target.tl = null;
      target.et = null;
      submitView.setOnClickListener(null);
      target.tv_sub = null;
      target.view_line1 = null;
      target.rl_root = null;
    }
  }
}
