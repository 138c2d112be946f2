/*
 * Butter Knife view binder for HomePageWorkHelperEdit2Activity. bind looks up four required views
 * by id in source, checks their type, assigns them to the activity's fields and returns an
 * unbinder. The unbinder's unbind nulls those same fields, and a second call throws.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class HomePageWorkHelperEdit2Activity$$ViewBinder<T extends HomePageWorkHelperEdit2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the id is absent, so a layout without one of these
    // four views stops here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.grid_content, "field 'grid_content'");
    finder.castView(view, R.id.grid_content, "field 'grid_content'");
    target.grid_content = (ListView)view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.list_view_left, "field 'list_view_left'");
    finder.castView(view, R.id.list_view_left, "field 'list_view_left'");
    target.list_view_left = (ListView)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomePageWorkHelperEdit2Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard turns a repeated unbind into an
      // IllegalStateException instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must name the same four fields that bind assigns; a field bound but not cleared here would
     * keep its view after unbind.
     */
    protected void clearFields(T target) {
      target.grid_content = null;
      target.ll = null;
      target.list_view_left = null;
      target.tl = null;
    }
  }
}
