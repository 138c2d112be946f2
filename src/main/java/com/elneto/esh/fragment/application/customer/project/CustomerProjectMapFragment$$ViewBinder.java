/*
 * Binds the ten views of the project map card into the map fragment's fields and returns an
 * Unbinder that nulls all of them. There are seven text views and three clickable rows. Each view
 * goes through the same three steps: a required lookup by id that fails if the layout lacks the
 * id, a type check by the finder, and a cast into the field. The unbinder keeps its fragment only
 * until the first unbind; after that it drops the reference, and a second call throws.
 */
package com.elneto.esh.fragment.application.customer.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerProjectMapFragment$$ViewBinder<T extends CustomerProjectMapFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If one of the lookups below throws, the unbinder
    // is never returned.
    Unbinder innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_project, "field 'tv_name_project'");
    finder.castView(view, R.id.tv_name_project, "field 'tv_name_project'");
    target.tv_name_project = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_contact, "field 'tv_name_contact'");
    finder.castView(view, R.id.tv_name_contact, "field 'tv_name_contact'");
    target.tv_name_contact = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = (TextView) view;
    // The three rows below are the detail, call and route rows, which the fragment gives click
    // listeners in addListneer.
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
    finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    target.ll_detail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
    finder.castView(view, R.id.ll_call, "field 'll_call'");
    target.ll_call = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_run, "field 'll_run'");
    finder.castView(view, R.id.ll_run, "field 'll_run'");
    target.ll_run = (LinearLayout) view;
    return innerUnbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also releases their own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerProjectMapFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);

      target = null;
    }

    /**
     * Nulls every field set in bind, so the fragment keeps no view references after unbinding. A
     * field added to bind needs a matching line here.
     */
    protected void releaseViews(T target) {
      target.tv_name = null;
      target.tv_customer_name = null;
      target.tv_name_project = null;
      target.tv_name_contact = null;
      target.tv_phone = null;
      target.tv_num = null;
      target.tv_distance = null;
      target.ll_detail = null;
      target.ll_call = null;
      target.ll_run = null;
    }
  }
}
