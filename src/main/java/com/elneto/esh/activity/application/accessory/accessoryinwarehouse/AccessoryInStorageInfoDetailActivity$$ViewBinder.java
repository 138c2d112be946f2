/*
 * Connects the detail screen's annotated view fields to the views of an inflated layout, and later
 * releases them. bind first creates an unbinder that holds the target. It then looks up each view
 * ID in source, checks the view against the field's type, stores it in the matching field and
 * returns the unbinder. Calling unbind on that unbinder nulls the same fields, and only one unbind
 * per bind is allowed.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AccessoryInStorageInfoDetailActivity$$ViewBinder<T extends AccessoryInStorageInfoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, it is never returned to the
    // caller.
    AccessoryInStorageInfoDetailActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this ID, and the message names the
    // field. A layout missing any of these IDs therefore fails the whole bind.
    view = finder.findRequiredView(source, R.id.tv_num, "field \'tv_num\'");
    // castView only checks the view's type and throws with the field name on a mismatch. Its
    // return value is dropped, and the plain cast on the next line does the assignment.
    finder.castView(view, R.id.tv_num, "field \'tv_num\'");
    target.tv_num = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_wareHouse, "field \'tv_wareHouse\'");
    finder.castView(view, R.id.tv_wareHouse, "field \'tv_wareHouse\'");
    target.tv_wareHouse = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_type, "field \'tv_type\'");
    finder.castView(view, R.id.tv_type, "field \'tv_type\'");
    target.tv_type = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_person, "field \'tv_person\'");
    finder.castView(view, R.id.tv_person, "field \'tv_person\'");
    target.tv_person = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_code, "field \'tv_code\'");
    finder.castView(view, R.id.tv_code, "field \'tv_code\'");
    target.tv_code = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_name, "field \'tv_name\'");
    finder.castView(view, R.id.tv_name, "field \'tv_name\'");
    target.tv_name = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_brand, "field \'tv_brand\'");
    finder.castView(view, R.id.tv_brand, "field \'tv_brand\'");
    target.tv_brand = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_brand_tv, "field \'tv_brand_tv\'");
    finder.castView(view, R.id.tv_brand_tv, "field \'tv_brand_tv\'");
    target.tv_brand_tv = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_model, "field \'tv_model\'");
    finder.castView(view, R.id.tv_model, "field \'tv_model\'");
    target.tv_model = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_weight, "field \'tv_weight\'");
    finder.castView(view, R.id.tv_weight, "field \'tv_weight\'");
    target.tv_weight = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_count, "field \'tv_count\'");
    finder.castView(view, R.id.tv_count, "field \'tv_count\'");
    target.tv_count = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_person_create, "field \'tv_person_create\'");
    finder.castView(view, R.id.tv_person_create, "field \'tv_person_create\'");
    target.tv_person_create = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_spec, "field \'tv_spec\'");
    finder.castView(view, R.id.tv_spec, "field \'tv_spec\'");
    target.tv_spec = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_date, "field \'tv_date\'");
    finder.castView(view, R.id.tv_date, "field \'tv_date\'");
    target.tv_date = (TextView)view;
    // Besides the title bar, this is the only view bound here that is not a TextView. It is a
    // LinearLayout row that the detail screen shows or hides.
    view = finder.findRequiredView(source, R.id.ll_spec, "field \'ll_spec\'");
    finder.castView(view, R.id.ll_spec, "field \'ll_spec\'");
    target.ll_spec = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.tv_state, "field \'tv_state\'");
    finder.castView(view, R.id.tv_state, "field \'tv_state\'");
    target.tv_state = (TextView)view;
    view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
    finder.castView(view, R.id.tl, "field \'tl\'");
    target.tl = (TitleLayout)view;
    return unbinder;
  }

  /**
   * Because this is protected, a subclass of this binder can override it to supply its own
   * unbinder. Here it just wraps target.
   */
  protected AccessoryInStorageInfoDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AccessoryInStorageInfoDetailActivity$$ViewBinder.InnerUnbinder(target);
  }

  /**
   * Keeps the single reference to the bound activity. After unbind runs, that reference is null.
   */
  protected static class InnerUnbinder<T extends AccessoryInStorageInfoDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran. A second call therefore throws instead of clearing
      // the fields again.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        // Fields are cleared before the reference is dropped, because clearViews needs the target
        // to reach them.
        this.clearViews(this.target);
        this.target = null;
      }
    }

    /**
     * Sets to null every field that bind assigns, so the activity no longer holds its views after
     * unbinding. This list must stay in step with the assignments in bind.
     */
    protected void clearViews(T target) {
      target.tv_num = null;
      target.tv_wareHouse = null;
      target.tv_type = null;
      target.tv_person = null;
      target.tv_code = null;
      target.tv_name = null;
      target.tv_brand = null;
      target.tv_brand_tv = null;
      target.tv_model = null;
      target.tv_weight = null;
      target.tv_count = null;
      target.tv_person_create = null;
      target.tv_spec = null;
      target.tv_date = null;
      target.ll_spec = null;
      target.tv_state = null;
      target.tl = null;
    }
  }
}
