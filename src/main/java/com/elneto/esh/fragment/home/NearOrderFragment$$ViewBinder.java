/*
 * Binds the nine views of NearOrderFragment for ButterKnife. bind looks up each required id in
 * source, checks its type with castView and assigns it to the fragment field of the same name. No
 * listeners are attached here, so InnerUnbinder holds only the target, and unbind just nulls those
 * fields.
 */
package com.elneto.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

@SuppressWarnings("unchecked")
public class NearOrderFragment$$ViewBinder<T extends NearOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the layout must
    // contain all nine ids for the fragment to bind.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    finder.castView(view, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
    finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    target.ll_detail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
    finder.castView(view, R.id.ll_call, "field 'll_call'");
    target.ll_call = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_run, "field 'll_run'");
    finder.castView(view, R.id.ll_run, "field 'll_run'");
    target.ll_run = (LinearLayout) view;
    // Returned so the caller can release the views later; the fragment sets its click handlers in
    // its own code, not here.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an InnerUnbinder that also clears its extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NearOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: target is nulled afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned; a field added to bind without a matching
     * line here keeps its view after unbind.
     */
    protected void unbindFields(T target) {
      target.tv_type = null;
      target.tv_state = null;
      target.tv_customer_name = null;
      target.tv_address = null;
      target.tv_num = null;
      target.tv_distance = null;
      target.ll_detail = null;
      target.ll_call = null;
      target.ll_run = null;
    }
  }
}
