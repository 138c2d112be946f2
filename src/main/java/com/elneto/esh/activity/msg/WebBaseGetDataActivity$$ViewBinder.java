/*
 * Looks up the web view, the title text and the TitleLayout in the given source, stores them in a
 * WebBaseGetDataActivity's fields, and returns an unbinder that later nulls those same fields.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class WebBaseGetDataActivity$$ViewBinder<T extends WebBaseGetDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target whose fields are
    // written below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // 2131298792: web_view
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    finder.castView(view, R.id.web_view, "field 'web_view'");
    target.web_view = (WebView) view;
    // 2131298654: tv_title
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    finder.castView(view, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    // 2131297980: tl
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebBaseGetDataActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    protected void clearFields(T target) {
      target.web_view = null;
      target.tv_title = null;
      target.tl = null;
    }
  }
}
