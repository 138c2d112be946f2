/*
 * Finds the list view and the title view of a CreateOrderTypeActivity in the given source by id,
 * casts them and stores them in the activity's fields. It returns an unbinder that holds the
 * activity until unbind clears both fields.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateOrderTypeActivity$$ViewBinder<T extends CreateOrderTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateOrderTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind works only once: after the first call the target is null, so any further call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      // The reference is dropped only after the fields are released, which is what makes a second
      // unbind fail.
      this.target = null;
    }

    protected void releaseFields(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
