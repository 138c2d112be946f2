/*
 * Connects a CustomerFileActivity to its layout. bind finds the tv_show and ll_show views by id
 * and stores them in the activity's fields, and it makes clicks on the forever view call the
 * activity's onViewClicked. It returns an InnerUnbinder that remembers the clicked view, so that
 * unbind can later null both fields and remove that listener.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerFileActivity$$ViewBinder<T extends CustomerFileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not hand back null; when the id is absent, the description string
    // names the missing field in the failure.
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView)view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    // Kept so that unbindViews can detach the click listener again.
    unbinder.viewClicked = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerFileActivity> implements Unbinder {
    private T target;

    View viewClicked;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once; target is nulled afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tv_show = null;
      target.ll_show = null;

      viewClicked.setOnClickListener(null);
    }
  }
}
