/*
 * Finds the title layout and the two buttons that MyAccessoryActivity uses by id in the given
 * source, casts each and writes it into the matching field; the returned unbinder nulls the same
 * three fields. Each lookup is required, so a layout missing one of these ids fails at bind time
 * rather than leaving a null field.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class MyAccessoryActivity$$ViewBinder<T extends MyAccessoryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btn_return'");
    finder.castView(view, R.id.btn_return, "field 'btn_return'");
    target.btn_return = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_take, "field 'btn_take'");
    finder.castView(view, R.id.btn_take, "field 'btn_take'");
    target.btn_take = (Button) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyAccessoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after clearing, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tl = null;
      target.btn_return = null;
      target.btn_take = null;
    }
  }
}
