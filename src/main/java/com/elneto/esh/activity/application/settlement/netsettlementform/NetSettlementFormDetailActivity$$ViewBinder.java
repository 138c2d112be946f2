/*
 * Binds the detail screen's layout views into its fields and sends taps on the tv_delete view to
 * onViewClicked. bind looks up each required view in source, casts it, stores it on the target,
 * and returns an InnerUnbinder that keeps the target and the tapped view. Unbinding works only
 * once: it nulls the four view fields and removes the click listener, and any later call throws.
 */
package com.elneto.esh.activity.application.settlement.netsettlementform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class NetSettlementFormDetailActivity$$ViewBinder<T extends NetSettlementFormDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the layout, so a missing view fails here at
    // bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    // The view is kept so that unbind can remove the listener attached just below.
    unbinder.view2131296807 = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this factory to return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementFormDetailActivity> implements Unbinder {
    private T target;

    View view2131296807;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.list_view = null;
      target.ll_show = null;
      target.tv_show = null;
      target.tl = null;
      view2131296807.setOnClickListener(null);
    }
  }
}
