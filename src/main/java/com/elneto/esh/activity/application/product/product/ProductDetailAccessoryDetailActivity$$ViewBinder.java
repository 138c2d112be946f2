/*
 * Binds twelve views of the accessory detail screen, eleven text views and one button, into the
 * activity's package-visible fields, and clears them again. bind looks up each id in source and
 * requires it to exist. It assigns each view to the field of the same name on target and returns
 * an unbinder that holds target. unbind nulls exactly those twelve fields once; a second call
 * throws, because the held target was already cleared.
 */
package com.elneto.esh.activity.application.product.product;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ProductDetailAccessoryDetailActivity$$ViewBinder<T extends ProductDetailAccessoryDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds target for the later release.
    InnerUnbinder<T> unbinder = newUnbinder(target);
    View view;
    // Each description string names its field and appears in the failure raised when that id is
    // missing from source.
    view = finder.findRequiredView(source, R.id.tv_work_num, "field 'tv_work_num'");
    finder.castView(view, R.id.tv_work_num, "field 'tv_work_num'");
    target.tv_work_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    finder.castView(view, R.id.tv_net, "field 'tv_net'");
    target.tv_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    finder.castView(view, R.id.tv_person, "field 'tv_person'");
    target.tv_person = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'");
    finder.castView(view, R.id.tv_spec, "field 'tv_spec'");
    target.tv_spec = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    finder.castView(view, R.id.tv_count, "field 'tv_count'");
    target.tv_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    // The button is the only view cast to Button rather than TextView; the activity sets its click
    // handler.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    return unbinder;
  }

  protected InnerUnbinder<T> newUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductDetailAccessoryDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so this check turns a repeated unbind into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns, so that no field keeps a view after unbind.
     */
    protected void releaseViews(T target) {
      target.tv_work_num = null;
      target.tv_net = null;
      target.tv_person = null;
      target.tv_code = null;
      target.tv_name = null;
      target.tv_spec = null;
      target.tv_type = null;
      target.tv_brand = null;
      target.tv_state = null;
      target.tv_count = null;
      target.tv_date = null;
      target.btn = null;
    }
  }
}
