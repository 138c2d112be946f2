/*
 * Binds the activity's thirteen view fields to views found by resource id and returns an unbinder
 * that nulls them again. bind handles the ids in a fixed order, and each one goes through
 * findRequiredView, then castView, then a Java cast into the target field. The unbinder keeps the
 * target until unbind runs clearFields and drops its reference, so a second unbind call throws.
 */
package com.elneto.esh.activity.application.product.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProductMapActivity$$ViewBinder<T extends ProductMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through an overridable factory, so a subclass can supply an unbinder
    // with its own clearFields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error Butter Knife raises when the source has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    // castView checks the view against the field type and reports a mismatch with the same
    // description; the plain cast then stores it in the field.
    finder.castView(view, R.id.tl, "field 'tl'"); target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    finder.castView(view, R.id.mapView, "field 'mapView'"); target.mapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    finder.castView(view, R.id.tv_search, "field 'tv_search'"); target.tv_search = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_customer, "field 'tv_name_customer'");
    finder.castView(view, R.id.tv_name_customer, "field 'tv_name_customer'"); target.tv_name_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'"); target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_product, "field 'tv_name_product'");
    finder.castView(view, R.id.tv_name_product, "field 'tv_name_product'"); target.tv_name_product = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    finder.castView(view, R.id.tv_contact, "field 'tv_contact'"); target.tv_contact = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'"); target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    finder.castView(view, R.id.tv_distance, "field 'tv_distance'"); target.tv_distance = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
    finder.castView(view, R.id.ll_detail, "field 'll_detail'"); target.ll_detail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
    finder.castView(view, R.id.ll_call, "field 'll_call'"); target.ll_call = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_run, "field 'll_run'");
    finder.castView(view, R.id.ll_run, "field 'll_run'"); target.ll_run = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'"); target.ll_show = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity only between bind and unbind; the field is the sole sign of whether
   * bindings are live.
   */
  protected static class InnerUnbinder<T extends ProductMapActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran once, so repeated calls fail loudly rather than
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // The reference is dropped after clearing, so the unbinder no longer keeps the activity
      // reachable.
      this.target = null;
    }

    /**
     * Nulls the same thirteen fields that bind assigned; a view added to bind must be added here
     * too.
     */
    protected void clearFields(T target) {
      target.tl=null;
      target.mapView=null;
      target.tv_search=null;
      target.tv_name_customer=null;
      target.tv_type=null;
      target.tv_name_product=null;
      target.tv_contact=null;
      target.tv_num=null;
      target.tv_distance=null;
      target.ll_detail=null;
      target.ll_call=null;
      target.ll_run=null;
      target.ll_show=null;
    }
  }
}
