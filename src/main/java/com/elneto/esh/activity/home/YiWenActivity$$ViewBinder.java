/*
 * Binds six views of YiWenActivity's layout by id to its fields, each looked up through the Finder
 * as required and cast to the field's type. It also hooks the tv_sub view to the activity's
 * onViewClicked through a debouncing listener. The returned unbinder nulls every field and removes
 * that listener, and it can be used once.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class YiWenActivity$$ViewBinder<T extends YiWenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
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
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_sub, "field 'tv_sub'");
    target.tv_sub = (TextView) view;
    // Kept on the unbinder so unbind can remove the click listener from this view directly.
    innerUnbinder.submitView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    finder.castView(view, R.id.view_line1, "field 'view_line1'");
    // view_line1 is cast to EditText here, so the view with that id must be an EditText or
    // castView fails.
    target.view_line1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_hi, "field 'll_hi'");
    finder.castView(view, R.id.ll_hi, "field 'll_hi'");
    target.ll_hi = (LinearLayout) view;
    return innerUnbinder;
  }

  protected YiWenActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends YiWenActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.xlist_view = null;
      target.tl = null;
      target.et = null;
      submitView.setOnClickListener(null);
      target.tv_sub = null;
      target.view_line1 = null;
      target.ll_hi = null;
    }
  }
}
