/*
 * Looks up each view the inventory allocation detail screen uses from the given source by its id
 * and stores it in the matching field of the target activity. It then returns an unbinder that
 * later sets those same fields back to null. bind has to run before the activity reads any of
 * these fields. Each lookup uses ButterKnife's required form, so a layout without one of these ids
 * fails at bind time, and the quoted field name appears in that failure message.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class InventoryAllocationInfoDetailActivity$$ViewBinder<T extends InventoryAllocationInfoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target, so the object returned at the end can
    // clear exactly the fields assigned below.
    InventoryAllocationInfoDetailActivity$$ViewBinder.InnerUnbinder<T> innerUnbinder = createInnerUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_spec, "field 'll_spec'");
    finder.castView(view, R.id.ll_spec, "field 'll_spec'");
    // The plain cast here decides the field's type; a view of another class under this id fails
    // with a ClassCastException.
    target.ll_spec = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'");
    finder.castView(view, R.id.tv_spec, "field 'tv_spec'");
    target.tv_spec = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_wareHouse_in, "field 'tv_wareHouse_in'");
    finder.castView(view, R.id.tv_wareHouse_in, "field 'tv_wareHouse_in'");
    target.tv_wareHouse_in = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_wareHouse_out, "field 'tv_wareHouse_out'");
    finder.castView(view, R.id.tv_wareHouse_out, "field 'tv_wareHouse_out'");
    target.tv_wareHouse_out = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    finder.castView(view, R.id.tv_person, "field 'tv_person'");
    target.tv_person = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_model, "field 'tv_model'");
    finder.castView(view, R.id.tv_model, "field 'tv_model'");
    target.tv_model = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    finder.castView(view, R.id.tv_count, "field 'tv_count'");
    target.tv_count = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_person_create, "field 'tv_person_create'");
    finder.castView(view, R.id.tv_person_create, "field 'tv_person_create'");
    target.tv_person_create = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView)view;
    // The title bar is bound last, alongside the fifteen detail fields above it.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    return innerUnbinder;
  }

  /**
   * This is an overridable factory; a subclass can return its own InnerUnbinder that clears extra
   * fields in clearFields.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound activity until unbind is called, and uses null to mean the
   * bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends InventoryAllocationInfoDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the activity and marks this unbinder as spent for the
      // check above.
      target = null;
    }

    /**
     * Nulls the same sixteen fields that bind assigns, so adding or removing a binding means
     * updating both lists together.
     */
    protected void clearFields(T target) {
      target.ll_spec = null;
      target.tv_spec = null;
      target.tv_num = null;
      target.tv_wareHouse_in = null;
      target.tv_wareHouse_out = null;
      target.tv_person = null;
      target.tv_code = null;
      target.tv_name = null;
      target.tv_brand = null;
      target.tv_model = null;
      target.tv_weight = null;
      target.tv_count = null;
      target.tv_person_create = null;
      target.tv_date = null;
      target.tv_state = null;
      target.tl = null;

    }
  }
}
